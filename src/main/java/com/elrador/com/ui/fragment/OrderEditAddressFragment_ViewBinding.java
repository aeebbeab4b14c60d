/*
 * Connects the fragment's view fields to the views in its inflated layout and routes the back,
 * cancel and save clicks to the fragment's handler methods. The constructor does the lookups and
 * listener setup once per bind. It keeps the three clickable views in fields so unbind can detach
 * their listeners and clear every fragment field it set.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public class OrderEditAddressFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is also how a second unbind is detected.
   */
  private OrderEditAddressFragment target;

  /**
   * The back image, cancel button and save button are kept in these three fields so unbind can
   * remove their click listeners.
   */
  private View view7f0a0182;

  private View view7f0a0081;

  private View view7f0a00a0;

  public OrderEditAddressFragment_ViewBinding(final OrderEditAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted string only names the field and method in that error.
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    view7f0a0182 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContactNo = Utils.findRequiredViewAsType(source, R.id.et_contact_no, "field 'mEtContactNo'", EditText.class);
    target.mEAdressLineOne = Utils.findRequiredViewAsType(source, R.id.et_addrs_line_one, "field 'mEAdressLineOne'", EditText.class);
    target.mEAdressLineTwo = Utils.findRequiredViewAsType(source, R.id.et_addrs_line_two, "field 'mEAdressLineTwo'", EditText.class);
    target.mEtCityState = Utils.findRequiredViewAsType(source, R.id.tv_city_state, "field 'mEtCityState'", AutoCompleteTextView.class);
    target.mEtZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'mEtZipCode'", EditText.class);
    target.mTxtNameLabl = Utils.findRequiredViewAsType(source, R.id.tv_name_lbl, "field 'mTxtNameLabl'", TextView.class);
    target.mTxtStreetAdressLable = Utils.findRequiredViewAsType(source, R.id.tv_street_address_lbl, "field 'mTxtStreetAdressLable'", TextView.class);
    target.mTxtCityStateLable = Utils.findRequiredViewAsType(source, R.id.tv_city_state_lbl, "field 'mTxtCityStateLable'", TextView.class);
    target.mTxtZipLable = Utils.findRequiredViewAsType(source, R.id.tv_zip_lbl, "field 'mTxtZipLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onCancelClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnPlaceOrder' and method 'onSaveClick'");
    target.mBtnPlaceOrder = Utils.castView(view, R.id.btn_save, "field 'mBtnPlaceOrder'", Button.class);
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSaveClick takes no argument, so the clicked view is not passed on.
        target.onSaveClick();
      }
    });
    target.mTvContactLbl = Utils.findRequiredViewAsType(source, R.id.tv_contact_lbl, "field 'mTvContactLbl'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderEditAddressFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the fragment no longer holds views from a destroyed layout.
    target.mTxtHeaderLable = null;
    target.mImgHeaderBack = null;
    target.mEtName = null;
    target.mEtContactNo = null;
    target.mEAdressLineOne = null;
    target.mEAdressLineTwo = null;
    target.mEtCityState = null;
    target.mEtZipCode = null;
    target.mTxtNameLabl = null;
    target.mTxtStreetAdressLable = null;
    target.mTxtCityStateLable = null;
    target.mTxtZipLable = null;
    target.mBtnCancel = null;
    target.mBtnPlaceOrder = null;
    target.mTvContactLbl = null;

    // Removing the listeners drops the views' references back to the fragment held by the
    // anonymous listener classes.
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
