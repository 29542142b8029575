package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.vallazo.dtdauto.motoscanphone.BluetoothBle.BluetoothLeService;
import com.vallazo.dtdauto.motoscanphone.BluetoothBle.SampleGattAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.dongle.Dongle;
import host.dongle.DongleModel;

/** The app's BluetoothLeService against the dongle stand-in: connect, discover, write, notified reply. */
@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {

    private final List<String> actions = new ArrayList<>();
    private final StringBuilder data = new StringBuilder();
    private final List<String> chunks = new ArrayList<>();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void connectDiscoverAndAskVersion() {
        Application app = RuntimeEnvironment.getApplication();
        DongleModel model = Dongle.install(app);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
                String s = intent.getStringExtra(BluetoothLeService.EXTRA_DATA);
                if (s != null) {
                    chunks.add(s);
                    data.append(s);
                }
            }
        }, SampleGattAttributes.makeGattUpdateIntentFilter());

        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        BluetoothLeService bound = ((BluetoothLeService.LocalBinder) service.onBind(
                new Intent(app, BluetoothLeService.class))).getService();
        assertTrue(bound.initialize());
        assertTrue(bound.connect(Dongle.MAC));
        idle();
        assertTrue(actions.toString(), actions.contains(BluetoothLeService.ACTION_GATT_CONNECTED));
        assertTrue(actions.toString(), actions.contains(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED));
        // a second connect while connected keeps the link
        actions.clear();
        assertTrue(bound.connect(Dongle.MAC));
        idle();
        assertTrue(actions.toString(), actions.isEmpty());

        BluetoothGattService[] found = new BluetoothGattService[1];
        SampleGattAttributes.displayGattServices(null, bound.getSupportedGattServices(), s -> found[0] = s);
        assertNotNull(found[0]);
        BluetoothGattCharacteristic tx = found[0].getCharacteristic(BluetoothLeService.UUID_HM_RX_TX);
        assertNotNull(tx);

        // as MainActivity.makeChangeByte: set value, write, then notifications on
        tx.setValue(new byte[]{0x5B, 0x01, 0x01, 0x5D});
        bound.writeCharacteristic(tx);
        bound.setCharacteristicNotification(tx, true);
        idle();
        assertTrue(actions.toString(), actions.contains(BluetoothLeService.ACTION_DATA_AVAILABLE));
        assertEquals("[,MTB08,15-03-2024,SN000127,]", data.toString());
        assertEquals(2, chunks.size());
        assertEquals(20, chunks.get(0).length());

        // exit probe: only byte 0 is overwritten, the tail of the last notification stays
        data.setLength(0);
        tx.setValue(255, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        bound.writeCharacteristic(tx);
        bound.setCharacteristicNotification(tx, true);
        idle();
        assertEquals("EXIT", data.toString());
        assertEquals(0xFF, Dongle.get().written().get(1)[0] & 0xFF);
        assertTrue(Dongle.get().written().get(1).length > 1);

        // read faults, delete, read again: computed from the model's state
        data.setLength(0);
        tx.setValue(new byte[]{0x5B, 0x02, 0x02, 0x01, 0x05, 0x02, 0x5D});
        bound.writeCharacteristic(tx);
        idle();
        assertEquals("[,P0106,P0335,][,P0122,]", data.toString());
        data.setLength(0);
        tx.setValue(new byte[]{0x5B, 0x02, 0x02, 0x01, 0x05, 0x04, 0x5D});
        bound.writeCharacteristic(tx);
        idle();
        assertEquals("[,DONE,]", data.toString());
        data.setLength(0);
        tx.setValue(new byte[]{0x5B, 0x02, 0x02, 0x01, 0x05, 0x02, 0x5D});
        bound.writeCharacteristic(tx);
        idle();
        assertEquals("[,][,]", data.toString());

        // live data streams until the exit probe
        data.setLength(0);
        tx.setValue(new byte[]{0x5B, 0x02, 0x02, 0x01, 0x05, 0x01, 0x5D});
        bound.writeCharacteristic(tx);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(data.toString(), data.toString().startsWith("[,"));
        assertTrue(data.toString(), data.toString().split("\\]").length >= 3);

        // the dongle drops the link
        actions.clear();
        model.disconnect();
        idle();
        assertTrue(actions.toString(), actions.contains(BluetoothLeService.ACTION_GATT_DISCONNECTED));
    }

    private static List<String> w(DongleModel m, int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int k = 0; k < b.length; k++) b[k] = (byte) bytes[k];
        return m.onWrite(b);
    }

    @Test
    public void modelComputesReplies() {
        DongleModel m = new DongleModel();
        // ignition off: the request is held until the user confirms with 0xAA
        m.setIgnitionPrompt("ONOFF");
        assertEquals("[[,ONOFF,]]", w(m, 0x5B, 0x02, 0x02, 0x01, 0x05, 0x02, 0x5D).toString());
        assertEquals("[[,P0106,P0335,][,P0122,]]", w(m, 0xAA).toString());
        // odometer: set 6 digits, then read it back
        assertEquals("[EXIT]", w(m, 0xFF, 0x30).toString());
        assertEquals("[[,OK,]]", w(m, 0x5B, 0x02, 0x02, 0x01, 0x05, 0x0F, 0xFD, 0, 4, 5, 6, 7, 8, 0x5D).toString());
        assertEquals("[[,TH1,]]", w(m, 0xAA).toString());
        assertEquals(45678, m.getOdometerKm());
        w(m, 0x5B, 0x02, 0x02, 0x01, 0x05, 0x0F, 0xFE, 0x5D);
        assertEquals("[[,TH1,45678,]]", w(m, 0xAA).toString());
        // TPS zero only with a closed throttle
        m.setThrottlePercent(20);
        assertEquals("[[,TH0,]]", w(m, 0x5B, 0x02, 0x02, 0x01, 0x05, 0x0A, 0x5D).toString());
        m.setThrottlePercent(0);
        assertEquals("[[,OK,]]", w(m, 0xAA).toString());
        // AF adjust trims
        w(m, 0x5B, 0x02, 0x03, 0x01, 0x05, 0x09, 0x5D);
        assertEquals("[[,1,]]", w(m, '+').toString());
        assertEquals(1, m.getAfTrim());
        // version on a lone 0x01 while idle
        w(m, 0xFF);
        assertEquals("[[,MTB08,15-03-2024,SN000127,]]", w(m, 0x01).toString());
        // ECU tester check: progress, then the fault list after 3 s
        assertEquals("[[,THTPS0,]]", w(m, 0x5B, 0x04, 0x02, 0x01, 0x05, 0x01, 0x5D).toString());
        List<String> later = new ArrayList<>();
        for (int k = 0; k < 40; k++) later.addAll(m.onTick(100));
        assertEquals("[[,continue,], [,P0106,P0335,]]", later.toString());
    }
}
