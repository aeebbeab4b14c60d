/*
 * Binds a HomeFragment to its layout. The constructor looks up nineteen required views and stores
 * them in fragment fields. It then attaches debounced click listeners to four further views that
 * get no field: the lifetime-savings, today's-activity and statement-activity rows and the
 * recent-transactions header. Each listener forwards to a matching fragment handler. Those four
 * views are held only here, so that unbind can detach their listeners after it nulls the fragment
 * fields. A second unbind throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private HomeFragment target;

    /**
     * The four clickable views, referenced only by this class so unbind can clear their listeners.
     */
    private View view2131362225;

    private View view2131362185;

    private View view2131362315;

    private View view2131362254;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;

        // Whatever element the layout has at sp_account must be a TextView or a subclass of it, or
        // this typed lookup throws IllegalStateException.
        target.accountId = Utils.findRequiredViewAsType(source, R.id.sp_account, "field 'accountId'", TextView.class);
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'headerTitle'", TextView.class);
        target.headerLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'headerLogo'", ImageView.class);
        // Bound only as a field; this class attaches no click handling to it.
        target.headerBackButton = Utils.findRequiredViewAsType(source, R.id.img_header_back, "field 'headerBackButton'", ImageView.class);
        target.mLLNoPermissions = Utils.findRequiredViewAsType(source, R.id.no_permissions_layout, "field 'mLLNoPermissions'", LinearLayout.class);
        target.mLLBalances = Utils.findRequiredViewAsType(source, R.id.balances, "field 'mLLBalances'", LinearLayout.class);
        target.mRecentTrans = Utils.findRequiredViewAsType(source, R.id.recent_trans, "field 'mRecentTrans'", LinearLayout.class);
        target.mLLRecentTrans = Utils.findRequiredViewAsType(source, R.id.recent_transaction, "field 'mLLRecentTrans'", LinearLayout.class);
        target.mTvCreditValues = Utils.findRequiredViewAsType(source, R.id.tv_credit_value, "field 'mTvCreditValues'", TextView.class);
        target.mTvLifeTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_life_value, "field 'mTvLifeTimeValue'", TextView.class);
        target.mTvTodaysValues = Utils.findRequiredViewAsType(source, R.id.tv_todays_value, "field 'mTvTodaysValues'", TextView.class);
        target.mTvStatementValues = Utils.findRequiredViewAsType(source, R.id.tv_statement_value, "field 'mTvStatementValues'", TextView.class);
        target.mIvLifeTimeNext = Utils.findRequiredViewAsType(source, R.id.iv_life_time_next, "field 'mIvLifeTimeNext'", ImageView.class);
        target.mIvTodayActivityNext = Utils.findRequiredViewAsType(source, R.id.iv_todays_value, "field 'mIvTodayActivityNext'", ImageView.class);
        target.mIvStatementActivityNext = Utils.findRequiredViewAsType(source, R.id.iv_statement_value, "field 'mIvStatementActivityNext'", ImageView.class);
        // This id comes from the Material library's R class, not the app's. The lookup succeeds
        // only if the layout's refresh container uses that id, and the view must be a
        // SwipeRefreshLayout.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTVRecTransArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow_icon, "field 'mTVRecTransArrow'", TextView.class);
        target.mTVRecTransMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTVRecTransMsg'", TextView.class);
        // The four rows from here on are bound by method only. The fragment holds no field for
        // them, and each click reaches its handler through a debounced listener.
        view = Utils.findRequiredView(source, R.id.life_time, "method 'onLifetimeSavingClick'");
        view2131362225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLifetimeSavingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.todays_acttivity, "method 'onTodayActivityClick'");
        view2131362254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTodayActivityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.statement_activity, "method 'onStatementActivityClick'");
        view2131362315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatementActivityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recent_trans_header, "method 'onRecentTransClick'");
        view2131362185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecentTransClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Once target has been nulled by a previous call, this guard makes a repeat unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the old views be collected even while the fragment instance
        // lives on.
        target.accountId = null;
        target.mTvAccountName = null;
        target.headerTitle = null;
        target.headerLogo = null;
        target.headerBackButton = null;
        target.mLLNoPermissions = null;
        target.mLLBalances = null;
        target.mRecentTrans = null;
        target.mLLRecentTrans = null;
        target.mTvCreditValues = null;
        target.mTvLifeTimeValue = null;
        target.mTvTodaysValues = null;
        target.mTvStatementValues = null;
        target.mIvLifeTimeNext = null;
        target.mIvTodayActivityNext = null;
        target.mIvStatementActivityNext = null;
        target.mSwipeRefreshLayout = null;
        target.mTVRecTransArrow = null;
        target.mTVRecTransMsg = null;

        // Detaching the listeners drops each view's reference to the fragment, which the anonymous
        // listeners capture.
        view2131362225.setOnClickListener(null);
        view2131362225 = null;
        view2131362254.setOnClickListener(null);
        view2131362254 = null;
        view2131362315.setOnClickListener(null);
        view2131362315 = null;
        view2131362185.setOnClickListener(null);
        view2131362185 = null;
    }
}
