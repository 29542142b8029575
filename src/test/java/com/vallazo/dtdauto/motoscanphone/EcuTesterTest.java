package com.vallazo.dtdauto.motoscanphone;

import android.graphics.Matrix;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.dongle.Dongle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan tiles 2, 8, 9, 10 and 13: ECU tester, signal emulation, battery tests and voltage meter. */
public class EcuTesterTest extends AppTest {

    @Test
    public void signalEmulationStartsASignalAndAdjustsIt() {
        tile("Signal simulation");
        host.tap("btnNext");
        assertEquals(12, ((RecyclerView) host.find("listView")).getAdapter().getItemCount());
        host.tap(string(R.string.emulatesignals_title_3));
        assertTrue(frames(), frames().contains("5B 03 02 02 5D"));
        assertShown("1000 RPM");
        // the voltage dial and its labels belong to TPS and O2S alone, even on the first panel opened
        assertFalse(host.shown("rlClockVol") || host.shown("tvValueSet") || host.shown("tvValueReceiver"));
        host.tap("btnPlus");
        assertShown("1100 RPM");
        host.tap("btnUp");
        assertShown("1200 RPM");
        host.tap("btnMinus");
        host.tap("btnDown");
        assertShown("1000 RPM");
        assertTrue(frames(), frames().contains("[2B] [3E] [2D] [3C]"));
        // TPS first shows its wiring step; that step's Next starts the signal
        host.back();
        ((RecyclerView) host.find("listView")).scrollToPosition(5); // a swipe down the list to TPS
        host.settle(1);
        host.tap(string(R.string.emulatesignals_title_6));
        host.touch(host.find("layoutContent1").findViewById(R.id.btnNext));
        host.settle(10);
        assertTrue(frames(), frames().contains("[5B 03 02 05 5D]"));
        // the dial's needle turns to the voltage the dongle reads back: upright at the start's 2.5 V,
        // then 10 steps of + set 178 (3.49 V), 22.6 degrees
        assertShown("2.5 V");
        assertEquals(0, needleAngle(), 0.5);
        for (int i = 0; i < 10; i++) host.tap("btnPlus");
        run(3);
        assertShown("3.5 V"); // a point, also in the Vietnamese the app starts in
        assertShown(string(R.string.emulatesignals_value_set));
        assertShown(string(R.string.emulatesignals_value_receiver));
        assertEquals(22.6, needleAngle(), 0.5);
    }

    /** The angle in degrees where the shown needle's last turn ends. */
    private double needleAngle() {
        ImageView needle = (ImageView) host.find("imgClockWiseVol");
        assertTrue(needle.getDrawable() != null && needle.getHeight() > 32);
        Animation turn = needle.getAnimation();
        Transformation t = new Transformation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        turn.getTransformation(now, t);
        turn.getTransformation(now + 2000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    @Test
    public void batteryCapacityTest() {
        tile("Battery test");
        host.tap(string(R.string.batery_menu1));
        for (int i = 0; i < 4; i++) host.tap("btnNext");
        run(1);
        assertTrue(frames(), frames().contains("[5B 03 01 01 5D]") && frames().endsWith("[AA] "));
        assertShown(string(R.string.battery_1));
        assertShown(string(R.string.batery_notification3));
    }

    @Test
    public void batteryChargingTest() {
        tile("Charging test");
        run(1);
        assertShown(string(R.string.batery_content12));
        host.tap("btnNext");
        host.tap("btnNext");
        run(1);
        assertShown(string(R.string.batery_content7));
        host.tap("btnNext");
        run(1);
        // 14.2 V while charging: the third class (green)
        assertShown(string(R.string.battery_6));
        assertShown(string(R.string.batery_content10));
        assertTrue(frames(), frames().contains("[5B 03 01 03 5D]"));
    }

    @Test
    public void voltageMeterNeedleGraphAndWarningAbove20V() {
        host.dongle.setBatteryVolts(12.7, 20.0);
        tile("Voltage meter");
        host.tap("btnNext");
        run(6);
        assertTrue(frames(), frames().contains("[5B 03 01 04 5D] [AA]"));
        assertShown("20.0");
        assertTrue(host.texts(), !host.texts().contains("WARNING:"));
        host.tap("btnTypeGraphic");
        assertTrue(host.shown("rlGraphic"));
        host.tap("btnVoltagePlus");
        host.tap("btnVoltagePlus");
        assertShown("15 V");
        host.dongle.setBatteryVolts(12.7, 20.1);
        run(2);
        assertShown("WARNING:");
        assertShown(string(R.string.batery_content15));
    }

    @Test
    public void advancedDiagnosisRunsAGuidedProcedure() {
        host.dongle.setEcmId(3, "B63-8591A").setFaults(Collections.emptyList(), Collections.emptyList());
        tile("ECU tester");
        host.tap("Advanced diagnostics");
        host.tap("YAMAHA");
        assertShown("Engine cable");
        host.tap("btnNext");
        run(4);
        // REQ with the ECM id: the app names the matched vehicle (Exciter 150, id 1), TH2 opens the procedures
        assertTrue(frames(), frames().contains("[5B 05 03 01 5D] [5B 01 5D]"));
        for (int i = 14; i <= 21; i++) assertShown(string(host.app.getResources().getIdentifier("title_" + i, "string", host.app.getPackageName())) + "\n");
        host.tap(string(R.string.title_14));
        assertTrue(frames(), frames().contains("[5B 02 03 01 01 07 01 5D]"));
        assertShown(string(R.string.diagnostics_content33));
        // the step screen takes a touch on its own text: the brand grid it covers opens no cable step
        host.tap(string(R.string.title_25));
        assertFalse(host.texts(), host.texts().contains("Engine cable"));
        host.tap("btnNext");
        assertTrue(frames(), frames().endsWith("[01] "));
        assertShown(string(R.string.diagnostics_title_hint) + "\n" + string(R.string.diagnostics_content24));
    }

    @Test
    public void ecmTestRunsToItsResult() {
        host.dongle.setFaults(Arrays.asList("P0106", "P0335"), Collections.emptyList());
        tile("ECU tester");
        host.tap("ECU");
        host.tap("ECM\n(ENGINE)");
        host.tap("YAMAHA");
        host.tap("Exciter 150");
        for (int i = 0; i < 3; i++) host.tap("btnNext");
        assertTrue(frames(), frames().contains("[5B 04 03 01 01 01 5D]"));
        assertShown(string(R.string.ECUTest_contet_28));
        run(8);
        // at 100 % the ECM test closes and hands its codes to the find-fault screen
        assertTrue(host.shown("frmOBDFindFault"));
        assertShown("P0106");
        assertShown("P0335");
    }

    @Test
    public void scuKeyTestPasses() {
        tile("ECU tester");
        host.tap("ECU");
        host.tap("SCU\n(SMART KEY)");
        host.tap("SMART KEY\n(HONDA)");
        host.tap("K01XX, K77XX, K29XX, K1NXX, ...");
        for (int i = 0; i < 4; i++) host.tap("btnNext");
        assertTrue(frames(), frames().contains("[5B 04 00 00 00 04 01 5D]"));
        run(3);
        assertShown(string(R.string.SCUTest_content_6));
        for (int i = 0; i < 4; i++) {
            host.tap("btnNext");
            run(3);
        }
        assertShown(string(R.string.SCUTest_content_10));
    }

    @Test
    public void hallCkpSensorTest() {
        tile("ECU tester");
        host.tap("Sensor");
        host.tap("HALL CKP sensor");
        host.tap("HALL CKP\n(HONDA)");
        host.tap("btnNext");
        host.tap("btnNext");
        run(2);
        assertTrue(frames(), frames().matches(".*\\[5B 04 03 .. .. 03 5D\\].*"));
        assertShown(string(R.string.ECUTest_contet_23));
        assertTrue(host.shown("rlViewHall"));
    }

    @Test
    public void tpSensorTestDrawsTheGraph() {
        tile("ECU tester");
        host.tap("Sensor");
        host.tap("TP sensor");
        host.tap("TP\n(YAMAHA)");
        host.tap("btnNext");
        host.tap("btnNext");
        host.tap("btnNext");
        // start frame sensor 1 (TP); TH1 asks to open the throttle, Next starts the stream (0xAA) into the graph
        assertTrue(frames(), frames().contains("[5B 04 03 ") && frames().contains(" 05 01 5D]"));
        if (host.texts().contains(string(R.string.ECUTest_contet_34))) host.tap("btnNext");
        run(3);
        assertTrue(frames(), frames().endsWith("[AA] "));
        assertShown(" (mV)");
        assertShown("5000");
    }

    @Test
    public void iatSensorTestTakesTheTypedTemperature() {
        tile("ECU tester");
        host.tap("Sensor");
        host.tap("IAT sensor");
        host.tap("IAT\n(HONDA)");
        run(1);
        assertShown(string(R.string.ECUTest_contet_102));
        host.type("edtContent", "31");
        host.tap("btnNext");
        assertShown(string(R.string.ECUTest_contet_57));
        for (int i = 0; i < 3; i++) host.tap("btnNext");
        assertTrue(frames(), frames().contains("05 03 5D]"));
        assertShown(string(R.string.ECUTest_contet_97));
        host.tap("btnNext");
        run(3);
        assertShown(string(R.string.ECUTest_contet_109).replace("XXXX", "IAT"));
        assertShown("IAT (℃)");
    }

    @Test
    public void ectSensorTestReachesItsVerdict() {
        host.dongle.setEngineRunning(false).setEctAtRest(45);
        tile("ECU tester");
        host.tap("Sensor");
        host.tap(string(R.string.ECUTest_menu_21));
        host.tap("ECT\n(HONDA)");
        run(1);
        host.type("edtContent", "25");
        host.tap("btnNext");
        assertShown(string(R.string.ECUTest_contet_55));
        for (int i = 0; i < 3; i++) host.tap("btnNext");
        // hot: the user lets the engine cool, and each Next reads the coolant again
        assertShown(string(R.string.ECUTest_contet_63).replace("XXXX", "80").trim());
        host.dongle.setEctAtRest(38);
        host.tap("btnNext");
        run(1);
        assertShown(string(R.string.ECUTest_contet_104).trim());
        host.tap(string(R.string.txt_btn_back_1));
        host.dongle.setEctAtRest(25);
        host.tap("btnNext");
        run(1);
        // cold: 25 degC beside an ambient of 25, so the user starts the engine for the idle run
        assertShown(string(R.string.ECUTest_contet_67));
        host.dongle.setEngineRunning(true);
        host.tap("btnNext");
        run(65);
        assertShown(string(R.string.ECUTest_contet_89));
    }

    @Test
    public void iacvTestAsksAndConfirms() {
        host.dongle.setEcmId(3, "B63-8591A");
        tile("ECU tester");
        host.tap("Actuator");
        host.tap("IACV/ ISCV");
        host.tap("IACV (HONDA)");
        host.tap("btnNext");
        run(1);
        assertShown(string(R.string.ECUTest_contet_6));
        host.tap("btnNext");
        assertShown(string(R.string.ECUTest_contet_7));
        assertTrue(frames(), frames().contains("02 5D]") && frames().endsWith("[BB] "));
    }

    @Test
    public void injectorGoesThroughAdvancedDiagnosis() {
        host.dongle.setEcmId(3, "B63-8591A");
        tile("ECU tester");
        host.tap("Actuator");
        host.tap("Injector");
        host.tap("YAMAHA");
        host.tap("btnNext");
        run(4);
        assertTrue(frames(), frames().contains("[5B 05 03 01 5D] [5B 01 5D] [5B 02 03 01 01 07 09 5D]"));
        // with the current faults the first check (01) fails and the second (02) names the result
        host.tap("btnNext");
        assertTrue(frames(), frames().endsWith("[01] [02] "));
        assertShown(string(R.string.diagnostics_content115));
    }

    @Test
    public void unsupportedMakesAndPartsShowThePopup() {
        tile("ECU tester");
        host.tap("ECU");
        host.tap("ACU\n(ABS)");
        assertShown(string(R.string.popup_notSupport1));
        host.back();
        host.back();
        host.tap("Sensor");
        host.tap("TP sensor");
        host.tap("TP\n(SYM)");
        assertShown(string(R.string.popup_notSupport1));
    }

    // ---------------------------------------------------------------- helpers

    private int framesSeen = 0;

    /** The frames the dongle got, as hex, each in brackets. */
    private String frames() {
        StringBuilder sb = new StringBuilder();
        for (byte[] w : Dongle.get().written()) {
            sb.append('[');
            for (int i = 0; i < w.length; i++) sb.append(i == 0 ? "" : " ").append(String.format("%02X", w[i]));
            sb.append("] ");
        }
        return sb.toString();
    }

    private String string(int id) {
        return host.app.getString(id);
    }

    private void assertShown(String text) {
        assertTrue(text + " not in: " + host.texts(), host.texts().contains(text));
    }

    /** Starts the phone behind the licence check, waits for the dongle and taps a scan tile. */
    private void tile(String name) {
        host.setDevice(DEVICE);
        Config.checkConnect = false; // a fresh process: the link flag of an earlier test's run is gone
        host.beforeMain = () -> Config.infoCustomer.setTimeExpried(30);
        host.startSplash();
        for (int i = 0; i < 60 && !(host.activity instanceof MainActivity); i++) host.settle(0.5);
        assertTrue(host.texts(), host.activity instanceof MainActivity);
        for (int i = 0; i < 200 && !Config.checkConnect; i++) host.settle(0.2);
        // the tiles' pictures make the grid taller than the screen: a user scrolls down to a tile below its edge
        if (!host.texts().contains(name)) {
            RecyclerView grid = host.find("layoutScan").findViewById(R.id.listMenu);
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            host.settle(1);
        }
        host.tap(name);
    }

    /** Runs the main looper for the given seconds of its clock (stream samples, countdowns). */
    private void run(double seconds) {
        for (int i = 0; i < seconds * 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        host.settle(1);
    }
}
