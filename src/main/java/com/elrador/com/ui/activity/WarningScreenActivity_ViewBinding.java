/*
 * Connects WarningScreenActivity's mBtnAgree field and onAgree method to the agree button in the
 * given view tree, which by default is the window's decor view. unbind undoes this once and throws
 * if it is called again.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class WarningScreenActivity_ViewBinding implements Unbinder {
    private WarningScreenActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view7f0a0087;

    public WarningScreenActivity_ViewBinding(WarningScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarningScreenActivity_ViewBinding(final WarningScreenActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the view tree lacks
        // btn_drive_safe_agree.
        view = Utils.findRequiredView(source, R.id.btn_drive_safe_agree, "field 'mBtnAgree' and method 'onAgree'");
        target.mBtnAgree = Utils.castView(view, R.id.btn_drive_safe_agree, "field 'mBtnAgree'", Button.class);
        view7f0a0087 = view;
        // The debouncing listener ignores further clicks until the next frame, so a fast double
        // tap calls onAgree only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgree();
            }
        });
    }

    @Override
    public void unbind() {
        WarningScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnAgree = null;

        // Removing the listener drops the view's reference to the activity held through the
        // anonymous listener.
        view7f0a0087.setOnClickListener(null);
        view7f0a0087 = null;
    }
}
