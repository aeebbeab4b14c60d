/*
 * Connects a PinOTPActivity to the views under a root view and wires their clicks to the
 * activity's handlers. The constructor looks up each required view, stores it in the activity's
 * fields, and gives clickable ones a debounced listener that calls back into the activity. The ten
 * digit keys share one handler and are also gathered into the activity's keyPad list. unbind
 * reverses this once, clearing the fields and listeners; a second call throws.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class PinOTPActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; null afterwards, which is how a repeated unbind is detected.
     */
    private PinOTPActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners.
     */
    private View view7f0a0065;
    private View view7f0a0064;
    private View view7f0a0387;
    private View view7f0a005b;
    private View view7f0a005c;
    private View view7f0a005d;
    private View view7f0a005e;
    private View view7f0a005f;
    private View view7f0a0060;
    private View view7f0a0061;
    private View view7f0a0062;
    private View view7f0a0063;
    private View view7f0a005a;

    public PinOTPActivity_ViewBinding(PinOTPActivity target) {
        // Looks up views from the window's decor view, so the activity's content view must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PinOTPActivity_ViewBinding(final PinOTPActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source, and castView throws if the
        // view is not of the requested type, so a layout mismatch fails here rather than later.
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_clear, "field 'mIVKeypadDelete' and method 'onKeyPadBackClick'");
        target.mIVKeypadDelete = Utils.castView(view, R.id.anti_theft_t9_key_clear, "field 'mIVKeypadDelete'", ImageView.class);
        view7f0a0065 = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes it; debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadBackClick();
            }
        });
        // The key_back view becomes the login text field and calls onKeyPadLoginClick, while
        // key_clear above calls onKeyPadBackClick.
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_back, "field 'mTVKeypadLogin' and method 'onKeyPadLoginClick'");
        target.mTVKeypadLogin = Utils.castView(view, R.id.anti_theft_t9_key_back, "field 'mTVKeypadLogin'", TextView.class);
        view7f0a0064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadLoginClick();
            }
        });
        // The six pin indicator images are bound as fields only and get no listener.
        target.mIVPinOne = Utils.findRequiredViewAsType(source, R.id.iv_pin_one, "field 'mIVPinOne'", ImageView.class);
        target.mIVPinTwo = Utils.findRequiredViewAsType(source, R.id.iv_pin_two, "field 'mIVPinTwo'", ImageView.class);
        target.mIVPinThree = Utils.findRequiredViewAsType(source, R.id.iv_pin_three, "field 'mIVPinThree'", ImageView.class);
        target.mIVPinFour = Utils.findRequiredViewAsType(source, R.id.iv_pin_four, "field 'mIVPinFour'", ImageView.class);
        target.mIVPinFive = Utils.findRequiredViewAsType(source, R.id.iv_pin_five, "field 'mIVPinFive'", ImageView.class);
        target.mIVPinSix = Utils.findRequiredViewAsType(source, R.id.iv_pin_six, "field 'mIVPinSix'", ImageView.class);
        // The tv_forgot_pwd_click_here view is stored as mTvReSendOTP and its click calls
        // reSendOTP.
        view = Utils.findRequiredView(source, R.id.tv_forgot_pwd_click_here, "field 'mTvReSendOTP' and method 'reSendOTP'");
        target.mTvReSendOTP = Utils.castView(view, R.id.tv_forgot_pwd_click_here, "field 'mTvReSendOTP'", TextView.class);
        view7f0a0387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reSendOTP();
            }
        });
        target.mTvInLineMessage = Utils.findRequiredViewAsType(source, R.id.tv_otp_inline_message, "field 'mTvInLineMessage'", TextView.class);
        // Every digit key forwards the clicked view itself, so onKeyPadClick must tell keys apart
        // from that view.
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_1, "method 'onKeyPadClick'");
        view7f0a005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_2, "method 'onKeyPadClick'");
        view7f0a005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_3, "method 'onKeyPadClick'");
        view7f0a005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_4, "method 'onKeyPadClick'");
        view7f0a005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_5, "method 'onKeyPadClick'");
        view7f0a005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_6, "method 'onKeyPadClick'");
        view7f0a0060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_7, "method 'onKeyPadClick'");
        view7f0a0061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_8, "method 'onKeyPadClick'");
        view7f0a0062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_9, "method 'onKeyPadClick'");
        view7f0a0063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anti_theft_t9_key_0, "method 'onKeyPadClick'");
        view7f0a005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPadClick(p0);
            }
        });
        // The same digit views are looked up again, this time as TextView, in order 1 through 9
        // then 0; for example keyPad.get(0) is key 1 and keyPad.get(9) is key 0. Required lookups
        // throw rather than return null, so the list holds all ten.
        target.keyPad = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_1, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_2, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_3, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_4, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_5, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_6, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_7, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_8, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_9, "field 'keyPad'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.anti_theft_t9_key_0, "field 'keyPad'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        PinOTPActivity target = this.target;
        // Guards against a second unbind, since target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbinding.
        target.mIVKeypadDelete = null;
        target.mTVKeypadLogin = null;
        target.mIVPinOne = null;
        target.mIVPinTwo = null;
        target.mIVPinThree = null;
        target.mIVPinFour = null;
        target.mIVPinFive = null;
        target.mIVPinSix = null;
        target.mTvReSendOTP = null;
        target.mTvInLineMessage = null;
        target.keyPad = null;

        // Removing each listener drops the captured target reference from the view; then the
        // stored view is released.
        view7f0a0065.setOnClickListener(null);
        view7f0a0065 = null;
        view7f0a0064.setOnClickListener(null);
        view7f0a0064 = null;
        view7f0a0387.setOnClickListener(null);
        view7f0a0387 = null;
        view7f0a005b.setOnClickListener(null);
        view7f0a005b = null;
        view7f0a005c.setOnClickListener(null);
        view7f0a005c = null;
        view7f0a005d.setOnClickListener(null);
        view7f0a005d = null;
        view7f0a005e.setOnClickListener(null);
        view7f0a005e = null;
        view7f0a005f.setOnClickListener(null);
        view7f0a005f = null;
        view7f0a0060.setOnClickListener(null);
        view7f0a0060 = null;
        view7f0a0061.setOnClickListener(null);
        view7f0a0061 = null;
        view7f0a0062.setOnClickListener(null);
        view7f0a0062 = null;
        view7f0a0063.setOnClickListener(null);
        view7f0a0063 = null;
        view7f0a005a.setOnClickListener(null);
        view7f0a005a = null;
    }
}
