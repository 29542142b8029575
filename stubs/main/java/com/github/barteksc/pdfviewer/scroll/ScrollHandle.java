// Stands in for com.github.barteksc.pdfviewer.scroll.ScrollHandle (android-pdf-viewer); see PDFView.
// Only what the PDFView stand-in uses: attach to the view, detach, show the page number.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNum(int pageNum);
}
