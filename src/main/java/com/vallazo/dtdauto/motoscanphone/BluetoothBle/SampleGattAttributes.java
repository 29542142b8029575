package com.vallazo.dtdauto.motoscanphone.BluetoothBle;

import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.content.IntentFilter;
import android.util.Log;

import com.vallazo.dtdauto.motoscanphone.callback.CallBackGatt;

import java.util.List;

/**
 * GATT names of the dongle's serial link and the broadcasts of BluetoothLeService.
 */
public class SampleGattAttributes {
    private static final String TAG = SampleGattAttributes.class.getSimpleName();

    /**
     * Serial service of the dongle's BLE module.
     */
    public static final String HM_10_CONF = "0000ffe0-0000-1000-8000-00805f9b34fb";
    /**
     * Its one characteristic, written to and notified from.
     */
    public static final String HM_RX_TX = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    public static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        return intentFilter;
    }

    /**
     * Calls back once, with the first service that holds the RX/TX characteristic.
     */
    public static void displayGattServices(Activity activity, List<BluetoothGattService> gattServices,
                                           CallBackGatt callBackGatt) {
        if (gattServices == null) return;
        for (BluetoothGattService gattService : gattServices) {
            if (gattService.getCharacteristic(BluetoothLeService.UUID_HM_RX_TX) != null) {
                Log.d(TAG, "RX/TX service: " + gattService.getUuid());
                callBackGatt.done(gattService);
                return;
            }
        }
        Log.w(TAG, "no service holds " + HM_RX_TX);
    }
}
