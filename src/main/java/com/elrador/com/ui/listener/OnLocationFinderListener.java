package com.elrador.com.ui.listener;

import android.location.Location;

/**
 * Result of a device location lookup.
 */
public interface OnLocationFinderListener {
    /**
     * Gets the found location; a failed lookup goes to onLocationFailure instead.
     */
    void onLocationSuccess(Location location);

    void onLocationFailure(Exception exception);
}
