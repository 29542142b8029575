/*
 * Timer listener shaped like CountDownTimerTick, except that its OnTick carries no remaining time.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CountDowntTimer {
    public void OnTick();
    public void OnFinish();
}
