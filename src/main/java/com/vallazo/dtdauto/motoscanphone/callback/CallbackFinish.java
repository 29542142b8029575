/*
 * Completion callback with one method, done, which has no arguments.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallbackFinish {
    public void done();
}
