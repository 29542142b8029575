// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x), which no registry
// reachable here serves. A plain image view without gestures: it keeps the scale and zoomable state
// it is given, draws the image at that scale around its centre, and reports the displayed rectangle
// to the matrix listener. Only the members the app calls: setScale, setZoomable,
// setOnMatrixChangeListener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private float scale = 1f;
    private boolean zoomable = true;
    private OnMatrixChangedListener matrixChangedListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setScale(float scale) {
        if (scale <= 0) {
            return;
        }
        this.scale = scale;
        updateMatrix();
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            scale = 1f;
        }
        updateMatrix();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        this.matrixChangedListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    /** Fits the drawable into the view (centred), then applies the kept scale around the centre. */
    private void updateMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, vw, vh);
        Matrix m = new Matrix();
        m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        float s = zoomable ? scale : 1f;
        m.postScale(s, s, vw / 2f, vh / 2f);
        setImageMatrix(m);
        if (matrixChangedListener != null) {
            RectF shown = new RectF(src);
            m.mapRect(shown);
            matrixChangedListener.onMatrixChanged(shown);
        }
    }
}
