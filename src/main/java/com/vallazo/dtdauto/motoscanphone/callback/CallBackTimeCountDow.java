/*
 * Callback with one method, callBack, which takes no arguments and returns nothing.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallBackTimeCountDow {
    public void callBack();
}
