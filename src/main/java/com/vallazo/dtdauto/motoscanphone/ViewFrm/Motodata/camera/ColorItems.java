package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the colours picked from the camera preview.
 */
public class ColorItems {
    private static final String PREFERENCES_NAME = "ColorItems";
    private static final String KEY_LAST_PICKED_COLOR = "KEY_LAST_PICKED_COLOR";

    /**
     * Keeps the last picked ARGB colour in the app's preferences.
     */
    public static void saveLastPickedColor(Context context, int color) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(KEY_LAST_PICKED_COLOR, color).apply();
    }
}
