/*
 * Single-method callback that reports an int position through click.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallBackPosition {
    public void click(int pos);
}
