/*
 * Binds the header title, back image and web view of the layout under source to fields of
 * WebViewWithLinkFragment, routing a debounced back click to onBackClick. unbind clears the three
 * fields and the listener, and a second call throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class WebViewWithLinkFragment_ViewBinding implements Unbinder {
    private WebViewWithLinkFragment target;

    private View backView;

    /**
     * The final target is captured by the click listener, so the listener is removed explicitly in
     * unbind.
     */
    public WebViewWithLinkFragment_ViewBinding(final WebViewWithLinkFragment target, View source) {
        this.target = target;

        View view;
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView_link, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewWithLinkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.webView = null;

        // backView is used here because mImgHeaderBack has already been nulled.
        backView.setOnClickListener(null);
        backView = null;
    }
}
