/*
 * Binds the twelve views of the row_item_card_edit_limits_frequency layout: nine text views, seven
 * of them with ids named after weekdays, plus an edit field, a spinner and a LinearLayout. inflate
 * and bind share one path: bind resolves each child by id, stops at the first miss, and otherwise
 * passes all twelve to the private constructor in a fixed order. Callers hold the returned object
 * and reach the views through its final fields instead of calling findViewById again.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class RowItemCardEditLimitsFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView cardEditLimitFrequencyItemAmountType;

  @NonNull
  public final CustomTextView cardEditLimitFrequencyItemHeader;

  @NonNull
  public final CustomEditText etCardManagementAmount;

  @NonNull
  public final LinearLayout llCardEditWeekDays;

  @NonNull
  public final Spinner spFrequency;

  @NonNull
  public final CustomTextView txFri;

  @NonNull
  public final CustomTextView txMon;

  @NonNull
  public final CustomTextView txSat;

  @NonNull
  public final CustomTextView txSun;

  @NonNull
  public final CustomTextView txThu;

  @NonNull
  public final CustomTextView txTue;

  @NonNull
  public final CustomTextView txWed;

  /**
   * Nine parameters share the CustomTextView type, so swapping two arguments still compiles; the
   * call in bind must keep the same order as this list or fields point at the wrong views.
   */
  private RowItemCardEditLimitsFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView cardEditLimitFrequencyItemAmountType,
      @NonNull CustomTextView cardEditLimitFrequencyItemHeader,
      @NonNull CustomEditText etCardManagementAmount, @NonNull LinearLayout llCardEditWeekDays,
      @NonNull Spinner spFrequency, @NonNull CustomTextView txFri, @NonNull CustomTextView txMon,
      @NonNull CustomTextView txSat, @NonNull CustomTextView txSun, @NonNull CustomTextView txThu,
      @NonNull CustomTextView txTue, @NonNull CustomTextView txWed) {
    this.rootView = rootView;
    this.cardEditLimitFrequencyItemAmountType = cardEditLimitFrequencyItemAmountType;
    this.cardEditLimitFrequencyItemHeader = cardEditLimitFrequencyItemHeader;
    this.etCardManagementAmount = etCardManagementAmount;
    this.llCardEditWeekDays = llCardEditWeekDays;
    this.spFrequency = spFrequency;
    this.txFri = txFri;
    this.txMon = txMon;
    this.txSat = txSat;
    this.txSun = txSun;
    this.txThu = txThu;
    this.txTue = txTue;
    this.txWed = txWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCardEditLimitsFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root LinearLayout has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCardEditLimitsFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params keeps inflate returning the row root rather than
    // the parent, which bind's LinearLayout cast depends on; attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.row_item_card_edit_limits_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCardEditLimitsFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order ending with the weekday views in alphabetical order (fri, mon,
    // sat, sun, thu, tue, wed), not calendar order; if tx_mon and tx_fri are both absent, the fri
    // check breaks first and the message names tx_fri.
    missingId: {
      id = R.id.card_edit_limit_frequency_item_amount_type;
      CustomTextView cardEditLimitFrequencyItemAmountType = ViewBindings.findChildViewById(rootView, id);
      if (cardEditLimitFrequencyItemAmountType == null) {
        break missingId;
      }

      id = R.id.card_edit_limit_frequency_item_header;
      CustomTextView cardEditLimitFrequencyItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardEditLimitFrequencyItemHeader == null) {
        break missingId;
      }

      id = R.id.et_card_management_amount;
      CustomEditText etCardManagementAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCardManagementAmount == null) {
        break missingId;
      }

      id = R.id.ll_card_edit_week_days;
      LinearLayout llCardEditWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (llCardEditWeekDays == null) {
        break missingId;
      }

      // The spinner is only located here; this binding sets no adapter or selection on it.
      id = R.id.sp_frequency;
      Spinner spFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spFrequency == null) {
        break missingId;
      }

      id = R.id.tx_fri;
      CustomTextView txFri = ViewBindings.findChildViewById(rootView, id);
      if (txFri == null) {
        break missingId;
      }

      id = R.id.tx_mon;
      CustomTextView txMon = ViewBindings.findChildViewById(rootView, id);
      if (txMon == null) {
        break missingId;
      }

      id = R.id.tx_sat;
      CustomTextView txSat = ViewBindings.findChildViewById(rootView, id);
      if (txSat == null) {
        break missingId;
      }

      id = R.id.tx_sun;
      CustomTextView txSun = ViewBindings.findChildViewById(rootView, id);
      if (txSun == null) {
        break missingId;
      }

      id = R.id.tx_thu;
      CustomTextView txThu = ViewBindings.findChildViewById(rootView, id);
      if (txThu == null) {
        break missingId;
      }

      id = R.id.tx_tue;
      CustomTextView txTue = ViewBindings.findChildViewById(rootView, id);
      if (txTue == null) {
        break missingId;
      }

      id = R.id.tx_wed;
      CustomTextView txWed = ViewBindings.findChildViewById(rootView, id);
      if (txWed == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new RowItemCardEditLimitsFrequencyBinding((LinearLayout) rootView,
          cardEditLimitFrequencyItemAmountType, cardEditLimitFrequencyItemHeader,
          etCardManagementAmount, llCardEditWeekDays, spFrequency, txFri, txMon, txSat, txSun, txThu,
          txTue, txWed);
    }
    // After a break, id holds the failed lookup's id, which getResourceName turns into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
