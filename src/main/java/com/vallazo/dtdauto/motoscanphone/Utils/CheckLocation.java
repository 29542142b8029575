/*
 * Gets the device location once and reports it through OnGetLocationResponse.result, with null
 * meaning no location. The constructor starts the check at once. Without fine-location permission
 * it requests that permission and reports null; with location services off it reports null.
 * Otherwise it asks the fused provider for the last known location and, if none is cached,
 * requests a single high-accuracy fix. Results arrive asynchronously, and one check can report
 * more than once.
 */
package com.vallazo.dtdauto.motoscanphone.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Wraps the given Activity so this object can itself serve as the Context for getSystemService and
 * the fused location client.
 */
public class CheckLocation extends ContextWrapper {
    Dialog dialog;
    Context context;
    FusedLocationProviderClient mFusedLocationClient;
    OnGetLocationResponse callback;
    /**
     * The last fix delivered by this instance; it is reported again when a later getLastLocation
     * task fails.
     */
    Location myLocation;
    public CheckLocation(Activity context, OnGetLocationResponse callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        Log.e("CheckLocation", "result: " + "CheckLocation");
        // Called after callback is assigned, because the permission and location-off paths report
        // null synchronously, before the constructor returns.
        checkLocation(context);
    }
    void checkLocation(Activity activity) {
        Log.e("CheckLocation", "result: " + "checkLocation");
        // Nothing retries after the permission dialog; a new CheckLocation is needed once the user
        // grants it.
        if (!checkPermission(activity)) return;
        LocationManager service = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        boolean enabled = LocationManagerCompat.isLocationEnabled(service);
        if (!enabled) {
            if (callback != null) {
                callback.result(null);
            }
            return;
        }
        // Created lazily and reset to null when a task fails, so the next check builds a fresh
        // client.
        if (mFusedLocationClient == null) {
            Log.e("CheckLocation", "mFusedLocationClient null");
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        mFusedLocationClient.getLastLocation().addOnCompleteListener((task) -> {
            Log.e("CheckLocation", "isSuccessful: " + task.isSuccessful());
            // a failed task throws from getResult(), so only read it on success
            Log.e("CheckLocation", "getResult: " + (task.isSuccessful() ? task.getResult() : null));
            if (task.isSuccessful()) {
                if (task.getResult() != null) {
                    myLocation = task.getResult();
                    if (callback != null) {
                        callback.result(task.getResult());
                    }
                    return;
                } else {
                    // Asks for high-accuracy updates every 60 s, accepting them as often as every
                    // 5 s. The request ends after the first fix, which is passed to callback.result.
                    LocationRequest locationRequest = new LocationRequest.Builder(60000)
                            .setMinUpdateIntervalMillis(5000)
                            .setMaxUpdates(1)
                            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                            .build();
                    // A separate client is made here. The null Looper means callbacks are
                    // delivered on the current thread's looper, which is the main thread running
                    // this completion listener.
                    LocationServices.getFusedLocationProviderClient(context)
                            .requestLocationUpdates(locationRequest, new LocationCallback() {
                                @Override
                                public void onLocationResult(@NonNull LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    myLocation = locationResult.getLastLocation();
                                    if (callback != null) {
                                        callback.result(locationResult.getLastLocation());
                                    }
                                }

                                @Override
                                public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                                    super.onLocationAvailability(locationAvailability);
                                    Log.e("CheckLocation", String.valueOf(locationAvailability.isLocationAvailable()));
                                    // Reports null but leaves the request active, so a fix can
                                    // still arrive afterwards and call result a second time.
                                    if (!locationAvailability.isLocationAvailable()) {
                                        if (callback != null) {
                                            callback.result(null);
                                        }
                                    }
                                }
                            }, null);
                }
            } else {
                // If an earlier call on this instance got a fix, that fix is reported instead of
                // null.
                mFusedLocationClient = null;
                if (myLocation == null) {
                    if (callback != null) {
                        callback.result(null);
                    }
                } else {
                    if (callback != null) {
                        callback.result(myLocation);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when fine-location permission is granted. Otherwise it requests the
     * permission with request code 1, whose answer goes to the Activity's
     * onRequestPermissionsResult, then reports null and returns false.
     */
    boolean checkPermission(Activity activity) {
        boolean coase = true;
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            coase = false;
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                    , 1);
            Log.e("CheckLocation", "checkPermission: " + "Chua c?p quy?n");
            if (callback != null) {
                callback.result(null);
            }
        }
        return coase;
    }

    /**
     * Receives null when no fix could be had: permission missing, location services off, provider
     * unavailable, or a failed task with no earlier fix.
     */
    public interface OnGetLocationResponse {
        void result(Location location);
    }
}
