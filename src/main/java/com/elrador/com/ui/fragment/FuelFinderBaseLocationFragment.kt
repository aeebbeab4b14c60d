/*
 * Gets the device's location for fuel-finder screens and hands each fix to a listener, while also
 * holding a fuel-icon bitmap cache and route state shared through the companion. On each start,
 * the flow checks the runtime permission, then the location settings. If settings are satisfied,
 * it uses the last known fix or starts periodic updates. If not, it shows either the system
 * resolution dialog, whose result comes back in onActivityResult, or its own dialog pointing to
 * the system settings. onStop removes the updates. The companion's static fields are shared by
 * every instance and by other screens.
 */
package com.elrador.com.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.util.LruCache
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.LocationSource
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.CompareFuelStop
import com.elrador.com.model.CityDTO
import com.elrador.com.model.FuelLocationsDTO
import com.elrador.com.model.GooglePathDTO
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.listener.OnLocationFinderListener
import com.pelvenex.clientApp.R
import java.util.Collections
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Subclasses supply onLocationFinderListener and mMapLocationListener, which receive the fixes
 * this class obtains.
 */
open class FuelFinderBaseLocationFragment : BaseFragment() {

    /**
     * Restored in onCreate and saved in onSaveInstanceState. It is overwritten by lastLocation,
     * even when that is null, and by every fix from locationCallback.
     */
    internal var mCurrentLocation: Location? = null

    /**
     * Assigned in onCreate only when the fragment has an activity; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient

    /**
     * Built once, on first use by locationSettingsRequest or startLocationUpdates, so the settings
     * check and the updates use the same request.
     */
    private val locationRequest: LocationRequest by lazy {
        createLocationRequest()
    }

    private val locationSettingsRequest: LocationSettingsRequest by lazy {
        LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build()
    }

    /**
     * A single instance is needed because removeLocationUpdates in stopLocationUpdates only
     * unregisters the exact callback object that was passed to requestLocationUpdates.
     */
    private val locationCallback: LocationCallback by lazy {
        createLocationCallback(this)
    }

    /**
     * While null, a successful settings check does nothing, and requestManualLocationSettings
     * neither shows a dialog nor reports failure.
     */
    protected var onLocationFinderListener: OnLocationFinderListener? = null

    /**
     * Cache of fuel stop icon bitmaps.
     */
    private var mFuelIconBitmap: LruCache<String, Bitmap>? = null
    var mMapLocationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Set when the user cancels the resolution dialog; while true, onStart skips the settings
     * check. Nothing in this class sets it back to false.
     */
    private var locationSettingsInitiallyDenied: Boolean = false
    /**
     * Follows the remind checkbox and is also set by the cancel button; while true, later settings
     * failures call onLocationFailure directly with no dialog.
     */
    private var locationSettingsCompletelyDenied: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets a recreated fragment keep the fix saved under KEY_LOCATION before any new fix
        // arrives.
        mCurrentLocation = savedInstanceState?.getParcelable(KEY_LOCATION)

        activity?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
            settingsClient = LocationServices.getSettingsClient(it)
        }

        // Max available VM memory in kilobytes.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8
        // Example: maxMemory of 256 MB gives 262144 KB, so cacheSize is 32768 KB; because sizeOf
        // also counts in KB, the cache holds about 32 MB of bitmaps.
        mFuelIconBitmap = createFuelIconCache(cacheSize)

    }

    /**
     * Both cache helpers use !!, so they throw NullPointerException if called before onCreate has
     * built the cache.
     */
    fun addBitmapToMemoryCache(key: String, bitmap: Bitmap) {
        mFuelIconBitmap!!.put(key, bitmap)
    }

    fun getBitmapFromMemCache(key: String): Bitmap? {
        return mFuelIconBitmap!!.get(key)
    }

    /**
     * Uses a [com.google.android.gms.location.SettingsClient] to ask device for permission to use location services,
     * and to proceed accordingly.
     */
    private fun checkLocationSettings() {
        Timber.v("checkLocationSettings")
        // Success means the device settings match locationRequest; failure is split into a case
        // the user can fix through a system dialog and a case they cannot.
        settingsClient
            .checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener { locationSettingsResponse ->
                Timber.i("All location settings are satisfied.")

                // Permission is checked again because lastLocation requires it; with no activity,
                // no permission or no listener, the success path ends silently.
                activity?.let { activity ->
                    if (onLocationFinderListener != null && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                            Timber.v("Last location: $location")
                            mCurrentLocation = location
                            // lastLocation can be null when the device has no cached fix, so
                            // periodic updates are started and the listener hears from
                            // locationCallback instead.
                            if (location == null) {
                                startLocationUpdates()
                            } else {
                                onLocationFinderListener!!.onLocationSuccess(location)
                            }
                        }
                    }
                }
            }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the resolution dialog; the result arrives in onActivityResult().
                        startIntentSenderForResult(exception.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // If the resolution intent cannot be sent, the fragment's own settings
                        // dialog is used instead.
                        Timber.w(sendEx, "Failed to start resolution...")
                        requestManualLocationSettings()
                    }
                } else {
                    // Location settings are not satisfied. However, we have no way
                    // to fix the settings so we won't show the dialog.
                    Timber.w(exception, "Location settings are inadequate, and cannot be fixed automatically.")
                    requestManualLocationSettings()
                }
            }
    }

    /**
     * Returns without any dialog or failure report when the fragment has no activity, because the
     * message cannot be loaded.
     */
    private fun requestManualLocationSettings() {

        val listener = onLocationFinderListener
        if (listener != null) {
            if (!locationSettingsCompletelyDenied) { // If user has NOT completely denied on location settings
                val message = activity?.getString(R.string.ff_couldnt_get_location_information_please_enable_gps) ?: return
                val onClickListener = View.OnClickListener { v ->
                    dialog?.dismiss()

                    // Both buttons share this listener and are told apart by id. Opening the
                    // system settings uses request code 0, which onActivityResult ignores; the
                    // settings check runs again from onStart when the fragment starts after the
                    // user returns.
                    if (v.id == R.id.btn_right) {
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0)
                    } else {
                        // Cancelling clears the shared hasCurrentLocation flag, reports failure,
                        // and suppresses this dialog for later failures.
                        hasCurrentLocation = false
                        onLocationFinderListener!!.onLocationFailure(Exception())
                        locationSettingsCompletelyDenied = true
                    }
                }
                // Passes no top icon (0). The checkbox value is written straight into
                // locationSettingsCompletelyDenied, so unticking it allows the dialog again.
                showMapAlertDialog(R.string.We_tried_everything_but_cant_find_you, message, onClickListener, 0, resources.getString(R.string.btn_cancel), getString(R.string.turn_on_now), true, CompoundButton.OnCheckedChangeListener { compoundButton, b -> locationSettingsCompletelyDenied = b })
            } else {
                listener.onLocationFailure(Exception())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult: %s", requestCode)
        // Check for the request code supplied to startIntentSenderForResult().
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                // On RESULT_OK the check is repeated and should now succeed. On cancel the flag
                // stops onStart from asking again; other result codes are ignored.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Timber.i("User agreed to make required location settings changes.")
                        checkLocationSettings()
                    }
                    Activity.RESULT_CANCELED -> {
                        Timber.i("User chose not to make required location settings changes.")
                        locationSettingsInitiallyDenied = true
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Check if app has permission to access fine location.
        startLocationPermissionsAndSettings()
    }


    override fun onStop() {
        super.onStop()
        // Updates are removed on stop so the callback stops while the fragment is not
        // visible; onStart starts the flow again.
        stopLocationUpdates()
    }

    /**
     * The fix may be null, in which case onCreate restores null.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable(KEY_LOCATION, mCurrentLocation)
        super.onSaveInstanceState(savedInstanceState)
    }


    /**
     * Throws if the fragment is detached. When permission is missing and PREF_LOCATION_DENIED is
     * set, nothing is requested and the listener is not called.
     */
    private fun startLocationPermissionsAndSettings() {
        // Check if app has permission to access fine location.
        val activity = activity!!
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request permission unless the user has already denied it.
            if (!preferences.getBoolean(PREF_LOCATION_DENIED, false)) {
                Timber.i("Location permission has NOT been granted. Requesting permission.")
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
            }
        } else if (!locationSettingsInitiallyDenied) {
            checkLocationSettings()
        }
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    private fun startLocationUpdates() {
        // The loader is hidden by the first fix in locationCallback or by showMapAlertDialog.
        Timber.i("startLocationUpdates")
        showLoader()
        try {
            // A null looper delivers callbacks on the calling thread's looper, so this must be
            // called from a thread that has one.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        } catch (securityException: SecurityException) {
            // Thrown if permission is revoked between the check and this call; it is only logged,
            // and the loader stays visible.
            Timber.w(securityException, "Failed to get location update: %s", securityException.toString())
        }

    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    internal fun stopLocationUpdates() {
        // Needs fusedLocationClient to have been assigned in onCreate.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Throws ClassCastException unless the host activity is a HomeActivity.
     */
    override fun updateTab() {
        (activity as HomeActivity).setTabView(AppConstants.TAB_FUEL_FINDER)

    }

    /**
     * Changes each stop in place and returns the same list. Distances are measured from the shared
     * currentLat and currentLong, which hold US_LAT and US_LONG until other code assigns them.
     */
    fun populateDistanceForStops(fuelStops: ArrayList<FuelLocationsDTO>): ArrayList<FuelLocationsDTO> {
        for (i in fuelStops.indices) {
            fuelStops[i].distance = CommonUtility.distFrom(fuelStops[i].latitude, fuelStops[i].longitude, currentLat, currentLong)
        }
        return fuelStops
    }

    /**
     * Dismisses any dialog that is showing and hides the loader before building a new one. A null
     * negativeText hides the left button, and a topIcon of 0 means no icon above the title.
     */
    private fun showMapAlertDialog(title: Int, message: String, clickListener: View.OnClickListener, topIcon: Int, negativeText: String?, positiveText: String, showRemind: Boolean, onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        hideLoader()
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        activity?.let { activity ->


            dialog = Dialog(activity)
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.alert_dialog_for_map)
            dialog!!.setCancelable(false)

            val tvTitle = dialog!!.findViewById<View>(R.id.tv_title_msg) as TextView
            val tvMessage = dialog!!.findViewById<View>(R.id.tv_display_msg) as TextView
            val remind = dialog!!.findViewById<View>(R.id.remind_me) as CheckBox
            remind.visibility = if (showRemind) View.VISIBLE else View.GONE
            val btnPositive = dialog!!.findViewById<View>(R.id.btn_right) as Button
            val btnNegative = dialog!!.findViewById<View>(R.id.btn_left) as Button
            btnNegative.visibility = View.VISIBLE
            btnPositive.text = positiveText
            if (negativeText == null) {
                btnNegative.visibility = View.GONE
            } else {
                btnNegative.text = negativeText
            }
            if (topIcon != 0) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, topIcon, 0, 0)
            }
            tvTitle.setText(title)
            tvMessage.text = message
            btnPositive.setOnClickListener(clickListener)
            btnNegative.setOnClickListener(clickListener)
            remind.setOnCheckedChangeListener(onCheckedChangeListener)
            // For a finishing activity the dialog is built and assigned but never shown.
            if (activity.isFinishing) {
                return
            }
            dialog!!.show()
        }
    }

    /**
     * Handles the result of the location permission request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // If request is cancelled, the result arrays are empty.
        Timber.v("onRequestPermissionsResult: $requestCode")
        if (requestCode == REQUEST_LOCATION) {
            Timber.i("Received response for location permission request.")
            // Check if the only required permission has been granted
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.i("Location permission has now been granted.")
                checkLocationSettings()
            } else {
                Timber.i("Location permission was NOT granted.")
                // This is false after the user has chosen not to be asked again. Storing
                // PREF_LOCATION_DENIED then makes startLocationPermissionsAndSettings stop
                // requesting the permission.
                val showRational = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                if (showRational) {
                    showLocationPermissionRational()
                } else if (!showRational) {
                    // No rationale can be shown, so remember the denial.
                    preferences.addOrUpdateBoolean(PREF_LOCATION_DENIED, true)
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * "No thanks" stores the denial preference. "Turn on now" runs the whole permission flow
     * again, which asks for the permission once more.
     */
    private fun showLocationPermissionRational() {
        val activity = activity
        if (activity != null) {
            showAlertDialog(activity.getString(R.string.ff_location_access_required),
                    activity.getString(R.string.ff_location_permission_not_granted_first_message),
                    View.OnClickListener { view ->
                        dialog?.dismiss()
                        when (view.id) {
                            R.id.btn_left -> preferences.addOrUpdateBoolean(PREF_LOCATION_DENIED, true)

                            R.id.btn_right -> startLocationPermissionsAndSettings()
                        }

                    }, R.drawable.erorr_ico_mp, activity.getString(R.string.no_thanks), activity.getString(R.string.turn_on_now))
        }

    }


    companion object {
        /**
         * Code used in requesting runtime permissions.
         */
        private const val REQUEST_LOCATION = 1
        /**
         * Code used to check location request from device
         */
        private const val REQUEST_CHECK_SETTINGS = 2

        /**
         * Fallback coordinates used by currentLat and currentLong until a real position is
         * assigned.
         */
        const val US_LAT = 37.090240
        const val US_LONG = -95.712891

        private const val KEY_LOCATION = "location"
        private const val PREF_LOCATION_DENIED = "PREF_LOCATION_DENIED"

        @JvmStatic
        var currentLat = US_LAT
        @JvmStatic
        var currentLong = US_LONG

        @JvmStatic
        var hasCurrentLocation: Boolean = false

        @JvmStatic
        var sourceLocation: CityDTO? = null
            /**
             * Only the setters are synchronized; reads are not locked.
             */
            @Synchronized set

        @JvmStatic
        var destinationLocation: CityDTO? = null
            @Synchronized set

        @JvmStatic
        var googlePathDTO: GooglePathDTO? = null
            @Synchronized set


        /* For location updates interval - 30 seconds */
        @JvmStatic
        val UPDATE_INTERVAL_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(30)

        /**
         * Fastest location updates interval - 30/2 seconds
         */
        @JvmStatic
        val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = UPDATE_INTERVAL_IN_MILLISECONDS / 2

        private fun createLocationRequest(): LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
                .setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
                .build()

        /**
         * Each fix is kept as the current location, hides the loader shown by startLocationUpdates
         * and goes to the map's location layer and to the fragment's listener.
         */
        private fun createLocationCallback(fragment: FuelFinderBaseLocationFragment): LocationCallback =
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // A result without a location is ignored, so the loader stays visible until a
                    // real fix arrives.
                    val location = locationResult.lastLocation ?: return
                    fragment.mCurrentLocation = location
                    fragment.hideLoader()
                    fragment.mMapLocationListener?.onLocationChanged(location)
                    fragment.onLocationFinderListener?.onLocationSuccess(location)
                }
            }

        /**
         * Sized in kilobytes like the activity's bitmap cache.
         */
        private fun createFuelIconCache(cacheSize: Int): LruCache<String, Bitmap> =
            object : LruCache<String, Bitmap>(cacheSize) {
                // Integer division counts any bitmap under 1024 bytes as 0 KB. Example: a 100x100
                // ARGB_8888 bitmap is 40000 bytes, which counts as 39 KB.
                override fun sizeOf(key: String, bitmap: Bitmap): Int = bitmap.byteCount / 1024
            }

        /**
         * Sorts the fuel stops and moves the stops without a retail price to the end.
         */
        @JvmStatic
        fun sortFuelStops(fuelLocations: List<FuelLocationsDTO>, sortBy: String): List<FuelLocationsDTO>? {
            // The sort works on a copy, so the caller's list is not reordered.
            val fuel = ArrayList<FuelLocationsDTO>(fuelLocations)
            Collections.sort(fuel, CompareFuelStop(sortBy))
            val zeroPriceStops = arrayListOf<FuelLocationsDTO>()
            var activeStops = arrayListOf<FuelLocationsDTO>()
            for (i in fuel.indices) {
                // Only prices comparing exactly equal to 0.0 count as missing. Double.compare
                // treats -0.0 and NaN as different from 0.0, so such stops stay among the active
                // ones.
                if (java.lang.Double.compare(fuel[i].retailPrice, 0.0) == 0) {
                    zeroPriceStops.add(fuel[i])
                } else {
                    activeStops.add(fuel[i])
                }
            }
            // Both groups keep the comparator's order. Example: a sorted list A(0), B(3.1), C(0),
            // D(2.9) becomes B, D, A, C.
            activeStops.addAll(zeroPriceStops)
            return activeStops
        }

        /**
         * Resets only the route fields; currentLat, currentLong and hasCurrentLocation keep their
         * values.
         */
        @JvmStatic
        fun clear() {
            sourceLocation = null
            destinationLocation = null
            googlePathDTO = null
        }

        /**
         * Calculates the distance from the source location, or from the current location when no source is set,
         * to the given fuel stop.
         * @param fuelStop fuel stop to measure to
         * @return the distance, or null when no location is known
         */
        @JvmStatic
        fun calculateMilesFromSourceLocation(fuelStop: FuelLocationsDTO): Double? {
            // The source city wins over the current position. Example: with sourceLocation null
            // and hasCurrentLocation false, the result is null and no distance is computed.
            val latLng = with(sourceLocation) {
                when {
                    this != null -> Pair(this.latitude,
                            this.longitude)
                    hasCurrentLocation -> Pair(currentLat,
                            currentLong)
                    else ->
                        null
                }
            }
            return latLng?.let {
                CommonUtility.distFrom(it.first, it.second, fuelStop.latitude, fuelStop.longitude)
            }
        }

        /**
         * True when no destination location is set.
         */
        @JvmStatic
        val isSourceSearch: Boolean
            get() = destinationLocation == null


    }
}
