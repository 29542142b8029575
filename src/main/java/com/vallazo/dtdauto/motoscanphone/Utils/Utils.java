/*
 * Static helpers for an Android scanning app, grouped around a few flows: runtime checks
 * (permissions, connectivity, screen size), small UI effects, Picasso image loading, tolerant JSON
 * field access, three reusable countdown-timer slots, fire-and-forget POST calls, and decoding hex
 * data bytes into display strings. The decoding path runs getValueItem → converHexetoString →
 * convertHexatoNumber, then formats the float with formatStringHexa or getstringvalue1. Every
 * server call first sends its URL through getBackupLink and then posts through Config.mNetwork().
 * Several methods share static state: isSend with Config.LOG_APP for the traffic log, mp for sound
 * playback, delayHandler/delayedRunnable for delayRun, and the CountTime slots with their
 * isRunning flags.
 */
package com.vallazo.dtdauto.motoscanphone.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.nmd.utility.SharedPreference;
import com.nmd.utility.UtilLibs;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.callback.CallbackResultApi;
import com.vallazo.dtdauto.motoscanphone.callback.CountDownTimerTick;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
    /**
     * Shared by every delayRun call, so at most one delayed task is pending for the whole app at a
     * time.
     */
    static Handler delayHandler;
    static Runnable delayedRunnable;
    /**
     * Direction of the last entry written by setLogText (true = sent). It decides whether the next
     * entry needs a new direction marker.
     */
    public static boolean isSend = false;
    /**
     * The single player owned by managerOfSound; it is null whenever no sound is playing or the
     * last one has finished and been released.
     */
    public static MediaPlayer mp;

    /**
     * Uses the system display density and truncates the product, e.g. 10 dp at density 2.625 gives
     * 26.25, returned as 26.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }


    /**
     * Returns true when at least one required permission is still missing, meaning the caller must
     * request permissions before scanning. Below Android 12 (API S) only fine location is checked;
     * from S on, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are required as well.
     */
    public static boolean checkPermissionScan(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Shows the connect-to-server error popup only when isNetworkOnline reports no connection; the
     * popup callback does nothing and any exception is swallowed, so this method never throws.
     */
    public static void checkNetwork(Activity activity) {
        try {
            boolean check = isNetworkOnline(activity);
            if (!check) {
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Builds a diagnostic text: one "abi:" line followed by every line of /proc/cpuinfo. If that
     * file is missing or a read fails, only the ABI line (plus whatever was read before the
     * failure) is returned.
     */
    public static String getInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("abi: ").append(Build.CPU_ABI).append("\n");
        if (new File("/proc/cpuinfo").exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                String aLine;
                while ((aLine = br.readLine()) != null) {
                    sb.append(aLine + "\n");
                }
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    /**
     * Reverses slash-separated parts into dash-separated ones, e.g. "a/b/c" → "c-b-a", with no
     * padding or validation; parts after the third are dropped, and fewer than three parts give
     * "".
     */
    public static String ConvertFormatDate(String date) {
        String[] arrdates = date.split("/");
        if (arrdates.length < 3) {
            return "";
        }
        return arrdates[2] + "-" + arrdates[1] + "-" + arrdates[0];
    }

    /**
     * Keeps only the tail of a received string: the last 7 characters when it has at least 7, e.g.
     * "ABCDEFGHI" → "CDEFGHI", and the last 5 when it has 5 or 6, e.g. "ABCDEF" → "BCDEF". Shorter
     * strings are returned unchanged.
     */
    public static String ConvertDataReceiver(String str) {
        if (str.length() >= 7) {
            str = str.substring(str.length() - (7), str.length());
        } else if (str.length() >= 5) {
            str = str.substring(str.length() - (5), str.length());
        }
        return str;
    }

    public static String ConvertDataReceiver1(String str) {
        if (str.length() >= 1) {
            String ketthuc = str.substring(str.length() - (1));
            // Only the last character is tested, but when it is character 65533 every occurrence
            // of that character in the whole string becomes "]". Empty input skips the whole block
            // and is returned as is.
            if(ketthuc.contains(""+((char) 65533))){

                str = str.replace(""+(char) 65533,"]");

            }else if(ketthuc.equals("EXITEXIT")){
                str ="EXIT";
            }
        }

        return str;
    }

    /**
     * Appends one traffic chunk to the shared Config.LOG_APP buffer and shows the whole buffer in
     * txtLog. This does nothing at all when Config.Check_LOG_APP is off.
     */
    public static void setLogText(String strLog, boolean isSend, TextView txtLog) {
        if (!Config.Check_LOG_APP) return;
        // The buffer is cleared before appending once it passes 5000 characters, so the shown log
        // restarts instead of growing without limit.
        if (Config.LOG_APP.length() > 5000) {
            Config.LOG_APP = "";
        }
        // A marker ("\n->: " for sent, "\n<-: " for received) is written only when the direction
        // changes. Consecutive chunks in the same direction are joined, e.g. sending "AB" after a
        // receive gives "\n->: AB", and then sending "CD" gives "\n->: ABCD".
        if (isSend) {
            if (Utils.isSend) {
                Config.LOG_APP += strLog;
            } else {
                Config.LOG_APP += "\n->: " + strLog;
            }

        } else {
            if (Utils.isSend) {
                Config.LOG_APP += "\n<-: " + strLog;
            } else {
                Config.LOG_APP += strLog;
            }

        }
        // The parameter shadows the field, so the class-qualified name is needed to record this
        // direction for the next call.
        Utils.isSend = isSend;
        txtLog.setText(Config.LOG_APP);
    }


    /**
     * Shows the bitmap in the view exactly as passed in.
     */
    public static void setImageAvatar(Bitmap bitmap, ImageView imageAvatar) {


        Matrix matrix = new Matrix();
        matrix.postRotate(90);

        imageAvatar.setImageBitmap(bitmap);
    }


    //xóa cache, xóa file temp
    public static void deleteCache(Context context) {
        // The cache directory itself is removed along with its contents; failures are only logged.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first: children go before their directory, because File.delete cannot remove a
     * non-empty directory. It returns false for null or a path that is neither a file nor a
     * directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                Log.e("TAG", "deleteDir: " + children[i]);
                Log.e("TAG", "deleteDir: " + dir.getPath());

                boolean success = deleteDir(new File(dir, children[i]));
                Log.e("TAG", "deleteDir: " + (success ? "true" : "false"));

                // Stops at the first child that can't be deleted, leaving the remaining children
                // and this directory in place.
                if (!success) {
                    return false;
                }

            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Reads the versionCode of the app's own package through the package manager.
     */
    public static int getVersionCode(Activity activity) {
        PackageManager manager = activity.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionCode;
    }

    /**
     * getRealSize reports the full display, including areas used by system bars. Very old releases
     * fall back to the plain display width.
     */
    public static int getWidthScreen(Activity activity) {

        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point size = new Point();
            display.getRealSize(size);
            return size.x;
        } else {
            return display.getWidth(); // deprecated
        }
    }

    /**
     * Height counterpart of getWidthScreen, with the same real-size rule and the same fallback for
     * old releases.
     */
    public static int getHeightScreen(Activity activity) {


        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point size = new Point();
            display.getRealSize(size);
            return size.y;
        } else {
            return display.getHeight(); // deprecated
        }

    }

    /**
     * setFillAfter keeps the view drawn at its end offset once the animation ends. As with any
     * view animation, the view's layout position and touch area stay where they were.
     */
    public static void translateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, final long duration, final View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(duration);
        view.startAnimation(translateAnimation);
    }


    /**
     * Plays a raw sound resource through the shared player mp, so only one sound from here plays
     * at a time. The mediaPlayer argument is not touched.
     */
    public static void managerOfSound(Activity activity, MediaPlayer mediaPlayer, int IdOfSound) {
        // A still-playing earlier sound is released before the new one starts; once released it
        // never fires its completion listener.
        if (Utils.mp != null) {
            Utils.mp.release();
            Utils.mp = null;
        }
        Utils.mp = MediaPlayer.create(activity, IdOfSound);
        Utils.mp.start();
        // Releases and clears mp when playback ends, so the next call starts from null. Inside the
        // listener the parameter shadows the field, hence the class-qualified name.
        Utils.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (Utils.mp != null) {
                    Utils.mp.release();
                    Utils.mp = null;
                }
            }
        });
    }

    /**
     * Hides the soft keyboard for the focused view's window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Check if no view has focus:
        if (view == null) {
            // Without a focused view a fresh View stands in, so getWindowToken is never called on
            // null.
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Showing makes the view visible and slides it to x = 0. Hiding slides it to x = stored screen
     * width and sets it GONE after the same duration, so the slide finishes before the view
     * disappears.
     */
    public static void showViewAnimation(Context context, View view, boolean isShow, long showDuration) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            setPosXView(view, 0, showDuration);
        } else {
            // If SCREEN_WIDTH was never saved the default is 0, and the view then slides to x = 0
            // before being hidden.
            int screenWidth = SharedPreference.getInt(context, Config.Keys.SCREEN_WIDTH, 0);
            setPosXView(view, screenWidth, showDuration);
            // This goes through UtilLibs' own delay, not this class's delayRun, so it does not
            // cancel or get cancelled by a pending delayRun task.
            UtilLibs.delayRun(showDuration, new UtilLibs.OnExecuteMethod() {
                @Override
                public void executeMethod() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Wraps the varargs array in a fixed-size, read-only list; calling add or set on it throws
     * UnsupportedOperationException.
     */
    public static List<String> list(String... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }

    /**
     * Runs the callback after delayTime ms. Each call replaces any task still pending from an
     * earlier call, so only the latest scheduled callback runs.
     */
    public static void delayRun(long delayTime, final OnExecuteMethod onExecuteMethod) {
        // The no-argument Handler binds to the calling thread's Looper, so the first call must
        // come from a Looper thread (normally the UI thread), and every later callback runs there
        // too.
        if (delayHandler == null) delayHandler = new Handler();
        // Cancelling first is what makes rapid repeated calls collapse into one run.
        if (delayedRunnable != null) delayHandler.removeCallbacks(delayedRunnable);

        delayedRunnable = new Runnable() {
            @Override
            public void run() {
                onExecuteMethod.executeMethod();
            }
        };

        delayHandler.postDelayed(delayedRunnable, delayTime);
    }

    /**
     * Callback run by delayRun once its delay has passed.
     */
    public interface OnExecuteMethod {
        void executeMethod();
    }

    /**
     * Animates the view's absolute x position (not a relative offset) through the nineoldandroids
     * animator.
     */
    public static void setPosXView(View view, int posX, long duration) {
        ViewPropertyAnimator.animate(view).setDuration(duration).x(posX);
    }

    /**
     * Splits on commas and drops the first and last fields, e.g. "H,1,2,3,T" → [1, 2, 3]; one or
     * two fields give an empty list. It returns null only when split yields no elements, as for
     * input made of commas alone.
     */
    public static ArrayList<String> getarrDatafromString(String sData) {
        ArrayList<String> arrData = new ArrayList<>();
        String[] sdataEEP = sData.split(",");
        if (sdataEEP.length > 0) {
            // Starting at 1 and stopping before length-1 skips the frame's leading and trailing
            // fields.
            for (int i = 1; i < sdataEEP.length - 1; i++) {
                arrData.add(sdataEEP[i]);
            }
            return arrData;
        } else {
            return null;
        }
    }

    /**
     * Anything Double.parseDouble accepts counts as numeric, including "1e3", "NaN" and values
     * with surrounding spaces; null is false.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


    /**
     * True only when an active network exists and is in the CONNECTED state; connecting or
     * suspended states, and any exception, give false.
     */
    public static boolean isNetworkOnline(Context context) {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return status;
    }


    /**
     * Parses "yyyy-MM-dd" into epoch milliseconds in the device time zone and returns 0 when
     * parsing fails. The parser is lenient, so an out-of-range month rolls over into the next year
     * instead of failing.
     */
    public static long getMiliDate(String date) {
        Locale locale = new Locale("vi_VN");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        try {
            Date d = dateFormat.parse(date);
            Log.e("TAG", "getMiliDate: " + d);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();

            return 0;
        }
    }

    /**
     * Reformats "yyyy-MM-dd" into "dd/MM/yyyy". Input that doesn't split into exactly three dash
     * parts, or that fails to parse, gives "".
     */
    public static String convertDate(String date) {
        String dates[] = date.split("-");
        // The three-part check rejects malformed text early, before SimpleDateFormat would accept
        // extra trailing characters.
        if (dates.length != 3) {
            return "";
        }

        Locale locale = new Locale("vi_VN");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        String dateS = null;
        try {
            Date d = dateFormat.parse(date);
            dateS = sdf.format(d);
            Log.e("TAG", "getMiliDate: " + dateS);
        } catch (ParseException e) {
            e.printStackTrace();

            return "";
        }


        return dateS;
    }

    /**
     * Loads url into view with Picasso, using a transparent drawable as both placeholder and error
     * image. RGB_565 stores 2 bytes per pixel instead of 4, and tagging with the activity lets its
     * requests be paused or cancelled as a group.
     */
    public static void loadImage(String name, final Activity activity, ImageView view, String url) {
        Log.i("TAG", "loadImage: " + url);

        // When Config.isReloadImage is set, both the HTTP cache and Picasso's memory cache are
        // bypassed, so the image is always fetched again.
        if (Config.isReloadImage) {
            Picasso.with(activity)
                    .load(url).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)

                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .config(Bitmap.Config.RGB_565)
                    .tag(activity)

                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else {
            Picasso.with(activity)
                    .load(url)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .config(Bitmap.Config.RGB_565)
                    .tag(activity)

                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }
    }

    public interface CallbackLoad {
        public void callback(String key);
    }

    /**
     * Same loading rules as loadImage, but it reports the outcome to callbackLoad as "SUCCESS" or
     * "ERROR", for example so a caller can hide its loading indicator.
     */
    public static void loadImageShowLoadding(ImageView view, final Activity activity, String url, final CallbackLoad callbackLoad) {
        Log.e("TAG", "loadImageShowLoadding: " + url);

        if (Config.isReloadImage) {
            Picasso.with(activity)
                    .load(url).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .config(Bitmap.Config.RGB_565)
                    .tag(activity)

                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e("TAG", "loadImageShowLoadding: success ");
                            callbackLoad.callback("SUCCESS");
                        }

                        @Override
                        public void onError() {
                            Log.e("TAG", "loadImageShowLoadding: Error ");
                            callbackLoad.callback("ERROR");
                        }
                    });
        } else {
            Picasso.with(activity)
                    .load(url)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .config(Bitmap.Config.RGB_565)
                    .tag(activity)

                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e("TAG", "loadImageShowLoadding: success ");
                            callbackLoad.callback("SUCCESS");
                        }

                        @Override
                        public void onError() {
                            Log.e("TAG", "loadImageShowLoadding: success ");

                            callbackLoad.callback("ERROR");
                        }
                    });
        }
    }

    /**
     * Loads a small 40×40 image; any exception, such as a null Url, is logged and the view is left
     * as it was.
     */
    public static void displayImageWithPicassoForLiveData(Context context, ImageView imgFlag, String Url) {
        try {
            // Picasso rejects an empty path, so an empty Url is swapped for a fixed web address;
            // that address isn't an image, so the transparent error drawable is shown.
            Url = (Url.isEmpty()) ? "http://google.com" : Url;
            Picasso.with(context)
                    .load(Url)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .resize(40, 40)
                    .tag(context)
                    .into(imgFlag);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    /**
     * Returns the value under key as text, or "" when jSon is null, the key is absent, or reading
     * fails. Non-string values are converted to text, e.g. 5 → "5", and nested objects come back
     * as JSON text.
     */
    public static String getStringFromJSON(JSONObject jSon, String key) {
        String rs = "";
        try {
            if (jSon != null && jSon.has(key)) {
                rs = jSon.get(key).toString();
            }
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        return rs;
    }

    /**
     * Picks the field variant for Config.language: "vi" reads key itself, "th" reads key + "_th",
     * and any other language reads key + "_en". Missing fields give "".
     */
    public static String getStringFromJSONEn(JSONObject jSon, String key) {

        String rs = "";
        try {
            if (jSon != null) {
                if (Config.language.equals("vi")) {
                    if (jSon.has(key)) {
                        rs = jSon.get(key).toString();
                    }
                } else if (Config.language.equals("th")) {
                    String strth = "";
                    if (jSon.has(key + "_th"))
                        strth = jSon.get(key + "_th").toString();

                    // For Thai, an absent or empty key + "_th" falls back to key + "_en", e.g.
                    // name_th "" with name_en "X" gives "X".
                    if (strth.equals("")) {
                        if (jSon.has(key + "_en"))
                            rs = jSon.get(key + "_en").toString();
                    } else {
                        if (jSon.has(key + "_th"))
                            rs = jSon.get(key + "_th").toString();
                    }

                } else {
                    if (jSon.has(key + "_en"))
                        rs = jSon.get(key + "_en").toString();
                }
            }
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        return rs;
    }

    /**
     * Reads the value at key as a JSON array of objects and returns each object serialized as a
     * string. A missing key gives an empty list.
     */
    public static ArrayList<String> getArrayFromJSON(JSONObject jSon, String key) {
        ArrayList<String> rs = new ArrayList<>();
        try {
            if (jSon != null) {
                String data = getStringFromJSON(jSon, key);
                if (data.length() > 0) {
                    JSONArray jsArrData = new JSONArray(data);
                    for (int i = 0; i < jsArrData.length(); i++) {
                        // An element that isn't an object throws here; the catch then returns only
                        // the objects collected before it.
                        JSONObject jsData = jsArrData.getJSONObject(i);
                        rs.add(jsData.toString());
                    }
                }
            }
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        return rs;
    }

    /**
     * Bolds only the first occurrence of value, e.g. str "Total: 5", value "5" bolds index 7 to 8.
     * If value is absent the plain text is set.
     */
    public static void setTextWithSpan(TextView txt, String str, String value) {
        if (str.contains(value)) {
            Spannable wordtoSpan = new SpannableStringBuilder(str);
            StyleSpan iss = new StyleSpan(Typeface.BOLD);
            int idx = str.indexOf(value);
            wordtoSpan.setSpan(iss, idx, idx + (value.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            txt.setText(wordtoSpan);
        } else {
            txt.setText(str);
        }
    }

    /**
     * Returns null when jSon is null, the key is absent, or the value is not a JSON object,
     * because getJSONObject throws and the catch returns null.
     */
    public static JSONObject getObjectFromJSON(JSONObject jSon, String key) {
        Object rs = null;
        try {
            if (jSon != null) {
                if (jSon.has(key))
                    rs = jSon.getJSONObject(key);
            }
            return (JSONObject) rs;
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        return null;
    }

    /**
     * Treats the device as a tablet when either reported pixel dimension exceeds 1023, e.g.
     * 800×1280 → true and 720×1000 → false. The size comes from getMetrics, which describes the
     * app's display area.
     */
    public static boolean checkTablet(Activity activity) {
        boolean isTablet = true;
        int mPhysicalWidth = 0;
        int mPhysicalHeight = 0;
        DisplayMetrics realMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(realMetrics);
        mPhysicalWidth = realMetrics.widthPixels;
        mPhysicalHeight = realMetrics.heightPixels;
        if (mPhysicalWidth > 1023 || mPhysicalHeight > 1023) {
            isTablet = true;
        } else {
            isTablet = false;
        }
        return isTablet;
    }

    /**
     * Three independent timer slots: CountTime for funcCountDown, CountTime1 for funcCountDown1
     * and CountTime2 for funcCountDow2. Starting a slot cancels that slot's previous timer only.
     */
    public static CountDownTimer CountTime, CountTime1, CountTime2;
    /**
     * Each flag becomes true on its slot's first tick and false on finish; cancelling a timer
     * leaves its flag unchanged.
     */
    public static Boolean isRunningCountDownTimer = false, isRunningCountDownTimer1 = false, isRunningCountDownTimer2 = false;

    /**
     * Ticks once per second for TimeToCheck ms and calls callback.OnTick on each tick and OnFinish
     * at the end, without passing the remaining time.
     */
    public static void funcCountDown(long TimeToCheck, CountDowntTimer callback) {
        if (CountTime != null) {
            // code to stop the timer
            CountTime.cancel();
        }
        // CountDownTimer reports ticks on the thread that created it, so callers should start it
        // from the UI thread if the callbacks touch views.
        CountTime = new CountDownTimer(TimeToCheck, 1000) {

            public void onTick(long millisUntilFinished) {
                isRunningCountDownTimer = true;
                callback.OnTick();

            }

            public void onFinish() {
                isRunningCountDownTimer = false;
                callback.OnFinish();
            }
        }.start();
    }

    /**
     * Same behaviour as funcCountDown, but on the separate CountTime2 slot, so it can run
     * alongside the other two timers.
     */
    public static void funcCountDow2(long TimeToCheck, CountDowntTimer callback) {

        if (CountTime2 != null) {
            // code to stop the timer
            CountTime2.cancel();
        }

        CountTime2 = new CountDownTimer(TimeToCheck, 1000) {

            public void onTick(long millisUntilFinished) {
                isRunningCountDownTimer2 = true;

                callback.OnTick();

            }

            public void onFinish() {
                isRunningCountDownTimer2 = false;
                callback.OnFinish();
            }
        }.start();
    }

    /**
     * Cancels the CountTime and CountTime1 slots; CountTime2 keeps running.
     */
    public static void resetCountDown() {
        if (CountTime != null) {
            // code to stop the timer
            CountTime.cancel();
        }
        if (CountTime1 != null) {
            // code to stop the timer
            CountTime1.cancel();
        }
    }

    /**
     * Like funcCountDown but on slot CountTime1, and it passes millisUntilFinished to OnTick, e.g.
     * a 5000 ms timer reports about 4000, 3000, … on its ticks.
     */
    public static void funcCountDown1(long TimeToCheck, CountDownTimerTick callback) {

        if (CountTime1 != null) {
            // code to stop the timer
            CountTime1.cancel();
        }

        CountTime1 = new CountDownTimer(TimeToCheck, 1000) {

            public void onTick(long millisUntilFinished) {
                isRunningCountDownTimer1 = true;
                callback.OnTick(millisUntilFinished);

            }

            public void onFinish() {
                isRunningCountDownTimer1 = false;
                callback.OnFinish();
            }
        }.start();
    }

    /**
     * Records a tap on ECM pin entry posPin, posts it to the server, and locks the app once the
     * counters reach their limits. State between taps lives in the Config fields checkClickPinECM,
     * timeClickPinECM, checkConsecutive and posClickPinECM.
     */
    public static void setLockPinECM(final Activity activity, int posPin) {
        String pinName = Config.nameMotoPinECM;
        // Positions are 1-based from here on: posPin 0 is stored and sent as 1.
        int currentPos = posPin + 1;
        // The first tap only starts the counters and remembers its time and position.
        if (Config.checkClickPinECM == 0) {
            Config.checkClickPinECM += 1;
            Config.timeClickPinECM = System.currentTimeMillis();
            Config.checkConsecutive += 1;
            Config.posClickPinECM = currentPos;
        } else {
            long num = System.currentTimeMillis() - Config.timeClickPinECM;
            Config.timeClickPinECM = System.currentTimeMillis();
            // A tap counts toward the total only when it comes within 120 s of the previous tap;
            // the timestamp is refreshed on every tap either way.
            if (num / 1000 < 120) {
                Config.checkClickPinECM += 1;
            }
            // A tap on the position right after the previous one counts as consecutive, e.g.
            // previous 4 then current 5; other taps leave this counter unchanged.
            if ((Config.posClickPinECM + 1) == currentPos) {
                Config.checkConsecutive += 1;
                Log.e("setLockPinECM", "checkConsecutive: " + Config.checkConsecutive);
            }
            Config.posClickPinECM = currentPos;
        }
        Log.e("setLockPinECM", "nameMotoPinECM: " + Config.nameMotoPinECM);
        Log.e("setLockPinECM", "checkClickPinECM: " + Config.checkClickPinECM);
        Log.e("setLockPinECM", "posPin: " + currentPos);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("imei", Config.IMEI);
            params.put("application", "MOTOSCANTAB");
            params.put("content", String.valueOf(Config.posClickPinECM));
            params.put("type", pinName);
            String url = Utils.getBackupLink("https://primary-server.example/MOTODATA_MOBILE/addSearchHistoryPinECM.php");
            Config.mNetwork().post(url, params, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String json) {
                    try {
                        JSONObject activeObj = new JSONObject(json);
                        String code = Utils.getStringFromJSON(activeObj, "code");
                    } catch (Exception ex) {
                        DebugLog.loge(ex);
                    }
                }
            });
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        // Locks once 100 timed taps or 60 consecutive-position taps have built up. The check runs
        // right after the post is issued, without waiting for the server's reply.
        if (Config.checkClickPinECM >= 100 || Config.checkConsecutive >= 60) {
            LockApp(activity, "Khóa máy Pin ECM");
        }
    }

    /**
     * Reports the lock reason for this device to the server, then shows a blocking popup whose
     * confirmation finishes the activity. The popup is shown even if the report throws.
     */
    public static void LockApp(final Activity activity, String strMessage) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("imei", Config.IMEI);
            params.put("lock", strMessage);
            params.put("application", "MOTOSCANTAB");
            String url = Utils.getBackupLink("https://primary-server.example/MOTODATA_MOBILE/setlock.php");
            Config.mNetwork().post(url, params, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String json) {
                    try {
                        JSONObject activeObj = new JSONObject(json);
                        String code = Utils.getStringFromJSON(activeObj, "code");
                    } catch (Exception ex) {
                        DebugLog.loge(ex);
                    }
                }
            });
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        // Finishing is tied to the popup callback, so the activity stays until the user dismisses
        // the message.
        UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errer_cd), "", new UtilDialog.CallBackPublic() {
            @Override
            public void callback() {
                activity.finish();
            }
        });
    }

    /**
     * Sends the device id and the user's key for activation and passes the raw JSON and its
     * numeric "code" to callbackResultApi. Any failure, either while sending or while parsing,
     * reports "" with -10.
     */
    public static void setActiveLicence(final Activity activity, String strKeyUser, final CallbackResultApi callbackResultApi) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("t", Config.IMEI);
            params.put("active", strKeyUser);
            String url = Utils.getBackupLink("https://primary-server.example/MOTOSCAN_TAB/activeLicence.php");
            Config.mNetwork().post(url, params, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String json) {
                    try {
                        JSONObject activeObj = new JSONObject(json);
                        String code = Utils.getStringFromJSON(activeObj, "code");
                        // A missing or non-numeric "code" makes parseInt throw, which ends up as
                        // the -10 result.
                        callbackResultApi.responseAPI(json, Integer.parseInt(code));
                    } catch (Exception ex) {
                        callbackResultApi.responseAPI("", -10);
                        DebugLog.loge(ex);
                    }
                }
            });
        } catch (Exception ex) {
            callbackResultApi.responseAPI("", -10);
            DebugLog.loge(ex);
        }
    }

    /**
     * Builds a two-digit "0x" string from intVal / 16 and intVal % 16, e.g. 200 → "0xC8". Zero
     * gives "0" instead of "0x00". Only 0–255 come out as expected, because larger quotients and
     * negative values map to "0".
     */
    public static String convertHexebyInt(int intVal) {
        String strRs = "";
        int du = 0;
        int intVal1 = 0;
        du = intVal / 16;
        String str1 = getStrHexebyInt1(du);
        intVal1 = intVal % 16;
        String str2 = getStrHexebyInt1(intVal1);
        strRs = "0x" + str1 + str2;
        if (strRs.equals("0x00")) strRs = "0";
        return strRs;
    }

    /**
     * Returns the line-1 number reported by TelephonyManager; the result depends on the SIM and
     * the phone permission granted.
     */
    public static String getPhoneNumber(Activity activity) {
        TelephonyManager tMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return tMgr.getLine1Number();
    }

    /**
     * Maps the fixed uppercase status words from the data stream to localized strings; "" becomes
     * "N/A", "RALENTI" stays literal, and any other word is returned unchanged.
     */
    public static String convertTextTSHH(Activity activity, String strIn) {
        String strOut = strIn;
        switch (strIn) {
            case "":
                strOut = "N/A";
                break;
            case "MO":
                strOut = activity.getString(R.string.livedata_value_7);
                break;
            case "MO HET":
                strOut = activity.getString(R.string.livedata_value_6);
                break;
            case "THUAN":
                strOut = activity.getString(R.string.livedata_value_1);
                break;
            case "NGHICH":
                strOut = activity.getString(R.string.livedata_value_2);
                break;
            case "TAT MAY":
                strOut = activity.getString(R.string.livedata_value_3);
                break;
            case "TANG GA":
                strOut = activity.getString(R.string.livedata_value_4);
                break;
            case "DONG":
                strOut = activity.getString(R.string.livedata_value_5);
                break;
            case "DUOC":
                strOut = activity.getString(R.string.livedata_value_8);
                break;
            case "KHONG":
                strOut = activity.getString(R.string.livedata_value_9);
                break;
            case "CHAY":
                strOut = activity.getString(R.string.livedata_value_10);
                break;
            case "DUNG":
                strOut = activity.getString(R.string.livedata_value_11);
                break;
            case "LOI":
                strOut = activity.getString(R.string.livedata_value_12);
                break;
            case "RALENTI":
                strOut = "Ralenti";
                break;
        }
        return strOut;
    }

    /**
     * Decodes a 2- or 4-digit hex reading with the formula named by exeTP. For example, RPM with
     * "3C" gives 60 × 50 = 3000 → "3000", and ECT with "5A" gives 90 − 40 = 50. The raw value is
     * already a float, so every division keeps fractions until formatting.
     */
    public static String getValueItem(String strHex, String exeTP) {
        float valueint = 0;
        String stringReturn = "";
        // An empty hex string skips decoding and returns "", while an unknown exeTP leaves the
        // value at 0 and returns "0".
        if (!strHex.equals("")) {
            if (exeTP.equals("VALUE/2")) {
                valueint = (converHexetoString(strHex) / 2);
            } else if (exeTP.equals("VALUE/2(1)")) {
                valueint = (converHexetoString(strHex) / 2);
            } else if (exeTP.equals("VALUE/4")) {
                valueint = (converHexetoString(strHex) / 4);
            } else if (exeTP.equals("VALUE/2-64")) {
                //=(A2/2)-64
                valueint = ((converHexetoString(strHex) / 2) - 64);
            } else if (exeTP.equals("VALUE/10")) {
                valueint = (converHexetoString(strHex) / 10);
            } else if (exeTP.equals("VALUE/10(1)")) {
                valueint = (converHexetoString(strHex) / 10);
            } else if (exeTP.equals("VALUE*5")) {
                valueint = (converHexetoString(strHex) * 5);
            } else if (exeTP.equals("VALUE/200")) {
                valueint = (converHexetoString(strHex) / 200);
            } else if (exeTP.equals("VALUE/250")) {
                valueint = (converHexetoString(strHex) / 250);
            } else if (exeTP.equals("VALUE/1000(1)")) {
                valueint = (converHexetoString(strHex) / 1000);
            } else if (exeTP.equals("VALUE/1000(2)")) {
                valueint = (converHexetoString(strHex) / 1000);
            } else if (exeTP.equals("VALUE/1.28-100")) {
                //=(A2/1.28)-100
                valueint = (float) ((converHexetoString(strHex) / 1.28) - 100);
            } else if (exeTP.equals("VALUE/2.55")) {
                //=A2/2.55
                valueint = (float) ((converHexetoString(strHex) / 2.55));
            } else if (exeTP.equals("VALUE/10932.16")) {
                valueint = (float) ((converHexetoString(strHex) / 10932.16));
            } else if (exeTP.equals("VALUE+1/10")) {
                valueint = ((converHexetoString(strHex) + 1) / 10);
            } else if (exeTP.equals("VALUE+10/10")) {
                valueint = ((converHexetoString(strHex) + 10) / 10);
            } else if (exeTP.equals("VALUE*39/2")) {
                valueint = ((converHexetoString(strHex) * 39) / 2);
            } else if (exeTP.equals("VALUE*195")) {
                valueint = (float) (converHexetoString(strHex) * 19.5);
            } else if (exeTP.equals("VALUE*196")) {
                valueint = (float) (converHexetoString(strHex) * 19.6);
            } else if (exeTP.equals("VALUE")) {
                valueint = (converHexetoString(strHex));
            } else if (exeTP.equals("ECT")) {
                valueint = converHexetoString(strHex) - 40;
            } else if (exeTP.equals("ECT1")) {
                valueint = converHexetoString(strHex) - 30;
            } else if (exeTP.equals("IGT")) {

                // IGT returns the distance from 128 halved, so it is never negative, e.g. "70" =
                // 112 → (128 − 112) / 2 = 8 and "90" = 144 → 8 as well.
                float dec = converHexetoString(strHex);

                if (dec > 128) {
                    valueint = (dec - 128) / (2);
                } else {
                    valueint = ((128 - dec) / (2));
                }
            } else if (exeTP.equals("IGT1")) {
                valueint = converHexetoString(strHex) - 128;
            } else if (exeTP.equals("ECMTOIUU")) {
                valueint = ((converHexetoString(strHex) * 39) / 5000);
            } else if (exeTP.equals("TPMV")) {
                valueint = (converHexetoString(strHex) * 20);
            } else if (exeTP.equals("TP")) {
                valueint = (converHexetoString(strHex) / 2);
            } else if (exeTP.equals("TP1")) {
                valueint = ((converHexetoString(strHex) * 100) / 255);
            } else if (exeTP.equals("RPM")) {
                valueint = (converHexetoString(strHex) * 50);
            } else if (exeTP.equals("VALUE*732/10000")) {
                // = A2*732/10000
                valueint = ((converHexetoString(strHex) * 732) / 10000);
            } else if (exeTP.equals("VALUE-128/1.27")) {
                // = (A2-128)/1.27
                valueint = (float) ((converHexetoString(strHex) - 128) / 1.27);
            } else if (exeTP.equals("VALUE/2.55")) {
                //=A2/2.55
                valueint = (float) ((converHexetoString(strHex) / 2.55));
            } else if (exeTP.equals("VALUE-40/2")) {
                //=(A9-40)/2
                valueint = (converHexetoString(strHex) - 40) / 2;
            } else if (exeTP.equals("VALUE*98/5")) {
                //=A9*98/5
                valueint = (float) (converHexetoString(strHex) * 98) / 5;
            } else if (exeTP.equals("(VALUE*25/3)+500")) {
                //=(A9*25/3)+500
                valueint = (float) (converHexetoString(strHex) * 25) / 3 + 500;
            } else if (exeTP.equals("VALUE-40")) {
                //=A9-40
                valueint = (converHexetoString(strHex) - 40);
            } else if (exeTP.equals("VALUEPGN04")) {

                // Trace for "45": item 69, step1 = 69 % 16 = 5, step2 = 37, valueMax = 37 / 16 ×
                // 10 = 23.125, stepMin5 = 5 × 5/8 = 3.125, so the value is 26.25, printed as "26".
                float item = converHexetoString(strHex);
                float valueMin = 32.0f;
                float step1 = item % 16.0f;
                float step2 = item - valueMin;
                float valueMax = (step2 / 16.0f) * 10.0f;
                float stepMin5 = (5.0f / 8.0f) * step1;
                valueint = valueMax + stepMin5;
            }

            // ECMTOIUU keeps three decimals (e.g. "FF" → 255 × 39 / 5000 = 1.989), the listed
            // formulas keep one decimal, and everything else is rounded to a whole number.
            if (exeTP.equals("ECMTOIUU")) {
                stringReturn = String.format("%1.3f", valueint).replace(",", ".");
            } else if (exeTP.equals("VALUE+1/10") || exeTP.equals("VALUE/2(1)") || exeTP.equals("VALUE/10(1)") || exeTP.equals("VALUE+10/10") || exeTP.equals("VALUE*732/10000")) {
                stringReturn = getstringvalue1(valueint);
            } else if (exeTP.equals("VALUE/1000(1)")) {
                stringReturn = getstringvalue1(valueint);
            } else {
                stringReturn = formatStringHexa(valueint);
            }
        }
        Log.e("TAG", "converHexetoString valueResult: " + stringReturn);
        Log.e("TAG", "converHexetoString: ------------------------------------");
        return stringReturn;
    }

    /**
     * Rounds to a whole number; the width only pads and never cuts digits, e.g. 3000.4 → "3000"
     * and -12.6 → "-13". A NaN value falls through every comparison and gives "".
     */
    public static String formatStringHexa(float valueint) {
        String stringReturn;
        Log.e("TAG", "converHexetoString value: " + valueint);
        if (valueint > 10000) {
            stringReturn = String.format("%5.0f", valueint);
        } else if (valueint > 1000) {
            stringReturn = String.format("%4.0f", valueint);
        } else if (valueint > 100) {
            stringReturn = String.format("%3.0f", valueint);
        } else if (valueint > 10) {
            stringReturn = String.format("%2.0f", valueint);
        } else if (valueint >= 0) {
            stringReturn = String.format("%1.0f", valueint);
        } else if (valueint < 0) {
            stringReturn = String.format("%2.0f", valueint);

        } else {
            stringReturn = "";
        }

        // String.format uses the device locale, so any comma separator it produces is normalised
        // to a dot for display.
        stringReturn = stringReturn.replace(",", ".");
        return stringReturn;
    }

    // Formats a value with one decimal place
    private static String getstringvalue1(float value) {
        // Values below zero are rounded to a whole number instead, e.g. -4.2 → "-4", and the comma
        // separator some locales produce is turned into a dot.
        String result = "";
        if (value > 10000) {
            result = String.format("%5.1f", value);
        } else if (value > 1000) {
            result = String.format("%4.1f", value);
        } else if (value > 100) {
            result = String.format("%3.1f", value);
        } else if (value > 10) {
            result = String.format("%2.1f", value);
        } else if (value >= 0) {
            result = String.format("%1.1f", value);

        } else if (value < 0) {
            result = String.format("%2.0f", value);

        }
        result = result.replace(",", ".");
        return result;
    }

    /**
     * Converts exactly 2 or 4 hex digits to their value, e.g. "01F4" → 1×256 + 15×16 + 4 = 500.
     * Other lengths give 0.
     */
    public static float converHexetoString(String strHexa) {
        Log.e("TAG", "converHexetoString hexa: " + strHexa);
        float intValue = 0;

        int length = strHexa.length();
        // Checking the length first guarantees the substring calls below have enough characters.
        if (length != 2 && strHexa.length() != 4) {
            return 0;
        }

        String str1 = strHexa.substring(0, 1);
        String str2 = strHexa.substring(1, 2);
        // "00" and "0000" skip the arithmetic; the result is 0 either way.
        if (strHexa.length() == 2 && !strHexa.equals("00")) {
            intValue = convertHexatoNumber(str1) * 16 + convertHexatoNumber(str2);
        } else if (strHexa.length() == 4 && !strHexa.equals("0000")) {
            String str3 = strHexa.substring(2, 3);
            String str4 = strHexa.substring(3, 4);
            intValue = convertHexatoNumber(str1) * 16 * 16 * 16 +
                    convertHexatoNumber(str2) * 16 * 16 +
                    convertHexatoNumber(str3) * 16 +
                    convertHexatoNumber(str4)
            ;
        }
        Log.e("TAG", "converHexetoString intValue: " + intValue);
        return intValue;
    }

    /**
     * Maps one character to its hex digit value. Only uppercase A–F and numeric text are
     * recognised, so "a" or "G" yields 0 rather than an error.
     */
    public static int convertHexatoNumber(String ch) {
        int num = 0;

        if (ch.equals("A")) {
            num = 10;
        } else if (ch.equals("B")) {
            num = 11;
        } else if (ch.equals("C")) {
            num = 12;
        } else if (ch.equals("D")) {
            num = 13;
        } else if (ch.equals("E")) {
            num = 14;
        } else if (ch.equals("F")) {
            num = 15;
        } else if (!ch.equals("0") && isNumeric(ch)) {
            num = Integer.parseInt(ch);
        }

        return num;
    }

    /**
     * True when every character is 0–9 or uppercase A–F; lowercase letters fail, and an empty
     * string passes.
     */
    public static boolean checkHexeinString(String str) {
        char[] arrStr = str.toCharArray();
        for (char strItem : arrStr) {
            Log.e("TAG", "checkHexeinString: " + strItem);
            if (strItem == 'A' || strItem == 'B' || strItem == 'C' || strItem == 'D' || strItem == 'E' || strItem == 'F' ||
                    strItem == '0' || strItem == '1' || strItem == '2' || strItem == '3' || strItem == '4' || strItem == '5' || strItem == '6' || strItem == '7' || strItem == '8' || strItem == '9') {
                continue;
            } else {
                return false;
            }
        }
        return true;

    }

    /**
     * When Config.isBackupLink is true the URL is returned as given; otherwise its primary host
     * prefix is replaced with the backup host. URLs without that prefix come back unchanged in
     * both cases.
     */
    public static String getBackupLink(String urlLink) {
        String link = urlLink.replace("https://primary-server.example", "https://backup-server.example");
        Log.e("Utils", "getBackupLink: " + (Config.isBackupLink ? urlLink : link));
        if (Config.isBackupLink) {
            link = urlLink;
        }
        return link;
    }

    /**
     * Turns 0–15 into one uppercase hex digit; any other input yields "0".
     */
    private static String getStrHexebyInt1(int du) {
        String str = "0";
        switch (du) {
            case 0:
                str = "0";
                break;
            case 1:
                str = "1";
                break;
            case 2:
                str = "2";
                break;
            case 3:
                str = "3";
                break;
            case 4:
                str = "4";
                break;
            case 5:
                str = "5";
                break;
            case 6:
                str = "6";
                break;
            case 7:
                str = "7";
                break;
            case 8:
                str = "8";
                break;
            case 9:
                str = "9";
                break;
            case 10:
                str = "A";
                break;
            case 11:
                str = "B";
                break;
            case 12:
                str = "C";
                break;
            case 13:
                str = "D";
                break;
            case 14:
                str = "E";
                break;
            case 15:
                str = "F";
                break;
            default:
                str = "0";
                break;
        }
        return str;
    }
}
