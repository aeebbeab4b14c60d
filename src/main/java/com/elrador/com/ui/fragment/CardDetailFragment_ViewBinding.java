/*
 * Binds the card detail fragment's views and clicks. The constructor looks up every required view
 * under source, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to the fragment's handlers. Each clickable view is also kept in a private field so that
 * unbind can later detach its listener. unbind is valid once after construction: it nulls every
 * fragment field it set and removes the four listeners, and a second call throws
 * IllegalStateException.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

/**
 * ButterKnife binding for CardDetailFragment: finds each annotated view in fragment_card_detail and
 * wires the debounced click handlers.
 */
public class CardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which reads it to detect a repeat call and
   * then clears it.
   */
  private CardDetailFragment target;

  /**
   * Holds the header filter image so unbind can remove its listener; the other three view fields
   * below do the same for their own views.
   */
  private View viewImgHeaderFilter;

  private View viewBtnRecentTransactions;

  private View viewTvLostOrReplaceCard;

  private View viewImgHeaderBack;

  /**
   * Must run on the main thread, since it touches views and sets listeners. If a required id is
   * missing from source, or a view has an unexpected class, the library throws
   * IllegalStateException naming the field or method from the description string. Fields assigned
   * before that point stay set.
   */
  @UiThread
  public CardDetailFragment_ViewBinding(final CardDetailFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so that view is looked up once
    // and then cast.
    View view;
    target.mLLAccountRowOne = Utils.findRequiredViewAsType(source, R.id.ll_account_row_one, "field 'mLLAccountRowOne'", LinearLayout.class);
    target.mTvItemOnelbl = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_lbl, "field 'mTvItemOnelbl'", TextView.class);
    target.mTvItemOneValue = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_no, "field 'mTvItemOneValue'", TextView.class);
    target.mRLAccountItemOne = Utils.findRequiredViewAsType(source, R.id.rl_account_item_one, "field 'mRLAccountItemOne'", RelativeLayout.class);
    target.mTvItemTwolbl = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_lbl, "field 'mTvItemTwolbl'", TextView.class);
    target.mTvItemTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_no, "field 'mTvItemTwoValue'", TextView.class);
    target.mRLAccountItemTwo = Utils.findRequiredViewAsType(source, R.id.rl_account_item_two, "field 'mRLAccountItemTwo'", RelativeLayout.class);
    target.mRLAccountItemThree = Utils.findRequiredViewAsType(source, R.id.rl_account_item_three, "field 'mRLAccountItemThree'", RelativeLayout.class);
    target.mTvItemThreeLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_lbl, "field 'mTvItemThreeLbl'", TextView.class);
    target.mTvItemThreeValue = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_no, "field 'mTvItemThreeValue'", TextView.class);
    target.mLLAccountRowTwo = Utils.findRequiredViewAsType(source, R.id.ll_account_row_two, "field 'mLLAccountRowTwo'", LinearLayout.class);
    target.mTvItemFourlbl = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_lbl, "field 'mTvItemFourlbl'", TextView.class);
    target.mTvItemFourValue = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_no, "field 'mTvItemFourValue'", TextView.class);
    target.mRLAccountItemFour = Utils.findRequiredViewAsType(source, R.id.rl_account_item_four, "field 'mRLAccountItemFour'", RelativeLayout.class);
    // Looked up untyped first so the same view can be cast into the field and also receive the
    // listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.img_header_filter, "field 'mImgHeaderFilter' and method 'onCardEditClick'");
    target.mImgHeaderFilter = Utils.castView(view, R.id.img_header_filter, "field 'mImgHeaderFilter'", ImageView.class);
    viewImgHeaderFilter = view;
    // A debounced click ignores further debounced clicks until the library re-enables them on the
    // main thread, so a double tap on the filter icon calls onCardEditClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardEditClick();
      }
    });
    target.mEgridProducts = Utils.findRequiredViewAsType(source, R.id.gv_authorized_products, "field 'mEgridProducts'", GridView.class);
    target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
    target.mScroolView = Utils.findRequiredViewAsType(source, R.id.sv_transDetails, "field 'mScroolView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_recent_transactions, "field 'mBRecentTransactions' and method 'onRecentTransactionClick'");
    target.mBRecentTransactions = Utils.castView(view, R.id.btn_recent_transactions, "field 'mBRecentTransactions'", Button.class);
    viewBtnRecentTransactions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentTransactionClick();
      }
    });
    target.mTvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status_value, "field 'mTvCardStatus'", TextView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mRlDriver = Utils.findRequiredViewAsType(source, R.id.rl_driver, "field 'mRlDriver'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lost_or_replace_card, "field 'mTvLostCard' and method 'onLostCardClick'");
    target.mTvLostCard = Utils.castView(view, R.id.tv_lost_or_replace_card, "field 'mTvLostCard'", TextView.class);
    viewTvLostOrReplaceCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLostCardClick();
      }
    });
    // The back arrow has no field in the fragment, only a handler, so this view is held only in
    // viewImgHeaderBack, for unbind.
    view = Utils.findRequiredView(source, R.id.img_header_back, "method 'onBackClick'");
    viewImgHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Subclasses overriding this must call super, or the fragment fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardDetailFragment target = this.target;
    // A repeat call fails here before any view is touched, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to these views, so it holds none of them after unbind.
    target.mLLAccountRowOne = null;
    target.mTvItemOnelbl = null;
    target.mTvItemOneValue = null;
    target.mRLAccountItemOne = null;
    target.mTvItemTwolbl = null;
    target.mTvItemTwoValue = null;
    target.mRLAccountItemTwo = null;
    target.mRLAccountItemThree = null;
    target.mTvItemThreeLbl = null;
    target.mTvItemThreeValue = null;
    target.mLLAccountRowTwo = null;
    target.mTvItemFourlbl = null;
    target.mTvItemFourValue = null;
    target.mRLAccountItemFour = null;
    target.mImgHeaderFilter = null;
    target.mEgridProducts = null;
    target.mTxtHeaderLable = null;
    target.mScroolView = null;
    target.mBRecentTransactions = null;
    target.mTvCardStatus = null;
    target.mTvDriverName = null;
    target.mRlDriver = null;
    target.mTvLostCard = null;

    // Each anonymous listener captures target, so removing the listeners releases the views' hold
    // on the fragment. These fields are non-null because a constructor that finished set all four.
    viewImgHeaderFilter.setOnClickListener(null);
    viewImgHeaderFilter = null;
    viewBtnRecentTransactions.setOnClickListener(null);
    viewBtnRecentTransactions = null;
    viewTvLostOrReplaceCard.setOnClickListener(null);
    viewTvLostOrReplaceCard = null;
    viewImgHeaderBack.setOnClickListener(null);
    viewImgHeaderBack = null;
  }
}
