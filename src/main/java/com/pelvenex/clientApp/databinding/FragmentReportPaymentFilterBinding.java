/*
 * Binds the views of the fragment_report_payment_filter layout: apply and clear buttons, a nested
 * back header, an inner LinearLayout, source-type and time-period Spinners, from and to date text
 * views, and minimum and maximum amount edit texts. Either inflate overload inflates the layout
 * and passes its root to bind, which checks all ten ids in a fixed order. A single missing id
 * aborts with a NullPointerException naming it, so an instance exists only when every view is
 * present.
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

import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentReportPaymentFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButton btnFilterApply;

    @NonNull
    public final CustomButton btnFilterClear;

    /**
     * Exposes the header as its own binding object, wrapped from the View found under R.id.header.
     */
    @NonNull
    public final HeaderWithBackBinding header;

    @NonNull
    public final LinearLayout mainLl;

    /**
     * spSourceType and spTimePeriod are both plain Spinner fields, each looked up by a different
     * id.
     */
    @NonNull
    public final Spinner spSourceType;

    @NonNull
    public final Spinner spTimePeriod;

    @NonNull
    public final CustomTextView tvFromDate;

    @NonNull
    public final CustomEditText tvMaximumAmount;

    @NonNull
    public final CustomEditText tvMinimumAmount;

    @NonNull
    public final CustomTextView tvToDate;

    /**
     * Private; bind calls it only after every view has passed its null check.
     */
    private FragmentReportPaymentFilterBinding(@NonNull LinearLayout rootView,
            @NonNull CustomButton btnFilterApply, @NonNull CustomButton btnFilterClear,
            @NonNull HeaderWithBackBinding header, @NonNull LinearLayout mainLl,
            @NonNull Spinner spSourceType, @NonNull Spinner spTimePeriod, @NonNull CustomTextView tvFromDate,
            @NonNull CustomEditText tvMaximumAmount, @NonNull CustomEditText tvMinimumAmount,
            @NonNull CustomTextView tvToDate) {
        this.rootView = rootView;
        this.btnFilterApply = btnFilterApply;
        this.btnFilterClear = btnFilterClear;
        this.header = header;
        this.mainLl = mainLl;
        this.spSourceType = spSourceType;
        this.spTimePeriod = spTimePeriod;
        this.tvFromDate = tvFromDate;
        this.tvMaximumAmount = tvMaximumAmount;
        this.tvMinimumAmount = tvMinimumAmount;
        this.tvToDate = tvToDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the root that bind was handed, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static FragmentReportPaymentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root's layout_ attributes are not applied, and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportPaymentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value equal to the inflated root rather
        // than the parent; the parent is still used for layout params, and it must be non-null
        // when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_report_payment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportPaymentFilterBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // The labelled block lets any failed lookup jump straight past the return to the throw,
        // with id still set to that lookup's id.
        missingId: {
            id = R.id.btn_filter_apply;
            CustomButton btnFilterApply = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterApply == null) {
                break missingId;
            }

            id = R.id.btn_filter_clear;
            CustomButton btnFilterClear = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterClear == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Wrapping happens only after the header view is confirmed present.
            HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

            id = R.id.main_ll;
            LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
            if (mainLl == null) {
                break missingId;
            }

            // With both Spinners missing, the error reports sp_source_type, since it is looked up
            // before sp_time_period.
            id = R.id.sp_source_type;
            Spinner spSourceType = ViewBindings.findChildViewById(rootView, id);
            if (spSourceType == null) {
                break missingId;
            }

            id = R.id.sp_time_period;
            Spinner spTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (spTimePeriod == null) {
                break missingId;
            }

            id = R.id.tv_from_date;
            CustomTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFromDate == null) {
                break missingId;
            }

            id = R.id.tv_maximum_amount;
            CustomEditText tvMaximumAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaximumAmount == null) {
                break missingId;
            }

            id = R.id.tv_minimum_amount;
            CustomEditText tvMinimumAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumAmount == null) {
                break missingId;
            }

            id = R.id.tv_to_date;
            CustomTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
            if (tvToDate == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new FragmentReportPaymentFilterBinding((LinearLayout) rootView, btnFilterApply,
                    btnFilterClear, binding_header, mainLl, spSourceType, spTimePeriod, tvFromDate,
                    tvMaximumAmount, tvMinimumAmount, tvToDate);
        }
        // Turns the failed id into its full resource name, for example one ending in id/main_ll,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
