/*
 * Connects a PinRegisterActivity to its header and description texts and to its yes and no buttons
 * under a root view. Each button gets a debounced listener calling onPinRegisterYes or
 * onPinRegisterNo, and unbind clears the fields and listeners exactly once.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class PinRegisterActivity_ViewBinding implements Unbinder {

    private PinRegisterActivity target;

    private View view7f0a009b;
    private View view7f0a009c;

    public PinRegisterActivity_ViewBinding(PinRegisterActivity target) {
        // Uses the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public PinRegisterActivity_ViewBinding(final PinRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.tv_pin_registeration_header, "field 'headerTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_pin_registeration_decs, "field 'descriptionTextView'", TextView.class);
        // The lookup throws if btn_pin_ask_yes is absent, and the cast throws if it is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_pin_ask_yes, "field 'confirmButton' and method 'onPinRegisterYes'");
        target.confirmButton = Utils.castView(view, R.id.btn_pin_ask_yes, "field 'confirmButton'", Button.class);
        view7f0a009c = view;
        // The listener captures target, keeping the activity reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPinRegisterYes();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pin_ask_no, "field 'declineButton' and method 'onPinRegisterNo'");
        target.declineButton = Utils.castView(view, R.id.btn_pin_ask_no, "field 'declineButton'", Button.class);
        view7f0a009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPinRegisterNo();
            }
        });
    }

    @Override
    public void unbind() {
        PinRegisterActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTextView = null;
        target.descriptionTextView = null;
        target.confirmButton = null;
        target.declineButton = null;

        // Removing listeners drops the views' references to the activity.
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
        view7f0a009b.setOnClickListener(null);
        view7f0a009b = null;
    }
}
