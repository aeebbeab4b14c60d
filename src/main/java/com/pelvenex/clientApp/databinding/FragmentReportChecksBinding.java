/*
 * Holds typed references to the views of the fragment_report_checks layout: a LinearLayout root
 * with two account text views, a swipe-refresh container, a nested back header, a RecyclerView
 * list and a no-items message. The inflate overloads inflate the layout and hand the root to bind,
 * and callers with an already inflated root call bind directly. bind resolves every id in a fixed
 * order and calls the private constructor only when all six are found, so a returned instance
 * never has a null field.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrador.com.ui.customview.CustomTextView;
import com.pelvenex.clientApp.R;

public final class FragmentReportChecksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView checksFragmentAccountId;

    @NonNull
    public final CustomTextView checksFragmentAccountName;

    @NonNull
    public final SwipeRefreshLayout container;

    /**
     * Nested binding built from the View found under R.id.header, so the header's own children are
     * reached through this field.
     */
    @NonNull
    public final HeaderWithBackBinding header;

    @NonNull
    public final RecyclerView lvReportChecksList;

    @NonNull
    public final CustomTextView tvNoItemMessage;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views it has
     * already checked for null.
     */
    private FragmentReportChecksBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView checksFragmentAccountId, @NonNull CustomTextView checksFragmentAccountName,
            @NonNull SwipeRefreshLayout container, @NonNull HeaderWithBackBinding header,
            @NonNull RecyclerView lvReportChecksList, @NonNull CustomTextView tvNoItemMessage) {
        this.rootView = rootView;
        this.checksFragmentAccountId = checksFragmentAccountId;
        this.checksFragmentAccountName = checksFragmentAccountName;
        this.container = container;
        this.header = header;
        this.lvReportChecksList = lvReportChecksList;
        this.tvNoItemMessage = tvNoItemMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportChecksBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against and are
        // dropped, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportChecksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the new root rather than the parent,
        // while the parent still supplies layout params; when attachToParent is true the parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_report_checks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportChecksBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // id is set before each lookup, so after a break it still names the view that failed; if
        // both the list and the message are absent, the list is reported because it is checked
        // first.
        missingId: {
            id = R.id.checks_fragment_account_id;
            CustomTextView checksFragmentAccountId = ViewBindings.findChildViewById(rootView, id);
            if (checksFragmentAccountId == null) {
                break missingId;
            }

            id = R.id.checks_fragment_account_name;
            CustomTextView checksFragmentAccountName = ViewBindings.findChildViewById(rootView, id);
            if (checksFragmentAccountName == null) {
                break missingId;
            }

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
            HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

            id = R.id.lv_report_checks_list;
            RecyclerView lvReportChecksList = ViewBindings.findChildViewById(rootView, id);
            if (lvReportChecksList == null) {
                break missingId;
            }

            id = R.id.tv_no_item_message;
            CustomTextView tvNoItemMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItemMessage == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout or this cast throws ClassCastException.
            return new FragmentReportChecksBinding((LinearLayout) rootView, checksFragmentAccountId,
                    checksFragmentAccountName, container, binding_header, lvReportChecksList, tvNoItemMessage);
        }
        // getResourceName yields the package:type/entry form, so the message ends in something
        // like id/container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
