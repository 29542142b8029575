/*
 * Callback that receives a response string together with an int code in one call.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallbackResultApi {
    public void responseAPI(String responseString, int code);
}
