package com.vallazo.dtdauto.motoscanphone;

import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncRUIP1;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncResistor;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.CameraColorPickerPreview;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchSystem;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Motodata tab (left menu item 3), the part an expired account still reaches. */
public class MotodataTest extends AppTest {
    static final String FAULTS = "Tra mã lỗi / Fault codes";
    static final String IMAGES = "Vị trí ODO, ECM / ODO, ECM location";
    static final String PINOUT = "Sơ đồ chân ECM / ECM pinout";
    static final String SMART_KEY = "Chìa khóa thông minh / Smart key";
    static final String ECU_TESTER = "Kiểm tra ECU / ECU tester";
    static final String SCU = "Tra SCU / FOB";
    static final String CAMERA = "Đọc lỗi bằng camera / Blink-code camera";

    /** The counters of the pin and search locks live in Config; a fresh app process starts them at 0. */
    @Before
    public void freshCounters() {
        Config.btCountDown = 0;
        Config.checkClickPinECM = 0;
        Config.checkConsecutive = 0;
        Config.posClickPinECM = 0;
    }

    /** Expired account → main menu item 3 (each with its popup closed) → the given taps, each once its text is on screen. */
    private void open(String... taps) {
        Config.checkConnect = false; // left over from an earlier test in this JVM
        startMain(null);
        // the dongle's link opens the scan tab again: one more expiry popup
        for (int i = 0; i < 40 && !Config.checkConnect; i++) host.settle(0.5);
        host.tap("btnNext");
        host.tap(host.activity.getString(R.string.MenuMain_2));
        host.tap("btnNext");
        for (String t : taps) {
            waitFor(t);
            swipeTo(t);
            host.tap(t);
        }
    }

    /** Swipes along the list the text is in until its row lies whole on the window, as a user scrolls to it. */
    private void swipeTo(String text) {
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int i = 0; i < 20; i++) {
            View v = host.texts().contains(text) ? host.find(text) : null;
            if (v != null && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight()) return;
            View list = v; // the list holding the row, else (its row not laid out yet) the vehicle's search list
            while (list != null && !(list instanceof RecyclerView)) list = list.getParent() instanceof View ? (View) list.getParent() : null;
            if (list == null) list = screen(SearchSystem.class).findViewById(R.id.listView);
            list.scrollBy(0, 200);
            host.settle(0.5);
        }
    }

    /** The background requests take their time on a busy machine: waits until the text is shown. */
    private void waitFor(String text) {
        for (int i = 0; i < 40 && !host.texts().contains(text); i++) host.settle(1);
        assertTrue(text + " not in " + host.texts(), host.texts().contains(text));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String string(int id) {
        return host.activity.getString(id);
    }

    /** Waits until the picture of the pin tab has loaded: the grid of the tab is set up on the layout that follows. */
    private void loaded() {
        for (int i = 0; i < 40 && host.activity.findViewById(R.id.ProgressBar).isShown(); i++) host.settle(1);
        host.settle(2);
    }

    /** Taps a pin of the ECM/ABS/SMK grid: the button under its number, or the cell itself where the grid has no button. */
    private void tapPin(String number) {
        View cell = (View) host.find(number).getParent();
        View button = cell.findViewById(R.id.itemBtn);
        host.touch(button != null ? button : cell);
        host.settle(3);
    }

    /** The page number the PDF viewer shows once the document is loaded ("" before). */
    private String pdfPage() {
        for (int i = 0; i < 40; i++) {
            android.view.ViewGroup pdf = (android.view.ViewGroup) host.find("pdfView");
            for (int c = 0; c < pdf.getChildCount(); c++) {
                if (pdf.getChildAt(c) instanceof TextView) return ((TextView) pdf.getChildAt(c)).getText().toString();
            }
            host.settle(1);
        }
        return "";
    }

    @Test
    public void faultCodeLookupPerSystem() {
        open("Vehicle list", "HONDA", "Vision 110", FAULTS);
        host.type("edtContent", "7");
        host.tap("imgOdo");
        waitFor("Cảm biến nhiệt độ nước làm mát (ECT): điện áp bất thường");
        assertTrue(host.texts().contains("Kiểm tra giắc và dây cảm biến ECT"));

        // The TP fault has a picture on the vehicle but none in the manual: that tab says so.
        host.type("edtContent", "8");
        host.tap("imgOdo");
        host.tap("vtTrenSD");
        waitFor(string(R.string.error_TB));

        host.type("edtContent", "11");
        host.tap("imgAbs");
        // The ABS fault has no pictures: a notice first, then the description.
        waitFor(string(R.string.error_TB));
        host.tap("btnNext");
        waitFor("Cảm biến tốc độ bánh trước: tín hiệu bất thường");

        host.type("edtContent", "12");
        host.tap("imgECM");
        waitFor(string(R.string.error_TB));
        host.tap("btnNext");
        waitFor("ECM: mạch điều khiển kim phun hỏng");

        host.type("edtContent", "99");
        host.tap("imgImmo");
        // the server's "No result found" brings the search note (the reply has no hint: its text area stays hidden)
        waitFor(string(R.string.textNoteSearch));
        assertEquals(5, Config.btCountDown);
    }

    @Test
    public void odoEcmResetImmoImagesAndEcuTester() {
        open("Vehicle list", "HONDA", "Vision 110", IMAGES);
        host.tap("imgOdo");
        assertEquals("Đồng hồ / Meter", text("tvOdo"));
        assertEquals("Giắc ODO / ODO connector", text("tvEcu"));
        host.find("horizontalscroll").scrollTo(10000, 0); // a swipe to the end of the tab row
        host.tap("imgReset");
        assertTrue(host.texts().contains("giữ nút SEL 10 giây"));
        host.tap("imgImmo");
        assertFalse(host.shown("scrContent"));
        assertTrue(host.find("imgEcu").isShown());
        host.back();

        swipeTo(ECU_TESTER);
        host.tap(ECU_TESTER);
        assertFalse(host.shown("imgOdo"));
        assertFalse(host.shown("imgEcu"));
        assertFalse(host.shown("imgReset"));
    }

    @Test
    public void ecmAbsSmkPinoutShowsPinDetailsAndReportsThem() {
        open("Vehicle list", "HONDA", "Vision 110", PINOUT);
        waitFor(string(R.string.huongdan_2));
        tapPin("1");
        assertEquals("Bl/Y", text("txtPinColor"));
        assertEquals("Nguồn chính +12 V / Main supply +12 V", text("txtPinContent"));
        host.tap("imgABS");
        loaded();
        tapPin("5");
        assertEquals("Cảm biến tốc độ bánh trước / Front wheel speed sensor", text("txtPinContent"));
        host.tap("imgSMK");
        loaded();
        tapPin("3");
        assertEquals("Bu/Y", text("txtPinColor"));
        host.settle(2);
        List<Object> clicks = host.server.storedList("pinHistory");
        assertTrue(clicks.toString(), clicks.stream().anyMatch(c -> "101_ECM".equals(((Map<?, ?>) c).get("type")) && "1".equals(((Map<?, ?>) c).get("content"))));
        assertTrue(clicks.toString(), clicks.stream().anyMatch(c -> "101_SMK".equals(((Map<?, ?>) c).get("type")) && "3".equals(((Map<?, ?>) c).get("content"))));
    }

    /** The rule behind the pinout: 60 pins in a row, or 100 clicks each within 2 minutes, lock the phone. */
    @Test
    public void pinClicksLockTheAppAtTheLimits() {
        open();
        Config.nameMotoPinECM = "101_ECM";
        for (int i = 0; i < 59; i++) Utils.setLockPinECM(host.activity, i);
        host.settle(2);
        assertFalse(host.texts().contains(string(R.string.errer_cd)));
        Utils.setLockPinECM(host.activity, 59);
        waitFor(string(R.string.errer_cd));
        host.settle(2);
        assertEquals("Khóa máy Pin ECM", ((Map<?, ?>) host.server.storedList("locks").get(0)).get("lock"));

        freshCounters();
        for (int i = 0; i < 99; i++) Utils.setLockPinECM(host.activity, i % 2 == 0 ? 4 : 9);
        assertEquals(99, Config.checkClickPinECM);
        assertEquals(1, Config.checkConsecutive);
        Utils.setLockPinECM(host.activity, 4);
        host.settle(3);
        assertEquals(2, host.server.storedList("locks").size());
        host.tap("btnNext");
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void smartKeyStepsAndScuFobLookup() {
        open("Vehicle list", "HONDA", "Vision 110", SMART_KEY);
        waitFor("Đăng ký thêm chìa / Add a key");
        host.tap("Hướng dẫn chi tiết (PDF) / Full guide (PDF)");
        assertEquals("1", pdfPage());
        host.back();
        host.tap("A");
        waitFor("Tắt máy, để cả hai chìa trên xe / Engine off, both keys on the bike");
        assertTrue(host.texts().contains("Cắm cáp vào giắc chẩn đoán / Plug the cable into the diagnostic socket"));
        host.back();
        host.back();

        swipeTo(SCU);
        host.tap(SCU);
        host.settle(3);
        ((Spinner) host.find("spinner1")).setSelection(1);
        host.settle(3);
        assertEquals("Vision 110 (2021-)", text("tvContent1"));
        assertEquals(string(R.string.search_scu_6) + "K2C" + string(R.string.search_scu_7) + "K2C", text("tvContent"));
        ((Spinner) host.find("spinner2")).setSelection(1);
        host.settle(3);
        // An SCU pick, like a vehicle pick, shows its model in the pairing sentence and its name below it.
        assertEquals(string(R.string.search_scu_6) + "K2C" + string(R.string.search_scu_7) + "K2C", text("tvContent"));
        assertEquals("SCU 35111-K2C", text("tvContent1"));
    }

    /** The camera hands the preview a frame of the lamp, lit (yellow) or dark, every 100 ms for the given time (ErrorUtils times them by the wall clock). */
    private void lamp(CameraColorPickerPreview preview, boolean lit, int ms) throws Exception {
        java.lang.reflect.Field width = CameraColorPickerPreview.class.getDeclaredField("mPreviewWidth");
        java.lang.reflect.Field height = CameraColorPickerPreview.class.getDeclaredField("mPreviewHeight");
        width.setAccessible(true);
        height.setAccessible(true);
        int w = width.getInt(preview), h = height.getInt(preview);
        byte[] nv21 = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(nv21, 0, w * h, (byte) (lit ? 210 : 16));
        for (int i = w * h; i + 1 < nv21.length; i += 2) {
            nv21[i] = (byte) (lit ? 146 : 128);      // V
            nv21[i + 1] = (byte) (lit ? 16 : 128);   // U
        }
        for (int t = 0; t < ms; t += 100) {
            preview.onPreviewFrame(nv21, null);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** One long and two short blinks, then a long dark gap: code 12. */
    private void blink12(CameraColorPickerPreview preview) throws Exception {
        lamp(preview, true, 1200);
        lamp(preview, false, 400);
        lamp(preview, true, 400);
        lamp(preview, false, 400);
        lamp(preview, true, 400);
        lamp(preview, false, 2500);
    }

    @Test
    public void cameraReadsBlinkCodeAndLooksItUp() throws Exception {
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
        open("Vehicle list", "HONDA", "Vision 110", CAMERA);
        // The expiry notice, the model's instructions, then the aiming hint: the camera opens after the last one.
        host.tap("btnNext");
        host.tap("btnNext");
        host.tap("btnNext");
        host.settle(3);
        android.view.ViewGroup frame = (android.view.ViewGroup) host.find("fr_camera_view");
        CameraColorPickerPreview preview = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof CameraColorPickerPreview) preview = (CameraColorPickerPreview) frame.getChildAt(i);
        }
        assertTrue("no camera preview", preview != null);
        // The lamp's colour is seen before Start can be pressed.
        lamp(preview, true, 300);
        host.tap("btnStart");
        lamp(preview, false, 2500);
        blink12(preview);
        lamp(preview, true, 100);
        assertEquals("12", text("btnErr01"));
        // The same code read again ends the reading with the count of codes, and the first code's details show.
        blink12(preview);
        lamp(preview, true, 100);
        waitFor(string(R.string.camera_TBDONEis) + " 01 " + string(R.string.camera_TBDONE2));
        assertEquals(string(R.string.camera_BTNDONE), text("btnStart"));
        waitFor("Kim phun: mạch hở hoặc ngắn mạch");
    }

    @Test
    public void documentPdfAndSensorDiagram() {
        open("Documents", "HONDA", "Vision 110", "Sơ đồ điện");
        assertEquals("1", pdfPage());
        assertTrue(host.find("pdfView").isShown());
        host.back();
        host.tap("Sơ đồ cảm biến");
        waitFor("ECT");
        host.tap("ECT");
        waitFor("Cảm biến nhiệt độ nước làm mát / Coolant temperature sensor: 2.3 - 2.6 kΩ at 20 °C");
    }

    @Test
    public void videoListAndUserManual() {
        open("Videos", "Connecting the dongle");
        WebView web = (WebView) host.find("webview");
        assertEquals("https://vendor.example/video/connect.html", shadowOf(web).getLastLoadedUrl());
        host.back();
        host.back();
        host.tap("User manual");
        assertEquals("1", pdfPage());
        assertTrue(host.find("pdfView").isShown());
    }

    @Test
    public void ohmsLawFromAnyTwoValues() {
        open("Calculators", "Ohm's law", "R - U - I - P");
        host.type("edtContent1", "100");
        host.type("edtContent2", "12");
        assertEquals("R = 100.000 Ω\nU = 12.000 V\nI = 120.000 mA\nP = 1.440 W", text("tvValueResult"));
        host.type("edtContent3", "1");
        assertEquals(string(R.string.ruip_only_two), text("tvValueResult"));
    }

    @Test
    public void smdCodeValue() {
        open("Calculators", "Resistors", "SMD code");
        host.type("edtContent", "472");
        done();
        assertEquals(string(R.string.resistor4), text("tvValue"));
        assertTrue(text("tvValue1"), text("tvValue1").startsWith("4.7"));
        host.type("edtContent", "4R7");
        done();
        assertTrue(text("tvValue1"), text("tvValue1").startsWith("4.7"));
        // two digits and M: milliohms, not a letter code
        host.type("edtContent", "47M");
        done();
        assertEquals("47 m\u2126", text("tvValue1"));
        // an EIA-96 code with the D multiplier: 301 x 1000
        host.type("edtContent", "47D");
        done();
        assertEquals("301.0 K\u2126", text("tvValue1"));
    }

    /** The keyboard's Done key on the code field: what makes the calculator compute. */
    private void done() {
        ((TextView) host.find("edtContent")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        host.settle(1);
    }

    /** The screen of the given class inside the activity. */
    private <T extends View> T screen(Class<T> type) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(host.activity.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks on the colour grid: brown, black, red, gold (4 bands) = 1 kΩ ±5%. */
    @Test
    public void colourBandValue() {
        open("Calculators", "Resistors", "4 bands");
        FuncResistor resistor = screen(FuncResistor.class);
        resistor.callback(0, 1, 0, 2, -1, 10);
        String value = text("tvValue");
        assertTrue(value, value.contains("1") && value.contains("5%") && value.toUpperCase().contains("K"));
    }

    @Test
    public void ledResistorFromSupplyVoltage() {
        open("Calculators", "LED resistor", "Single LED");
        pick("spinner1", 12);
        // (12 V - 2.4 V) / 30 mA
        assertTrue(host.texts(), host.texts().contains("320"));
        host.back();
        host.tap("LEDs in series");
        pick("spinner1", 3);
        pick("spinner2", 2);
        assertTrue(host.texts(), host.texts().contains(string(R.string.resistor15)));
    }

    @Test
    public void transistorOfAnEcmModel() {
        open("Calculators", "Transistor / MOSFET");
        host.settle(3);
        ((Spinner) host.find("spinner1")).setSelection(7);
        host.settle(3);
        assertTrue(host.texts(), host.texts().contains("MN638S") && host.texts().contains("60V") && host.texts().contains("100MHz"));
        // the last of the seven result lines shows whole, under the spinners
        View ft = host.find("100MHz");
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(ft.getGlobalVisibleRect(shown) && shown.height() == ft.getHeight());
        View guide = host.find(string(R.string.transistor_guide));
        guide.requestRectangleOnScreen(new android.graphics.Rect(0, 0, guide.getWidth(), guide.getHeight()), true); // a swipe down the spinners
        host.tap(string(R.string.transistor_guide));
        assertTrue(host.texts(), host.texts().contains(string(R.string.resistor106)));
        host.tap("btnNext");
        assertTrue(host.texts(), host.texts().contains(string(R.string.resistor107)));
    }
    /** Types a value into the given row of the series/parallel list. */
    private void row(int i, String value) {
        android.view.ViewGroup list = screen(FuncRUIP1.class).findViewById(R.id.listView);
        ((TextView) list.getChildAt(i).findViewById(R.id.edtContent)).setText(value);
        host.settle(2);
    }

    @Test
    public void seriesAndParallelResistors() {
        open("Calculators", "Ohm's law", "Series / parallel");
        row(0, "100");
        row(1, "100");
        // Parallel: 1 / (1/100 + 1/100) = 50 Ω
        assertEquals(string(R.string.resistor69) + "50.00\u2126", text("tvValueResult"));
        host.tap(string(R.string.ruip_series));
        row(0, "220");
        row(1, "330");
        // Series: 220 + 330 = 550 Ω
        assertEquals(string(R.string.resistor62) + "550.00\u2126", text("tvValueResult"));
        host.tap("btnADD");
        row(2, "150");
        assertEquals(string(R.string.resistor62) + "700.00\u2126", text("tvValueResult"));
    }

    @Test
    public void voltageDividerWithAndWithoutLoad() {
        open("Calculators", "Ohm's law", "Voltage divider");
        host.type("edtContent1", "12");
        host.type("edtContent2", "10");
        host.type("edtContent3", "2");
        // 12 V * 2 / (10 + 2) = 2 V
        assertEquals(string(R.string.resistor63) + "2.00V", text("tvValueResult"));
        // the output panel over the picture gives the result its room
        assertTrue(host.find("tvValueResult").getGlobalVisibleRect(new android.graphics.Rect()));
        host.tap(string(R.string.ruip_load));
        host.type("edtContent1", "12");
        host.type("edtContent2", "10");
        host.type("edtContent3", "20");
        host.type("edtContent4", "20");
        // The load of 20 in parallel with R2 = 20 makes 10: 12 V * 10 / (10 + 10) = 6 V
        assertEquals(string(R.string.resistor63) + "6.00V", text("tvValueResult"));
    }
    /** Picks the given position of a spinner and lets the screen answer. */
    private void pick(String spinner, int position) {
        ((Spinner) host.find(spinner)).setSelection(position);
        host.settle(2);
    }

    @Test
    public void regulatorRaiseAndLowerVoltage() {
        open("Calculators", "Charging regulator", "Raise voltage");
        pick("spinner3", 1);   // 10 kΩ in the regulator
        pick("spinner1", 5);   // 12.0 V now
        pick("spinner2", 2);   // + 1.0 V
        // 10 kΩ ‖ 10 kΩ = 5 kΩ; R = 1000 · (1/12) · 5 / (1 - 1/12) = 5000/11 = 454.55 Ω
        assertEquals(string(R.string.resistor43) + "13.0 V", text("tvContent1"));
        assertEquals("R = 454.55\u03a9; P \u2265 0.5W", text("tvContent3"));
        host.back();
        host.tap("Lower voltage");
        // no resistor in the regulator to pick here
        assertFalse(host.shown("spinner3") || host.texts().contains(string(R.string.resistor19)));
        pick("spinner1", 1);   // 14.0 V now
        pick("spinner2", 2);   // - 1.0 V
        // R = 1 / 5.5 = 0.18 Ω; the 5.5 W it takes, times 4, fits a 50 W resistor
        assertEquals(string(R.string.resistor44) + "13.0 V", text("tvContent1"));
        assertEquals("R = 0.18\u03a9\nP \u2265 50.0W", text("tvContent3Center"));
    }

    @Test
    public void coolantSensorIncreaseReduceAndConvert() {
        open("Calculators", "Temperature sensors", "HONDA", "ECT");
        host.tap(string(R.string.resistor32));
        pick("spinner1", 11);  // start 20 °C (-30, -25, ... 20)
        pick("spinner2", 2);   // + 10 °C
        // Honda ECT: R(20) = 2690, R(30) = 1750; X = 1750 · 2690 / (2690 - 1750) = 5007 Ω in parallel
        assertEquals(string(R.string.resistor25) + "30°C", text("tvContent1"));
        assertEquals("R = 5.01K\u03a9", text("tvContent3"));
        host.back();
        host.tap(string(R.string.resistor33));
        pick("spinner1", 12);  // start 20 °C (-35, -30, ... 20)
        pick("spinner2", 2);   // - 10 °C
        // Honda ECT reduction table: R(10) - R(20) = 4770 - 2590 = 2180 Ω in series
        assertEquals(string(R.string.resistor26) + "10°C", text("tvContent1"));
        assertEquals("R = 2.18K\u03a9", text("tvContent3"));
        host.back();
        host.tap(string(R.string.resistor34) + " ECT");
        pick("spinner1", 21);  // 3159 mV
        assertEquals("20 °C", text("tvContentTemp"));
        pick("spinner2", 15);  // 30 °C (-40, -35, ... 30)
        assertEquals("2671 mV", text("tvContentVoltage"));
    }

    @Test
    public void ledsInParallel() {
        open("Calculators", "LED resistor", "LEDs in parallel");
        pick("spinner1", 12);  // 12 V
        pick("spinner2", 1);   // 2 LEDs
        // (12 V - 2.4 V) / (2 · 30 mA) = 160 Ω; P = 0.06² · 160 = 0.58 W → 5 W rating
        assertEquals("R = 160.00\u03a9; P \u2265 5W", text("tvHintR"));
    }
}
