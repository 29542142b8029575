/*
 * Single-method callback that passes an int position to nextPos.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallbackPos {
    public void  nextPos(int Pos);
}
