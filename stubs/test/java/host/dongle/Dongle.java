// Stand-in for the diagnostic dongle's BLE side (an HM-10 style serial module named "MTB...") under
// Robolectric's Bluetooth shadows (ref/ble.md section 3.2): it advertises to the app's LE scan,
// accepts the GATT connection, offers the FFE0 service with the FFE1 characteristic, and answers each
// write with notifications computed by DongleModel, in 20-byte chunks, one per connection interval.
package host.dongle;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Dongle implements DongleModel.Link {
    private static final String TAG = "Dongle";

    public static final String NAME = "MTB-001";
    public static final String MAC = "00:11:22:33:44:55";
    /** A device in range that is no dongle: the scan list must leave it out. */
    public static final String OTHER_NAME = "Speaker-7";
    public static final String OTHER_MAC = "66:77:88:99:AA:BB";

    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID RX_TX = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Bytes per notification (default ATT MTU 23 - 3). */
    public static final int CHUNK = 20;
    /** Phone time between two notifications: a BLE link delivers one per connection interval (7.5 ms and up). */
    static final long INTERVAL_MS = 8;
    static final long ADVERTISE_MS = 1000;
    static final long TICK_MS = 100;

    private static Dongle installed;

    private final DongleModel model;
    private final String mac;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final BluetoothDevice other;
    private final List<byte[]> written = new ArrayList<>();

    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic rxTx;
    private boolean notifying;
    private boolean ticking;
    /** Notifications waiting for the link, and whether it is delivering them. */
    private final ArrayDeque<Runnable> notifications = new ArrayDeque<>();
    private boolean delivering;

    /** Installs the dongle "MTB-001" at 00:11:22:33:44:55 with a fresh model. */
    public static DongleModel install(Application app) {
        return install(app, NAME, MAC, new DongleModel());
    }

    public static DongleModel install(Application app, String name, String mac, DongleModel model) {
        installed = new Dongle(app, name, mac, model);
        return model;
    }

    /** The installed stand-in (for tests that look at the written bytes). */
    public static Dongle get() {
        return installed;
    }

    private Dongle(Application app, String name, String mac, DongleModel model) {
        this.model = model;
        this.mac = mac;
        model.setLink(this);
        // The phone's part: BLE present and on, runtime permissions granted.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // getRemoteDevice keeps one object per address, so the service's connectGatt reaches the interceptor.
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::attach);
        other = adapter.getRemoteDevice(OTHER_MAC);
        shadowOf(other).setName(OTHER_NAME);
        main.post(this::advertise);
    }

    public DongleModel model() {
        return model;
    }

    /** Every frame the app wrote, in order. */
    public List<byte[]> written() {
        return written;
    }

    public boolean isConnected() {
        return gatt != null && ((ShadowBluetoothGatt) shadowOf(gatt)).isConnected();
    }

    // ------------------------------------------------------------------ advertising

    private void advertise() {
        if (installed != this) return;
        if (model.isPowered()) {
            for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                cb.onLeScan(other, -70, new byte[0]);
                cb.onLeScan(device, -55, new byte[0]);
            }
        }
        main.postDelayed(this::advertise, ADVERTISE_MS);
    }

    // ------------------------------------------------------------------ GATT server side

    private void attach(BluetoothGatt newGatt) {
        ShadowBluetoothGatt sg = shadowOf(newGatt);
        if (!model.isPowered()) {
            return; // no answer: the connection attempt stays pending
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(RX_TX,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(c);

        gatt = newGatt;
        rxTx = c;
        notifying = false;
        appCallback = sg.getGattCallback();
        sg.setGattCallback(new Wrapper(newGatt, appCallback));
        // connectGatt has not returned yet: the link comes up on the next loop turn.
        main.post(() -> {
            if (gatt == newGatt && model.isPowered() && !sg.isClosed()) sg.notifyConnection(mac);
        });
    }

    /** Forwards every callback to the app's and answers each write of the RX/TX characteristic. */
    private class Wrapper extends BluetoothGattCallback {
        private final BluetoothGatt g;
        private final BluetoothGattCallback app;

        Wrapper(BluetoothGatt g, BluetoothGattCallback app) {
            this.g = g;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                startTicking();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt) {
                notifying = false;
                model.linkLost();
            }
            app.onConnectionStateChange(gt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gt, int status) {
            app.onServicesDiscovered(gt, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gt, BluetoothGattCharacteristic ch, int status) {
            app.onCharacteristicWrite(gt, ch, status);
            if (g != gatt || !RX_TX.equals(ch.getUuid())) return;
            byte[] value = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
            written.add(value);
            Log.d(TAG, "write " + Arrays.toString(value));
            main.post(() -> {
                for (String m : model.onWrite(value)) send(m);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gt, BluetoothGattDescriptor d, int status) {
            if (g == gatt && CCCD.equals(d.getUuid())) {
                notifying = Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, d.getValue());
            }
            app.onDescriptorWrite(gt, d, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gt, BluetoothGattCharacteristic ch, int status) {
            app.onCharacteristicRead(gt, ch, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gt, int mtu, int status) {
            app.onMtuChanged(gt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gt, int rssi, int status) {
            app.onReadRemoteRssi(gt, rssi, status);
        }
    }

    // ------------------------------------------------------------------ notifications

    /** Sends one message as notifications of at most 20 bytes, in order, after those still waiting. */
    @Override
    public void send(String message) {
        BluetoothGatt g = gatt;
        if (g == null || !isConnected()) return;
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        for (int from = 0; from < bytes.length; from += CHUNK) {
            byte[] chunk = Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + CHUNK));
            notifications.add(() -> notifyChunk(g, chunk));
        }
        if (!delivering) {
            delivering = true;
            main.post(this::deliver);
        }
    }

    /** Hands the app the next notification as a callback of its own; the one after comes an interval later. */
    private void deliver() {
        Runnable next = notifications.poll();
        if (next == null) {
            delivering = false;
            return;
        }
        next.run();
        main.postDelayed(this::deliver, INTERVAL_MS);
    }

    @SuppressWarnings("deprecation")
    private void notifyChunk(BluetoothGatt g, byte[] chunk) {
        if (g != gatt || !isConnected()) return;
        if (!notifying) {
            Log.w(TAG, "notifications off, dropped " + new String(chunk, StandardCharsets.UTF_8));
            return;
        }
        // TX and RX are one characteristic: a notification replaces its value (the app's 0xFF probe
        // overwrites only byte 0 of it).
        rxTx.setValue(chunk);
        appCallback.onCharacteristicChanged(g, rxTx, chunk);
    }

    /** The dongle ends the link. */
    @Override
    public void drop() {
        BluetoothGatt g = gatt;
        if (g == null) return;
        main.post(() -> {
            ShadowBluetoothGatt sg = shadowOf(g);
            if (sg.isConnected()) sg.notifyDisconnection(mac);
        });
    }

    private void startTicking() {
        if (ticking) return;
        ticking = true;
        main.postDelayed(this::tick, TICK_MS);
    }

    private void tick() {
        if (!isConnected() || installed != this) {
            ticking = false;
            return;
        }
        for (String m : model.onTick(TICK_MS)) send(m);
        main.postDelayed(this::tick, TICK_MS);
    }
}
