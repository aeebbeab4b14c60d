/*
 * Connects the fragment's annotated fields and click methods to views found under a given root,
 * and undoes that in unbind. The constructor looks up each required view by ID and casts it to the
 * field's type. For the four clickable views it also keeps the view in a field and sets a
 * debouncing listener that calls the matching fragment method. unbind releases the target, nulls
 * every bound field and removes those four listeners. It may run only once per binding; a second
 * call throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class ChooseNotificationScreen_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as cleared, which unbind checks.
     */
    private ChooseNotificationScreen target;

    /**
     * The clickable views are kept in these fields so unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    private View view7f0a0182;

    private View view7f0a01bb;

    private View view7f0a0084;

    private View view7f0a0085;

    @UiThread
    public ChooseNotificationScreen_ViewBinding(final ChooseNotificationScreen target, View source) {
        this.target = target;

        View view;
        // A missing view, or a view of the wrong type, makes the lookup throw. The description
        // string names the field in that error.
        target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view7f0a0182 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap calls onBackClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_notification, "field 'mListView'", ListView.class);
        target.mRlayoutLowBalance = Utils.findRequiredViewAsType(source, R.id.rl_notifications_low_balance_type, "field 'mRlayoutLowBalance'", RelativeLayout.class);
        target.mTvLowBalance = Utils.findRequiredViewAsType(source, R.id.tv_notifications_low_balance_type, "field 'mTvLowBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_notifications_low_balance_type, "field 'mIvLowBalance' and method 'onLowBalanceClick'");
        target.mIvLowBalance = Utils.castView(view, R.id.iv_notifications_low_balance_type, "field 'mIvLowBalance'", ImageView.class);
        view7f0a01bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLowBalanceClick();
            }
        });
        // mVLowBalance is declared as a plain View, so it is bound without a cast.
        target.mVLowBalance = Utils.findRequiredView(source, R.id.lv_notifications_low_balance_type, "field 'mVLowBalance'");
        view = Utils.findRequiredView(source, R.id.btn_choose_method_cancel, "field 'mBCancel' and method 'onCancelClick'");
        target.mBCancel = Utils.castView(view, R.id.btn_choose_method_cancel, "field 'mBCancel'", Button.class);
        view7f0a0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_choose_method_save, "field 'mBSave' and method 'onSaveClick'");
        target.mBSave = Utils.castView(view, R.id.btn_choose_method_save, "field 'mBSave'", Button.class);
        view7f0a0085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseNotificationScreen target = this.target;
        // The target is read and cleared first, so any later call fails here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRLHeader = null;
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mListView = null;
        target.mRlayoutLowBalance = null;
        target.mTvLowBalance = null;
        target.mIvLowBalance = null;
        target.mVLowBalance = null;
        target.mBCancel = null;
        target.mBSave = null;

        // Removing the listeners keeps the views from calling back into a fragment that is no
        // longer bound.
        view7f0a0182.setOnClickListener(null);
        view7f0a0182 = null;
        view7f0a01bb.setOnClickListener(null);
        view7f0a01bb = null;
        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
    }
}
