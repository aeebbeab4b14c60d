/*
 * Binds the card edit fragment's views. The constructor finds each required view, casts it into
 * the fragment's field, and wires debounced listeners for cancel, save and the header back arrow.
 * Those three listener views are also kept here so unbind can detach them. unbind is valid once:
 * it clears the fragment fields, then the listeners, and a second call throws
 * IllegalStateException.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for CardEditFragment: the header field is the root of the included header
 * layout, whose include id is header.
 */
public class CardEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private CardEditFragment target;

  private View viewBtnCardEditCancel;

  private View viewBtnCardEditSave;

  private View viewImgHeaderBack;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws
   * IllegalStateException naming the field from the description, and assignments made before it
   * stay in place.
   */
  @UiThread
  public CardEditFragment_ViewBinding(final CardEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_card_edit_cancel, "field 'mBtnCardEditCancel' and method 'onCancelClick'");
    target.mBtnCardEditCancel = Utils.castView(view, R.id.btn_card_edit_cancel, "field 'mBtnCardEditCancel'", Button.class);
    viewBtnCardEditCancel = view;
    // Cancel passes the clicked view to the fragment, while save and back take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_edit_save, "field 'mBtnCardEditSave' and method 'onSaveClick'");
    target.mBtnCardEditSave = Utils.castView(view, R.id.btn_card_edit_save, "field 'mBtnCardEditSave'", Button.class);
    viewBtnCardEditSave = view;
    // After one debounced click, further debounced clicks are ignored until the library re-enables
    // them on the main thread, so a double tap cannot trigger onSaveClick twice in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mSpCardEditStatus = Utils.findRequiredViewAsType(source, R.id.sp_card_edit_status, "field 'mSpCardEditStatus'", Spinner.class);
    target.mTvCardEditLimitsFrequencyHeader = Utils.findRequiredViewAsType(source, R.id.tv_cards_edit_limits_frequency_header, "field 'mTvCardEditLimitsFrequencyHeader'", TextView.class);
    target.mTvCardEditStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_edit_status, "field 'mTvCardEditStatus'", TextView.class);
    target.mEtCardEditOne = Utils.findRequiredViewAsType(source, R.id.et_card_edit_one, "field 'mEtCardEditOne'", EditText.class);
    target.mEtCardEditTwo = Utils.findRequiredViewAsType(source, R.id.et_card_edit_two, "field 'mEtCardEditTwo'", EditText.class);
    target.mEtCardEditThree = Utils.findRequiredViewAsType(source, R.id.et_card_edit_three, "field 'mEtCardEditThree'", EditText.class);
    target.mTvCardEditOne = Utils.findRequiredViewAsType(source, R.id.tv_card_edit_one, "field 'mTvCardEditOne'", TextView.class);
    target.mTvCardEditTwo = Utils.findRequiredViewAsType(source, R.id.tv_card_edit_two, "field 'mTvCardEditTwo'", TextView.class);
    target.mTvCardEditThree = Utils.findRequiredViewAsType(source, R.id.tv_card_edit_three, "field 'mTvCardEditThree'", TextView.class);
    target.mLlCardEditLimitsFrequencyItems = Utils.findRequiredViewAsType(source, R.id.ll_card_edit_limts_frequency, "field 'mLlCardEditLimitsFrequencyItems'", LinearLayout.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    // The header container is cast to RelativeLayout. The title and back arrow inside it are found
    // from source too, because the lookup searches the whole view tree.
    target.mRLHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRLHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
    target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
    viewImgHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Overrides in subclasses must call super to release these bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardEditFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so this check fails from then
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCardEditCancel = null;
    target.mBtnCardEditSave = null;
    target.mSpCardEditStatus = null;
    target.mTvCardEditLimitsFrequencyHeader = null;
    target.mTvCardEditStatus = null;
    target.mEtCardEditOne = null;
    target.mEtCardEditTwo = null;
    target.mEtCardEditThree = null;
    target.mTvCardEditOne = null;
    target.mTvCardEditTwo = null;
    target.mTvCardEditThree = null;
    target.mLlCardEditLimitsFrequencyItems = null;
    target.mTxtHeaderLable = null;
    target.mRLHeader = null;
    target.mImgHeaderBack = null;

    // Removing the listeners drops their captured reference to the fragment. These fields are
    // non-null because the constructor completes only after setting all three.
    viewBtnCardEditCancel.setOnClickListener(null);
    viewBtnCardEditCancel = null;
    viewBtnCardEditSave.setOnClickListener(null);
    viewBtnCardEditSave = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
  }
}
