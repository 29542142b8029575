// Stands in for com.nmd.utility.UtilLibs, a private helper library of the original build that no
// package registry serves. Only the members the app calls, each doing the work its name says.
package com.nmd.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class UtilLibs {

    public interface OnExecuteMethod {
        void executeMethod();
    }

    /** Runs the method on the main thread after delay milliseconds. */
    public static void delayRun(long delay, final OnExecuteMethod method) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (method != null) {
                    method.executeMethod();
                }
            }
        }, delay);
    }

    /** The number in the text, or 0 when it is not a whole number. */
    public static long checkLongValue(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The time formatted with the given SimpleDateFormat pattern. */
    public static String getDateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** Splits the text at each occurrence of the separator, taken literally. */
    public static String[] splitComme(String text, String separator) {
        if (text == null) {
            return new String[0];
        }
        return text.split(Pattern.quote(separator));
    }

    /** A few lines describing the phone and the app, for log headers. */
    public static String getInfoDevices(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("Manufacturer: ").append(Build.MANUFACTURER).append('\n');
        sb.append("Model: ").append(Build.MODEL).append('\n');
        sb.append("Android: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("App: ").append(context.getPackageName()).append(' ').append(info.versionName)
                    .append(" (").append(info.versionCode).append(')');
        } catch (Exception e) {
            sb.append("App: ").append(context.getPackageName());
        }
        return sb.toString();
    }

    public static void hiddenSofwareKeyboard(Context context, TextView view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeybroad(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Writes the content (UTF-8) to folder/fileName, creating the folder when missing. */
    public static void writeToFileInSDCard(String folder, String fileName, String content) {
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), StandardCharsets.UTF_8)) {
            writer.write(content);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }
}
