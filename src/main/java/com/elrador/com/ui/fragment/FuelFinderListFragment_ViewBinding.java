/*
 * Connects FuelFinderListFragment to its layout. The constructor looks up each view in source by
 * id, stores it in a field of the fragment, and attaches a listener to four of them that calls the
 * matching fragment method. Those four views are also kept here so that unbind can detach their
 * listeners. unbind clears every field it set and may be called only once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for FuelFinderListFragment: the list row click passes on only the position.
 */
public class FuelFinderListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private FuelFinderListFragment target;

  /**
   * Views whose listeners unbind must remove; viewLvFuelFinder has an item listener, the others
   * click listeners.
   */
  private View viewImgHeaderFilter;

  private View viewLvFuelFinder;

  private View viewImgHeaderBack;

  private View viewImgSecondOptionItem;

  @UiThread
  public FuelFinderListFragment_ViewBinding(final FuelFinderListFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Throws IllegalStateException, with this description in the message, when the id is missing
    // or the view has the wrong type.
    target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_current_location, "field 'mTvCurrentLocation'", TextView.class);
    target.mIvCurrentLocationCancel = Utils.findRequiredViewAsType(source, R.id.iv_fuel_finder_source_cancel, "field 'mIvCurrentLocationCancel'", ImageView.class);
    target.mRCurrentLocationContent = Utils.findRequiredViewAsType(source, R.id.rl_fuel_finder_source, "field 'mRCurrentLocationContent'", RelativeLayout.class);
    target.mTvSourceLocation = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_source_location, "field 'mTvSourceLocation'", TextView.class);
    target.mTvDestinationLocation = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_destiantion_location, "field 'mTvDestinationLocation'", TextView.class);
    target.mIvSourceDestinationCancel = Utils.findRequiredViewAsType(source, R.id.iv_fuel_finder_source_destiantion_cancel, "field 'mIvSourceDestinationCancel'", ImageView.class);
    // Found as a plain View first so it can be stored here and given a listener, then cast for the
    // fragment field.
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mFilterViewClick' and method 'onShowFilter'");
    target.mFilterViewClick = Utils.castView(view, R.id.img_header_filter, "field 'mFilterViewClick'", ImageView.class);
    viewImgHeaderFilter = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // double tap calls onShowFilter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowFilter();
      }
    });
    target.mRSourceDestinationContent = Utils.findRequiredViewAsType(source, R.id.rl_fuel_finder_source_destiantion, "field 'mRSourceDestinationContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_fuel_finder, "field 'mLvFuelFinder' and method 'onItemClick'");
    target.mLvFuelFinder = Utils.castView(view, R.id.lv_fuel_finder, "field 'mLvFuelFinder'", ListView.class);
    viewLvFuelFinder = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onHomeClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The header back image calls onHomeClick here.
        target.onHomeClick();
      }
    });
    target.mTxtHeaderLabel = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_second_option_item, "field 'mListViewClick' and method 'showFuelFinderMap'");
    target.mListViewClick = Utils.castView(view, R.id.img_second_option_item, "field 'mListViewClick'", ImageView.class);
    viewImgSecondOptionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFuelFinderMap();
      }
    });
    target.mTvNoLocationsFound = Utils.findRequiredViewAsType(source, R.id.footer_no_items, "field 'mTvNoLocationsFound'", TextView.class);
    // No cast is needed; the field is a plain View.
    target.mViewBelowList = Utils.findRequiredView(source, R.id.v_below_list, "field 'mViewBelowList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelFinderListFragment target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, which marks the bindings as gone.
    this.target = null;

    target.mTvCurrentLocation = null;
    target.mIvCurrentLocationCancel = null;
    target.mRCurrentLocationContent = null;
    target.mTvSourceLocation = null;
    target.mTvDestinationLocation = null;
    target.mIvSourceDestinationCancel = null;
    target.mFilterViewClick = null;
    target.mRSourceDestinationContent = null;
    target.mLvFuelFinder = null;
    target.mImgHeaderBack = null;
    target.mTxtHeaderLabel = null;
    target.mListViewClick = null;
    target.mTvNoLocationsFound = null;
    target.mViewBelowList = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    viewImgHeaderFilter.setOnClickListener(null);
    viewImgHeaderFilter = null;
    ((AdapterView<?>) viewLvFuelFinder).setOnItemClickListener(null);
    // The list view's item listener was cleared through the same AdapterView cast used when it was
    // set.
    viewLvFuelFinder = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
    viewImgSecondOptionItem.setOnClickListener(null);
    viewImgSecondOptionItem = null;
  }
}
