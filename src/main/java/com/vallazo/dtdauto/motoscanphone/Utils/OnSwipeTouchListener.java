/*
 * Feeds a view's touch events to a GestureDetector and maps each fling to one of four swipe
 * callbacks by its dominant axis.
 */
package com.vallazo.dtdauto.motoscanphone.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.vallazo.dtdauto.motoscanphone.callback.CallBackOnSwipeTouch;

/**
 * Reports flings on a view as swipes left, right, up or down.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;
    private final CallBackOnSwipeTouch callBack;

    public OnSwipeTouchListener(Context context, CallBackOnSwipeTouch callBack) {
        this.callBack = callBack;
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes onTouch return true for it, so the view keeps
            // receiving the rest of the gesture and the fling can be detected.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The start event can be missing, and then the fling is left unhandled.
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // The larger displacement picks the axis, and a tie goes to vertical. Distance must
            // exceed 100 px and speed 100 px/s; for example diffX -150, diffY 40 and velocityX
            // -800 give onSwipeLeft.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        callBack.onSwipeRight();
                    } else {
                        callBack.onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    callBack.onSwipeBottom();
                } else {
                    callBack.onSwipeTop();
                }
                return true;
            }
            return false;
        }
    }
}
