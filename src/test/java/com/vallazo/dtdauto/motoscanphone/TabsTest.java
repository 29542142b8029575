/*
 * Checks MainActivity's tabs, left menu and top bar against the hosted app, the test server and a
 * simulated dongle. Each test calls start, which stores the language, resets Config statics that
 * earlier tests in the same JVM may have changed, optionally overrides the account's days left,
 * and waits for MainActivity and for the dongle link. Assertions then read screen texts, view
 * visibility, preferences, the frames written to Dongle.get() and Robolectric's text-to-speech
 * shadow. post writes usage history straight to the server so the history tab has something to
 * list.
 */
package com.vallazo.dtdauto.motoscanphone;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import host.dongle.Dongle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other tabs of MainActivity (news, history, info, manufacturer, settings), the left menu and the top bar. */
public class TabsTest extends AppTest {

    /** The phone as registration leaves it: the language picked there, then the stored account's start. */
    private MainActivity start(String language, Integer daysLeft) {
        // Stored before the splash starts, since the app reads the language while it starts; an
        // empty string is stored as is, which the settings test relies on.
        SharedPreference.set(host.app, Config.Keys.LANGUAGE, language);
        // a fresh process: the app's static state as declared (tests share one JVM)
        Config.checkConnect = false;
        Config.isCortana = false;
        Config.versionHardware = "";
        Config.versionMotoTab1 = "";
        Config.theLastReceiverData = "";
        Config.SELECT_RECEIVER_DATA = "";
        Config.isFuncHistory = false;
        host.setDevice(DEVICE);
        // beforeMain is set only when daysLeft is given; with null the stored account's own expiry
        // stands, and the caller must then close the expiry popup first, as the manufacturer test
        // does.
        if (daysLeft != null) host.beforeMain = () -> Config.infoCustomer.setTimeExpried(daysLeft);
        host.startSplash();
        // a loaded machine may answer later than the host's quiet spell
        for (int i = 0; i < 20 && !(host.activity instanceof MainActivity); i++) host.settle(1);
        assertTrue(host.texts(), host.activity instanceof MainActivity);
        // the app links to the dongle a few seconds after it starts
        for (int i = 0; i < 40 && !Config.checkConnect; i++) {
            // Idling the main looper by 250 ms runs delayed tasks as well, so a link scheduled a
            // few seconds after start can happen; at most 40 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            host.settle(0.3);
        }
        // If checkConnect never turns true the loop just ends; start does not assert the link.
        return (MainActivity) host.activity;
    }

    /** A tab from the left menu (rlBtn = position 0, rlBtn1..rlBtn6 = 1..6). */
    private void tab(int position) {
        host.tap("imgSetting");
        // imgSetting opens the left menu first; position 0 maps to rlBtn and any other to rlBtn
        // plus the number, e.g. 4 gives rlBtn4, which opens layoutInfo.
        host.tap(position == 0 ? "rlBtn" : "rlBtn" + position);
    }

    private boolean shown(String id) {
        return host.shown(id);
    }

    private List<byte[]> written() {
        return Dongle.get().written();
    }

    /**
     * Each int is cast to a byte, so values above 0x7F such as 0xFF still match; true only if some
     * written frame equals the whole array, so wrote(0x01) needs a one-byte frame.
     */
    private boolean wrote(int... frame) {
        byte[] b = new byte[frame.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) frame[i];
        for (byte[] w : written()) if (Arrays.equals(w, b)) return true;
        return false;
    }

    /**
     * An 8 by 8 PNG is a real image the app's picker and viewer can decode; mkdirs first because
     * the folder may not exist yet.
     */
    private static File picture(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private String spoken() {
        // Idles the main looper 3 s so queued speech runs, then returns the last text of the last
        // TextToSpeech created, so only the latest utterance is seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    // ---------------------------------------------------------------- tabs

    @Test
    public void newsTabListsServerBannersAndOpensALinkInTheWebView() {
        start("en", 30);
        tab(0);
        // two banners in the server's data: two page dots
        assertTrue(shown("icPages2"));
        assertFalse(shown("icPages3"));
        // Tapping the banner image must switch to the video layout and load the banner's link in
        // its WebView.
        host.tap("imgContent");
        assertTrue(shown("layoutViewVideo"));
        WebView web = (WebView) host.find("webview");
        assertEquals("https://vendor.example/news/diagnostics.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void historyTabListsPastFunctionsAndReplaysOne() throws Exception {
        // what the app posts when "Read faults" of a HONDA Vision 110 (Engine) is opened
        post("/MOTOSCAN_TAB/addUsageHistory.php", "imei", DEVICE, "type", "HONDA", "linkUrl", "readFault.png",
                "idCar", "HVISION", "nameCar", "Vision 110", "state", "vietnam", "typeOp", "readFault",
                "nameFunction", "Read faults", "systemData", "eng", "systemDataMenu", "Engine",
                "stateHexa", "1", "verhicleHexa", "1", "typeCarHexa", "2");
        start("en", 30);
        tab(2);
        // A history row lists the function name and the car name on consecutive text lines.
        assertTrue(host.texts(), host.texts().contains("Read faults\nVision 110"));
        host.tap("Read faults");
        // exit probe first, then the saved function: read faults of type 2, state 1, vehicle 1
        assertEquals(0xFF, written().get(0)[0] & 0xFF);
        assertTrue(wrote(0x5B, 2, 2, 1, 1, 2, 0x5D));
        // The replayed read-faults screen must list these fault codes from the dongle.
        assertTrue(host.texts(), host.texts().contains("P0106") && host.texts().contains("P0122"));
    }

    @Test
    public void infoTabShowsTheAccountDashesForLifetimeAndTheAppVersion() {
        // 999 days left is the case where the expiry field shows the dashed string checked below
        // instead of a date.
        start("en", 999);
        tab(4);
        String texts = host.texts();
        for (String s : new String[]{"DTDMTSTAB_1001", "Nguyen Van Test", "0900000001", "test@example.com", "Test Garage",
                "12 Test Street, Ha Noi", "MTB-001", "- - - - - - - - - -", "2024-01-01 (2.5)"}) {
            // Each value must end a text line, so a value that is only the start of a longer line
            // fails.
            assertTrue(s + " in " + texts, texts.contains(s + "\n"));
        }
    }

    @Test
    public void infoTabLicenceQrActivationIsRefusedByTheServer() {
        start("en", 30);
        tab(4);
        host.tap("Activate");
        host.scan("LICENCE-0001");
        assertTrue(host.texts(), host.texts().startsWith("Activation failed.\n"));
    }

    @Test
    public void infoTabAvatarIsPickedFromAPhotoFolder() throws Exception {
        // Created before start, in Pictures/Screenshots, so the picker's folder list already
        // contains it.
        File shot = picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots"), "bike.png");
        start("en", 30);
        tab(4);
        host.tap("btnAvarta");
        // The picker lists Camera, Screenshots and Download, in that order, at the top of the
        // screen.
        assertTrue(host.texts(), host.texts().startsWith("Camera\nScreenshots\nDownload\n"));
        host.tap("Screenshots");
        host.tap("bike.png");
        // Choosing the picture stores its absolute path as the avatar and hides the add-avatar
        // placeholder.
        assertEquals(shot.getAbsolutePath(), SharedPreference.get(host.app, Config.Keys.BITMAP_AVATAR, ""));
        assertFalse(shown("imgAddAvatar"));
    }

    @Test
    public void infoTabCheckUpdateAsksTheDongleForItsVersion() {
        start("en", 30);
        tab(4);
        host.tap("imgCheckUpdate");
        // The check must send a frame of just 0x01 before the version line appears.
        assertTrue(wrote(0x01));
        // the dongle's firmware date, its name; the server counts that date as current: no update popup
        assertTrue(host.texts(), host.texts().contains("15/03/2024 (MTB08)\n"));
        assertFalse(host.texts(), host.texts().contains("A new firmware version"));
        host.tap("imgCheckUpdate"); // the version beside it leaves the control on screen for another check
    }

    @Test
    public void manufacturerTabShowsTheContactOfTheLanguage() {
        start("vi", null);
        host.tap("btnNext");                                  // the expiry popup; then the main menu
        host.tap(host.activity.getString(R.string.MenuMain_4));
        // Vietnamese shows info_zalo on both contact images; after a switch to English the
        // language test finds info_whatsapp instead.
        assertEquals(R.drawable.info_zalo, shadowOf(((ImageView) host.find("imgZalo1")).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.info_zalo, shadowOf(((ImageView) host.find("imgZalo2")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsWithoutLanguageSayNotSupportedOnce() {
        start("", 30);
        tab(6);
        // the spinner shows the entry of the stored language: one without an id
        String notSupported = host.app.getString(R.string.popup_notSupport1);
        // The not-supported popup must appear on opening settings and, after btnNext, must not
        // come back.
        assertTrue(host.texts(), host.texts().startsWith(notSupported));
        host.tap("btnNext");
        assertFalse(host.texts(), host.texts().contains(notSupported));
    }

    @Test
    public void settingsLanguageChangeRestartsInThatLanguage() {
        // English is made available to the shadowed speech engine before start, so the later
        // switch can use it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        MainActivity first = start("vi", 30);
        tab(6);
        // spinner: an empty first row, then Vietnamese, English, ...
        ((Spinner) host.find("spinner1")).setSelection(2);
        // The language change finishes this MainActivity and starts a new one; 10 settle steps
        // give the restart time.
        host.settle(10);
        assertEquals("en", SharedPreference.get(host.app, Config.Keys.LANGUAGE, ""));
        assertTrue(first.isFinishing());
        assertTrue(host.activity instanceof MainActivity);
        assertEquals("en", Config.language);
        // choosing a language turns the voice guide on; once the phone's speech engine has started, it speaks English
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(Config.isCortana);
        tab(5);
        assertEquals(R.drawable.info_whatsapp, shadowOf(((ImageView) host.find("imgZalo1")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsVoiceOnAndOff() {
        start("en", 30);
        tab(6);
        // the voice starts off
        host.tap("lnCheckBox1");
        assertTrue(Config.isCortana);
        assertEquals("ON", ((TextView) host.find("tvCheckBox1")).getText().toString());
        // Turning the voice on greets at once; turning it off announces that, so spoken reads the
        // latest text each time.
        assertEquals("Hello, please choose a function from the menu.", spoken());
        host.tap("lnCheckBox2");
        assertFalse(Config.isCortana);
        assertEquals("OFF", ((TextView) host.find("tvCheckBox1")).getText().toString());
        assertEquals("voice guide is off", spoken());
    }

    @Test
    public void settingsGuideResetClearsTheSkippedSteps() {
        // Both skip flags are preset so the reset can be seen clearing them, while
        // DIMISS_MAIN_SETTING ends up "TRUE".
        SharedPreference.set(host.app, Config.Keys.DIMISS_DLC_1, "TRUE");
        SharedPreference.set(host.app, Config.Keys.DIMISS_ODO_2, "TRUE");
        start("en", 30);
        tab(6);
        host.tap("lnCheckBox3");
        assertEquals("TRUE", SharedPreference.get(host.app, Config.Keys.DIMISS_MAIN_SETTING, ""));
        assertEquals("", SharedPreference.get(host.app, Config.Keys.DIMISS_DLC_1, ""));
        assertEquals("", SharedPreference.get(host.app, Config.Keys.DIMISS_ODO_2, ""));
    }

    // ---------------------------------------------------------------- left menu, expiry

    @Test
    public void leftMenuOpensEachTab() {
        start("en", 30);
        String[] layouts = {"layoutNews", "layoutScan", "layoutHistory", "layoutDocument", "layoutInfo",
                "layoutInfoManufatory", "layoutLanguage"};
        // For each of the seven positions exactly that layout shows and the other six are hidden;
        // the message gives position and layout.
        for (int pos = 0; pos < layouts.length; pos++) {
            tab(pos);
            for (int other = 0; other < layouts.length; other++) {
                assertEquals(pos + " " + layouts[other], pos == other, shown(layouts[other]));
            }
        }
    }

    // ---------------------------------------------------------------- top bar

    @Test
    public void screenshotShowsItsPreviewAndOpensFullScreen() {
        MainActivity main = start("en", 30);
        host.touch(host.find("btn_menu_screenshot"));
        // Exactly one file must be saved per shot, in the app's external Pictures folder.
        File[] saved = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(shown("imgShowScreenShot"));
        host.touch(host.find("imgShowScreenShot"));
        // Idling 2 s lets the one-second hide of the preview run before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown("layoutImageFull"));
        // the preview hides a second after the shot
        assertFalse(shown("imgShowScreenShot"));
        // Back closes the full-screen image and leaves the activity open.
        host.back();
        assertFalse(shown("layoutImageFull"));
    }

    @Test
    public void screenshotFolderListsTheShotsAndOpensOne() throws Exception {
        MainActivity main = start("en", 30);
        // Written after start, so the folder list reflects files added while the app runs.
        picture(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Screenshot_1.png");
        host.tap("btn_menu_files");
        assertTrue(host.texts(), host.texts().contains("Screenshot_1.png\n"));
        host.tap("Screenshot_1.png");
        assertTrue(shown("layoutImageFull"));
    }

    @Test
    public void deleteScreenshotsAfterConfirming() throws Exception {
        MainActivity main = start("en", 30);
        File dir = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        picture(dir, "Screenshot_1.png");
        host.tap("btn_menu_delete");
        assertTrue(host.texts(), host.texts().startsWith("Delete all screenshots?\n"));
        // No keeps the file; only Yes after a second tap deletes every file in the folder.
        host.tap("No");
        assertEquals(1, dir.listFiles().length);
        host.tap("btn_menu_delete");
        host.tap("Yes");
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void homeGoesToTheScanTabAndTakesTheDongleOutOfItsFunction() {
        start("en", 30);
        tab(4);
        // The count before home makes get(before) the first frame written after the tap, whatever
        // was sent earlier.
        int before = written().size();
        host.tap("btn_menu_home");
        assertTrue(shown("layoutScan"));
        assertFalse(shown("layoutInfo"));
        assertEquals(0xFF, written().get(before)[0] & 0xFF);
    }

    @Test
    public void backOnATabAsksBeforeQuitting() {
        MainActivity main = start("en", 30);
        tab(4);
        host.tap("btn_menu_back");
        assertTrue(host.texts(), host.texts().startsWith("Do you want to exit the app?\n"));
        host.tap("No");
        // No dismisses the question without finishing; only Yes finishes MainActivity.
        assertFalse(main.isFinishing());
        host.tap("btn_menu_back");
        host.tap("Yes");
        assertTrue(main.isFinishing());
    }

    @Test
    public void voiceAssistantIconTurnsSpeechOnAndOff() {
        start("en", 30);
        View icon = host.find("imgCortana");
        // Each touch must toggle the voice: the first turns it on and greets, the second turns it
        // off.
        tapQuickly(icon);
        assertTrue(Config.isCortana);
        assertEquals("Hello, please choose a function from the menu.", spoken());
        tapQuickly(icon);
        assertFalse(Config.isCortana);
        assertEquals("voice guide is off", spoken());
    }

    /**
     * Touches the view directly and settles 2 so the toggle and its speech are queued before the
     * caller checks them.
     */
    private void tapQuickly(View v) {
        host.touch(v);
        host.settle(2);
    }

    /**
     * Builds a form body of key=value pairs joined by &, with only values URL-encoded, e.g.
     * "imei", "X", "type", "HONDA" gives imei=X&type=HONDA; kv must alternate key and value.
     */
    private void post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the body as a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Reading the reply completes the request; the server must answer with code "0" or the
        // test fails here.
        assertEquals("{\"code\":\"0\"}", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
