package com.vallazo.dtdauto.motoscanphone.Utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells a double tap (two clicks within 300 ms) from a single tap. The single tap is reported once
 * the time for a second click has passed.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastClickTime = 0;
    private Runnable pendingSingle;

    @Override
    public void onClick(final View v) {
        long now = System.currentTimeMillis();
        if (pendingSingle != null && now - lastClickTime < DOUBLE_CLICK_TIME) {
            handler.removeCallbacks(pendingSingle);
            pendingSingle = null;
            lastClickTime = 0;
            onDoubleClick(v);
            return;
        }
        lastClickTime = now;
        pendingSingle = new Runnable() {
            @Override
            public void run() {
                pendingSingle = null;
                onSingleClick(v);
            }
        };
        handler.postDelayed(pendingSingle, DOUBLE_CLICK_TIME);
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
