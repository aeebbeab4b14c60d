/*
 * Binds the four views of the fragment_report_payments layout under a LinearLayout root: a
 * swipe-refresh container, a nested back header, a ListView and a no-items message. Both inflate
 * overloads finish in bind, which finds each id in turn and builds the instance only if all four
 * are present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentReportPaymentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout container;

    /**
     * Binding for the included header, built from the View under R.id.header.
     */
    @NonNull
    public final HeaderWithBackBinding header;

    @NonNull
    public final ListView lvReportPaymentList;

    @NonNull
    public final CustomTextView tvNoItemMessage;

    /**
     * Only bind calls this, and only with views it has confirmed non-null.
     */
    private FragmentReportPaymentsBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout container, @NonNull HeaderWithBackBinding header,
            @NonNull ListView lvReportPaymentList, @NonNull CustomTextView tvNoItemMessage) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
        this.lvReportPaymentList = lvReportPaymentList;
        this.tvNoItemMessage = tvNoItemMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportPaymentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the inflated root; addView then attaches it by
        // hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_report_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportPaymentsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // The container is checked first, so if it and the list are both missing, the message
        // names container.
        missingId: {
            id = R.id.container;
            SwipeRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Header binding is created only once the header view is known to exist.
            HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

            id = R.id.lv_report_payment_list;
            ListView lvReportPaymentList = ViewBindings.findChildViewById(rootView, id);
            if (lvReportPaymentList == null) {
                break missingId;
            }

            id = R.id.tv_no_item_message;
            CustomTextView tvNoItemMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItemMessage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new FragmentReportPaymentsBinding((LinearLayout) rootView, container,
                    binding_header, lvReportPaymentList, tvNoItemMessage);
        }
        // id still holds the failed lookup's id; the message carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
