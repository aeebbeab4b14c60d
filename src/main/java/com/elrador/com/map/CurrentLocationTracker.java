package com.elrador.com.map;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

/**
 * Tells whether the device can give a location at all, i.e. whether a GPS or network location
 * provider is switched on.
 */
public class CurrentLocationTracker {

    private final LocationManager locationManager;

    public CurrentLocationTracker(Activity activity) {
        // getSystemService may return null, hence the null check in canGetLocation.
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean canGetLocation() {
        // True only means a provider is switched on, not that a fix is available.
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
