/*
 * Connects a ChecksFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches debounced click listeners to the filter and
 * back icons that call back into the fragment. It keeps the target and both clickable views so
 * that unbind can later null the fragment's view fields and detach the listeners. unbind may run
 * only once, after the constructor.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for ChecksFragment: finds the header, the list and the swipe layout, and wires
 * the filter and back clicks.
 */
public final class ChecksFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared, which is how a second unbind
   * is detected.
   */
  private ChecksFragment target;

  /**
   * Kept only so unbind can remove the click listener from the filter icon.
   */
  private View viewImgHeaderFilter;

  private View viewImgHeaderBack;

  @UiThread
  public ChecksFragment_ViewBinding(final ChecksFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source, naming the quoted field, so a
    // layout that loses an id fails here rather than later with a null field.
    target.accountIdTextView = Utils.findRequiredViewAsType(source, R.id.checks_fragment_account_id, "field 'accountIdTextView'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.checks_fragment_account_name, "field 'accountName'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'header'", TextView.class);
    target.noDataMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_item_message, "field 'noDataMsg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_report_checks_list, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'imgHeaderFilter' and method 'onFilterClick'");
    target.imgHeaderFilter = Utils.castView(view, R.id.img_header_filter, "field 'imgHeaderFilter'", ImageView.class);
    viewImgHeaderFilter = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'imgHeaderBack' and method 'onBackClick'");
    target.imgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'imgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    ChecksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountIdTextView = null;
    target.accountName = null;
    target.header = null;
    target.noDataMsg = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.imgHeaderFilter = null;
    target.imgHeaderBack = null;

    // The anonymous listeners capture the fragment, so they are detached from the views rather
    // than only dropped, letting the views no longer reach it.
    viewImgHeaderFilter.setOnClickListener(null);
    viewImgHeaderFilter = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
  }
}
