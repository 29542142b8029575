/*
 * Listener with two no-argument actions, next and exit.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallbackViewNext {
    public void next();
    public void exit();
}
