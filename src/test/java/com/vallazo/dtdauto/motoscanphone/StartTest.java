/*
 * Drives the app's start on the hosted phone, from SplashActivity through language choice, code
 * check and registration to MainActivity, and checks what the screen shows, what SharedPreference
 * keeps and what the test server stores. Each test first sets the device, preferences or Config
 * statics it needs, then starts the app and waits for replies in short settle steps. The helpers
 * read screen texts, view visibility and backgrounds through the shared host. mainMenu scrolls
 * before it touches, because a row's view holder exists only after layout.
 */
package com.vallazo.dtdauto.motoscanphone;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.SplashActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: unknown device, registration, and the stored (never activated, so expired) account. */
public class StartTest extends AppTest {

    /**
     * Expected texts come from resources rather than literals, so the assertions hold for whatever
     * translation the resources carry.
     */
    private String text(int id) {
        return host.app.getString(id);
    }

    private boolean shown(String id) {
        return host.shown(id);
    }

    private boolean popupShowing() {
        // The isShowing check is needed because getLatestDialog can still return a dialog that was
        // dismissed; only a dialog still on screen counts.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps an entry of MainActivity's main menu (listMenu), scrolled into view as a user would. */
    private void mainMenu(int pos) {
        RecyclerView list = host.activity.findViewById(R.id.listMenu); // the first: the scan and Motodata grids share the id
        // The scroll and the settle after it must come before the touch:
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, and reading
        // itemView would then throw.
        list.scrollToPosition(pos);
        host.settle(2);
        host.touch(list.findViewHolderForAdapterPosition(pos).itemView);
        host.settle(5);
    }

    /** Runs the app until the screen shows the text (replies may take a while), at most 20 s. */
    private void await(String text) {
        // The loop stops as soon as the text appears; the assertion repeats the check with every
        // screen text as its message, so a failure shows what was on screen instead.
        for (int i = 0; i < 20 && !host.texts().contains(text); i++) host.settle(1);
        assertTrue(host.texts(), host.texts().contains(text));
    }

    private int background(String id) {
        // Returns the drawable resource the view's background was created from, so it can be
        // compared with R.drawable ids such as border_red_tran.
        return shadowOf(host.find(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void unknownDevice_languageThenVerification_wrongCodeClosesApp() {
        host.setDevice("phone-new-1");
        host.startSplash();
        await("English");

        host.tap("English");
        assertEquals("en", SharedPreference.get(host.app, Config.Keys.LANGUAGE, ""));
        assertTrue(host.texts(), host.texts().startsWith(text(R.string.verification_1)));

        // A code the server does not accept leaves VERIFICATION empty and shows verification_2,
        // and tapping btnNext on that screen finishes the activity.
        host.type("edtCode", "123456").tap("rlDangky");
        await(text(R.string.verification_2));
        assertEquals("", SharedPreference.get(host.app, Config.Keys.VERIFICATION, ""));
        assertFalse(host.activity.isFinishing());
        host.tap("btnNext");
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void registration_untickedAgreeClosesApp() {
        host.setDevice("phone-new-1");
        // With VERIFICATION already "1" the code step is skipped, so the agreement text follows
        // the language choice directly.
        SharedPreference.set(host.app, Config.Keys.VERIFICATION, "1");
        host.startSplash();
        await("English");
        host.tap("ภาษาไทย");
        assertEquals("th", SharedPreference.get(host.app, Config.Keys.LANGUAGE, ""));
        assertTrue(host.texts(), host.texts().contains(text(R.string.register_agree)));
        // rlyes with cbdongy unticked finishes the app before any account is sent, so the server's
        // accounts stay "{}".
        host.tap("rlyes");
        assertTrue(host.activity.isFinishing());
        assertEquals("{}", host.server.stored("accounts"));
    }

    @Test
    public void registration_formToCreateAccount_scanRefused() {
        SharedPreference.set(host.app, Config.Keys.VERIFICATION, "1");
        host.startSplash();
        await("English");
        host.tap("English").tap("cbdongy");
        // After ticking cbdongy, the third text line (index 2 of the split) must be btn_access.
        assertEquals(text(R.string.btn_access), host.texts().split("\n")[2]);
        host.tap("rlyes");
        assertTrue(shown("lnRegister"));

        // Only the company is filled, so the three required fields turn red and nothing reaches
        // the server.
        host.type("edtCopany", "Garage B").tap("rlDangky");
        assertEquals(R.drawable.border_red_tran, background("edtfullName"));
        assertEquals(R.drawable.border_red_tran, background("edtPhone"));
        assertEquals(R.drawable.border_red_tran, background("edtContent"));
        assertEquals("{}", host.server.stored("accounts"));

        host.type("edtfullName", "Tran Van B").type("edtPhone", "0911222333").type("edtContent", "5 Hue Street").tap("rlDangky");
        await("Tran Van B");
        String account = host.server.stored("accounts");
        // The device id must appear in quotes, i.e. as a JSON string, next to the name and address
        // typed above.
        assertTrue(account, account.contains("\"" + Host.ANDROID_ID + "\"") && account.contains("Tran Van B") && account.contains("5 Hue Street"));
        assertTrue(host.texts(), host.texts().contains("Tran Van B") && host.texts().contains("Garage B"));

        host.tap("btnNext");
        // The scanned licence does reach the server's activations, yet the app reports
        // popup_activefail.
        host.scan("LICENCE-QR-42");
        await(text(R.string.popup_activefail));
        assertTrue(host.server.stored("activations"), host.server.stored("activations").contains("LICENCE-QR-42"));
        assertTrue(host.texts(), host.texts().startsWith(text(R.string.popup_activefail)));
    }

    @Test
    public void storedAccount_expired_onlyMotodataInfoManufacturerOpen() {
        SharedPreference.set(host.app, Config.Keys.LANGUAGE, "vi");
        Config.checkConnect = false; // left over from an earlier test in this JVM
        startMain(null);
        // A negative getTimeExpried means expired: Scan, Usage history and the device list each
        // show popup_hethan and fall back, while Manufacturer and Account open without a popup.
        assertTrue(Config.infoCustomer.getTimeExpried() < 0);
        // the dongle's link opens the scan tab again, with the popup again
        for (int i = 0; i < 40 && !Config.checkConnect; i++) host.settle(0.5);
        assertTrue(host.texts(), host.texts().startsWith(text(R.string.popup_hethan)));
        host.tap("btnNext");

        mainMenu(1);                                          // main menu: Scan
        assertTrue(host.texts(), host.texts().startsWith(text(R.string.popup_hethan)));
        host.tap("btnNext");
        // After the popup the app falls back to layoutDocument instead of opening layoutScan.
        assertTrue(shown("layoutDocument"));
        assertFalse(shown("layoutScan"));

        mainMenu(2);                                          // main menu: Usage history
        assertTrue(host.texts(), host.texts().startsWith(text(R.string.popup_hethan)));
        host.tap("btnNext");
        assertTrue(shown("layoutDocument"));

        mainMenu(5);                                          // main menu: Manufacturer
        assertFalse(popupShowing());
        assertTrue(shown("layoutInfoManufatory"));
        mainMenu(4);                                          // main menu: Account (Info)
        assertFalse(popupShowing());
        assertTrue(shown("layoutInfo"));

        host.tap("statusIC");                                 // top bar: device list
        assertTrue(host.texts(), host.texts().startsWith(text(R.string.popup_hethan)));
        host.tap("btnNext");
        assertTrue(shown("layoutInfo"));
        assertFalse(shown("layoutScanBle"));
    }

    @Test
    public void licenceEndingSoon_warningWithDaysLeft() {
        SharedPreference.set(host.app, Config.Keys.LANGUAGE, "vi");
        startMain(5);
        // With 5 days left the text is noti1, the count and noti2; after it closes the scan tab
        // stays open, unlike the expired case.
        assertTrue(host.texts(), host.texts().startsWith(text(R.string.noti1) + " 5 " + text(R.string.noti2)));
        host.tap("btnNext");
        assertTrue(shown("layoutScan"));
    }

    @Test
    public void activeLicence_codesAsRead_refusedAndUnreachable() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Config.IMEI is set by hand because the activity was only created, not run through the
        // start flow.
        Config.IMEI = DEVICE;
        List<Integer> codes = new ArrayList<>();
        Utils.setActiveLicence(splash, "QR-1", (res, code) -> codes.add(code));
        for (int i = 0; i < 20 && codes.size() < 1; i++) host.settle(1);
        // The first call reaches the test server and yields -1; from here on a closed port
        // answers, so the second call yields -10. Each loop waits for its own code, so the list
        // holds them in call order.
        System.setProperty("server.url", "http://127.0.0.1:1");       // nothing answers there
        Utils.setActiveLicence(splash, "QR-2", (res, code) -> codes.add(code));
        for (int i = 0; i < 20 && codes.size() < 2; i++) host.settle(1);
        assertEquals(List.of(-1, -10), codes);
    }
}
