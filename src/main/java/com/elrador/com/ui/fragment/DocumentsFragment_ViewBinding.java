/*
 * Binds a DocumentsFragment's header, back image and agreement button views from a source view
 * into the fragment's fields, and makes a click on the back image call onBackClick. The
 * constructor does all the binding, and unbind undoes it by clearing those fields and removing the
 * listener; unbind may be called only once.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class DocumentsFragment_ViewBinding implements Unbinder {
  private DocumentsFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been cleared.
   */
  private View imgHeaderBackView;

  public DocumentsFragment_ViewBinding(final DocumentsFragment target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    View view;
    // Looked up once as a plain View so the same instance both fills the typed field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    imgHeaderBackView = view;
    // The debouncing listener ignores clicks that come too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    target.mRelBtn = Utils.findRequiredViewAsType(source, R.id.ll_agreement_btn, "field 'mRelBtn'", LinearLayout.class);
    target.mBtnAccept = Utils.findRequiredViewAsType(source, R.id.btn_agreement_accept, "field 'mBtnAccept'", Button.class);
    target.mBtnDecline = Utils.findRequiredViewAsType(source, R.id.btn_agreement_decline, "field 'mBtnDecline'", Button.class);
    target.mScrollViewAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement_webview, "field 'mScrollViewAgreement'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DocumentsFragment target = this.target;
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mRelBtn = null;
    target.mBtnAccept = null;
    target.mBtnDecline = null;
    target.mScrollViewAgreement = null;

    // Uses the stored view because target.mImgHeaderBack is already null by this point.
    imgHeaderBackView.setOnClickListener(null);
    imgHeaderBackView = null;
  }
}
