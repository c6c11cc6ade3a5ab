/*
 * Process-wide location access, built once on the application context. getLngAndLat stores a
 * single result listener, checks for either location permission, and picks GPS over network. It
 * reports the last known fix straight away, then registers for updates. The shared
 * LocationListener forwards each update to whichever listener is stored. removeListener drops the
 * listener and unregisters the updates.
 */
package com.zalratec.vmnovel.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/** Last known location, then updates, from the GPS or network provider; nothing without location permission. */
public class GPSUtils {
    /**
     * Created lazily by getInstance. Later calls ignore the context they pass.
     */
    private static GPSUtils instance;
    private final Context context;
    private final LocationManager locationManager;
    /**
     * One listener at a time; each getLngAndLat call replaces it.
     */
    private OnLocationResultListener listener;

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }

    private GPSUtils(Context context) {
        // Holds the application context where one exists, so the singleton does not keep an
        // Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * A single instance is reused for every registration. Registering it again replaces the
     * earlier request instead of adding a second one.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Reports the last known location at once (if any) and then each change, until removeListener. */
    @SuppressLint("MissingPermission")
    public void getLngAndLat(OnLocationResultListener listener) {
        // The listener is stored even when the method returns early for lack of permission or
        // provider.
        this.listener = listener;
        if (locationManager == null
                || (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        String provider;
        // GPS is used when enabled, otherwise network. With neither enabled, nothing is reported.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }
        try {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                listener.onLocationResult(location);
            }
            // Updates arrive on the main looper, at most about every 60 s and only after roughly
            // 100 m of movement.
            locationManager.requestLocationUpdates(provider, 60000, 100, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Permission can be revoked between the check and the call. That case is only logged.
            MLog.e("GPSUtils", e.getMessage());
        }
    }

    public void removeListener() {
        listener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
