/*
 * Robolectric tests of the smart key, immobilizer, SCU and ECM-data screens, driven through the
 * simulated dongle. Navigation helpers poll until the wanted text appears, because the app may
 * still be waiting on the dongle or the server. `smk()` locates the `SMKScuProgramming` view by a
 * depth-first walk of the window's view tree. `next()` presses its Next button and waits while its
 * loading view shows. `smkFrames()` cuts the dongle's write log from the latest 8-byte `0x0B`
 * start frame and renders each frame as spaced hex, so tests compare readable strings.
 */
package com.vallazo.dtdauto.motoscanphone;

import android.view.View;
import android.view.ViewGroup;

import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Smartkey.SMKScuProgramming;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import host.dongle.Dongle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Smart key, immobilizer, SCU and ECM data options (SMKScuProgramming) on a HONDA Vision 110. */
public class SmartKeyTest extends AppTest {

    /** Scan grid tile → HONDA → Vision 110 → the smart key option grid; taps the option. */
    private void openSmartKey(String option) {
        // Requires the licence-checked start and a live dongle link before touching the grid.
        startConnected();
        tap("Smart key");
        tap("HONDA");
        tap("Vision 110");
        tapOption(option);
    }

    /** Taps a text once the screen shows it (the app may still be waiting for the dongle or the server). */
    private void tap(String text) {
        // Waits up to 40 one-second settles for the text, then taps whether or not it appeared.
        for (int i = 0; i < 40 && !host.texts().contains(text); i++) host.settle(1);
        host.tap(text);
    }

    /** Taps an option of the grid, scrolling the shown lists down until it is laid out. */
    private void tapOption(String option) {
        // Up to ten rounds of scrolling every shown `RecyclerView` down, one second apart, until
        // the option's text is laid out.
        for (int i = 0; i < 10 && !host.texts().contains(option); i++) {
            scrollLists(host.activity.getWindow().getDecorView());
            host.settle(1);
        }
        host.tap(option);
    }

    private static void scrollLists(View v) {
        // Hidden subtrees are skipped, so only lists on screen scroll.
        if (!v.isShown()) return;
        // A `RecyclerView` is scrolled 300 px down and its children are still visited.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) v.scrollBy(0, 300);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
        }
    }

    private void startConnected() {
        // Without this reset, the wait for the link below would pass at once.
        Config.checkConnect = false; // static: a previous test's link is gone with its host
        host.setDevice(DEVICE);
        // Runs before the main screen opens so the customer's remaining time is 30.
        host.beforeMain = () -> Config.infoCustomer.setTimeExpried(30);
        host.startSplash();
        // as startMain(30), with time for the server's answer on a busy machine
        for (int i = 0; i < 60 && !(host.activity instanceof com.vallazo.dtdauto.motoscanphone.activity.MainActivity); i++) host.settle(1);
        assertTrue(host.texts(), host.activity instanceof com.vallazo.dtdauto.motoscanphone.activity.MainActivity);
        // Up to 60 more seconds for the dongle link.
        for (int i = 0; i < 60 && !Config.checkConnect; i++) host.settle(1);
        assertTrue(Config.checkConnect);
    }

    private SMKScuProgramming smk() {
        SMKScuProgramming found = find(host.activity.getWindow().getDecorView());
        // Fails with the screen's texts when the step view is missing or hidden.
        assertTrue("no SMKScuProgramming on screen: " + host.texts(), found != null && found.isShown());
        return found;
    }

    private static SMKScuProgramming find(View v) {
        // The first match in child order is returned, so a nested second instance would never be
        // found.
        if (v instanceof SMKScuProgramming) return (SMKScuProgramming) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SMKScuProgramming found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The step screen's Next button. */
    private void next() {
        // The button is looked up inside the step view, not the whole window.
        View btn = smk().findViewById(R.id.btnNext);
        assertTrue(host.texts(), btn.isShown());
        host.touch(btn);
        // Ten seconds first, then up to 60 more while the step view's loading indicator stays
        // visible.
        host.settle(10);
        // a start frame queued behind the exit probe goes out a second after EXIT
        for (int i = 0; i < 60 && smkShown() && smk().findViewById(R.id.lnViewLoadding).isShown(); i++) host.settle(1);
    }

    /** The frames the app wrote from the start frame of this screen on (0x0B = SMK command). */
    private List<String> smkFrames() {
        // `from` ends at the last index of an 8-byte frame whose byte 5 is `0x0B`, since the loop
        // never breaks. For example, for the log `[start, AA, start2, AA]`, `from` is 2, so
        // earlier screens' frames are left out.
        List<byte[]> all = Dongle.get().written();
        int from = -1;
        for (int i = 0; i < all.size(); i++) if (all.get(i).length == 8 && all.get(i)[5] == 0x0B) from = i;
        assertTrue("no start frame", from >= 0);
        List<String> out = new java.util.ArrayList<>();
        // The start frame itself is the first entry of the result.
        for (byte[] b : all.subList(from, all.size())) out.add(hex(b));
        return out;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        // `x & 0xFF` prevents sign extension, so `0xAA` prints as "AA"; a space goes before every
        // byte but the first.
        for (byte x : b) sb.append(sb.length() > 0 ? " " : "").append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }

    @Test
    public void registerKeyPromptsForTheKeyThenAddsIt() {
        openSmartKey("Register key");
        assertTrue(host.texts(), host.texts().contains("Connect the cable to the immobilizer / SCU connector"));
        // The first Next sends the start frame; the dongle's reply is acknowledged with `AA`, then
        // the device's prompt shows.
        next();
        // start frame, OK → AA, TH2 prompt
        assertTrue(host.texts(), host.texts().contains("Do what the device asks"));
        next();
        assertTrue(host.texts(), host.texts().contains("Finished successfully."));
        List<String> frames = smkFrames();
        // The start frame ends in `01` for register; the two `AA` acknowledgements follow.
        assertEquals("5B 02 02 01 01 0B 01 5D", frames.get(0));
        assertEquals(Arrays.asList("AA", "AA"), frames.subList(1, frames.size()));
        // The two preset ids plus the newly added one.
        assertEquals(Arrays.asList("A1B2C3D4", "A1B2C3D5", "A1B2C3E0"), host.dongle.getKeyIds());
    }

    @Test
    public void immobilizerReadsTheKeyIdsOfTheIc() {
        readIcId();
        // Both stored key ids appear on one line, each after `KEYID:`.
        assertTrue(host.texts(), host.texts().contains("KEYID: A1B2C3D4 KEYID: A1B2C3D5"));
        assertEquals(Arrays.asList("5B 02 02 01 01 0B 07 5D", "AA"), smkFrames());
    }

    @Test
    public void idReadsWithNoValueShowThatNoneWasFound() {
        // Calling with no ids leaves the dongle with none.
        host.dongle.setKeyIds();
        host.dongle.setSmkEcm(""); // the SCU takes an empty ECM id below
        readIcId();
        assertTrue(host.texts(), host.texts().contains("No ID was found."));
        // Returns to the main grid to reach the smart key options from the start.
        host.tap("btn_menu_home");
        tap("Smart key");
        tap("HONDA");
        tap("Vision 110");
        tapOption("Write ECM id to SCU");
        next();
        host.back();
        tapOption("Read ECM id from SCU");
        next();
        // The empty ECM id gives the none-found message and no `ECMID:` line.
        assertTrue(host.texts(), host.texts().contains("No ID was found.") && !host.texts().contains("ECMID:"));
    }

    /** The immobilizer's "Read IC id" option of a HONDA Vision 110, from the start. */
    private void readIcId() {
        startConnected();
        tap("Immobilizer");
        tap("HONDA");
        tap("Search vehicle");
        tap("Vietnam");
        tap("Vision 110");
        tap("Immobilizer (ECM)");
        tapOption("Read IC id");
        next();
    }

    @Test
    public void scuTakesTheEcmIdAndReadsItBack() {
        host.dongle.setSmkEcm("0101BA0D01");
        openSmartKey("Write ECM id to SCU");
        next();
        assertTrue(host.texts(), host.texts().contains("Finished successfully."));
        // The SCU side of the dongle now holds the written id.
        assertEquals("0101BA0D01", host.dongle.getScuEcmId());
        host.back();
        tapOption("Read ECM id from SCU");
        next();
        // The read-back shows the id and, in brackets, the part number the app derives from it.
        assertTrue(host.texts(), host.texts().contains("ECMID: 0101BA0D01 (38770 – K03 – A61)"));
    }

    @Test
    public void deleteKeyListsTheStoredIdsAndDeletesTheChosenOne() {
        openSmartKey("Delete key id");
        next();
        assertTrue(host.texts(), host.texts().contains("Choose the KEYID to delete"));
        tap("KEYID: A1B2C3D5");
        next();
        assertTrue(host.texts(), host.texts().contains("Finished successfully."));
        // Deletion sends its start frame (ending in `0E`) and then `5B 02 5D`.
        assertEquals(Arrays.asList("5B 02 02 01 01 0B 0E 5D", "5B 02 5D"), smkFrames());
        // Only the chosen id, `A1B2C3D5`, is removed.
        assertEquals(Arrays.asList("A1B2C3D4"), host.dongle.getKeyIds());
    }

    @Test
    public void reloadEcmWritesTheFileOfTheReportedEcm() {
        openSmartKey("Reload ECM");
        next(); // cable
        assertTrue(host.texts(), host.texts().contains("ECM reload"));
        next(); // memory IC
        assertTrue(host.texts(), host.texts().contains("ECMID: K59F - A01 - IN01"));
        next();
        assertTrue(host.texts(), host.texts().contains("Finished successfully."));
        // The second frame is the ASCII bytes of the bracketed file name; `getBytes()` uses the
        // default charset, which is the same for ASCII-only text.
        assertEquals(hex(("[0E1_H59F0115]").getBytes()), smkFrames().get(1));
        assertEquals("E1_H59F0115", host.dongle.getEcmFile());
    }

    @Test
    public void settingEcuWritesTheFileOfTheChosenOptions() {
        host.dongle.setSmkEcm("F");
        openSmartKey("ECM setting");
        next();
        assertTrue(host.texts(), host.texts().contains("ECMID: K12K - V01 - V01"));
        tap("+ 20%");
        tap("EVAPO (ON)");
        // Each choice is reflected in the texts: the ratio as `+ 20%`, and the EVAPO button now
        // offering OFF.
        assertTrue(host.texts(), host.texts().contains("A/F (+ 20%)") && host.texts().contains("EVAPO (OFF)"));
        next();
        assertTrue(host.texts(), host.texts().contains("Finished successfully."));
        // The chosen options select the file name the dongle receives.
        assertEquals("E1_K12K0105", host.dongle.getEcmFile());
    }

    @Test
    public void adjustAfType2WritesTheFileOfTheChosenPercentage() {
        openSmartKey("AF adjust (type 2)");
        next();
        // One plus tap moves the percentage to +10%, which selects a different file from the
        // reload case.
        host.touch(smk().findViewById(R.id.btnPlus)); // + 10%
        host.settle(2);
        next();
        assertTrue(host.texts(), host.texts().contains("Finished successfully."));
        assertEquals("E1_H59F0111", host.dongle.getEcmFile());
    }

    @Test
    public void refusedRegistrationShowsTheFailureAndGoesBack() {
        // Four stored keys make the dongle refuse the registration.
        host.dongle.setKeyIds("K1", "K2", "K3", "K4");
        openSmartKey("Register key");
        next();
        next();
        assertTrue(host.texts(), host.texts().contains("The operation failed."));
        next();
        // After the failure, Next leaves the step view and shows the option grid again.
        assertTrue(host.texts(), !smkShown());
        assertTrue(host.texts(), host.texts().contains("Register key"));
    }

    private boolean smkShown() {
        // The non-asserting form of `smk()`, used to decide whether to keep waiting.
        SMKScuProgramming found = find(host.activity.getWindow().getDecorView());
        return found != null && found.isShown();
    }
}
