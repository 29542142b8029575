// Stands in for com.nmd.utility.DebugLog, a private logging helper of the original build that no
// package registry serves. Only the members the app calls: loge(Exception), loge(String), logi(String).
package com.nmd.utility;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void loge(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logi(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
