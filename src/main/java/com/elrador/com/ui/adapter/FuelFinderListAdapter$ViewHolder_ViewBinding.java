/*
 * Attaches a FuelFinderListAdapter.ViewHolder to one fuel-stop row. The constructor looks up ten
 * views by id inside the source view and stores them on the holder, and unbind() sets the same ten
 * fields back to null. Each lookup is required, so a layout missing any of these ids fails in the
 * constructor rather than leaving a null field.
 */
package com.elrador.com.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class FuelFinderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FuelFinderListAdapter.ViewHolder target;

  @UiThread
  public FuelFinderListAdapter$ViewHolder_ViewBinding(FuelFinderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the holder field and is used in the error message when its
    // view cannot be found or has a different type.
    target.tvFFinderStopName = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_stop_name, "field 'tvFFinderStopName'", TextView.class);
    target.tvFFinderSubText = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_subtex, "field 'tvFFinderSubText'", TextView.class);
    target.tvFFinderDistance = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_miles_distance, "field 'tvFFinderDistance'", TextView.class);
    target.tvFFinderDate = Utils.findRequiredViewAsType(source, R.id.fuel_stop_updated_date, "field 'tvFFinderDate'", TextView.class);
    target.tvFFinderTime = Utils.findRequiredViewAsType(source, R.id.fuel_stop_updated_time, "field 'tvFFinderTime'", TextView.class);
    target.tvFFinderApexPrc = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_apex_price, "field 'tvFFinderApexPrc'", TextView.class);
    target.tvFFinderApexLbl = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_apex_price_lable, "field 'tvFFinderApexLbl'", TextView.class);
    // The divider is read as a plain View with no type check, unlike the TextView lookups.
    target.mVFuelFinderDivider = Utils.findRequiredView(source, R.id.v_fuel_finder_price_divider, "field 'mVFuelFinderDivider'");
    target.tvFFinderExTaxPrc = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_extax_price, "field 'tvFFinderExTaxPrc'", TextView.class);
    target.tvFFinderExTaxLbl = Utils.findRequiredViewAsType(source, R.id.tv_fuel_finder_extax_lable, "field 'tvFFinderExTaxLbl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelFinderListAdapter.ViewHolder target = this.target;
    // Only the first call releases the holder; later calls throw because target was already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFFinderStopName = null;
    target.tvFFinderSubText = null;
    target.tvFFinderDistance = null;
    target.tvFFinderDate = null;
    target.tvFFinderTime = null;
    target.tvFFinderApexPrc = null;
    target.tvFFinderApexLbl = null;
    target.mVFuelFinderDivider = null;
    target.tvFFinderExTaxPrc = null;
    target.tvFFinderExTaxLbl = null;
  }
}
