/*
 * Timer listener: OnTick receives the remaining milliseconds, and OnFinish signals the end.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CountDownTimerTick {
    public void OnTick(long timeMillisUntilFinished);
    public void OnFinish();
}
