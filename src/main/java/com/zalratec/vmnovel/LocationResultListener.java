/*
 * Receives location results through GPSUtils.OnLocationResultListener and copies the longitude and
 * latitude onto the app's fields. Only onLocationResult updates them; change events are ignored.
 */
package com.zalratec.vmnovel;

import android.location.Location;

import com.zalratec.vmnovel.utils.GPSUtils;

class LocationResultListener implements GPSUtils.OnLocationResultListener {
    final XsApp app;

    LocationResultListener(XsApp app) {
        this.app = app;
    }


    @Override
    public void onLocationResult(Location location) {
        app.longitude = location.getLongitude();
        app.latitude = location.getLatitude();
    }

    @Override
    public void OnLocationChange(Location location) {

    }
}
