// Stands in for com.nmd.utility.SharedPreference, a private preferences helper of the original build
// that no package registry serves. Stores in the app's default SharedPreferences file. Only the
// members the app calls: get, getInt, set, setInt.
package com.nmd.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void set(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
