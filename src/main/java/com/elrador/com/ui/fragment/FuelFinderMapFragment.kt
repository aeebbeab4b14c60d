/*
 * Shows fuel stops on a map, either around one location or along a driving route between a source
 * and a destination, with a details panel for one selected stop. Location callbacks and user input
 * set sourceLocation or destinationLocation and call loadMap. loadMap reads the chain and amenity
 * filters from preferences, clears old results and starts a nearby search or a route search.
 * Responses fill the shared FUEL_STOPS map with stops whose marker slot is null. The camera-idle
 * listener later creates markers for those entries, and updateMarkers restyles the visible ones;
 * marker taps set mSelectedStop and refill the panel.
 */
package com.elrador.com.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.LruCache
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.extensions.default
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.com.gateway.request.GetRouteFromGoogle
import com.elrador.com.gateway.request.SearchFuelStopsRequest
import com.elrador.com.gateway.request.SearchFuelStopsbySourceDestinationRequest
import com.elrador.com.gateway.util.ConnectionUtility
import com.elrador.com.map.MapWrapperLayout
import com.elrador.com.model.CityDTO
import com.elrador.com.model.FuelLocationsDTO
import com.elrador.com.model.FuelStopSearchDTO
import com.elrador.com.model.GooglePathDTO
import com.elrador.com.model.LocPoints
import com.elrador.com.model.ResponseDTO
import com.elrador.com.ui.activity.BaseActivity
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.adapter.PlacesAutoCompleteAdapter
import com.elrador.com.ui.listener.OnLocationFinderListener
import com.elrador.com.ui.listener.RequestCallbackListener
import com.elrador.com.ui.util.AlertDialogBuilder
import com.elrador.logic.AnalyticsEvent
import com.elrador.logic.Screen
import com.pelvenex.clientApp.R
import timber.log.Timber
import java.text.DecimalFormat

/**
 * Key under which the chosen GoogleMap type is kept in the fragment arguments; onCreateView and
 * onSwitchMapModeClick use the same literal text.
 */
private const val ARG_MAP_TYPE = "ARG_MAP_TYPE"

/**
 * Also acts as a LocationSource: activate and deactivate only store or clear the map's listener in
 * mMapLocationListener.
 */
class FuelFinderMapFragment : FuelFinderBaseLocationFragment(), LocationSource {

    @BindView(R.id.img_second_option_item)
    lateinit var mListViewClick: ImageView

    @BindView(R.id.et_fuel_finder_destination_location)
    lateinit var mEtDestinationLocation: AutoCompleteTextView

    @BindView(R.id.et_fuel_finder_source_location)
    lateinit var mEtSourceLocation: AutoCompleteTextView


    @BindView(R.id.ll_fuel_finder_stop_details)
    lateinit var mLStopDetails: LinearLayout

    @BindView(R.id.tv_fuel_finder_stop_name)
    lateinit var mTvStopName: TextView

    @BindView(R.id.tv_fuel_finder_subtex)
    lateinit var mTvStopSubText: TextView

    @BindView(R.id.tv_fuel_finder_miles_distance)
    lateinit var mTvStopDistance: TextView
    @BindView(R.id.tv_fuel_finder_apex_price_lable)
    lateinit var mTvApexPriceLbl: TextView

    @BindView(R.id.tv_fuel_finder_apex_price)
    lateinit var mTvStopApexPrice: TextView

    @BindView(R.id.tv_fuel_finder_extax_lable)
    lateinit var mTvExPriceLbl: TextView

    @BindView(R.id.tv_fuel_finder_extax_price)
    lateinit var mTvExtraPrice: TextView

    @BindView(R.id.fuel_stop_updated_date)
    lateinit var mTvStopUpdatedDate: TextView

    @BindView(R.id.fuel_stop_updated_time)
    lateinit var mTvStopUpdatedTime: TextView

    @BindView(R.id.v_divider_fuel_finder)
    lateinit var mVFPriceDivider: View

    @BindView(R.id.iv_fuel_finder_show_destination)
    lateinit var mIvShowDestinationEdit: ImageView

    @BindView(R.id.iv_switch_map)
    lateinit var mIvSwitchMap: ImageView

    @BindView(R.id.img_header_filter)
    lateinit var mFilterClick: ImageView

    @BindView(R.id.txt_header_tittle)
    lateinit var mTxtHeaderLabel: TextView

    @BindView(R.id.img_header_back)
    lateinit var mImgHeaderBack: ImageView

    private lateinit var mWrapperLayout: MapWrapperLayout
    /**
     * Zero from view creation until 200 ms after onResume. The back key only finishes HomeActivity
     * once this is non-zero, so a back press arriving right after the screen resumes is ignored.
     */
    private var backpressCount: Int = 0
    /**
     * Camera position saved in onPause and applied once by updateMapPosition after the map is
     * ready, then cleared.
     */
    private var cameraPositionOnResume: CameraPosition? = null
    /**
     * Drawing, zooming and the details panel all skip their work while this is false.
     */
    private var isScreenActive: Boolean = false //track onResume and onStop
    private var isGooglePlayServicesAvailable: Boolean = false
    /**
     * When true, the first updateMapPosition after the map loads is posted 200 ms later instead of
     * immediately; the posted runnable resets it to false.
     */
    private var makeDelayForGPSOn: Boolean = false

    private var mapView: MapView? = null
    private var map: GoogleMap? = null
    private var sourceAutoCompleteAdapter: PlacesAutoCompleteAdapter? = null
    private var destAutoCompleteAdapter: PlacesAutoCompleteAdapter? = null
    /**
     * Chain ids read from the "Chains" preference; stops whose chainId is in this list get no
     * marker. Null means no chain is excluded.
     */
    private var unselectedChains:List<String>?=null
    /**
     * Amenities every stop must have to get a marker. An empty preference splits into a single
     * empty string ("" gives [""]), which the camera-idle filter treats as no amenity filter, the
     * same as an empty list.
     */
    private var selectedAmenities: List<String> = mutableListOf()

    /**
     * Whether zooming should also frame the device's current position. It is set when a source
     * search starts from the current location and cleared when the destination field is toggled.
     */
    private var mIsDrawingCurrentLocation: Boolean = false
    /**
     * Route-request flags: the localized tolls or highways label when the matching avoid
     * preference is on, otherwise an empty string.
     */
    private val filterAvoidTollsTag get():String {return if(preferences.getBoolean("PREFERENCE_AVOID_TOLL")) resources.getString(R.string.lbl_tolls) else ""}
    private val filterAvoidHighwaysTag get():String {return if(preferences.getBoolean("PREFERENCE_AVOID_HIGHWAY")) resources.getString(R.string.lbl_highways) else ""}

    /**
     * Returns the explicit selection or, when none is set, the first stop in FUEL_STOPS.
     * mutableMapOf keeps insertion order, so after clearResults sets this to null the panel shows
     * the first stop of the next response.
     */
    private var mSelectedStop: FuelLocationsDTO? = null
        get() = field ?: FUEL_STOPS.values.firstOrNull()?.first

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installed before the view exists; the base location logic calls these once it has a
        // position or fails to get one.
        onLocationFinderListener = object : OnLocationFinderListener {
            override fun onLocationSuccess(location: Location) {
                Timber.d("onLocationSuccess: %s, %s", location.latitude, location.longitude)
                hasCurrentLocation = true
                currentLat = location.latitude
                currentLong = location.longitude
                var shouldGetForCurrentLocationStops: Boolean = false
                // The first fix becomes the source when none was chosen. It is labeled Current
                // Location and forces a fresh search there.
                if(sourceLocation == null) {
                    requireActivity().runOnUiThread({
                        mEtSourceLocation.setText("Current Location")
                    })
                    shouldGetForCurrentLocationStops = true
                    sourceLocation =
                        CityDTO("Current Location", currentLat, currentLong, "Current Location")
                }

                if (isFragmentAvailable()) {
                    // A refresh is forced when the source was just set, or when a filter change
                    // left ElraDorApplication.isMapFilterApply true. Because || short-circuits,
                    // the flag is only read and reset when the source already existed; otherwise
                    // it stays true for a later call.
                    activity?.runOnUiThread { loadMap(shouldGetForCurrentLocationStops || ElraDorApplication.isMapFilterApply.also { if(it) ElraDorApplication.isMapFilterApply = false })}
                }
            }

            override fun onLocationFailure(e: Exception) {
                // On failure this fixed coordinate pair is used. searchOfFuelStops and
                // drawLocation compare against the same literals, so no search is made and no
                // marker is drawn for it.
                currentLat = 37.090240
                currentLong = -95.712891
                if (isFragmentAvailable()) {
                    activity?.runOnUiThread { loadMap(false) }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        Timber.d("onCreateView")
        // inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_fuel_finder_map, container, false)
        // Reset so that back presses are ignored until the delayed runnable in onResume sets it to
        // 1.
        backpressCount = 0
        setDeviceBackClick(rootView)

        mapView = rootView.findViewById<MapView>(R.id.fuel_finder_map)!!
        mWrapperLayout = rootView.findViewById(R.id.mapwrapper_layout)
        // MapView needs onCreate forwarded before the map is requested; the other lifecycle
        // overrides forward the rest.
        mapView?.onCreate(savedInstance)

        val activityModel: Activity = requireActivity()

        // Without Play services no map is requested and only the header views are bound. The check
        // may also show a resolution dialog.
        isGooglePlayServicesAvailable = Companion.isGooglePlayServicesAvailable(activityModel)
        if (isGooglePlayServicesAvailable) {
            mapView?.getMapAsync { googleMap ->
                MapsInitializer.initialize(activity)
                // Loading a map for a view
                map = googleMap
                if (googleMap != null) {
                    // The wrapper layout gets the map and a 59 dp offset, converted to pixels by
                    // getPixelsFromDp.
                    mWrapperLayout.init(googleMap, getPixelsFromDp(requireActivity(), 59f))

                    val uiSettings = googleMap.uiSettings
                    uiSettings.isMyLocationButtonEnabled = false
                    googleMap.uiSettings.isZoomControlsEnabled = false

                    //Check location permission is granted, If granted then display current location icon
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                        // The my-location layer is enabled only when fine location permission is
                        // already granted; enabling it without that permission throws a
                        // SecurityException.
                        googleMap.isMyLocationEnabled = true
                    }

                    // Restores the map type stored by onSwitchMapModeClick, defaulting to the
                    // normal map.
                    googleMap.setMapType(arguments?.getInt("ARG_MAP_TYPE", GoogleMap.MAP_TYPE_NORMAL).default(GoogleMap.MAP_TYPE_NORMAL))
                    setSwitchMapIcon()
                    // Restores the camera position saved in onPause, after the optional GPS delay.
                    Handler().postDelayed({ makeDelayForGPSOn = false
                        updateMapPosition()
                    },if(makeDelayForGPSOn) 200L else 0L)
                    // Markers are only created here, when the camera stops moving. Search
                    // responses leave the marker slot null, and the camera move made by setZoom is
                    // what brings this listener round and makes the markers appear.
                    googleMap.setOnCameraIdleListener {
                        if(FUEL_STOPS.isNotEmpty()) {
                            // Add markers for the stops that don't have one yet
                            val newLocations = FUEL_STOPS.values.filter { it.second == null }.map { it.first }.filter { unselectedChains?.contains(it.chainId) != true }.filter { if(selectedAmenities.size != 0 && selectedAmenities[0] != "")it.amenities.containsAll(selectedAmenities) else true  }
                            for (fuelStop in newLocations) {
                                val geoLocation = LatLng(fuelStop.latitude, fuelStop.longitude)
                                val marker2 = googleMap.addMarker(MarkerOptions().position(geoLocation))
                                // The base z-index depends on network and price: 4 for in network
                                // with a price, 3 for in network without one, 2 for out of network
                                // with a price, otherwise 1. For example, an in-network stop with
                                // discountPrice 0.0 and retailPrice 3.2 has a client price of 3.2
                                // and gets 4.
                                val zIndex = if (fuelStop.isInNetwork && getClientPrice(fuelStop) != null) Z_INDEX_IN_NET_W_PRICE else if (fuelStop.isInNetwork && getClientPrice(fuelStop) == null) Z_INDEX_IN_NET_W_O_PRICE else if (!fuelStop.isInNetwork && getClientPrice(fuelStop) != null) Z_INDEX_OUT_OF_NET_W_PRICE else Z_INDEX_OUT_OF_NET_W_O_PRICE
                                marker2.setZIndex(zIndex)
                                // The base z-index is kept in the tag so updateMarkers can restore
                                // it once the stop is no longer selected.
                                marker2.tag = MarkerMetaData(zIndex)
                                // Writing to an existing key keeps the entry and its position in
                                // FUEL_STOPS.
                                FUEL_STOPS[fuelStop.id] = Pair(fuelStop, marker2)
                            }
                            updateMarkers()
                        }
                    }


                    // Every branch returns true, which tells the map the click is handled, so no
                    // default info window or camera move happens.
                    googleMap.setOnMarkerClickListener { marker ->
                        Timber.d("Marker clicked: %s", marker)

                        val sourceGeoPoint = sourceLocation!!
                        val destinationGeoPoint = destinationLocation

                        // Source and destination markers are recognised by exact coordinate
                        // equality and ignored. Any other marker is looked up in FUEL_STOPS; a
                        // marker not found there leaves mSelectedStop null, so its getter falls
                        // back to the first stop.
                        if (marker.position.latitude == sourceGeoPoint.latitude &&
                                marker.position.longitude == sourceGeoPoint.longitude) {
                            true
                        } else if (destinationGeoPoint !== null && marker.position.latitude == destinationGeoPoint.latitude &&
                                marker.position.longitude == destinationGeoPoint.longitude) {
                            true
                        } else {
                            mSelectedStop = FUEL_STOPS.values.filter { marker == it.second }.map {it.first} .firstOrNull()
                            updateMarkers()
                            drawCurrentStopDetails()
                            true
                        }
                    }
                }
            }

            // Views are bound here, in the same call; setSwitchMapIcon and the panel code reached
            // from the map callback use them.
            initFuelFinderUI(rootView)
        } else {
            ButterKnife.bind(this@FuelFinderMapFragment, rootView)
            setBasicUi()
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Markers belong to the destroyed map, so each entry keeps its stop but loses its marker.
        // A new view recreates the markers on its first camera idle.
        if (isGooglePlayServicesAvailable) {
            map?.clear()
            map = null
            FUEL_STOPS.forEach { (key, value) -> FUEL_STOPS[key] = value.copy(second = null) }
        }
        mapView?.onDestroy()
        mapView = null
    }

    override fun updateTab() {
        val mainActivity = activity as HomeActivity
        mainActivity.setTabView(AppConstants.TAB_FUEL_FINDER)
    }

    /**
     * The button shows the mode it switches to: satellite art while the map is normal, map art
     * otherwise, each in a phone or tablet version.
     */
    private fun setSwitchMapIcon() {
        Timber.d("setSwitchMapIcon")

        if (map != null) {
            //State of the map should change after we show next mode on switch image
            if (map!!.mapType == GoogleMap.MAP_TYPE_NORMAL)
                mIvSwitchMap.setImageResource(if (isPhone) R.drawable.satellite else R.drawable.satellite_tp)
            else
                mIvSwitchMap.setImageResource(if (isPhone) R.drawable.map else R.drawable.map_tp)
        }
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        this.mMapLocationListener = onLocationChangedListener
    }

    override fun deactivate() {
        this.mMapLocationListener = null
    }

    /**
     * The back key is always consumed. With account.view set it returns to the home screen;
     * otherwise it finishes HomeActivity once backpressCount is non-zero. While the More screen is
     * active nothing happens in either case.
     */
    private fun setDeviceBackClick(rootView: View) {
        Timber.d("setDeviceBackClick")
        rootView.setOnKeyListener { _, keyCode, event ->
            Timber.i("keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (preferences!!.getBoolean("account.view")) {
                    if (!ElraDorApplication.isMoreScreen)
                        (activity as HomeActivity).loadHomeScreen()
                } else {
                    if (!ElraDorApplication.isMoreScreen) {
                        if (backpressCount != 0) {
                            (activity as HomeActivity).finishHomeActivity()
                        }
                    }
                }
                return@setOnKeyListener true
            }

            false
        }
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.analyticsManager.trackScreen(this, Screen.FUEL_FINDER_MAP_VIEW)
        updateTab()
        isScreenActive = true
        // Back presses are ignored for the first 200 ms after resuming.
        Handler().postDelayed({ backpressCount = 1 }, 200)
        mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        mapView?.onSaveInstanceState(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()

        if (map != null) {
            // Saved so that updateMapPosition can restore the view when the map is created again.
            cameraPositionOnResume = map!!.cameraPosition
        }

        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        isScreenActive = false
        mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    private fun initFuelFinderUI(v: View) {
        Timber.d("initFuelFinderUI")
        ButterKnife.bind(this@FuelFinderMapFragment, v)
        setBasicUi()

        // isSourceSearch hides the destination field and labels the source field as a plain
        // location.
        if (isSourceSearch) {
            mEtDestinationLocation.visibility = View.GONE
            mEtSourceLocation.hint = resources.getString(R.string.enter_location)
        } else {
            mEtDestinationLocation.visibility = View.VISIBLE
            mEtSourceLocation.hint = resources.getString(R.string.enter_source)
        }

        sourceAutoCompleteAdapter = PlacesAutoCompleteAdapter(activity, R.layout.place_list, true)
        destAutoCompleteAdapter = PlacesAutoCompleteAdapter(activity, R.layout.place_list, true)

        mEtSourceLocation.setAdapter(sourceAutoCompleteAdapter)
        mEtDestinationLocation.setAdapter(destAutoCompleteAdapter)

        // Choosing a suggestion replaces the location with the picked CityDTO and reloads the map
        // with a fresh search.
        mEtSourceLocation.setOnItemClickListener { parent, _, position, id ->
            sourceLocation = parent.getItemAtPosition(position) as CityDTO
            loadMap(true)
        }

        mEtDestinationLocation.setOnItemClickListener { parent, _, position, id ->
            destinationLocation = parent.getItemAtPosition(position) as CityDTO
            loadMap(true)
        }

        mEtSourceLocation.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                CommonUtility.hideSoftKeyboard(requireActivity(), mEtSourceLocation)

                // On Done with non-empty text, the first suggestion is taken when the adapter has
                // one. If it has none, the previous location stays and the map is still reloaded
                // with a fresh search.
                if (mEtSourceLocation.text.toString().count() != 0) {
                    if (sourceAutoCompleteAdapter!!.count >= 1)
                        sourceLocation = (sourceAutoCompleteAdapter!!).getItem(0)
                    loadMap(true)
                }
                true
            } else
                false
        }

        mEtDestinationLocation.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                CommonUtility.hideSoftKeyboard(requireActivity(), mEtDestinationLocation)

                if (mEtDestinationLocation.text.toString().count() != 0) {
                    if (destAutoCompleteAdapter!!.count >= 1)
                        destinationLocation = (destAutoCompleteAdapter!!).getItem(0)
                    loadMap(true)
                }
                true
            } else
                false
        }
    }

    private fun setBasicUi() {
        Timber.d("setBasicUi")

        mTxtHeaderLabel.setText(R.string.fuel_finder)

        // The header back slot becomes a home button only when CommonUtility.showHomeIcon allows
        // it.
        if (CommonUtility.showHomeIcon(preferences!!)) {
            mImgHeaderBack.visibility = View.VISIBLE
            mImgHeaderBack.setImageResource(homeIcon)
        } else {
            mImgHeaderBack.visibility = View.GONE
        }

        mListViewClick.setImageResource(if (isPhone) R.drawable.list_btn_mp else R.drawable.list_btn_tpl)
        mListViewClick.visibility = View.VISIBLE
        mFilterClick.visibility = View.VISIBLE
    }

    /**
     * Redraws the map for the current mode. isRefreshRequired decides whether stops, and in route
     * mode the route, are fetched again; without it the held stops and googlePathDTO are reused.
     * Filters are read from preferences again on every call, so a change applies from the next
     * camera-idle pass.
     */
    private fun loadMap(isRefreshRequired: Boolean) {
        Timber.d("loadMap")

        val sourceGeoPoint = sourceLocation
        val destinationGeoPoint = destinationLocation

        setSourceLocationText()
        // Get unselected id from preferences
        val unselectedChain = preferences.getString("Chains")
        unselectedChains = unselectedChain?.split(",")?.toList()

        val amenities = preferences.getString("Amenities")
        selectedAmenities = amenities?.split(",")?.toList() ?: mutableListOf()

        if (isSourceSearch) {
            // With no source, the device position is drawn and searched, and zooming includes it.
            if (sourceGeoPoint == null) {
                mIsDrawingCurrentLocation = true

                clearResults()
                drawLocation(currentLat, currentLong)
                setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)

                searchOfFuelStops(currentLat, currentLong)
            } else {
                // Results are cleared before the new search so old markers and stops do not mix
                // with the response.
                if (isRefreshRequired) {
                    clearResults()
                    searchOfFuelStops(sourceGeoPoint.latitude, sourceGeoPoint.longitude)
                }
                drawLocation(sourceGeoPoint.latitude, sourceGeoPoint.longitude)
                // The panel is filled from whatever stops are already held; a new search fills it
                // again when its response arrives.
                if (FUEL_STOPS.isNotEmpty() ) {
                    drawCurrentStopDetails()
                    mLStopDetails.visibility = View.VISIBLE
                }
                else
                    mLStopDetails.visibility = View.GONE
                setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
            }
        } else {
            mIvShowDestinationEdit.setImageResource(R.drawable.direction_search_close_btn_mp)

            // Route mode does nothing beyond setting the button icon until both ends are set.
            if (sourceGeoPoint != null && destinationGeoPoint != null) {
                // Matching city and state on both ends, ignoring case, shows a warning whose
                // button clears the map and stops and hides the panel. The dialog does not stop
                // the code below from running.
                if (destinationGeoPoint.city.equals(sourceGeoPoint.city,true) && destinationGeoPoint.state.equals(sourceGeoPoint.state,true)) {
                    showAlertDialog(R.string.Hmm_that_doesn_look_right, getString(R.string.source_and_destination_can_not_be_same), View.OnClickListener { v ->
                        clearResults()
                        mLStopDetails.visibility = View.GONE
                        dialog.dismiss()
                    }, false, R.drawable.erorr_ico_mp)
                }

                mEtSourceLocation.setSelection(mEtSourceLocation.text.length)

                // A destination named like the current location is shown as a hint with an empty
                // field.
                if (destinationGeoPoint.city.equals(requireActivity().getString(R.string.current_location), ignoreCase = true)) {
                    mEtDestinationLocation.hint = sourceGeoPoint.city
                    mEtDestinationLocation.setText("")
                } else {
                    mEtDestinationLocation.hint = resources.getString(R.string.enter_destination)
                    mEtDestinationLocation.setText(if (destinationGeoPoint.city == null || destinationGeoPoint.state == null) "" else destinationGeoPoint.city + ", " + destinationGeoPoint.state)
                }

                // Without a refresh, the cached route polyline is redrawn instead of asking for
                // the route again.
                if (!isRefreshRequired && googlePathDTO != null) {
                    val googlePath = googlePathDTO!!
                    val routeLine = googlePath.routeLine
                    drawPathLine(routeLine)
                } else {
                    clearResults()

                    // The avoid-tolls and avoid-highways options are passed as label strings; an
                    // empty string means the option is off.
                    routeSearchOfTruckStops(sourceGeoPoint.latitude, sourceGeoPoint.longitude, destinationGeoPoint.latitude, destinationGeoPoint.longitude,filterAvoidTollsTag,filterAvoidHighwaysTag)
                }
                drawSourceLocation(sourceGeoPoint.latitude, sourceGeoPoint.longitude)
                drawDestinationLocation(destinationGeoPoint.latitude, destinationGeoPoint.longitude)

                if (FUEL_STOPS.isNotEmpty() ) {
                    drawCurrentStopDetails()
                    mLStopDetails.visibility = View.VISIBLE
                }
                else
                    mLStopDetails.visibility = View.GONE
                setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
            }
        }
    }

    /**
     * Handles three cases. No source shows the Current Location hint, and a source named like
     * current_location shows its city as the hint. Any other source shows "city, state", or an
     * empty field if either part is null.
     */
    private fun setSourceLocationText() {
        val souceLocation = sourceLocation
        if (souceLocation == null) {
            mEtSourceLocation.hint = getString(R.string.current_location)
            mEtSourceLocation.setText("")
        } else if (souceLocation.city.equals(requireActivity().getString(R.string.current_location), ignoreCase = true)) {
            mEtSourceLocation.hint = souceLocation.city
            mEtSourceLocation.setText("")
        } else {
            mEtSourceLocation.hint = resources.getString(if (isSourceSearch) R.string.enter_location else R.string.enter_source)
            mEtSourceLocation.setText(if (souceLocation.city == null || souceLocation.state == null) "" else souceLocation.city + ", " + souceLocation.state)
        }
    }

    /**
     * Moves the camera to frame the results 100 ms later, and only when the screen was active at
     * call time. points counts fuel stops only; the source, the destination and, if asked, the
     * current position are added to the bounds but not counted.
     */
    protected fun setZoom(includeCurrentLocation: Boolean, animationSeconds: Int) {
        Timber.d("setZoom")

        if (isScreenActive)
            Handler().postDelayed({
            if (map == null) return@postDelayed

            val builder = LatLngBounds.Builder()
            var points = 0
            for (fuelStopLocation in FUEL_STOPS.values) {
                points++
                builder.include(fuelStopLocation.first.let{LatLng(it.latitude, it.longitude)})
            }

            val souceLocation = sourceLocation
            val destinationGeoPoint = destinationLocation
            if (souceLocation != null) {
                builder.include(LatLng(souceLocation.latitude, souceLocation.longitude))
            }
            if (destinationGeoPoint != null) {
                builder.include(LatLng(destinationGeoPoint.latitude, destinationGeoPoint.longitude))
            }
            if (includeCurrentLocation) {
                builder.include(LatLng(currentLat, currentLong))
            }

            // With no stops: zoom 3 on the current position when there is no source, zoom 10 on
            // the source otherwise.
            if (points == 0) {
                if (souceLocation == null)
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLat, currentLong), 3.0f))
                else
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(souceLocation.latitude, souceLocation.longitude), 10.0f))
            } else if (includeCurrentLocation && points < 2) {
                // Exactly one stop while including the current position gives a fixed zoom 12 on
                // the source, or on the current position if there is no source.
                map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(souceLocation?.latitude ?: currentLat, souceLocation?.longitude ?: currentLong), 12.0f))
            } else {
                // Otherwise the bounds are fitted with 40 dp padding for more than two stops and
                // 100 dp for one or two; for example, two stops along a route use the 100 dp
                // padding.
                val bounds = builder.build()
                val padding = requireActivity().resources.getDimension(R.dimen.margin_100dp).toInt()
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, if (points > 2)
                    requireActivity().resources.getDimension(R.dimen.margin_40dp).toInt()
                else
                    padding)

                try {
                    map!!.animateCamera(cu, animationSeconds, null)
                } catch (e: IllegalStateException) {
                    // bad state when trying to animate camera!
                    Timber.w(e, "Bad state when trying to animate camera!")
                }

            }
        }, 100)
    }

    @OnClick(R.id.img_header_back)
    fun onHomeClick(view: View) {
        CommonUtility.hideSoftKeyboard(activity, view)
        val mainActivity = activity as HomeActivity
        mainActivity.onHomeClick()
    }

    @OnClick(R.id.iv_fuel_finder_show_destination)
    fun showDestinationEdit(view: View) {
        // Toggles the destination field. In both cases the destination is cleared and
        // current-location framing is turned off.
        CommonUtility.hideSoftKeyboard(requireActivity(), view)

        mIsDrawingCurrentLocation = false

        destinationLocation = null
        destinationLocation = null

        if (mEtDestinationLocation.visibility == View.VISIBLE) {
            ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.ADD_DESTINATION_LOCATION)

            mEtSourceLocation.hint = resources.getString(R.string.enter_location)
            setSourceLocationText()
            mEtSourceLocation.requestFocus()

            mEtDestinationLocation.visibility = View.GONE
            mEtDestinationLocation.setText("")

            mIvShowDestinationEdit.setImageResource(R.drawable.direction_open_btn_mp)

            // If destination is removed from source search then we need to also update the markers around source.
            val souceLocation = sourceLocation
            // Without a source there is nothing to search again, and the map keeps its current
            // contents.
            if (souceLocation != null) {
                clearResults()
                searchOfFuelStops(souceLocation.latitude, souceLocation.longitude)
                mIsDrawingCurrentLocation = false
                drawLocation(souceLocation.latitude, souceLocation.longitude)
            }
        } else {
            ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.REMOVE_DESTINATION_LOCATION)

            // Opening the field only shows it; nothing is searched until a destination is picked.
            setSourceLocationText()
            mEtDestinationLocation.visibility = View.VISIBLE
            mEtDestinationLocation.requestFocus()

            mIvShowDestinationEdit.setImageResource(R.drawable.direction_search_close_btn_mp)
        }
    }

    @OnClick(R.id.img_second_option_item)
    fun onShowListView(v: View) {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.SHOW_LIST_VIEW)
        CommonUtility.hideSoftKeyboard(requireActivity(), v)

        (activity as HomeActivity).onFuelFinderListClick()
    }

    @OnClick(R.id.img_header_filter)
    fun onShowFilter(v: View) {
        CommonUtility.hideSoftKeyboard(requireActivity(), v)
        (activity as HomeActivity).onFuelFinderFilterClick()
    }

    @OnClick(R.id.ll_fuel_finder_stop_details)
    fun stopDetails() {
    // Nothing happens when no stop exists at all. Otherwise the selected or first stop is logged
    // with its prices and opened through HomeActivity.
    val stop = mSelectedStop ?: return
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.VIEW_STOP_DETAILS,
            "item_id" to stop.id,
            "item_name" to stop.name,
            "item_brand" to stop.chainId,
            "city" to stop.city,
            "state" to stop.state,
            "discount_price" to stop.discountPrice,
            "retail_price" to stop.retailPrice)
        (activity as? HomeActivity)?.onFuelFinderDetailsClick(stop.id)
    }


    /**
     * Toggles between hybrid and normal. The choice is written into the fragment arguments so the
     * next onCreateView restores it.
     */
    @OnClick(R.id.iv_switch_map)
    fun onSwitchMapModeClick() {
        if (map != null) {
            val mapTypeInt: Int
            if (map!!.mapType == GoogleMap.MAP_TYPE_HYBRID) {
                ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.TOGGLE_MAP_MODE, "mode", "normal")
                mapTypeInt = GoogleMap.MAP_TYPE_NORMAL
            }
            else {
                ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.TOGGLE_MAP_MODE, "mode", "hybrid")
                mapTypeInt = GoogleMap.MAP_TYPE_HYBRID
            }
            val bundle: Bundle = arguments.default(Bundle())
            bundle.putInt("ARG_MAP_TYPE", mapTypeInt)
            arguments = bundle
            map!!.mapType = mapTypeInt
            setSwitchMapIcon()
        }
    }

    /**
     * Frames source and destination when both exist; otherwise zooms to 10 on the source, or on
     * the current position when there is no source.
     */
    @OnClick(R.id.iv_my_location)
    fun onMyLocationButtonClick() {
        if (map != null) {
            val souceLocation = sourceLocation
            if (souceLocation != null) {
                val markerGeoLocation = LatLng(souceLocation.latitude, souceLocation.longitude)
                val destinationGeoPoint = destinationLocation
                if (destinationGeoPoint != null) {

                    val builder = LatLngBounds.Builder()
                    // The padding is the smaller of 75 px and a tenth of the screen width. A 1080
                    // px wide screen gives 108, so 75 is used.
                    val padding = Math.min(75, (resources.displayMetrics.widthPixels * 0.1).toInt())
                    builder.include(markerGeoLocation)
                    builder.include(LatLng(destinationGeoPoint.latitude, destinationGeoPoint.longitude))
                    map!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
                } else {
                    map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(markerGeoLocation, 10.0f))
                }
            } else {
                map!!.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(LatLng(currentLat, currentLong), 10.0f))
            }
        }
    }

    /**
     * Runs 150 ms later so the newly created map has settled; the cached position is applied once
     * and then dropped.
     */
    private fun updateMapPosition() {
        Timber.d("updateMapPosition")

        Handler().postDelayed({
            // Restore the cached camera position on the newly created map.
            if (cameraPositionOnResume != null) {
                val position = cameraPositionOnResume!!
                if (map != null)
                    map!!.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                cameraPositionOnResume = null
            }
        }, 150)
    }
    /**
     * Adds the route as a 10 px geodesic polyline, only while the screen is active; any failure,
     * such as a null map, is caught and printed.
     */
    fun drawPathLine( list: List<LatLng>) {
        if (isScreenActive)
            try {
                val polylineOpt = PolylineOptions().width(10f).color(-0xff0100).geodesic(true)

                for ( point in list) {
                    polylineOpt.add(point)
                }

                map!!.addPolyline(polylineOpt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * Runs a two-step route search: first the route from GetRouteFromGoogle, then a stop search
     * along its encoded polyline. The analytics event is logged before the network and idle
     * checks, so it is sent even when no request is made.
     */
    private fun routeSearchOfTruckStops(sourceLatitude:Double, sourceLongitude:Double,destLatitude:Double,destLongitude:Double,avoidTolls:String,avoidHighways:String) {
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.SEARCH_ALONG_ROUTE,
                "source_latitude" to sourceLatitude,
                "source_longitude" to sourceLongitude,
                "destination_latitude" to destLatitude,
                "destination_longitude" to destLongitude,
                "avoid_tolls" to avoidTolls,
                "avoid_highways" to avoidHighways)

        if (ConnectionUtility.isNetworkAvailable(activity) ) {
            // An exceeded idle time shows the timeout dialog instead of calling the service;
            // otherwise the last access time is updated first.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog()
            } else {
                TimeUtility.updateLastWsAccessTime(preferences)

                showLoader()

                val getRouteReq = GetRouteFromGoogle(sourceLatitude, sourceLongitude, destLatitude, destLongitude,avoidTolls,avoidHighways, object : RequestCallbackListener {

                    override fun onError(code: Int, accessDenied: Boolean?, codeMessage: String, message: String) {

                        handleRequestError(code, accessDenied, codeMessage, message)
                    }

                    override fun onResponseReceived(responseData: ResponseDTO) {
                        // The route is stored before the availability check. A later loadMap
                        // without refresh can redraw it even if this fragment was gone when the
                        // response arrived.
                        googlePathDTO = responseData.responseObj as GooglePathDTO
                        val googlePath = googlePathDTO!!

                        if (isFragmentAvailable()) {
                            requireActivity().runOnUiThread {
                                val routeLine = googlePath.routeLine
                                drawPathLine(routeLine)
                            }

                            val searchDTO = FuelStopSearchDTO()
                            // In-network-only defaults to true. The radius is the radius_array
                            // entry at the saved position, index 2 by default, parsed as a whole
                            // number.
                            searchDTO.setInNetworkOnly(preferences.getBoolean("PREFERENCE_IN_NETWORK",true))
                            searchDTO.setRangeInMiles(resources.getStringArray(R.array.radius_array)[preferences.getInt("PREFERENCE_RADIUS_POSITION",2)].toInt().toDouble())

                            val encodedLocPos = ArrayList<LocPoints>()
                            for (i in 0 until googlePath.points.size) {
                                // Each encoded route point string becomes one LocPoints entry.
                                encodedLocPos.add(LocPoints(googlePath.points[i] as String))
                            }
                            searchDTO.setEncodedPolyLines(encodedLocPos)
                            // The loader shown above is hidden by this search's callbacks.
                            searchOfFuelStops(searchDTO)
                        }
                    }

                    override fun onError(code: String, message: String, responseDTO: ResponseDTO) {
                    }
                })
                getRouteReq.execute()

            }
        }
        else {
            showNoNetWorkDialog()
        }
    }

    private fun showNoNetWorkDialog() {
        Timber.d("showNoNetWorkDialog")
        showAlertDialog(R.string.We_tried_everything, resources.getString(R.string.err_msg_unable_to_reach_server), View.OnClickListener { v -> dialog.dismiss() }, false, R.drawable.erorr_ico_mp)
    }

    /**
     * Stop search along a route. Every error ends with FUEL_STOPS cleared, the camera reframed and
     * the panel hidden. NO_DETAILS_FOUND shows a no-match dialog, and other codes go to
     * handleRequestError.
     */
    private fun searchOfFuelStops(searchReq: FuelStopSearchDTO) {
        Timber.d("searchFuelStops: " + searchReq)
        val req = SearchFuelStopsbySourceDestinationRequest(searchReq, object : RequestCallbackListener {
            override fun onError(code: Int, accessDenied: Boolean?, codeMessage: String, message: String) {
                Timber.e("searchFuelStops:onError1")
                hideLoader()
                if (isFragmentAvailable()) {
                    requireActivity().runOnUiThread {
                        if (code == AppConstants.NO_DETAILS_FOUND){
                            dialog = AlertDialogBuilder(requireActivity())
                                .title(R.string.We_are_sorry)
                                .message(R.string.lbl_no_matching_found)
                                .buildAndShow()
                            FUEL_STOPS.clear()
                            setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                            mLStopDetails.visibility = View.GONE
                        }else{
                            handleRequestError(code, accessDenied, codeMessage, message)
                        }
                        FUEL_STOPS.clear()
                        setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                        mLStopDetails.visibility = View.GONE
                    }
                }
            }

            override fun onError(code: String, message: String, responseDTO: ResponseDTO) {
                Timber.e("searchFuelStops:onError2")
            }

            override fun onResponseReceived(responseData: ResponseDTO) {
                Timber.d("searchFuelStops:onResponseReceived")
                hideLoader()
                if (isFragmentAvailable()) {
                    requireActivity().runOnUiThread {
                        var stops: MutableList<FuelLocationsDTO> = mutableListOf()
                        stops.addAll((responseData.responseObj as Array<FuelLocationsDTO>).asList())

                        // An empty result shows a no-match dialog and returns before FUEL_STOPS is
                        // cleared, so previously held stops remain.
                        if (stops.isEmpty()) {
                            showAlertDialog(R.string.We_are_sorry, getString(R.string.lbl_no_matching_found), View.OnClickListener { v -> dialog.dismiss() }, false, R.drawable.erorr_ico_mp)
                            setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                            return@runOnUiThread
                        }
                        // A non-empty result replaces all stops, each with a null marker that the
                        // camera-idle listener fills later.
                        FUEL_STOPS.clear()
                        for (stop in stops) {
                            FUEL_STOPS[stop.id] = Pair(stop, null)
                        }
                        if (stops.isEmpty()){
                            showAlertDialog(R.string.We_are_sorry, getString(R.string.lbl_no_matching_found), View.OnClickListener { v -> dialog.dismiss() }, false, R.drawable.erorr_ico_mp)
                            setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                            return@runOnUiThread
                        }
                        if (FUEL_STOPS.isNotEmpty() ) {
                            drawCurrentStopDetails()
                            mLStopDetails.visibility = View.VISIBLE
                        }
                        else
                            mLStopDetails.visibility = View.GONE
                        setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                    }
                }

            }
        }, preferences.getKeyString("AUTHTOKEN"))
        req.execute()
    }

    /**
     * Stop search around one point. The fixed fallback pair from onLocationFailure is only logged,
     * so no request is sent for it.
     */
    private fun searchOfFuelStops(Lat: Double, Longi: Double) {
        Timber.d("searchOfFuelStops: %s, %s", Lat, Longi)
        ElraDorApplication.analyticsManager.logEvent(AnalyticsEvent.SEARCH_NEARBY_LOCATIONS,
                "latitude" to Lat,
                "longitude" to Longi)

        if (Lat == 37.090240 && Longi == -95.712891) {
            Timber.i("Lat:$Lat>>>Long:$Longi")
        } else {
            if (ConnectionUtility.isNetworkAvailable(requireActivity())) {
                if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                    showTimeOutDialog()
                } else {
                    TimeUtility.updateLastWsAccessTime(preferences)

                    showLoader()
                    // The in-network flag and the radius come from the same preferences as in the
                    // route search; here the radius is sent as an Int.
                    val getFuelStopRequest = SearchFuelStopsRequest(preferences.getString("AUTHTOKEN"), preferences.getBoolean("PREFERENCE_IN_NETWORK",true), Lat, Longi, resources.getStringArray(R.array.radius_array)[preferences.getInt("PREFERENCE_RADIUS_POSITION",2)].toInt(), object : RequestCallbackListener {
                        override fun onError(code: Int, accessDenied: Boolean?, codeMessage: String, message: String) {
                            hideLoader()
                            if (isFragmentAvailable()) {
                                requireActivity().runOnUiThread {
                                    // NO_DETAILS_FOUND shows a dialog titled with the server's
                                    // codeMessage and clears the stops. Other codes go to
                                    // handleRequestError and leave FUEL_STOPS as it was.
                                    if (code == AppConstants.NO_DETAILS_FOUND){
                                        dialog = AlertDialogBuilder(requireActivity())
                                            .title(codeMessage)
                                            .message(R.string.lbl_no_matching_found)
                                            .icon(R.drawable.erorr_ico_mp)
                                            .buildAndShow()
                                        FUEL_STOPS.clear()
                                        setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                                        mLStopDetails.visibility = View.GONE
                                    }else{
                                        handleRequestError(code, accessDenied, codeMessage, message)
                                    }
                                }
                            }
                        }

                        override fun onError(code: String, message: String, responseDTO: ResponseDTO) {}

                        override fun onResponseReceived(responseData: ResponseDTO) {
                            if (isFragmentAvailable()) {
                                requireActivity().runOnUiThread {
                                    var newStops = ArrayList<FuelLocationsDTO>()
                                    newStops.addAll((responseData.responseObj as Array<FuelLocationsDTO>).asList())

                                    //Have to populate the distance here, since have no clue until we've received the stops.
                                    newStops = populateDistanceForStops(newStops)
                                    // Stops are added without clearing first; callers run
                                    // clearResults before this search when they want a fresh set.
                                    for (stop in newStops){
                                        FUEL_STOPS[stop.id] = Pair(stop, null)
                                    }
                                    if (newStops.isEmpty()) {
                                        showAlertDialog(R.string.We_are_sorry, getString(R.string.lbl_no_matching_found), View.OnClickListener { v -> dialog.dismiss() }, false, R.drawable.erorr_ico_mp)
                                        setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                                        return@runOnUiThread
                                    }
                                    if (FUEL_STOPS.isNotEmpty() ) {
                                        drawCurrentStopDetails()
                                        mLStopDetails.visibility = View.VISIBLE
                                    }

                                    else
                                        mLStopDetails.visibility = View.GONE
                                    setZoom(mIsDrawingCurrentLocation, ANIMATION_SECONDS)
                                }
                            }

                            // Hidden after the UI work is posted, and also when the fragment is no
                            // longer available.
                            hideLoader()
                        }
                    })
                    getFuelStopRequest.execute()
                }
            } else {
                showNoNetWorkDialog()
            }
        }
    }

    private fun drawLocation(latitude: Double, longitude: Double) {
        Timber.d("drawLocation")

        // Skipped when either coordinate equals its fallback value, so a real point that shares
        // only one of the two values is not drawn either.
        if (isScreenActive && latitude != 37.090240 && longitude != -95.712891) {
            //Place marker for current location
            if (map != null) {
                val markerDrawable = if (isPhone) R.drawable.current_location_ico_mp else R.drawable.current_location_ico_tpl
                val marker = map!!.addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
                marker.setZIndex(Z_INDEX_LOCATION)
                marker.setIcon(BitmapDescriptorFactory.fromResource(markerDrawable))
            }
        }
    }

    private fun drawSourceLocation(latitude: Double, longitude: Double) {
        Timber.d("drawSourceLocation")

        if (isScreenActive) {
            //Place marker for source location
            if (map != null) {
                val markerDrawable = if (isPhone) R.drawable.orgin_ico_mp else R.drawable.orgin_ico_tpl
                val marker = map!!.addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
                marker.setZIndex(Z_INDEX_SOURCE)
                marker.setIcon(BitmapDescriptorFactory.fromResource(markerDrawable))
            }
        }
    }

    private fun drawDestinationLocation(latitude: Double, longitude: Double) {
        Timber.d("drawDestinationLocation")

        if (map != null && isScreenActive) {
            //Place marker for destination location
            val markerDrawable = if (isPhone) R.drawable.destination_ico_mp else R.drawable.destination_ico_tpl
            val marker = map!!.addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
            marker.setZIndex(Z_INDEX_DESTINATION)
            marker.setIcon(BitmapDescriptorFactory.fromResource(markerDrawable))
        }
    }
    /**
     * Removes every marker and the route line from the map, drops all stops and resets the
     * selection, so the getter falls back to the first new stop.
     */
    private fun clearResults() {
        Timber.d("clearResults")
        if (map != null) map!!.clear()
        FUEL_STOPS.clear()
        mSelectedStop = null
    }

    // Map Markers & Custom icons: BEGIN

    private fun updateMarkers() {
        // Restyles only markers inside the visible region; markers off screen keep their old icon
        // until a later camera idle.
        Timber.d("updateMarkers")

        if (map != null) {
            val mapProjection = map!!.projection
            val region = mapProjection.visibleRegion
            // Above zoom 8 each stop gets its own icon with its price and chain logo; at or below
            // that zoom, one of three shared icons is used.
            val zoomedIn = if (map!!.cameraPosition.zoom > CHAIN_LOGO_MIN_CAMERA_ZOOM) 1 else 0

            val visibleStops  = FUEL_STOPS.values.filter { it.second != null && region.latLngBounds.contains(it.second!!.position) }
            visibleStops.forEach { (stop, marker) ->
            val icon: com.google.android.gms.maps.model.BitmapDescriptor = when (zoomedIn) {
                1 -> getStopIcon(stop, if (stop.id == mSelectedStop?.id)
                                SELECTED
                            else if (stop.isInNetwork)
                                IN_NET
                            else
                                OUT_NET)
                0 -> when (stop.id) {
                                mSelectedStop?.id -> selectedIcon
                                else -> if (stop.isInNetwork) inNetworkIcon else outOfNetworkIcon
                            }
                else -> throw NoWhenBranchMatchedException()
            }


                marker?.setIcon(icon)
                // The selected stop is raised to 5, above every stop marker. Other stops go back
                // to the base value saved in the tag, or to 1 when there is none.
                marker?.setZIndex(if (mSelectedStop?.id == stop.id)
                                    Z_INDEX_SELECTED
                                 else
                                    marker?.let { getMetaData(it) }?.zIndex ?: 1f
                )
            } // END for-loop
        } else Timber.w("Updating Markers when map is null!")
    }

    /**
     * The shared low-zoom icons are built once per fragment instance on first use and show "---"
     * instead of a price.
     */
    private val inNetworkIcon: BitmapDescriptor by lazy {
        val customBitmap = createCustomBitmap(IN_NET, "---", true, null)
        BitmapDescriptorFactory.fromBitmap(customBitmap)
    }

    private val outOfNetworkIcon: BitmapDescriptor by lazy {
        val customBitmap = createCustomBitmap(OUT_NET, "---", false, null)
        BitmapDescriptorFactory.fromBitmap(customBitmap)
    }

    private val selectedIcon: BitmapDescriptor by lazy {
        val customBitmap = createCustomBitmap(SELECTED, "---", true, null)
        BitmapDescriptorFactory.fromBitmap(customBitmap)
    }

    /**
     * Stored in each stop marker's tag to remember its base z-index.
     */
    private class MarkerMetaData(val zIndex: Float)

    /**
     * An LruCache without a sizeOf override counts each entry as one, so this limits the number of
     * bitmaps, not bytes. Keys come from composeCustomBitmapKey.
     */
    private val chainMarkerCache by lazy { LruCache<String, Bitmap>(1024 * 1024) }

    /**
     * The client price is the discount price if set, then the retail price, with zero counting as
     * missing. Discount 0.0 and retail 3.2 give 3.2; both 0.0 give null.
     */
    private fun getClientPrice(fsl: FuelLocationsDTO) = if(fsl.discountPrice != 0.0) fsl.discountPrice else if(fsl.retailPrice != 0.0) fsl.retailPrice else null

    /**
     * Looks up the bitmap for this type, formatted price and chain. On a miss it builds one, using
     * the chain logo from the activity's bitmap cache, or no logo when the stop has no chainId.
     */
    private fun getStopIcon(fsl: FuelLocationsDTO, imgType: Int): BitmapDescriptor {
        val price = if(getClientPrice(fsl) == null) "---" else
            CommonUtility.getFuelPriceFormat(getClientPrice(fsl)!!)
        var customIconKey = composeCustomBitmapKey(imgType, price, fsl.chainId)
        var customBitmap = chainMarkerCache.get(customIconKey)
        if (customBitmap == null && fsl.chainId == null) {
            customBitmap = createCustomBitmap(imgType, price, fsl.isInNetwork,null)
        }
        else if(customBitmap == null && fsl.chainId != null) {
            val chainLogo = (activity as BaseActivity).getCachedBitmap(fsl.chainId)
            customBitmap = createCustomBitmap(imgType, price, fsl.isInNetwork,chainLogo)
        }
        // Stored on every call, hits included, which also refreshes the entry's recency.
        chainMarkerCache.put(customIconKey, customBitmap)
        return BitmapDescriptorFactory.fromBitmap(customBitmap)
    }

    //Custom image, logo, price & color update based on state : START
    private fun createCustomBitmap(imgType: Int, price: String, isInNetwork: Boolean, logo: Bitmap?): Bitmap {
        // Renders the marker layout off screen into a bitmap. The background depends on the type,
        // the optional logo sits on white, the price text is dark when selected and white
        // otherwise, and the size depends on whether the stop is in network.
        val customMarkerView = layoutInflater.inflate(R.layout.marker_layout, null, false) as LinearLayout
        val markerView = customMarkerView
        when (imgType) {
           SELECTED -> markerView.setBackgroundResource(R.drawable.fuel_yellow_tp)
           IN_NET -> markerView.setBackgroundResource(R.drawable.fuel_blue_tp)
           OUT_NET -> markerView.setBackgroundResource(R.drawable.fuel_grey_tp)
        }

        if (logo != null) {
            val logoView = customMarkerView.findViewById<ImageView>(R.id.iv_fuel_image)
            logoView.setBackgroundColor(Color.WHITE)
            logoView.setImageDrawable(BitmapDrawable(resources, logo))
        }

        val tvPrice = customMarkerView.findViewById<TextView>(R.id.price)
        if(imgType == SELECTED)
        tvPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_code_2d2c2c))
        else
        tvPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
        tvPrice.text = price

        val markerWidth: Int
        val markerHeight: Int
        if(isInNetwork) {
            markerWidth = resources.getDimension(R.dimen.ff_in_network_width).toInt()
            markerHeight = resources.getDimension(R.dimen.ff_in_network_height).toInt()
        }else{
            markerWidth = resources.getDimension(R.dimen.ff_out_of_network_width).toInt()
            markerHeight = resources.getDimension(R.dimen.ff_out_of_network_height).toInt()
        }

        // The view is never attached to a window, so it has to be measured and laid out by hand at
        // the exact marker size before the drawing cache holds anything.
        customMarkerView.measure(View.MeasureSpec.makeMeasureSpec(markerWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(markerHeight, View.MeasureSpec.EXACTLY))
        customMarkerView.layout(0, 0, customMarkerView.measuredWidth, customMarkerView.measuredHeight)
        customMarkerView.setDrawingCacheEnabled(true)
        customMarkerView.buildDrawingCache()
        val customBitmap = customMarkerView.getDrawingCache()
        return customBitmap
    }

    /**
     * For example, image type 2, price "---" and no chain give "2-----default".
     */
    private fun composeCustomBitmapKey(imgType: Int, price: String, chainId: String?): String {
        return "$imgType-$price-${chainId?:"default"}"
    }

    /**
     * Expects every stop marker to have been tagged with MarkerMetaData when the camera-idle
     * listener created it.
     */
    private fun getMetaData(marker: Marker) = marker.tag as MarkerMetaData
    private fun setMetaData(marker: Marker, metaData: MarkerMetaData) {
        marker.tag = metaData
    }

    /**
     * Fills the panel from mSelectedStop, which falls back to the first stop; skipped while the
     * screen is inactive.
     */
    private fun drawCurrentStopDetails() {

        if (isScreenActive) {
            val df1 = DecimalFormat("#0.000")
            val df2 = DecimalFormat("#0.0")
            val fuelStop = mSelectedStop!!
            mTvStopName.text = fuelStop.signName
            mTvStopSubText.text = fuelStop.location

            val miles = calculateMilesFromSourceLocation(fuelStop)

            // An unknown distance hides the text but keeps its space in the layout.
            if (miles == null)
                mTvStopDistance.visibility = View.INVISIBLE
            else {
                mTvStopDistance.text = resources.getString(R.string.lbl_miles_away, df2.format(miles))
                mTvStopDistance.visibility = View.VISIBLE
            }

            // A zero retail price means there is no price data: both prices show the placeholder,
            // and the updated date and time are hidden.
            if (fuelStop.retailPrice == 0.0) {
                mTvExtraPrice.text = getString(R.string.null_fuel_finder_replace_string)
                mTvStopApexPrice.text = getString(R.string.null_fuel_finder_replace_string)

                if (preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", false))
                    mTvExPriceLbl.text = getString(R.string.ex_tax_price)
                else
                    mTvExPriceLbl.text = getString(R.string.ex_retail_price)

                mTvStopUpdatedDate.visibility = View.GONE
                mTvStopUpdatedTime.visibility = View.GONE
            } else {
                // Shown with three decimals, using the discount price if set; a discount of 3.4567
                // shows "$3.457".
                mTvStopApexPrice.text = String.format("$%s", df1.format(if (fuelStop.discountPrice == 0.0) fuelStop.retailPrice else fuelStop.discountPrice))

                if (preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", false)) {
                    mTvExPriceLbl.text = getString(R.string.ex_tax_price)
                    // With the ex-tax option, the second price is the shown price minus
                    // stateFuelTax, so 3.500 minus 0.250 shows "$3.250". Without it, the second
                    // price is the retail price.
                    mTvExtraPrice.text = String.format("$%s", df1.format(((if (fuelStop.discountPrice == 0.0) fuelStop.retailPrice else fuelStop.discountPrice) - fuelStop.stateFuelTax)))
                } else {
                    mTvExPriceLbl.text = getString(R.string.ex_retail_price)
                    mTvExtraPrice.text = String.format("$%s", df1.format((fuelStop.retailPrice)))
                }
                // The time is shown only when the date could be formatted; a date that cannot be
                // formatted shows the unknown label.
                val dateString = TimeUtility.formatDate(fuelStop.postDate, "MM/dd/yy", true)
                mTvStopUpdatedDate.text = dateString ?: getString(R.string.unknown)
                mTvStopUpdatedDate.visibility = View.VISIBLE
                if (dateString == null)
                    mTvStopUpdatedTime.visibility = View.GONE
                else {
                    val timeString = TimeUtility.formatDate(fuelStop.postDate, "h:mm a", true)
                    if (timeString == null)
                        mTvStopUpdatedTime.visibility = View.GONE
                    else {
                        mTvStopUpdatedTime.visibility = View.VISIBLE
                        mTvStopUpdatedTime.text = timeString
                    }
                }
            }
            mTvApexPriceLbl.visibility = View.VISIBLE
            mTvStopApexPrice.visibility = View.VISIBLE
            mVFPriceDivider.visibility = View.VISIBLE

            if (fuelStop.isInNetwork)
                mTvStopApexPrice.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_code_434748))
            else
                mTvStopApexPrice.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_code_292929))
        }
    }
    companion object{
        /**
         * Shared by every instance and kept across view recreation. It maps each stop id to the
         * stop and its marker, or to null until the camera-idle listener draws one, and iterates
         * in insertion order.
         */
        @JvmStatic
        val FUEL_STOPS = mutableMapOf<String, Pair<FuelLocationsDTO, Marker?>>()

        private const val SELECTED = 1
        private const val IN_NET = 2
        private const val OUT_NET = 3

        private const val ANIMATION_SECONDS = 700 // In milliseconds

        /**
         * Location, source and destination markers sit at 6, above the selected stop at 5 and
         * ordinary stops at 1 to 4.
         */
        private const val Z_INDEX_LOCATION = 6f
        private const val Z_INDEX_SOURCE = 6f
        private const val Z_INDEX_DESTINATION = 6f
        private const val CHAIN_LOGO_MIN_CAMERA_ZOOM = 8 // Chain logo icons are used only when zoomed in beyond this level.
        private const val Z_INDEX_SELECTED = 5f

        // Z-Index for markers: The order of icons will be -
        // Lowest  : OUT_OF_NETWORK_W/O_PRICE
        //         : OUT_OF_NETWORK_W_PRICE
        //         : IN_NETWORK_W/O_PRICE
        // Highest : IN_NETWORK_W_PRICE
        private const val Z_INDEX_OUT_OF_NET_W_O_PRICE = 1f
        private const val Z_INDEX_OUT_OF_NET_W_PRICE = 2f
        private const val Z_INDEX_IN_NET_W_O_PRICE = 3f
        private const val Z_INDEX_IN_NET_W_PRICE = 4f

        /**
         * Any result other than SUCCESS returns false. For the four listed codes, Play services
         * also shows its error dialog, and cancelling that dialog finishes the activity.
         */
        fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(activity)
            if (result != ConnectionResult.SUCCESS) {
                if (result == ConnectionResult.SERVICE_MISSING
                        || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                        || result == ConnectionResult.SERVICE_DISABLED
                        || result == ConnectionResult.SERVICE_INVALID) {
                    googleAPI.showErrorDialogFragment(activity, result, 0) { dialog ->
                        // Close the screen when the error dialog is cancelled
                        activity.finish()
                    }
                }
                return false
            }
            return true
        }

        /**
         * Adds 0.5 before truncating so the result is rounded: 59 dp at density 2.625 gives
         * 154.875 + 0.5, so 155 px.
         */
        fun getPixelsFromDp(context: Context, dp: Float): Int {
            val final_width = dp * context.resources.displayMetrics.density + 0.5f
            return final_width.toInt()
        }
    }
}
