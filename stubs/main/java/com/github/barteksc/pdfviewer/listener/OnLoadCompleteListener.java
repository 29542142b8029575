// Stands in for com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener (android-pdf-viewer); see PDFView.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
