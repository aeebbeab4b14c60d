/*
 * Binds the views of the fragment_report_statements_filter layout: apply and clear buttons, a
 * nested back header, an inner LinearLayout, a time-period Spinner, and from and to date text
 * views. Inflating goes through bind, which checks all seven ids in a fixed order. The instance is
 * built only if each one is found; the first missing id ends binding with a NullPointerException
 * naming it, so a returned binding always has every field set.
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
import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentReportStatementsFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButton btnFilterApply;

    @NonNull
    public final CustomButton btnFilterClear;

    /**
     * The header's own binding, wrapped from the View found under R.id.header, through which its
     * children are reached.
     */
    @NonNull
    public final HeaderWithBackBinding header;

    @NonNull
    public final LinearLayout mainLl;

    @NonNull
    public final Spinner spTimePeriod;

    @NonNull
    public final CustomTextView tvFromDate;

    @NonNull
    public final CustomTextView tvToDate;

    /**
     * Only bind creates instances, and only after all seven views are confirmed present.
     */
    private FragmentReportStatementsFilterBinding(@NonNull LinearLayout rootView,
            @NonNull CustomButton btnFilterApply, @NonNull CustomButton btnFilterClear,
            @NonNull HeaderWithBackBinding header, @NonNull LinearLayout mainLl,
            @NonNull Spinner spTimePeriod, @NonNull CustomTextView tvFromDate,
            @NonNull CustomTextView tvToDate) {
        this.rootView = rootView;
        this.btnFilterApply = btnFilterApply;
        this.btnFilterClear = btnFilterClear;
        this.header = header;
        this.mainLl = mainLl;
        this.spTimePeriod = spTimePeriod;
        this.tvFromDate = tvFromDate;
        this.tvToDate = tvToDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind was given.
        return rootView;
    }

    @NonNull
    public static FragmentReportStatementsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportStatementsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the result equal to the inflated root rather than the parent;
        // attaching is done separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_report_statements_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportStatementsFilterBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // On a break, id is left on the lookup that failed; with mainLl and tvToDate both absent,
        // main_ll is reported because it comes first.
        missingId: {
            id = R.id.btn_filter_apply;
            // A view with a matching id but a different type fails with ClassCastException here
            // instead of taking the break.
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
            // The nested bind runs only after the header view is known to be present.
            HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

            id = R.id.main_ll;
            LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
            if (mainLl == null) {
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

            id = R.id.tv_to_date;
            CustomTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
            if (tvToDate == null) {
                break missingId;
            }

            // Every lookup succeeded; the root is cast to LinearLayout, which throws
            // ClassCastException if the layout root is another type.
            return new FragmentReportStatementsFilterBinding((LinearLayout) rootView, btnFilterApply,
                    btnFilterClear, binding_header, mainLl, spTimePeriod, tvFromDate, tvToDate);
        }
        // Only a break reaches here, and the message gives the missing id's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
