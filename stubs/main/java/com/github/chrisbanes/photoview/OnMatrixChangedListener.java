// Stands in for com.github.chrisbanes.photoview.OnMatrixChangedListener (PhotoView 2.x), which no
// registry reachable here serves.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
