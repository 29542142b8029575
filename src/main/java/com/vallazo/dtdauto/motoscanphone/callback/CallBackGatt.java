/*
 * Callback that hands one BluetoothGattService to its listener through done.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

import android.bluetooth.BluetoothGattService;

public interface CallBackGatt {
    public void done(BluetoothGattService gattService);
}
