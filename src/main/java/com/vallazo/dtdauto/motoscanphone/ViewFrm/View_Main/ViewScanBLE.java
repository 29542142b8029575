/*
 * Scans for nearby Bluetooth LE devices and shows them in a list, with a pulsing animation while a
 * scan runs. initData does a one-time setup on its first successful call: it creates mHandler,
 * gets the adapter, and builds the RecyclerView list. It then asks for Bluetooth to be enabled if
 * it is off and starts a scan through autoConnect, so initData must run before autoConnect,
 * onClick or clearData. Each scan stops itself after SCAN_PERIOD. Results pass through onLeScan to
 * the UI thread, are de-duplicated by MAC and filtered by name, and a device whose MAC matches the
 * saved customer MAC is handed to callBack, which asks the activity to reconnect; checkConneck
 * then reports the outcome back to the list.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.View.SquareHeightToWidth;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.BluetoothDeviceAdapter;
import com.vallazo.dtdauto.motoscanphone.model.Device;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class ViewScanBLE extends FrameLayout implements View.OnClickListener, BluetoothDeviceAdapter.Callback {
    /**
     * Scan length in milliseconds; the delayed runnable in scanLeDevice stops the scan after 5
     * seconds.
     */
    private static final long SCAN_PERIOD = 5_000;
    /**
     * Request code passed with the enable-Bluetooth intent in initData.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private View rootView;
    private MainActivity activity;
    private Context context;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.btnScan)
    RelativeLayout btnScan;
    /**
     * Set true in initView and cleared only at the end of a complete setup in initData, so the
     * adapter and list are built once.
     */
    boolean checkThefirstRun;

    @BindView(R.id.lvDevice)
    RecyclerView lvDevice;
    BluetoothDeviceAdapter bluetoothDeviceAdapter;
    private Handler mHandler;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * True from startLeScan until the scan is stopped; autoConnect reads it so a Scan tap during a
     * running scan does not start a second one.
     */
    private boolean mScanning;
    private Animation click_button;
    private String TAG = "DefaultView";
    /**
     * List shared with bluetoothDeviceAdapter; it is cleared and refilled at the start of each
     * scan and appended to by onLeScan.
     */
    ArrayList<Device> arrDevice = new ArrayList<>();
    @BindView(R.id.viewBluetooth1)
    View viewBluetooth1;
    @BindView(R.id.viewBluetooth2)
    View viewBluetooth2;
    @BindView(R.id.rlScanBLE)
    SquareHeightToWidth rlScanBLE;
    boolean isCheckReconnect;

    public ViewScanBLE(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_scan_device, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        checkThefirstRun = true;
        handler1 = new Handler();
    }

    Handler handler1;

    /**
     * Removes any pending pulse runnable first, so only one loop is ever scheduled, and then
     * returns early when hiding.
     */
    private void ShowScanBLE(boolean isShow) {
        rlScanBLE.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        if (!isShow) {
            return;
        }

        final int[] count = {0};
        // Zero-duration scale to 1 resets both rings before the loop starts growing them again.
        AnimationView.scaleView(viewBluetooth1, 1f, 1f, 1f, 1f, 0);
        AnimationView.scaleView(viewBluetooth2, 1f, 1f, 1f, 1f, 0);

        // Ticks every 2000 ms and alternates rings: at 0, 2000, 4000 and 6000 ms count is 1 to 4,
        // and each tick grows one ring from 1x to 2.5x over 5000 ms, so the two rings overlap.
        handler1.postDelayed(new Runnable() {

            @Override
            public void run() {
                count[0]++;
                switch (count[0]) {
                    case 1:
                        AnimationView.scaleView(viewBluetooth1, 1f, 2.5f, 1f, 2.5f, 5000);
                        break;
                    case 2:
                        AnimationView.scaleView(viewBluetooth2, 1f, 2.5f, 1f, 2.5f, 5000);
                        break;
                    case 3:
                        AnimationView.scaleView(viewBluetooth1, 1f, 2.5f, 1f, 2.5f, 5000);
                        break;
                    case 4:
                        AnimationView.scaleView(viewBluetooth2, 1f, 2.5f, 1f, 2.5f, 5000);
                        break;

                }
                // Wrapping to 0 makes the tick at 8000 ms start again at case 1.
                if (count[0] == 4) {
                    count[0] = 0;
                }
                Log.e(TAG, "viewBluetooth1: ");
                // The loop reschedules itself indefinitely; only the removeCallbacksAndMessages
                // call in ShowScanBLE stops it.
                handler1.postDelayed(this,2000);
            }

        },0);
    }

    /**
     * Stops any scan and hides the pulse before emptying the list.
     */
    public void clearData() {
        scanLeDevice(false);
        arrDevice.clear();
        isCheckReconnect = false;
    }

    /**
     * Hides the activity's loading indicator, performs the one-time setup if needed, then starts
     * scanning.
     */
    public void initData() {
        activity.showLoadding(false);
        if (checkThefirstRun) {
            mHandler = new Handler();
            // get animation button click to scan
            click_button = AnimationUtils.loadAnimation(activity, R.anim.click_button);
            // Use this check to determine whether BLE is supported on the device.  Then you can
            // selectively disable BLE-related features.
            if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                activity.finish();
            }

            // Get the Bluetooth Manager to initialize a Bluetooth Adapter.
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();

            // Check if mBluetoothAdapter is null to ensure Bluetooth is supported on this device
            if (mBluetoothAdapter == null) {
                activity. finish();
                return;
            }

            lvDevice.setHasFixedSize(false);
            lvDevice.setLayoutManager(new LinearLayoutManager(activity));
            bluetoothDeviceAdapter = new BluetoothDeviceAdapter(activity, arrDevice, ViewScanBLE.this);
            lvDevice.setAdapter(bluetoothDeviceAdapter);
            checkThefirstRun = false;
        }
        // Runs on every call, not only the first, so the user is asked again whenever Bluetooth
        // has been turned off.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        autoConnect();
    }


    @Override
    public void onClick(View v) {
        // Only btnScan is handled; clicks on lnMain and the root view match no case and do
        // nothing.
        switch (v.getId()) {
            case R.id.btnScan:
                v.startAnimation(click_button);
                autoConnect();
                break;
        }
    }

    public void autoConnect() {
        if (!mScanning)
            scanLeDevice(true);
    }

    /**
     * With enable true, it shows the pulse, resets the list and starts a timed scan; with false,
     * it cancels the pending stop, hides the pulse and stops scanning.
     */
    private void scanLeDevice(final boolean enable) {
        ShowScanBLE(enable);
        if (enable) {
            arrDevice.clear();
            // When Config.checkConnect is set, the saved customer device is listed first, before
            // any scan results arrive.
            if (Config.checkConnect) {
                arrDevice.add(new Device(Config.infoCustomer.getMacName(), Config.infoCustomer.getMacAddress()));
            }
            // Passes the saved MAC in the first string slot; checkConneck and callBack fill the
            // same two slots to mark the device's state.
            bluetoothDeviceAdapter.changeData(arrDevice, Config.infoCustomer.getMacAddress(), "");
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    activity.invalidateOptionsMenu();
                }
            }, SCAN_PERIOD);
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            // Cancels the pending timed stop so it cannot fire after a later scan has started.
            mHandler.removeCallbacksAndMessages(null);
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
        activity.invalidateOptionsMenu();
    }

    // Device scan callback.
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
                    // Results are handed to the UI thread so arrDevice and the adapter are only
                    // changed there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The device is added only if its MAC is not already in the list,
                            // including the pre-added customer entry.
                            Boolean check = true;
                            for (int i = 0; i < arrDevice.size(); i++) {
                                if (arrDevice.get(i).getMACaddress().equals(device.getAddress())) {
                                    check = false;
                                }
                            }
                            if (check) {
                                // Devices without a name are skipped, and only names containing
                                // "MTB" are kept; for example "MTB-01" is added and "Phone" is
                                // ignored.
                                if (device.getName() != null) {
                                    String name = device.getName();
                                    if (name.contains("MTB")) {
                                        Device deviceAdd = new Device(name, device.getAddress());
                                        arrDevice.add(deviceAdd);
                                        bluetoothDeviceAdapter.changeData(arrDevice, "", "");
                                        // A match with the saved customer MAC reconnects at once;
                                        // the 999 flow value is not read by callBack.
                                        if (device.getAddress().equals(Config.infoCustomer.getMacAddress())) {
                                            callBack(deviceAdd, 999);
                                        }
                                    }
                                }

                            }

                        }
                    });
                }
            };

    /**
     * On success it marks the saved MAC in the first slot, shows a toast, notifies the activity
     * and stops the pulse; on failure it marks the MAC in the second slot.
     */
    public void checkConneck(boolean isConnected) {
        if (isConnected) {
            bluetoothDeviceAdapter.changeData(arrDevice, Config.infoCustomer.getMacAddress(), "");
            Toast.makeText(activity, activity.getString(R.string.notification8), Toast.LENGTH_LONG).show();
            activity.callBack(null, 1, false);
            ShowScanBLE(false);
        } else {
            bluetoothDeviceAdapter.changeData(arrDevice, "", Config.infoCustomer.getMacAddress());
        }
    }

    @Override
    public void callBack(Device device, int flow) {
        // Cleared before the null check, so even a null device resets the last received data.
        Config.theLastReceiverData = "";
        if (device == null) {
            return;
        }
        activity.reConnectBLE(device.getMACaddress(), device.getName());
        // Marks the chosen device's MAC in the second slot while the reconnect is pending.
        bluetoothDeviceAdapter.changeData(arrDevice, "", device.getMACaddress());

    }


}
