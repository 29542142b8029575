/*
 * Host glue: does under Robolectric what a phone would do for the app. It starts the web-server replacement, installs
 * the dongle stand-in, gives the phone an Android id, grants the permissions, turns Bluetooth on, lets MediaPlayer know
 * the raw sounds, hands Picasso the phone's network (every picture fetched from the server replacement), binds the
 * app's BluetoothLeService for real, follows the app from one activity to the next, and answers the QR scanner.
 * The licence checks of the app are untouched: whatever the server data says is what the app gets.
 */
package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.vallazo.dtdauto.motoscanphone.BluetoothBle.BluetoothLeService;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.dongle.Dongle;
import host.dongle.DongleModel;
import host.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    /** The phone's Android id (Settings.Secure.ANDROID_ID): the server knows no account for it, so it registers. */
    public static final String ANDROID_ID = "5f3a9c2e7b1d4068";
    public final Application app = RuntimeEnvironment.getApplication();
    public StubServer server;
    public DongleModel dongle;
    public Activity activity;
    /** Runs just before MainActivity is created (tests may set the account's expiry there, behind the checks). */
    public Runnable beforeMain;

    /** Starts the server on a fresh copy of its data, the dongle, and prepares the phone; nothing is started yet. */
    public Host() throws Exception {
        Path data = Files.createTempDirectory("server");
        copy(Paths.get("stubs/test/data/server"), data);
        server = StubServer.start(0, data);
        System.setProperty("server.url", server.url());
        // the dongle stand-in also turns Bluetooth on and grants its permissions
        dongle = Dongle.install(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        network();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Frames follow the clock, as on a screen: otherwise an endless animation (the scan list's pulse) advances the
        // clock by itself from frame to frame and the looper never gets idle.
        ShadowChoreographer.setPaused(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                service.onBind(new Intent(app, BluetoothLeService.class)));
    }

    /** Whether Picasso's one instance (kept for the whole run, as Picasso keeps it) has the phone's network. */
    private static boolean pictures;

    /**
     * The phone's network for pictures: Picasso's downloader sends every request to the base URL of server.url, keeping
     * the path and query, as NetworkService does.
     */
    private void network() {
        if (pictures) return;
        pictures = true;
        Picasso.setSingletonInstance(new Picasso.Builder(app).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                String path = (uri.getEncodedPath() == null ? "/" : uri.getEncodedPath())
                        + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
                URL url = new URL(System.getProperty("server.url") + path.replace(" ", "%20"));
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                if (c.getResponseCode() >= 300) {
                    c.disconnect();
                    throw new ResponseException(c.getResponseCode() + " " + url, networkPolicy, c.getResponseCode());
                }
                return new Response(c.getInputStream(), false, c.getContentLengthLong());
            }

            @Override
            public void shutdown() {
            }
        }).build());
    }

    /** The device id the app sends to the server, as SplashActivity keeps it. */
    public void setDevice(String id) {
        com.nmd.utility.SharedPreference.set(app, com.vallazo.dtdauto.motoscanphone.Utils.Config.Keys.DEVICE, id);
    }

    public Host startSplash() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(10);
        return this;
    }

    /** Runs the main looper and the app's background requests until nothing moves for a while, at most max seconds. */
    public void settle(double max) {
        long end = System.currentTimeMillis() + (long) (max * 1000);
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 5) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requesting();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            follow();
            quiet = busy ? 0 : quiet + 1;
            try { Thread.sleep(40); } catch (InterruptedException ignored) { }
        }
    }

    /** The part of a screen's frame that moves scrolling views on (the drawer's slide, a scroller's fling). */
    private void frame() {
        if (activity != null) for (View root : roots()) scroll(root);
    }

    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** True while one of the app's server requests (NetworkService's threads) is under way. */
    private static boolean requesting() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("NetworkService") && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Follows the app into the activity it started, as the phone would. */
    private void follow() {
        if (activity == null) return;
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return;
        String name = next.getComponent().getClassName();
        if (name.equals(MainActivity.class.getName())) {
            if (beforeMain != null) beforeMain.run();
            activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        } else if (name.equals(SplashActivity.class.getName())) {
            activity = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        } else {
            pendingResult = next;
        }
    }

    private Intent pendingResult;

    /** The QR scanner (zxing's capture activity) reads the given text. */
    public void scan(String text) {
        Intent data = new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(activity).receiveResult(pendingResult != null ? pendingResult : new Intent(), Activity.RESULT_OK, data);
        pendingResult = null;
        settle(10);
    }

    /** The top window's root: the topmost showing dialog, else the activity. */
    public View top() {
        return roots().get(0);
    }

    /** The topmost shown view of the windows by id name, or else by its visible text; one within the window first. */
    public View find(String what) {
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        for (boolean inWindow : new boolean[] {true, false}) {
            for (View root : roots()) {
                View v = id != 0 ? byId(root, id, inWindow) : null;
                if (v == null) v = byText(root, what, inWindow);
                if (v != null) return v;
            }
        }
        throw new AssertionError("no view " + what + " on screen: " + texts());
    }

    /** Whether find sees the view: shown on one of the windows. */
    public boolean shown(String what) {
        try {
            find(what);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The topmost shown view with the id (the last drawn first): screens left open underneath hold the same ids. */
    private static View byId(View v, int id, boolean inWindow) {
        if (!v.isShown()) return null;
        if (v.getId() == id && (!inWindow || v.getGlobalVisibleRect(new Rect()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = byId(((ViewGroup) v).getChildAt(i), id, inWindow);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byText(View v, String text, boolean inWindow) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim())
                && (!inWindow || v.getGlobalVisibleRect(new Rect()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = byText(((ViewGroup) v).getChildAt(i), text, inWindow);
                if (found != null) return found;
            }
        }
        return null;
    }

    public Host tap(String what) {
        touch(find(what));
        settle(10);
        return this;
    }

    /**
     * A finger's touch (down, then up) on the centre of the view on its window: whatever lies on top there gets it. A
     * screen sliding in is touched once it stands still; a view with no size, or whose centre is off the window, can't be.
     */
    public void touch(View v) {
        View root = top();
        String what = v.getClass().getSimpleName() + (v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? ""
                : " " + app.getResources().getResourceEntryName(v.getId()))
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
        if (v.getRootView() != root) throw new AssertionError(what + " can't be touched: a dialog is over it: " + texts());
        int[] at = new int[2], was = null;
        float x = 0, y = 0;
        for (int i = 0; i < 30; i++) {
            v.getLocationInWindow(at);
            x = at[0] + v.getWidth() / 2f;
            y = at[1] + v.getHeight() / 2f;
            boolean in = v.getWidth() > 0 && v.getHeight() > 0 && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight();
            if (in && (was == null || Arrays.equals(was, at))) break;
            was = at.clone();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) throw new AssertionError(what + " can't be touched: it has no size "
                + v.getWidth() + "x" + v.getHeight());
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) throw new AssertionError(what
                + " can't be touched: its centre " + x + "," + y + " is off the window " + root.getWidth() + "x" + root.getHeight());
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame, and the click the touch posted
    }

    public Host type(String what, String text) {
        ((EditText) find(what)).setText(text);
        settle(2);
        return this;
    }

    public Host back() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.onBackPressed(); else activity.onBackPressed();
        settle(10);
        return this;
    }

    /** Every visible text of the screen, dialogs first. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.append(t.replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The activity with the dialogs shown over it, as a PNG. */
    public void screenshot(File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> roots = roots();
        for (int i = roots.size() - 2; i >= 0; i--) {
            View dialog = roots.get(i);
            canvas.save();
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void stop() {
        server.stop();
    }

    private static void copy(Path from, Path to) throws Exception {
        try (var files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target); else Files.copy(p, target);
            }
        }
    }
}
