/*
 * Connects a StatementsReportFragment to its layout: the constructor finds each required view by
 * id, assigns the fragment's fields, and installs listeners that forward taps on the back and
 * filter icons to onBackClick and onFilterClick, and row taps to onItemClick with the row
 * position. The three views that get listeners are kept in view7f0a0182, view7f0a0183 and
 * view7f0a021a. unbind clears the fragment's fields and removes those listeners, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class StatementsReportFragment_ViewBinding implements Unbinder {
  private StatementsReportFragment target;

  private View view7f0a0182;

  private View view7f0a0183;

  private View view7f0a021a;

  public StatementsReportFragment_ViewBinding(final StatementsReportFragment target, View source) {
    this.target = target;

    View view;
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view7f0a0182 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mImgHeaderFilter' and method 'onFilterClick'");
    target.mImgHeaderFilter = Utils.castView(view, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_report_statements_list, "field 'mGVStatementsList' and method 'onItemClick'");
    target.mGVStatementsList = Utils.castView(view, R.id.lv_report_statements_list, "field 'mGVStatementsList'", ListView.class);
    view7f0a021a = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.mTvNoStatementMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_item_message, "field 'mTvNoStatementMsg'", TextView.class);
    // The refresh layout's id comes from the Material library's R class, not from the app's own R.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StatementsReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any second call fail at the check above.
    this.target = null;

    target.mRLHeader = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mImgHeaderFilter = null;
    target.mGVStatementsList = null;
    target.mTvNoStatementMsg = null;
    target.mSwipeRefreshLayout = null;

    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    ((AdapterView<?>) view7f0a021a).setOnItemClickListener(null);
    view7f0a021a = null;
  }
}
