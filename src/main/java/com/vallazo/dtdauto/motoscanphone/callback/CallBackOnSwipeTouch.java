/*
 * Listener with one no-argument method for each of four swipe directions.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallBackOnSwipeTouch {
    public  void onSwipeRight();
    public  void onSwipeLeft();
    public  void onSwipeTop();
    public  void onSwipeBottom();
}
