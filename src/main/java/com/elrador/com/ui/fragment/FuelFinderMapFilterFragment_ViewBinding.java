/*
 * Connects FuelFinderMapFilterFragment to its layout. The constructor finds each required view,
 * assigns it to a fragment field, and gives eight of them a debounced click listener that calls
 * one fragment method. Those eight views are kept here so unbind can detach the listeners after
 * clearing every fragment field. A missing or wrongly typed view makes the constructor throw, and
 * a second unbind throws as well.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for FuelFinderMapFilterFragment: finds each annotated view in
 * fragment_fuel_finder_filter and wires the debounced click handlers.
 */
public class FuelFinderMapFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private FuelFinderMapFilterFragment target;

  /**
   * One field for each clickable view, kept only so unbind can remove its listener.
   */
  private View viewBtnFuelFinderFilterApply;

  private View viewBtnFuelFinderFilterClear;

  private View viewTvFuelFinderFilterShowExTaxPrice;

  private View viewIvFuelFinderFilterInNetworkOnly;

  private View viewIvFuelFinderFilterAvoidTolls;

  private View viewIvFuelFinderFilterAvoidHighways;

  private View viewIvFuelFinderFilterShowExTaxPrice;

  private View viewIvFuelFinderFilterPill;

  private View viewImgHeaderBack;

  @UiThread
  public FuelFinderMapFilterFragment_ViewBinding(final FuelFinderMapFilterFragment target,
      View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener.
    View view;
    // The Apply button calls onApplyClick.
    view = Utils.findRequiredView(source, R.id.btn_fuel_finder_filter_apply, "field 'mBtnApply' and method 'onApplyClick'");
    target.mBtnApply = Utils.castView(view, R.id.btn_fuel_finder_filter_apply, "field 'mBtnApply'", Button.class);
    viewBtnFuelFinderFilterApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    // The Clear button calls onClearClick.
    view = Utils.findRequiredView(source, R.id.btn_fuel_finder_filter_clear, "field 'mBtnClear' and method 'onClearClick'");
    target.mBtnClear = Utils.castView(view, R.id.btn_fuel_finder_filter_clear, "field 'mBtnClear'", Button.class);
    viewBtnFuelFinderFilterClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // The ex-tax text opens viewExTaxPricing, while the image found further down toggles useExTax.
    view = Utils.findRequiredView(source, R.id.tv_fuel_finder_filter_show_ex_tax_price, "field 'mshowTaxInfo' and method 'viewExTaxPricing'");
    target.mshowTaxInfo = Utils.castView(view, R.id.tv_fuel_finder_filter_show_ex_tax_price, "field 'mshowTaxInfo'", TextView.class);
    viewTvFuelFinderFilterShowExTaxPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewExTaxPricing();
      }
    });
    // The pill grid is only stored; it gets no listener here.
    target.mRecyclerViewPillGrid = Utils.findRequiredViewAsType(source, R.id.fuel_filter_filter_pill_grid, "field 'mRecyclerViewPillGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_fuel_finder_filter_in_network_only, "field 'mTVInNetwork' and method 'onNetworkOnlyClick'");
    // Cast to ImageView, as the layout view for this id must be.
    target.mTVInNetwork = Utils.castView(view, R.id.iv_fuel_finder_filter_in_network_only, "field 'mTVInNetwork'", ImageView.class);
    viewIvFuelFinderFilterInNetworkOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkOnlyClick();
      }
    });
    // The avoid-tolls image calls onAvoidTollClick.
    view = Utils.findRequiredView(source, R.id.iv_fuel_finder_filter_avoid_tolls, "field 'mTVAvoidToll' and method 'onAvoidTollClick'");
    target.mTVAvoidToll = Utils.castView(view, R.id.iv_fuel_finder_filter_avoid_tolls, "field 'mTVAvoidToll'", ImageView.class);
    viewIvFuelFinderFilterAvoidTolls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvoidTollClick();
      }
    });
    // The avoid-highways image calls onAvoidHighwayClick.
    view = Utils.findRequiredView(source, R.id.iv_fuel_finder_filter_avoid_highways, "field 'mTVAvoidHighWay' and method 'onAvoidHighwayClick'");
    target.mTVAvoidHighWay = Utils.castView(view, R.id.iv_fuel_finder_filter_avoid_highways, "field 'mTVAvoidHighWay'", ImageView.class);
    viewIvFuelFinderFilterAvoidHighways = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvoidHighwayClick();
      }
    });
    // The ex-tax image calls useExTax, separate from the text view above.
    view = Utils.findRequiredView(source, R.id.iv_fuel_finder_filter_show_ex_tax_price, "field 'mShowExtax' and method 'useExTax'");
    target.mShowExtax = Utils.castView(view, R.id.iv_fuel_finder_filter_show_ex_tax_price, "field 'mShowExtax'", ImageView.class);
    viewIvFuelFinderFilterShowExTaxPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useExTax();
      }
    });
    // The chain pill is a TextView and calls onChainsClick.
    view = Utils.findRequiredView(source, R.id.iv_fuel_finder_filter_pill, "field 'mChainPill' and method 'onChainsClick'");
    target.mChainPill = Utils.castView(view, R.id.iv_fuel_finder_filter_pill, "field 'mChainPill'", TextView.class);
    viewIvFuelFinderFilterPill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChainsClick();
      }
    });
    // The two divider lines are stored as plain Views, so no cast is needed.
    target.mViewAvoidTollLineBelow = Utils.findRequiredView(source, R.id.lv_fuel_finder_filter_avoid_tolls, "field 'mViewAvoidTollLineBelow'");
    target.mViewAvoidHighWayLineBelow = Utils.findRequiredView(source, R.id.lv_fuel_finder_filter_avoid_highways, "field 'mViewAvoidHighWayLineBelow'");
    // The amenities, avoid-tolls and avoid-highways rows are stored without listeners.
    target.mRelativeLayoutAmenities = Utils.findRequiredViewAsType(source, R.id.iv_fuel_finder_amenities_row, "field 'mRelativeLayoutAmenities'", RelativeLayout.class);
    target.mRelativeLayoutAvoidTolls = Utils.findRequiredViewAsType(source, R.id.rl_fuel_finder_filter_avoid_tolls, "field 'mRelativeLayoutAvoidTolls'", RelativeLayout.class);
    target.mRelativeLayoutAvoidHighWay = Utils.findRequiredViewAsType(source, R.id.rl_fuel_finder_filter_avoid_highways, "field 'mRelativeLayoutAvoidHighWay'", RelativeLayout.class);
    // Both spinners are stored here without listeners.
    target.mSpinnerRadius = Utils.findRequiredViewAsType(source, R.id.sp_fuel_finder_filter_radius, "field 'mSpinnerRadius'", Spinner.class);
    target.mSpinnerSort = Utils.findRequiredViewAsType(source, R.id.sp_fuel_finder_filter_sort_by, "field 'mSpinnerSort'", Spinner.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // The header back image here calls onBackClick.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelFinderMapFilterFragment target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is released, which marks the bindings as gone.
    this.target = null;

    // Fields are cleared in the same order the constructor set them.
    target.mBtnApply = null;
    target.mBtnClear = null;
    target.mshowTaxInfo = null;
    target.mRecyclerViewPillGrid = null;
    target.mTVInNetwork = null;
    target.mTVAvoidToll = null;
    target.mTVAvoidHighWay = null;
    target.mShowExtax = null;
    target.mChainPill = null;
    target.mViewAvoidTollLineBelow = null;
    target.mViewAvoidHighWayLineBelow = null;
    target.mRelativeLayoutAmenities = null;
    target.mRelativeLayoutAvoidTolls = null;
    target.mRelativeLayoutAvoidHighWay = null;
    target.mSpinnerRadius = null;
    target.mSpinnerSort = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the fragment.
    viewBtnFuelFinderFilterApply.setOnClickListener(null);
    viewBtnFuelFinderFilterApply = null;
    viewBtnFuelFinderFilterClear.setOnClickListener(null);
    viewBtnFuelFinderFilterClear = null;
    viewTvFuelFinderFilterShowExTaxPrice.setOnClickListener(null);
    viewTvFuelFinderFilterShowExTaxPrice = null;
    viewIvFuelFinderFilterInNetworkOnly.setOnClickListener(null);
    viewIvFuelFinderFilterInNetworkOnly = null;
    viewIvFuelFinderFilterAvoidTolls.setOnClickListener(null);
    viewIvFuelFinderFilterAvoidTolls = null;
    viewIvFuelFinderFilterAvoidHighways.setOnClickListener(null);
    viewIvFuelFinderFilterAvoidHighways = null;
    viewIvFuelFinderFilterShowExTaxPrice.setOnClickListener(null);
    viewIvFuelFinderFilterShowExTaxPrice = null;
    viewIvFuelFinderFilterPill.setOnClickListener(null);
    viewIvFuelFinderFilterPill = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
  }
}
