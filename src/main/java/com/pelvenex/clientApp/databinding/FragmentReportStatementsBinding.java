/*
 * Binds the four views of the fragment_report_statements layout under a LinearLayout root: a
 * swipe-refresh container, a nested back header, a ListView of statements and a no-items message.
 * inflate produces the root and hands it to bind, or callers pass an existing root to bind
 * themselves. bind checks the four ids in order and creates the instance only when none is
 * missing, throwing a NullPointerException that names the first absent id.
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

public final class FragmentReportStatementsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout container;

    /**
     * Binding object for the included header, not the raw header view.
     */
    @NonNull
    public final HeaderWithBackBinding header;

    @NonNull
    public final ListView lvReportStatementsList;

    @NonNull
    public final CustomTextView tvNoItemMessage;

    /**
     * Private and used only by bind, which has verified every argument is non-null.
     */
    private FragmentReportStatementsBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout container, @NonNull HeaderWithBackBinding header,
            @NonNull ListView lvReportStatementsList, @NonNull CustomTextView tvNoItemMessage) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
        this.lvReportStatementsList = lvReportStatementsList;
        this.tvNoItemMessage = tvNoItemMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportStatementsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so layout_ attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportStatementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so this returns the root itself, and is attached only if
        // requested; a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.fragment_report_statements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportStatementsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups follow a fixed order with id tracking each step, so the error always names the
        // earliest missing view, for example header before lv_report_statements_list.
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
            // Built only after the header view passes its null check.
            HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

            id = R.id.lv_report_statements_list;
            ListView lvReportStatementsList = ViewBindings.findChildViewById(rootView, id);
            if (lvReportStatementsList == null) {
                break missingId;
            }

            id = R.id.tv_no_item_message;
            CustomTextView tvNoItemMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItemMessage == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentReportStatementsBinding((LinearLayout) rootView, container,
                    binding_header, lvReportStatementsList, tvNoItemMessage);
        }
        // Converts the failed id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
