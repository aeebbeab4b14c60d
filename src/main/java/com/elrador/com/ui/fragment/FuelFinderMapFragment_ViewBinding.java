/*
 * Wires the views of the fuel finder map layout into FuelFinderMapFragment's fields and routes
 * their clicks to the fragment's handler methods. The constructor looks up each view by id in the
 * given root and casts it to the field's type. For seven of those views it also installs a
 * debouncing click listener that calls into the fragment, and keeps the view in a field here.
 * unbind() undoes this exactly once: it nulls the fragment's view fields, then detaches and drops
 * those seven listeners. So the binding needs an inflated layout before it is built, and it can be
 * unbound no more than once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for FuelFinderMapFragment.
 */
public final class FuelFinderMapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private FuelFinderMapFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so that unbind() can still
   * remove their listeners after the fragment's references are cleared.
   */
  private View viewImgSecondOptionItem;

  private View viewLlFuelFinderStopDetails;

  private View viewIvFuelFinderShowDestination;

  private View viewIvSwitchMap;

  private View viewImgHeaderFilter;

  private View viewImgHeaderBack;

  /**
   * The my-location button has no fragment field, so this is the only reference that lets unbind()
   * detach its listener.
   */
  private View viewIvMyLocation;

  /**
   * Must run on the UI thread. Each required lookup fails with an exception carrying the quoted
   * description if the id is absent from source, so a layout missing any of these ids cannot be
   * bound. The DebouncingOnClickListener wrappers suppress rapid repeat clicks before calling the
   * fragment.
   */
  @UiThread
  public FuelFinderMapFragment_ViewBinding(final FuelFinderMapFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field, and the same instance is kept for its listener.
    view = Utils.findRequiredView(source, R.id.img_second_option_item, "field 'mListViewClick' and method 'onShowListView'");
    target.mListViewClick = Utils.castView(view, R.id.img_second_option_item, "field 'mListViewClick'", ImageView.class);
    viewImgSecondOptionItem = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowListView(p0);
      }
    });
    target.mEtDestinationLocation = Utils.findRequiredViewAsType(source, R.id.et_fuel_finder_destination_location, "field 'mEtDestinationLocation'", AutoCompleteTextView.class);
    target.mEtSourceLocation = Utils.findRequiredViewAsType(source, R.id.et_fuel_finder_source_location, "field 'mEtSourceLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fuel_finder_stop_details, "field 'mLStopDetails' and method 'stopDetails'");
    target.mLStopDetails = Utils.castView(view, R.id.ll_fuel_finder_stop_details, "field 'mLStopDetails'", LinearLayout.class);
    viewLlFuelFinderStopDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopDetails();
      }
    });
    target.mTvStopName = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_stop_name, "field 'mTvStopName'", TextView.class);
    target.mTvStopSubText = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_subtex, "field 'mTvStopSubText'", TextView.class);
    target.mTvStopDistance = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_miles_distance, "field 'mTvStopDistance'", TextView.class);
    target.mTvApexPriceLbl = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_apex_price_lable, "field 'mTvApexPriceLbl'", TextView.class);
    target.mTvStopApexPrice = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_apex_price, "field 'mTvStopApexPrice'", TextView.class);
    target.mTvExPriceLbl = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_extax_lable, "field 'mTvExPriceLbl'", TextView.class);
    target.mTvExtraPrice = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_extax_price, "field 'mTvExtraPrice'", TextView.class);
    target.mTvStopUpdatedDate = Utils.findRequiredViewAsType(source, R.id.fuel_stop_updated_date, "field 'mTvStopUpdatedDate'", TextView.class);
    target.mTvStopUpdatedTime = Utils.findRequiredViewAsType(source, R.id.fuel_stop_updated_time, "field 'mTvStopUpdatedTime'", TextView.class);
    // The divider is bound as a plain View, so it needs no cast.
    target.mVFPriceDivider = Utils.findRequiredView(source, R.id.v_divider_fuel_finder, "field 'mVFPriceDivider'");
    view = Utils.findRequiredView(source, R.id.iv_fuel_finder_show_destination, "field 'mIvShowDestinationEdit' and method 'showDestinationEdit'");
    target.mIvShowDestinationEdit = Utils.castView(view, R.id.iv_fuel_finder_show_destination, "field 'mIvShowDestinationEdit'", ImageView.class);
    viewIvFuelFinderShowDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDestinationEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_map, "field 'mIvSwitchMap' and method 'onSwitchMapModeClick'");
    target.mIvSwitchMap = Utils.castView(view, R.id.iv_switch_map, "field 'mIvSwitchMap'", ImageView.class);
    viewIvSwitchMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchMapModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mFilterClick' and method 'onShowFilter'");
    target.mFilterClick = Utils.castView(view, R.id.img_header_filter, "field 'mFilterClick'", ImageView.class);
    viewImgHeaderFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowFilter(p0);
      }
    });
    target.mTxtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick(p0);
      }
    });
    // Only a click handler is bound for this view; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_my_location, "method 'onMyLocationButtonClick'");
    viewIvMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationButtonClick();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  public void unbind() {
    FuelFinderMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Dropping the fragment's view references lets the destroyed view hierarchy be collected while
    // the fragment itself lives on.
    target.mListViewClick = null;
    target.mEtDestinationLocation = null;
    target.mEtSourceLocation = null;
    target.mLStopDetails = null;
    target.mTvStopName = null;
    target.mTvStopSubText = null;
    target.mTvStopDistance = null;
    target.mTvApexPriceLbl = null;
    target.mTvStopApexPrice = null;
    target.mTvExPriceLbl = null;
    target.mTvExtraPrice = null;
    target.mTvStopUpdatedDate = null;
    target.mTvStopUpdatedTime = null;
    target.mVFPriceDivider = null;
    target.mIvShowDestinationEdit = null;
    target.mIvSwitchMap = null;
    target.mFilterClick = null;
    target.mTxtHeaderLabel = null;
    target.mImgHeaderBack = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous listeners, and
    // then this binding releases the views too.
    viewImgSecondOptionItem.setOnClickListener(null);
    viewImgSecondOptionItem = null;
    viewLlFuelFinderStopDetails.setOnClickListener(null);
    viewLlFuelFinderStopDetails = null;
    viewIvFuelFinderShowDestination.setOnClickListener(null);
    viewIvFuelFinderShowDestination = null;
    viewIvSwitchMap.setOnClickListener(null);
    viewIvSwitchMap = null;
    viewImgHeaderFilter.setOnClickListener(null);
    viewImgHeaderFilter = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
    viewIvMyLocation.setOnClickListener(null);
    viewIvMyLocation = null;
  }
}
