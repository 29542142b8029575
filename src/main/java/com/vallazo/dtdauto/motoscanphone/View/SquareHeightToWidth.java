/*
 * Measures itself as a square and lays its children out inside that square.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareHeightToWidth extends RelativeLayout {
    public SquareHeightToWidth(Context context) {
        super(context);
    }

    public SquareHeightToWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHeightToWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int size;
        // An exact, nonzero width wins, then an exact, nonzero height; otherwise the smaller of
        // the two sizes is taken, so AT_MOST 500 wide by AT_MOST 300 high gives 300 by 300.
        if (widthMode == MeasureSpec.EXACTLY && widthSize > 0) {
            size = widthSize;
        } else if (heightMode == MeasureSpec.EXACTLY && heightSize > 0) {
            size = heightSize;
        } else {
            size = widthSize;
            if (size > heightSize) size = heightSize;
        }

        setMeasuredDimension(size, size);

        int newHeightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        // The chosen side is passed as an EXACTLY spec for both width and height, so the children
        // are measured inside a square parent.
        super.onMeasure(newHeightSpec, newHeightSpec);
    }
}
