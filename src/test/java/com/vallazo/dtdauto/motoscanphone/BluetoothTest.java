/*
 * Tests of the dongle link as MainActivity drives it. AppTest supplies a fresh Host for each test,
 * and most tests start the app with 30 days left. Each test advances the main looper clock in
 * steps, then checks Config's static state, the status icon, toasts, the dialog text the host
 * reads, and the frames the Dongle records as written. Because the link state lives in Config
 * statics, every test first resets them.
 */
package com.vallazo.dtdauto.motoscanphone;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.BluetoothBle.BluetoothLeService;
import com.vallazo.dtdauto.motoscanphone.BluetoothBle.SampleGattAttributes;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import host.dongle.Dongle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dongle link through MainActivity: device list, auto-connect, version handshake, lost link, prompts, log. */
public class BluetoothTest extends AppTest {

    /** A fresh phone: the app's process state of a previous test's start does not carry over. */
    @Before
    public void freshProcess() {
        // Config fields are static and outlive a test in the same JVM. Without this reset,
        // checkConnect could still be true and untilConnected would return at once.
        Config.checkConnect = false;
        Config.versionHardware = "";
        Config.versionMotoTab1 = "";
        Config.theLastReceiverData = "";
        Config.SELECT_RECEIVER_DATA = "";
        Config.LOG_APP = "";
    }

    /** Lets the given time pass on the phone (timers, scans, the dongle's replies), then settles. */
    private void pass(double seconds) {
        // The seconds are turned into milliseconds and truncated, so 0.5 becomes 500 ms. Tasks due
        // in that window run before the host settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        host.settle(3);
    }

    /** Lets the phone run until the link to the dongle is confirmed (at most 10 s). */
    private void untilConnected() {
        // Takes up to ten one-second steps and stops early once connected. It never fails by
        // itself, so callers assert the outcome afterwards.
        for (int i = 0; i < 10 && !Config.checkConnect; i++) pass(1);
    }

    private int statusIcon() {
        // Compares by the resource id the drawable was created from, so the result can be checked
        // against R.drawable.ic_status_on or ic_status_off.
        return shadowOf(((ImageView) host.find("statusIC")).getDrawable()).getCreatedFromResId();
    }

    private String string(int id) {
        return host.app.getString(id);
    }

    /** Frames the dongle got, as hex. */
    private List<String> written() {
        List<String> out = new ArrayList<>();
        for (byte[] b : Dongle.get().written()) {
            StringBuilder s = new StringBuilder();
            // Masking with 0xFF stops sign extension, so the byte -1 prints as "FF", not
            // "FFFFFFFF".
            for (byte x : b) s.append(String.format("%02X", x & 0xFF));
            out.add(s.toString());
        }
        return out;
    }

    private void editServerData(String file, String from, String to) throws Exception {
        Path p = host.server.dataDir().resolve(file);
        String text = Files.readString(p, StandardCharsets.UTF_8);
        // Fails loudly if the data file no longer contains the text, rather than silently leaving
        // it unedited. replace changes every occurrence.
        assertTrue(text.contains(from));
        Files.writeString(p, text.replace(from, to), StandardCharsets.UTF_8);
    }

    @Test
    public void deviceListConnectsTheTappedDongle() throws Exception {
        // an account with no saved dongle: nothing connects by itself
        editServerData("accounts.json", "\"macAddress\": \"00:11:22:33:44:55\"", "\"macAddress\": \"\"");
        startMain(30);
        pass(3);
        // With the saved address emptied, three seconds pass without any link.
        assertFalse(Config.checkConnect);

        host.tap("statusIC");
        // the start's own delayed scan may restart the list: the dongle is back within one advertising interval
        for (int i = 0; i < 10 && !host.texts().contains(Dongle.NAME); i++) pass(1);
        String list = host.texts();
        // The list must show the dongle's name and MAC and leave out the other advertised device.
        assertTrue(list, list.contains(Dongle.NAME) && list.contains(Dongle.MAC));
        assertFalse(list, list.contains(Dongle.OTHER_NAME));

        host.tap(Dongle.NAME);
        pass(2);
        assertTrue(Dongle.get().isConnected());
        assertTrue(Config.checkConnect);
        assertEquals(R.drawable.ic_status_on, statusIcon());
        // A confirmed link also raises the connected toast.
        assertEquals(string(R.string.notification8), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoConnectsToTheSavedDongleAtStart() {
        startMain(30);
        untilConnected();
        assertTrue(Dongle.get().isConnected());
        assertTrue(Config.checkConnect);
        assertEquals(R.drawable.ic_status_on, statusIcon());
        assertEquals(string(R.string.notification8), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionHandshakeBeforeTheFirstTileShowsTheUpdateNotice() throws Exception {
        // The dongle reports its firmware date as "01-06-2024". The app must keep it as
        // "01/06/2024" and store it as "2024-06-01".
        host.dongle.setHardware("MTB08", "01-06-2024", "SN000127");
        startMain(30);
        untilConnected();
        host.tap(string(R.string.MenuScan_12));
        pass(3);
        List<String> frames = written();
        // The first frame written must begin with FF and the second must match exactly, so any
        // change to the send order fails here.
        assertTrue(frames.toString(), frames.get(0).startsWith("FF"));
        assertEquals("5B01015D", frames.get(1));
        assertTrue(host.texts(), host.texts().startsWith(string(R.string.popup_TVUpdate2)));
        assertEquals("01/06/2024", Config.versionHardware);
        // The hardware version and converted date must reach the server's stored state.
        String stored = Files.readString(host.server.dataDir().resolve("state/state.json"));
        assertTrue(stored, stored.contains("\"verHardware\":\"MTB08\"") && stored.contains("\"dateHardware\":\"2024-06-01\""));
    }

    @Test
    public void lostLinkShowsTheDialogAndReconnects() {
        startMain(30);
        untilConnected();
        host.dongle.disconnect();
        pass(0.5);
        // Within half a second of the drop, the lost-link dialog shows, checkConnect is false and
        // the icon is off. Four seconds later the link is back.
        assertTrue(host.texts(), host.texts().startsWith(string(R.string.notification5)));
        assertFalse(Config.checkConnect);
        assertEquals(R.drawable.ic_status_off, statusIcon());
        pass(4);
        assertTrue(Dongle.get().isConnected());
        assertTrue(Config.checkConnect);
        assertEquals(R.drawable.ic_status_on, statusIcon());
    }

    @Test
    public void devicePushedPromptsShowTheirDialogs() {
        startMain(30);
        untilConnected();
        // the app turns the notifications on with its first write: the version handshake of a tile
        host.tap(string(R.string.MenuScan_12));
        pass(3);
        // Each pair is a pushed code and the start of the dialog text it must open. btnNext closes
        // each dialog so the next check reads the new one.
        String[][] pushed = {{"EERR01", string(R.string.tab_EERR01)}, {"EERR02", string(R.string.tab_EERR02)},
                {"EERR03", string(R.string.tab_EERR03)}, {"EERR04", string(R.string.actuators_txt3)},
                {"ERRSPI", string(R.string.tab_ERRSPI)}, {"UPDATE", string(R.string.popup_notSupport1)}};
        for (String[] p : pushed) {
            host.dongle.push(p[0]);
            pass(0.5);
            assertTrue(p[0] + ": " + host.texts(), host.texts().startsWith(p[1]));
            host.tap("btnNext");
        }
        // the ignition prompt: its OK answers the dongle with AA
        host.dongle.push("[,ONOFF,]");
        pass(0.5);
        assertTrue(host.texts(), host.texts().startsWith(string(R.string.diagnostics_title_request) + "\n" + string(R.string.yamaha_txt1)));
        host.tap("btnNext");
        List<String> frames = written();
        // The last frame written after OK must be exactly "AA".
        assertEquals("AA", frames.get(frames.size() - 1));
    }

    @Test
    public void trafficLogPanelWhenTheServerEnablesIt() throws Exception {
        editServerData("settings.properties", "enableLog=", "enableLog=1");
        startMain(30);
        untilConnected();
        // The server setting alone does not open the panel; it appears only after a tap on the
        // logo.
        assertFalse(host.shown("scrTextLogApp"));
        host.tap("imgLogoMotoTab");
        assertTrue(host.shown("scrTextLogApp"));
        host.tap(string(R.string.MenuScan_12));
        pass(3);
        String log = ((TextView) host.find("tvLogApp")).getText().toString();
        // The log must hold both directions of the handshake traffic, including the dongle's
        // version reply.
        assertTrue(log, log.contains("->: 255") && log.contains("<-: EXIT") && log.contains("91 1 1 93")
                && log.contains("[,MTB08,15-03-2024,SN000127,]"));
        host.tap(string(R.string.btn_clear_log));
        // The clear button empties the log text completely.
        assertEquals("", ((TextView) host.find("tvLogApp")).getText().toString());
    }

    /** Rules of the link: the reported firmware date's form, the one service called back, no link to an empty address. */
    @Test
    public void linkRules() {
        assertEquals("2024-06-01", Utils.ConvertFormatDate("01/06/2024"));
        // Only the slash form converts; the dash form yields "".
        assertEquals("", Utils.ConvertFormatDate("01-06-2024"));

        BluetoothGattService other = new BluetoothGattService(
                UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), 0);
        BluetoothGattService serial = new BluetoothGattService(Dongle.SERVICE, 0);
        serial.addCharacteristic(new BluetoothGattCharacteristic(
                BluetoothLeService.UUID_HM_RX_TX, 0, 0));
        List<BluetoothGattService> called = new ArrayList<>();
        // The list holds an unrelated service and the serial service twice, and the second call
        // passes a null list. The assert below requires exactly one callback, with the serial
        // service.
        SampleGattAttributes.displayGattServices(null,
                Arrays.asList(other, serial, serial), called::add);
        SampleGattAttributes.displayGattServices(null, null, called::add);
        assertEquals(Collections.singletonList(serial), called);

        BluetoothLeService service =
                Robolectric.setupService(BluetoothLeService.class);
        assertTrue(service.initialize());
        // An empty address is refused, while the dongle's MAC starts a connection.
        assertFalse(service.connect(""));
        assertTrue(service.connect(Dongle.MAC));
    }
}
