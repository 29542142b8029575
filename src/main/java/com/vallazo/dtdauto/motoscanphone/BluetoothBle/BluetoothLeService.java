/*
 * Holds one BLE GATT client for the dongle and turns its callbacks into app broadcasts. A bound
 * client calls initialize and then connect. The callback marks the link up, starts service
 * discovery and announces ACTION_GATT_SERVICES_DISCOVERED. After that, getSupportedGattServices
 * gives the list used to find the RX/TX characteristic for setCharacteristicNotification and
 * writeCharacteristic. The fields mBluetoothGatt, mBluetoothDeviceAddress and mGattConnected are
 * shared by connect, disconnect, close and the callbacks, and close resets all three together.
 */
package com.vallazo.dtdauto.motoscanphone.BluetoothBle;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * Bound service that keeps the GATT link to the dongle. Link changes and notified data are sent as
 * broadcasts; notified bytes travel as text in EXTRA_DATA.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = BluetoothLeService.class.getSimpleName();

    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    /**
     * The one characteristic used both to write to the dongle and to receive its notifications.
     */
    public static final UUID UUID_HM_RX_TX = UUID.fromString(SampleGattAttributes.HM_RX_TX);

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Address the current mBluetoothGatt was opened for; connect compares against it to reuse that
     * client instead of opening another.
     */
    private String mBluetoothDeviceAddress;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Set only by the connection callback; cleared by it, by close, and when connect replaces the
     * client.
     */
    private boolean mGattConnected = false;

    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // When the last client unbinds, the GATT client is closed and the saved address forgotten,
        // so a later bind starts with no link.
        close();
        return super.onUnbind(intent);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mGattConnected = true;
                broadcastUpdate(ACTION_GATT_CONNECTED);
                // Service discovery starts right after the connected broadcast, and its result
                // arrives later in onServicesDiscovered; the logged boolean only says whether the
                // request was started.
                Log.i(TAG, "Connected to GATT server, starting service discovery: " + gatt.discoverServices());
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mGattConnected = false;
                Log.i(TAG, "Disconnected from GATT server.");
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery is only logged and no broadcast follows, so listeners waiting for
            // the services hear nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                            byte[] value) {
            // Newer platforms pass the notified bytes directly; the overload below covers the
            // older form, which leaves them on the characteristic.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic, characteristic.getValue());
        }
    };

    private void broadcastUpdate(final String action) {
        sendBroadcast(new Intent(action));
    }

    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic,
                                 final byte[] value) {
        // Only non-empty notifications from the RX/TX characteristic are broadcast; anything else,
        // including a null value, is dropped silently.
        if (!UUID_HM_RX_TX.equals(characteristic.getUuid()) || value == null || value.length == 0) {
            return;
        }
        final Intent intent = new Intent(action);
        // Bytes are decoded as UTF-8, so 0x4F 0x4B arrives as "OK"; malformed sequences become the
        // replacement character instead of throwing.
        intent.putExtra(EXTRA_DATA, new String(value, StandardCharsets.UTF_8));
        sendBroadcast(intent);
    }

    /**
     * @return false when the device has no Bluetooth adapter.
     */
    public boolean initialize() {
        // The manager is looked up once and cached, while the adapter is read again on each call;
        // connect, disconnect and the write methods do nothing while the adapter is null.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Connects to the GATT server of the device at address. A link that is already up is kept as is.
     */
    public boolean connect(final String address) {
        // Checking the address format first keeps getRemoteDevice from throwing on a malformed
        // string; a null address or a missing adapter also fails fast.
        if (mBluetoothAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            // For the same device with a live client, an open link returns true at once and a
            // dropped one is reopened on the existing client.
            if (mGattConnected) {
                return true;
            }
            Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            return mBluetoothGatt.connect();
        }
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // A client for another device is closed before the new one is made, so this service holds
        // one GATT client at a time.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mGattConnected = false;
        }
        // autoConnect false asks for a direct connection now, and TRANSPORT_LE forces the LE
        // transport; the outcome comes later through onConnectionStateChange.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        Log.d(TAG, "Trying to create a new connection.");
        mBluetoothDeviceAddress = address;
        // True only means the attempt was started; whether the link comes up is reported by the
        // connected or disconnected broadcast.
        return mBluetoothGatt != null;
    }

    /**
     * Drops the link. forget also closes the GATT client and the saved address, so the next connect
     * makes a new connection.
     */
    public void disconnect(boolean forget) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // The disconnect completes later through the callback. Without forget, the client and
        // address stay, so connect with the same address reuses them.
        mBluetoothGatt.disconnect();
        if (forget) {
            close();
        }
    }

    private void close() {
        if (mBluetoothGatt == null) {
            return;
        }
        // A closed client cannot be reused, so the reference and address are cleared with it and
        // the next connect opens a new client.
        mBluetoothGatt.close();
        mBluetoothGatt = null;
        mBluetoothDeviceAddress = null;
        mGattConnected = false;
    }

    /**
     * Writes the value the caller has set on the characteristic.
     */
    @SuppressWarnings("deprecation")
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // Uses the older API form, which sends whatever value is currently stored on the
        // characteristic, so the caller sets it before calling.
        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Turns notifications of the characteristic on or off, here and in its client configuration
     * descriptor. The descriptor is written only when the state changes.
     */
    @SuppressWarnings("deprecation")
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // Enabling locally only lets this client deliver notifications; the peer sends them once
        // the client configuration descriptor is written.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
        if (descriptor != null) {
            byte[] wanted = enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
            // The descriptor's cached value starts null, so the first call always writes; asking
            // for the same state twice, such as enabled then enabled, skips the second write.
            if (!java.util.Arrays.equals(wanted, descriptor.getValue())) {
                descriptor.setValue(wanted);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        // Null before connect or after close; the list is meaningful once
        // ACTION_GATT_SERVICES_DISCOVERED has been broadcast.
        if (mBluetoothGatt == null) return null;
        return mBluetoothGatt.getServices();
    }
}
