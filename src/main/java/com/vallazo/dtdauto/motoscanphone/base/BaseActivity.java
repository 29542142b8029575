/*
 * Base activity for the app's screens. onCreate records the new activity in a shared static slot,
 * builds a NetworkService for it and calls the animation hook with true; finish calls the same
 * hook with false. attachBaseContext wraps the base context in a Locale read from stored
 * preferences. Two static helpers, one showing a one-button alert and one checking connectivity,
 * need no instance and can be called from any Activity or Context.
 */
package com.vallazo.dtdauto.motoscanphone.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nmd.utility.NetworkService;
import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.ContextWrapper;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Holds whichever subclass instance most recently ran onCreate. It is null until the first
     * onCreate and is never cleared here, so getInstance can return a finished activity.
     */
    private static BaseActivity mInstance;
    public NetworkService mNetwork;

    public static synchronized BaseActivity getInstance() {
        return mInstance;
    }

    public abstract void init();

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transitionActivityAnimation(true);
        // The slot is assigned after the animation hook, so an override of
        // transitionActivityAnimation that calls getInstance still sees the previous activity.
        mInstance = this;
        // Built per activity with the activity as its context; subclasses read it through the
        // public field.
        mNetwork = new NetworkService(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Empty hook that subclasses can override. It receives true from onCreate and false from
     * finish.
     */
    public void transitionActivityAnimation(boolean isCreated) {

    }

    /**
     * Builds and shows a cancelable dialog from the given message and title. Its only button just
     * cancels the dialog, so no result reaches the caller.
     */
    public static void showpopupNetwork(final Activity app,String content_message,String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(app);
        builder.setMessage(content_message);
        builder.setTitle(title);
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Tiếp tục", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Returns true only when an active network exists and its state is CONNECTED.
     */
    public static boolean isNetworkOnline(Context mContext) {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so that case
            // falls through to false.
            if (networkInfo != null
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including a null ConnectivityManager, is logged and reported as
            // offline.
            return false;
        }

        return status;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so an override sees the finish already requested.
        transitionActivityAnimation(false);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // "vi" is passed as the fallback when no LANGUAGE value is stored.
        super.attachBaseContext(ContextWrapper.wrap(newBase, new Locale(SharedPreference.get(newBase, Config.Keys.LANGUAGE, "vi"))));
    }
}
