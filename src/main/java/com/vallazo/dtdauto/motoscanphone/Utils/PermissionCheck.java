package com.vallazo.dtdauto.motoscanphone.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Device id and the photo permissions (screenshots, folders, avatar).
 */
public class PermissionCheck {

    private static final int REQUEST_PHOTO = 1001;

    public static String getAndroidID(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * True when the app may read and save pictures; otherwise asks for the missing permissions and
     * returns false (the user taps again once granted).
     */
    public static boolean checkPermissionPhoto(Activity activity) {
        String[] needed;
        if (Build.VERSION.SDK_INT >= 33) {
            needed = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            needed = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String p : needed) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PHOTO);
        return false;
    }
}
