/*
 * Connects CreateAccountActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that call onBackClick and onCreateAccount. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, which is how a second unbind call is detected.
     */
    private CreateAccountActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners. view7f0a0182 is the
     * back image and view7f0a0086 is the create-account button.
     */
    private View view7f0a0182;

    private View view7f0a0086;

    public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        // The back image is looked up once and serves both the field and the click handler, so the
        // description names both. Utils.castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        view7f0a0182 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_create_account_first_name, "field 'mTvFirstName'", TextView.class);
        target.mTvLastName = Utils.findRequiredViewAsType(source, R.id.tv_create_account_last_name, "field 'mTvLastName'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_create_account_email, "field 'mTvEmail'", TextView.class);
        target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_create_account_password, "field 'mTvPassword'", TextView.class);
        target.mTvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_create_account_confirm_password, "field 'mTvConfirmPassword'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_create_account_phone, "field 'mTvPhone'", TextView.class);
        target.mTvDot = Utils.findRequiredViewAsType(source, R.id.tv_create_account_mc_dot, "field 'mTvDot'", TextView.class);
        target.mEtFirstName = Utils.findRequiredViewAsType(source, R.id.et_create_account_first_name, "field 'mEtFirstName'", EditText.class);
        target.mEtLastName = Utils.findRequiredViewAsType(source, R.id.et_create_account_last_name, "field 'mEtLastName'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_create_account_email, "field 'mEtEmail'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_create_account_password, "field 'mEtPassword'", EditText.class);
        target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_create_account_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
        target.mEtDot = Utils.findRequiredViewAsType(source, R.id.et_create_account_mc_dot, "field 'mEtDot'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_create_account_phone, "field 'mEtPhone'", EditText.class);
        // The create-account button is only wired for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_create_account, "method 'onCreateAccount'");
        view7f0a0086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateAccount();
            }
        });
    }

    @Override
    public void unbind() {
        CreateAccountActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader = null;
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mTvFirstName = null;
        target.mTvLastName = null;
        target.mTvEmail = null;
        target.mTvPassword = null;
        target.mTvConfirmPassword = null;
        target.mTvPhone = null;
        target.mTvDot = null;
        target.mEtFirstName = null;
        target.mEtLastName = null;
        target.mEtEmail = null;
        target.mEtPassword = null;
        target.mEtConfirmPassword = null;
        target.mEtDot = null;
        target.mEtPhone = null;

        // The listeners are removed so these views no longer call into the activity after
        // unbinding.
        view7f0a0182.setOnClickListener(null);
        view7f0a0182 = null;
        view7f0a0086.setOnClickListener(null);
        view7f0a0086 = null;
    }
}
