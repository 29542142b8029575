/*
 * Static helpers that run scale, rotate and translate view animations and resize layouts through
 * their LayoutParams. The animations keep their end frame through fill-after, but only the drawing
 * moves; the view's layout position and touch area stay where they were. The resize helpers cast
 * getLayoutParams to LinearLayout or RelativeLayout params, so the view must sit in that kind of
 * parent or a ClassCastException follows.
 */
package com.vallazo.dtdauto.motoscanphone.Utils;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AnimationView {
    /**
     * Scales around the view's centre, where 1f is natural size: scaleView(v, 1f, 1.2f, 1f, 1.2f,
     * 300) grows the view by 20% over 300 ms.
     */
    public static void scaleView(View v, float startScale, float endScale, float startXY, float endXY, long timeOut) {
        Animation anim = new ScaleAnimation(
                startScale, endScale,
                startXY, endXY, // Y scaling
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(timeOut);
        v.startAnimation(anim);
    }
    /**
     * Pivots at mid-width and 90% of the height, so the view swings about a point near its bottom
     * edge; the duration is fixed at 150 ms.
     */
    public static void rotareWiseAFClock(float degress, float decgress2, View view, long timeout) {
        RotateAnimation rotateAnimation = new RotateAnimation(degress, decgress2, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.9f);
        rotateAnimation.setDuration(150);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }
    /**
     * Pivots at the centre; with the linear interpolator, 0 to 360 degrees over 1000 ms turns at a
     * steady 0.36 degrees per ms.
     */
    public static void rotareWiseView(float degress, float decgress2, View view, long timeout) {
        RotateAnimation rotateAnimation = new RotateAnimation(degress, decgress2, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(timeout);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }
    public static void translateView(View v, float x1, float x2, float y1, float y2, long timeout) {
        TranslateAnimation translateAnimation = new TranslateAnimation(x1, x2, y1, y2);//left - right, top - bottom
        translateAnimation.setDuration(timeout);
        translateAnimation.setFillAfter(true);
        v.startAnimation(translateAnimation);
    }

    /**
     * margin is taken in dp and converted to pixels: on a density of 2.0, margin 100 gives a width
     * of 200 px, while height fills the parent.
     */
    public static void setWidthLayout(Activity activity,LinearLayout lnMain, int margin){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lnMain.getLayoutParams();
        layoutParams.width = convertDP(activity,margin);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lnMain.setLayoutParams(layoutParams);
        lnMain.invalidate();
    }
    /**
     * width is set to MATCH_PARENT first and then copied into height, so both dimensions end up
     * MATCH_PARENT.
     */
    public static void setHeightLayout(Activity activity,RelativeLayout lnMain, int margin){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lnMain.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height =(int) (layoutParams.width);
        lnMain.setLayoutParams(layoutParams);
    }
    /**
     * Copies the current height value into width: a fixed 120 px height yields a 120 px square,
     * while MATCH_PARENT or WRAP_CONTENT is copied as that same constant.
     */
    public static void setWidthLayout1(Activity activity,RelativeLayout lnMain, int margin){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lnMain.getLayoutParams();
        layoutParams.width = layoutParams.height;
        layoutParams.height = layoutParams.height;
        lnMain.setLayoutParams(layoutParams);
    }

    /**
     * The value is treated as dp, scaled by display density and truncated to int: 10 at density
     * 1.5 gives 15.
     */
    public static int convertDP(Activity activity, int px) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                px, activity.getResources().getDisplayMetrics());
    }
}
