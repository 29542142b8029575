/*
 * Robolectric UI tests that drive the app through a simulated dongle (`host.dongle`,
 * `Dongle.get()`) and a local server (`host.server`). They tap screens by text or view id and
 * check both the shown texts and the byte frames the app wrote. Most tests begin with `start()`,
 * `toOptions()` or `toOdometer()`, which reset the static `Config.checkConnect`, open the main
 * screen, wait for the dongle link and close the start-up popup. `tap()` then settles three times
 * so queued frames reach the dongle. `wrote()` searches the dongle's whole write log for an exact
 * frame, so a match can come from any earlier step of the same test.
 */
package com.vallazo.dtdauto.motoscanphone;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.Series;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import host.dongle.Dongle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Scan grid and OBD: vehicle selection, system menu, option grid and the option screens. */
public class ObdTest extends AppTest {

    // ------------------------------------------------------------------ vehicle selection

    @Test
    public void manualListToOptionGridPostsUsageAndShowsEcuInfo() throws Exception {
        // The path runs through the engine tile, HONDA, manual search, the Vietnam list and Vision
        // 110, then Next on the cable step, to reach the option grid.
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        tap("ECU information");
        assertTrue(host.texts(), host.texts().contains("38770K44V01"));
        // `0x5B` and `0x5D` are `'['` and `']'`, so each frame here is bracket-delimited; `wrote`
        // needs the whole frame to match byte for byte.
        assertTrue(wrote(0x5B, 0x02, 2, 1, 1, 0x06, 0x5D));
        // The usage history is read back from the local server; opening ECU information must have
        // posted a record naming both the function and the car.
        String history = post("/MOTOSCAN_TAB/checkListUaseHistory.php", "t=" + DEVICE);
        assertTrue(history, history.contains("\"nameFunction\":\"ECU information\"") && history.contains("\"nameCar\":\"Vision 110\""));
    }

    @Test
    public void autoDetectKLineOneMatchConfirms() {
        // The first argument is echoed in the probe frame the app writes (third byte, checked
        // below), and the id string is what the dongle reports back.
        host.dongle.setEcmId(4, "32920-23K");
        start();
        tap("Engine (ECM)");
        tap("SUZUKI");
        tap("Start diagnostics\n(K-LINE)");
        // Next on the cable step sends the detection frame and waits for the ECM id.
        next();
        assertTrue(wrote(0x5B, 0x01, 0x02, 4, 0x5D));
        assertTrue(host.texts(), host.texts().contains("Raider 150 FI"));
        // With exactly one matching vehicle, Next confirms it and goes straight to the option
        // grid.
        next();
        assertTrue(host.texts(), host.texts().contains("ECU information"));
        // Char literals `'['` and `']'` widen to `0x5B` and `0x5D`, so this is the same framing as
        // the frames above.
        assertTrue(wrote('[', 0x02, 4, 0, 1, ']'));
    }

    @Test
    public void autoDetectCanBusSeveralMatchesShowsThem() {
        host.dongle.setEcmId(2, "38770-K59");
        start();
        tap("Engine (ECM)");
        tap("HONDA");
        tap("Start diagnostics\nCAN BUS (OBD-II)");
        next();
        assertTrue(wrote(0x5B, 0x01, 0x04, 2, 0x5D));
        // Several models match this id, so the app lists them and waits for a choice instead of
        // confirming.
        assertTrue(host.texts(), host.texts().contains("Air Blade 125") && host.texts().contains("SH 150i"));
        tap("SH 150i");
        assertTrue(host.texts(), host.texts().contains("ECU information"));
        // Picking SH 150i stores its code in the static `Config.inforStatic`, which is read here.
        assertEquals(3, Config.inforStatic.getHexaIdCar());
    }

    @Test
    public void piaggioOtherEcuListLeadsToSystemMenu() {
        start();
        tap("Engine (ECM)");
        tap("PIAGGIO");
        tap("Search vehicle");
        tap("Other ECU (Piaggio)");
        assertTrue(host.texts(), host.texts().contains("MIU G3 ECM (ie)"));
        tap("PGN04 ECM");
        // The Piaggio entry stores its own code (33) before the cable instruction appears.
        assertEquals(33, Config.inforStatic.getHexaIdCar());
        assertTrue(host.texts(), host.texts().contains("Connect the MTB08 DLC01 cable"));
    }

    // ------------------------------------------------------------------ option screens

    @Test
    public void liveDataTextGaugesAndGraph() {
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        tap("Live data");
        // Three seconds let the first live-data frames arrive before the texts are read.
        host.settle(3);
        assertTrue(wrote(0x5B, 0x02, 2, 1, 1, 0x01, 0x5D));
        // the dongle sends raw hex after NEW: the app shows the coolant temperature as hex - 40 and the A/F gauge
        String texts = host.texts();
        // Captures the number on the line before `°C` and `Coolant temperature`; `-?` lets a
        // negative value match, since a raw value under 40 gives a temperature below zero.
        java.util.regex.Matcher ect = java.util.regex.Pattern.compile("\\n(-?\\d+)\\n°C\\nCoolant temperature").matcher(texts);
        assertTrue(texts, ect.find());
        int degrees = Integer.parseInt(ect.group(1));
        assertTrue(texts, degrees >= 25 && degrees <= 90);
        // The A/F gauge shows its ratio in this form.
        assertTrue(texts, texts.contains("14.7/1"));
        tap("Analog");
        host.settle(2);
        dump("analog");
        // the dials take the list's place, each with a size
        assertTrue(host.find("viewAnalog4").getWidth() > 0 && host.find("viewAnalog7").getHeight() > 0);
        host.dongle.setEctAtRest(70); // a warm engine: the graph's A/F line takes samples above 60 degC
        tap("Graph 1");
        host.settle(2);
        dump("graph");
        assertTrue(host.find("rlGraphic").isShown());
        // the legend in the code's colours and the axis numbers each stand out from their ground (WCAG contrast 3)
        for (String id : new String[]{"tvNoteYLeft", "tvNoteYLeft2", "tvNoteYLeft3", "tvNoteYLeft4", "tvNoteYLeft5"}) {
            android.widget.TextView legend = (android.widget.TextView) host.find(id);
            // A legend with no background is checked against a fixed opaque colour; a background
            // that is not a `ColorDrawable` would throw `ClassCastException` here.
            int ground = legend.getBackground() == null ? 0xFF263238 : ((ColorDrawable) legend.getBackground()).getColor();
            assertTrue(id, contrast(legend.getCurrentTextColor(), ground) >= 3);
        }
        GraphView graph = (GraphView) host.find("graph");
        // The graph's vertical axis labels are checked against the graph's own background colour
        // with the same threshold of 3.
        assertTrue(contrast(graph.getGridLabelRenderer().getVerticalLabelsColor(), ((ColorDrawable) graph.getBackground()).getColor()) >= 3);
        // the A/F line (blue) holds each batch's level until the next batch: no one-sample spikes
        long end = SystemClock.uptimeMillis() + 10000;
        while (SystemClock.uptimeMillis() < end) host.settle(1);
        // Collects the Y values of every blue series for x from 0 to 100, after ten seconds of
        // sampling.
        List<Double> af = new java.util.ArrayList<>();
        for (Series<?> series : graph.getSeries()) {
            if (((LineGraphSeries<?>) series).getColor() != Color.BLUE) continue;
            Iterator<? extends DataPointInterface> points = series.getValues(0, 100);
            while (points.hasNext()) af.add(points.next().getY());
        }
        // More than 15 samples ensures the neighbour check below covers several batches.
        assertTrue(af.toString(), af.size() > 15);
        // Each inner point must equal at least one neighbour. For example, `[14.7, 14.7, 13.9,
        // 13.9]` passes, while `[14.7, 13.9, 14.7]` fails at index 1. The first and last points
        // are skipped because each has only one neighbour.
        for (int i = 1; i + 1 < af.size(); i++) {
            assertTrue(af.toString(), af.get(i).equals(af.get(i - 1)) || af.get(i).equals(af.get(i + 1)));
        }
        // the tab row stays above the graph: its text tab brings the list back
        tap("btnTypeText");
        // The coolant row reappearing shows the text tab was still reachable above the graph.
        assertTrue(host.texts(), host.texts().contains("Coolant temperature"));
    }

    @Test
    public void absLiveDataListsWheelSpeedsAndHasNoGraphYet() {
        start();
        for (String t : new String[]{"ABS", "HONDA", "Search vehicle", "SH 150i", "ABS live data"}) tap(t);
        assertTrue(host.texts(), host.texts().contains("Rear wheel speed"));
        tap("Graph 1");
        // For ABS the graph tab shows the app's `camera_Update` string instead of a graph.
        assertTrue(host.texts(), host.texts().contains(host.activity.getString(R.string.camera_Update)));
    }

    @Test
    public void liveDataYamahaChooserAsksForTheChosenList() {
        toOptions("YAMAHA", "Search vehicle", "Exciter 150");
        tap("Live data");
        tap("All live data");
        // The chosen list adds one byte (`0x01`) before the closing bracket, compared with the
        // HONDA live-data frame.
        assertTrue(wrote(0x5B, 0x02, 3, 1, 1, 0x01, 0x01, 0x5D));
        host.settle(3);
        assertTrue(host.texts(), host.texts().contains("Engine speed"));
    }

    @Test
    public void liveDataOfSixItemsKeepsRunningInAnalogMode() {
        toOptions("YAMAHA", "Search vehicle", "Exciter 150");
        tap("Live data");
        tap("Basic live data (6 items)");
        tap("Analog");
        host.settle(3);
        // With six items the live-data frame is still shown after switching to the dials.
        assertTrue(host.find("frmOBDLiveData").isShown());
    }

    @Test
    public void liveDataStaysOpenWhileFramesCome() {
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        tap("Live data");
        // each frame restarts the screen's 10 s no-data watchdog
        long end = SystemClock.uptimeMillis() + 15000;
        while (SystemClock.uptimeMillis() < end) host.settle(1);
        // Fifteen seconds outlasts the 10 s watchdog, so the screen only stays open if the frames
        // keep restarting it.
        assertTrue(host.find("frmOBDLiveData").isShown());
    }

    @Test
    public void ecuInfoOfSymShowsItsFourValues() {
        host.dongle.setEcmId(6, "SYM-EFI-01");
        toOptions("SYM", "Search vehicle", "Attila 125");
        tap("ECU information");
        // The first field carries the ECM id set on the dongle; the fourth carries the dongle's
        // value 12345.
        assertEquals("SYM-EFI-01", ((android.widget.TextView) host.find("tvContent1")).getText().toString());
        assertEquals("12345", ((android.widget.TextView) host.find("tvContent4")).getText().toString());
    }

    @Test
    public void readFaultsWithDescriptionAndDiagram() throws Exception {
        // One current fault ("7") and one stored fault ("12") for the read below.
        host.dongle.setFaults(Arrays.asList("7"), Arrays.asList("12"));
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        tap("Read faults");
        // Accepts either order of the label and the code, since it depends on how the row's views
        // are laid out.
        assertTrue(host.texts(), host.texts().contains("Current fault\n7\n") || host.texts().contains("7\nCurrent fault"));
        assertTrue(host.texts(), host.texts().contains("Stored fault (history)"));
        tap("7");
        host.settle(3);
        dump("fault 7");
        // the app asks in its language (vi here): the server's Vietnamese text for HONDA code 7
        assertTrue(host.texts(), host.texts().contains("Cảm biến nhiệt độ nước làm mát (ECT): điện áp bất thường"));
        // the server's picture leaves the hint a readable width and the description its room
        assertTrue(host.find("tvHint").getWidth() > host.find("layoutMain").getWidth() / 3 && host.find("scrMain").getHeight() > 0);
        // Reads the private `pageCount` field of the PDF view by reflection; a count above 0 means
        // the server's diagram loaded. `getDeclaredField` only finds a field declared on the
        // view's exact class.
        java.lang.reflect.Field pages = host.find("pdfView").getClass().getDeclaredField("pageCount");
        pages.setAccessible(true);
        assertTrue(pages.getInt(host.find("pdfView")) > 0);
        // back (past the advanced-diagnosis offer) brings the whole list: its last row can be tapped
        host.back();
        // The first back shows the advanced-diagnosis offer, and its Back button returns to the
        // full fault list.
        tap("Back");
        tap("12");
        // Tapping the last row opens that code's screen, shown in `TvFault`.
        assertEquals("12", ((android.widget.TextView) host.find("TvFault")).getText().toString());
    }

    @Test
    public void faultCodeOffersItsOwnAdvancedDiagnosis() {
        host.dongle.setFaults(Arrays.asList("7"), Arrays.asList("12"));
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        tap("Read faults");
        tap("7");
        // the list button offers the code's own advanced diagnosis: its checks (07, 03) find the fault and name its part
        android.view.View list = host.find("rlShowListError");
        // Scrolls the list button into view so the touch lands on a laid-out view.
        list.requestRectangleOnScreen(new android.graphics.Rect(0, 0, list.getWidth(), list.getHeight()), true);
        tap("rlShowListError");
        tap("Next");
        next();
        next();
        // The advanced checks finish on a result screen that names the fault's part by this code.
        assertTrue(host.texts(), host.texts().contains("7B"));
    }

    @Test
    public void deleteFaultsAndRestoreEcm() {
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        tap("Clear faults");
        tap("Continue");
        assertTrue(host.texts(), host.texts().contains("Fault codes deleted."));
        // Clearing empties both the dongle's current and stored fault lists, not just the screen.
        assertTrue(host.dongle.getCurrentFaults().isEmpty() && host.dongle.getHistoryFaults().isEmpty());
        tap("btnNext");
        tap("Restore ECM");
        tap("Continue");
        assertTrue(host.texts(), host.texts().contains("ECM restored."));
        // Restore writes its own frame, differing from ECU information only in the byte before
        // `']'`.
        assertTrue(wrote('[', 0x02, 2, 1, 1, 0x05, ']'));
    }

    @Test
    public void actuatorTestAndAfAdjustAndCheck() {
        toOptions("YAMAHA", "Search vehicle", "Exciter 150");
        tap("Actuator test");
        assertTrue(wrote(0x5B, 0x02, 3, 1, 1, 0x08, 0x5D));
        // the unit answered, so the 30 s wait for it ends: no lost-link notice while the user browses
        long end = SystemClock.uptimeMillis() + 31000;
        while (SystemClock.uptimeMillis() < end) host.settle(1);
        // Waits past the 30 s limit; the shown texts must not begin with the `notification5`
        // string.
        assertFalse(host.texts(), host.texts().startsWith(host.activity.getString(R.string.notification5)));
        tap("Ignition");
        // Choosing a test writes a single-byte frame before the prompt appears.
        assertTrue(wrote(0x01));
        assertTrue(host.texts(), host.texts().contains("Press Next to run: Ignition"));
        next();
        // Next confirms the run with `0xAA`.
        assertTrue(wrote(0xAA));
        host.back();
        tap("AF adjust");
        tap("Next");
        tap("btnPlus");
        // One plus tap moves the dongle's A/F trim from 0 to 1.
        assertEquals(1, host.dongle.getAfTrim());
        dump("adjust");
        assertTrue(host.texts(), host.texts().contains("Adjust value\n1\n"));
        host.back();
        tap("AF / ECM check");
        tap("btnNext");
        tap("btnNext");
        host.settle(2);
        dump("af");
        // After two Next steps the check shows the A/F ratio and the ECM value the dongle reports.
        assertEquals("14.7", ((android.widget.TextView) host.find("tvValueAF")).getText().toString());
        assertEquals("2", ((android.widget.TextView) host.find("tvValueECM")).getText().toString());
    }

    @Test
    public void symAfAdjustAndActuatorTest() {
        toOptions("SYM", "Search vehicle", "Attila 125");
        tap("AF adjust");
        tap("btnPlus");
        // the stream's first field is the trim the SYM screen shows
        assertEquals("1", ((android.widget.TextView) host.find("tvValueAdjust")).getText().toString());
        host.back();
        tap("Actuator test");
        tap("Injector");
        assertTrue(wrote(0xE1));
        assertTrue(host.texts(), host.texts().contains("Press Next to run the test."));
        next();
        // busy (TH2), then the result (TH1)
        for (int i = 0; i < 5 && !host.texts().contains("The test has ended."); i++) host.settle(1);
        assertTrue(host.texts(), host.texts().contains("The test has ended."));
    }

    @Test
    public void tpsZeroAndTpRange() {
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        // the ECM refuses the start: Next leaves, and the procedure doesn't go on
        host.dongle.setThrottlePercent(50);
        tap("TPS zero point");
        assertTrue(host.texts(), host.texts().contains("The TPS zero point was not set."));
        next();
        // `wrote` searches the whole log, so this also proves no earlier step in this test wrote
        // `0xAA`.
        assertFalse(wrote(0xAA));
        host.dongle.setThrottlePercent(0);
        tap("TPS zero point");
        assertTrue(host.texts(), host.texts().contains("Is the throttle fully closed?"));
        // The second refusal comes at the confirmation step, after the start was accepted.
        host.dongle.setThrottlePercent(50);
        next();
        assertTrue(host.texts(), host.texts().contains("The TPS zero point was not set."));
        next();
        host.dongle.setThrottlePercent(0);
        tap("TPS zero point");
        next();
        assertTrue(host.texts(), host.texts().contains("The TPS zero point is set."));
        next();
        tap("TP range");
        assertTrue(host.texts(), host.texts().contains("Release the throttle fully (closed)"));
        next();
        assertTrue(host.texts(), host.texts().contains("Open the throttle fully and hold it"));
        // The throttle must read fully open before the final Next sets the range.
        host.dongle.setThrottlePercent(100);
        next();
        assertTrue(host.texts(), host.texts().contains("The TP range is set."));
    }

    @Test
    public void odometerRead() {
        toOdometer();
        tap("Read odometer");
        // The read passes four Next steps: cable, connection and prompts up to the value.
        for (int i = 0; i < 4; i++) next();
        assertEquals("12345", ((android.widget.TextView) host.find("tvODOReadData")).getText().toString());
    }

    @Test
    public void odometerAdjustReload() {
        toOdometer();
        tap("Adjust odometer");
        for (int i = 0; i < 4; i++) next();
        tap("btnPlus");
        tap("btnPlus");
        next();
        assertTrue(host.texts(), host.texts().contains("Odometer adjusted."));
        // Two plus taps set the dongle's odometer to 1000 km.
        assertEquals(1000, host.dongle.getOdometerKm());
        next();
        host.back();
        tap("Reload odometer");
        for (int i = 0; i < 4; i++) next();
        assertTrue(host.texts(), host.texts().contains("Odometer data reloaded."));
        // Reload restores the dongle's odometer to its starting value, 12345.
        assertEquals(12345, host.dongle.getOdometerKm());
    }

    // ------------------------------------------------------------------ bad answers

    @Test
    public void unknownEcmIdShowsNotFound() {
        host.dongle.setEcmId(3, "B99-0000");
        start();
        tap("Engine (ECM)");
        tap("YAMAHA");
        tap("Start diagnostics\n(K-LINE)");
        next();
        // The app acknowledges with `0xAA` even though the id matches no known vehicle.
        assertTrue(wrote(0xAA));
        assertTrue(host.texts(), host.texts().contains("NOTICE: No vehicle found."));
    }

    @Test
    public void liveDataWrongItemCountShowsError() {
        // The dongle streams only two channels, fewer than the item list the app expects.
        host.dongle.setLiveDataChannels(2, "ECT", "RPM");
        toOptions("HONDA", "Search vehicle", "Vietnam", "Vision 110");
        tap("Live data");
        // Polls for up to 15 seconds, stopping early once the mismatch message appears.
        for (int i = 0; i < 15 && !host.texts().contains("does not match the item list"); i++) host.settle(1);
        assertTrue(host.texts(), host.texts().contains("does not match the item list"));
    }

    // ------------------------------------------------------------------ helpers

    /** Odometer tile, HONDA, Vietnam, Vision 110: the odometer options. */
    private void toOdometer() {
        start();
        tap("Odometer");
        tap("HONDA");
        tap("Vietnam");
        tap("Vision 110");
    }

    /** Starts behind the licence check, waits for the dongle link and closes the start-up popup. */
    private void start() {
        // `Config.checkConnect` is static, so it is reset here; otherwise the wait below would end
        // at once.
        Config.checkConnect = false; // left over from an earlier test in this JVM
        startMain(30);
        // Waits up to 20 one-second settles for the dongle link to come up.
        for (int i = 0; i < 20 && !Config.checkConnect; i++) host.settle(1);
        // Closes the start-up popup only if one is showing; later taps would otherwise hit the
        // dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.dismiss();
        host.settle(1);
    }

    /** Engine tile, brand, then the taps of the vehicle list, then Next on the cable step: the option grid. */
    private void toOptions(String brand, String... taps) {
        start();
        tap("Engine (ECM)");
        tap(brand);
        for (String t : taps) tap(t);
        // Next on the cable step opens the option grid.
        next();
    }

    /** Host.tap with a shorter settle (the scan screens keep animating, so the looper never goes quiet). */
    private void tap(String what) {
        // `host.touch` on the found view, followed by a bounded settle rather than waiting for an
        // idle looper.
        host.touch(host.find(what));
        settle();
    }

    /** Settles past the quiet spells of a request (the app sends a queued frame 1 s after the dongle's EXIT). */
    private void settle() {
        // Twelve seconds in three parts cover a request's quiet gaps, including the frame sent one
        // second after EXIT.
        for (int i = 0; i < 3; i++) host.settle(4);
    }

    /**
     * Presses the screen's Next button by its view id.
     */
    private void next() {
        tap("btnNext");
    }

    /**
     * Prints the screen's texts under a label to the test output.
     */
    private void dump(String s) {
        System.out.println("=== " + s + "\n" + host.texts());
    }

    /** The contrast ratio of two colours as WCAG reckons it, a taken opaque. */
    private static double contrast(int a, int b) {
        // `a` is forced opaque by setting its alpha byte, while `b` is used as given. 0.05 is
        // added to each luminance. For example, white against black gives 1.05 / 0.05 = 21.
        double la = Color.luminance(a | 0xFF000000) + 0.05, lb = Color.luminance(b) + 0.05;
        // Dividing the larger by the smaller makes the result independent of argument order and
        // never below 1.
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /** Whether the app wrote this frame to the dongle. */
    private static boolean wrote(int... frame) {
        byte[] b = new byte[frame.length];
        // Each int is narrowed to a byte, so `0xAA` becomes -86, matching how the written bytes
        // are stored.
        for (int i = 0; i < frame.length; i++) b[i] = (byte) frame[i];
        // Only a logged write of exactly this length and content counts; a frame sent inside a
        // longer write would not match.
        for (byte[] w : Dongle.get().written()) if (Arrays.equals(w, b)) return true;
        return false;
    }

    private String post(String path, String form) throws Exception {
        // Plain HTTP POST to the local test server with a URL-encoded form body.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The whole response body is decoded as UTF-8. `getInputStream` throws `IOException` on an
        // HTTP error status, which fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
