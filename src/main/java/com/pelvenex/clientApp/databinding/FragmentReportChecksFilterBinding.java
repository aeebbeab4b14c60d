/*
 * Binds the views of the fragment_report_checks_filter layout: apply and clear buttons, a nested
 * back header, an inner LinearLayout, an autocomplete card field with its label, a time-period
 * Spinner, from and to date text views, and minimum and maximum amount edit texts. Both inflate
 * overloads end in bind, which looks up all eleven ids one after another inside a labelled block.
 * Only when every lookup succeeds does bind build the instance; the first failure skips to a
 * NullPointerException naming that id, so callers never receive a partly filled binding.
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

import com.elrador.com.ui.customview.CustomAutoCompleteTextView;
import com.elrador.com.ui.customview.CustomButton;
import com.elrador.com.ui.customview.CustomEditText;
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentReportChecksFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once by the private constructor, so the references stay
     * fixed for the life of the binding.
     */
    @NonNull
    public final CustomButton btnFilterApply;

    @NonNull
    public final CustomButton btnFilterClear;

    /**
     * Holds the header's own binding rather than its raw View, so the header's children are
     * reached through this object.
     */
    @NonNull
    public final HeaderWithBackBinding header;

    @NonNull
    public final LinearLayout mainLl;

    @NonNull
    public final CustomAutoCompleteTextView spCardNo;

    @NonNull
    public final Spinner spTimePeriod;

    @NonNull
    public final CustomTextView tvCardLbl;

    @NonNull
    public final CustomTextView tvFromDate;

    @NonNull
    public final CustomEditText tvMaximumAmount;

    @NonNull
    public final CustomEditText tvMinimumAmount;

    @NonNull
    public final CustomTextView tvToDate;

    private FragmentReportChecksFilterBinding(@NonNull LinearLayout rootView,
            @NonNull CustomButton btnFilterApply, @NonNull CustomButton btnFilterClear,
            @NonNull HeaderWithBackBinding header, @NonNull LinearLayout mainLl,
            @NonNull CustomAutoCompleteTextView spCardNo, @NonNull Spinner spTimePeriod,
            @NonNull CustomTextView tvCardLbl, @NonNull CustomTextView tvFromDate,
            @NonNull CustomEditText tvMaximumAmount, @NonNull CustomEditText tvMinimumAmount,
            @NonNull CustomTextView tvToDate) {
        this.rootView = rootView;
        this.btnFilterApply = btnFilterApply;
        this.btnFilterClear = btnFilterClear;
        this.header = header;
        this.mainLl = mainLl;
        this.spCardNo = spCardNo;
        this.spTimePeriod = spTimePeriod;
        this.tvCardLbl = tvCardLbl;
        this.tvFromDate = tvFromDate;
        this.tvMaximumAmount = tvMaximumAmount;
        this.tvMinimumAmount = tvMinimumAmount;
        this.tvToDate = tvToDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static FragmentReportChecksFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root keeps no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportChecksFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root instead of the parent;
        // attaching is then done by hand, which requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_report_checks_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportChecksFilterBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups run in a fixed order and id tracks the current one; with both date views absent,
        // the error names tv_from_date, since it is checked before tv_to_date.
        missingId: {
            id = R.id.btn_filter_apply;
            // findChildViewById returns null when the id is absent; a view that has the id but
            // another type fails with ClassCastException on assignment instead of breaking out.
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
            // The nested bind runs only after the null check above, since it needs the header view
            // that was found.
            HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

            id = R.id.main_ll;
            LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
            if (mainLl == null) {
                break missingId;
            }

            id = R.id.sp_card_no;
            CustomAutoCompleteTextView spCardNo = ViewBindings.findChildViewById(rootView, id);
            if (spCardNo == null) {
                break missingId;
            }

            id = R.id.sp_time_period;
            Spinner spTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (spTimePeriod == null) {
                break missingId;
            }

            id = R.id.tv_card_lbl;
            CustomTextView tvCardLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvCardLbl == null) {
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

            // All eleven lookups passed, and the root is cast to LinearLayout, which fails with
            // ClassCastException if the layout's root is another type.
            return new FragmentReportChecksFilterBinding((LinearLayout) rootView, btnFilterApply,
                    btnFilterClear, binding_header, mainLl, spCardNo, spTimePeriod, tvCardLbl, tvFromDate,
                    tvMaximumAmount, tvMinimumAmount, tvToDate);
        }
        // Reached only through a break, so id holds the first missing view; the resource name has
        // the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
