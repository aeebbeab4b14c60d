/*
 * Looks up each view of the transaction detail layout under the given root and stores it in the
 * matching field of the fragment. It also wires two click listeners, on the header back image and
 * the phone text, that call back into the fragment. The constructor binds one inflated hierarchy,
 * and unbind undoes it: it clears every field it set and detaches both listeners. The pair is
 * meant to run once each and in that order, since a second unbind throws.
 */
package com.elrador.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrador.com.ui.customview.ExpandableGridView;
import com.pelvenex.clientApp.R;

public class TransationDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null here means the bindings have already been
     * cleared.
     */
    private TransationDetailFragment target;

    /**
     * Kept apart from the fragment's own fields because unbind nulls those first and still needs
     * these views to detach their listeners.
     */
    private View backView;
    private View phoneView;

    /**
     * Butter Knife's required lookups throw if an id is missing under source or has the wrong view
     * type, and the quoted string names the field in that error. Every view here must therefore
     * exist in the inflated layout.
     */
    public TransationDetailFragment_ViewBinding(TransationDetailFragment target, View source) {
        this.target = target;

        // Scratch reference reused for the two views that need both a field and a click listener.
        View view;
        target.mTxtHeaderLable = Utils.findRequiredViewAsType(source, R.id.txt_header_tittle, "field 'mTxtHeaderLable'", TextView.class);
        // A plain lookup followed by castView lets the same instance serve as the typed field and,
        // below, as the listener host.
        view = Utils.findRequiredView(source, R.id.img_header_back, "field 'mImgHeaderBack' and method 'onBackClick'");
        target.mImgHeaderBack = Utils.castView(view, R.id.img_header_back, "field 'mImgHeaderBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so rapid taps don't pop the back stack twice. It captures the
        // constructor parameter rather than this.target, so it would keep reaching the fragment
        // after unbind unless it is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mSvTransDetails = Utils.findRequiredViewAsType(source, R.id.sv_transDetails, "field 'mSvTransDetails'", ScrollView.class);
        target.mTVStreetAddrs = Utils.findRequiredViewAsType(source, R.id.tv_street_addrs, "field 'mTVStreetAddrs'", TextView.class);
        target.mTVCityState = Utils.findRequiredViewAsType(source, R.id.tv_city_state, "field 'mTVCityState'", TextView.class);
        target.mTVDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTVDate'", TextView.class);
        // Same pattern as the back image: one lookup, a cast for the field, and a debounced
        // listener that calls the fragment's callPhone.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTVPhone' and method 'callPhone'");
        target.mTVPhone = Utils.castView(view, R.id.tv_phone, "field 'mTVPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone();
            }
        });

        // Divider lines are bound untyped, as plain View, because only base View behaviour is
        // needed for them.
        target.mLBelowaddrs = Utils.findRequiredView(source, R.id.line_below_addrs, "field 'mLBelowaddrs'");
        target.mTVTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_amt_lbl, "field 'mTVTotalAmt'", TextView.class);
        target.mTVTotalAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_total_amt_value, "field 'mTVTotalAmtValue'", TextView.class);
        target.mLBelowTotalAmt = Utils.findRequiredView(source, R.id.line_below_total_amt, "field 'mLBelowTotalAmt'");
        target.mTVGrossAmt = Utils.findRequiredViewAsType(source, R.id.tv_gross_amt_lbl, "field 'mTVGrossAmt'", TextView.class);
        target.mTVGrossAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_gross_amt_value, "field 'mTVGrossAmtValue'", TextView.class);
        target.mLBelowGrossAmt = Utils.findRequiredView(source, R.id.line_below_gross_amt, "field 'mLBelowGrossAmt'");
        // The sales tax row container is bound separately from its label and value views, so the
        // whole row can be handled as one view.
        target.mRLSalesTaxRow = Utils.findRequiredViewAsType(source, R.id.rl_sales_tax, "field 'mRLSalesTaxRow'", RelativeLayout.class);
        target.mTVSalesTaxLbl = Utils.findRequiredViewAsType(source, R.id.tv_sales_tax_lbl, "field 'mTVSalesTaxLbl'", TextView.class);
        target.mTVSalesTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_sales_tax_value, "field 'mTVSalesTaxValue'", TextView.class);
        target.mLBelowSalesTax = Utils.findRequiredView(source, R.id.line_below_sales_tax, "field 'mLBelowSalesTax'");
        target.mTVDiscountLbl = Utils.findRequiredViewAsType(source, R.id.tv_discount_lbl, "field 'mTVDiscountLbl'", TextView.class);
        target.mTVDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_discount_value, "field 'mTVDiscountValue'", TextView.class);
        target.mLBelowDiscount = Utils.findRequiredView(source, R.id.line_below_discounts, "field 'mLBelowDiscount'");
        target.mTVTotalFeeLbl = Utils.findRequiredViewAsType(source, R.id.tv_total_fees_lbl, "field 'mTVTotalFeeLbl'", TextView.class);
        target.mTVTotalFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_total_fees_value, "field 'mTVTotalFeeValue'", TextView.class);
        // The two account rows, the heading and the four item containers are all bound as layout
        // types, separate from the label and value TextViews that follow.
        target.mLLAccountRowOne = Utils.findRequiredViewAsType(source, R.id.ll_account_row_one, "field 'mLLAccountRowOne'", LinearLayout.class);
        target.mLLAccountRowTwo = Utils.findRequiredViewAsType(source, R.id.ll_account_row_two, "field 'mLLAccountRowTwo'", LinearLayout.class);
        target.mRLAccountHeading = Utils.findRequiredViewAsType(source, R.id.rl_account_no_heading, "field 'mRLAccountHeading'", RelativeLayout.class);
        target.mTVAccountValue = Utils.findRequiredViewAsType(source, R.id.tv_account_no_lbl, "field 'mTVAccountValue'", TextView.class);
        target.mRLAccountItemOne = Utils.findRequiredViewAsType(source, R.id.rl_account_item_one, "field 'mRLAccountItemOne'", RelativeLayout.class);
        target.mRLAccountItemTwo = Utils.findRequiredViewAsType(source, R.id.rl_account_item_two, "field 'mRLAccountItemTwo'", RelativeLayout.class);
        target.mRLAccountItemThree = Utils.findRequiredViewAsType(source, R.id.rl_account_item_three, "field 'mRLAccountItemThree'", RelativeLayout.class);
        target.mRLAccountItemFour = Utils.findRequiredViewAsType(source, R.id.rl_account_item_four, "field 'mRLAccountItemFour'", RelativeLayout.class);
        target.mTVItemOneLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_lbl, "field 'mTVItemOneLbl'", TextView.class);
        target.mTVItemOneValue = Utils.findRequiredViewAsType(source, R.id.tv_item_one_type_no, "field 'mTVItemOneValue'", TextView.class);
        target.mTVItemTwoLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_lbl, "field 'mTVItemTwoLbl'", TextView.class);
        target.mTVItemTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_item_two_type_no, "field 'mTVItemTwoValue'", TextView.class);
        target.mTVItemThreeLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_lbl, "field 'mTVItemThreeLbl'", TextView.class);
        target.mTVItemThreeValue = Utils.findRequiredViewAsType(source, R.id.tv_item_three_type_no, "field 'mTVItemThreeValue'", TextView.class);
        target.mTVItemFourLbl = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_lbl, "field 'mTVItemFourLbl'", TextView.class);
        target.mTVItemFourValue = Utils.findRequiredViewAsType(source, R.id.tv_item_four_type_no, "field 'mTVItemFourValue'", TextView.class);
        target.mTVPurchaseLbl = Utils.findRequiredViewAsType(source, R.id.tv_purchase_heading, "field 'mTVPurchaseLbl'", TextView.class);
        // The purchase grid is the project's own ExpandableGridView, and the typed lookup fails if
        // the layout declares a different class at this id.
        target.mGVPurchase = Utils.findRequiredViewAsType(source, R.id.gv_related_to_purchase, "field 'mGVPurchase'", ExpandableGridView.class);
        // A second ScrollView for the check section, separate from the main details ScrollView
        // bound above.
        target.mSVCheck = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'mSVCheck'", ScrollView.class);
        target.mTVCheckIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_check_issue_date, "field 'mTVCheckIssueDate'", TextView.class);
        target.mRlCheckAccNoHeading = Utils.findRequiredViewAsType(source, R.id.rl_check_account_no_heading, "field 'mRlCheckAccNoHeading'", RelativeLayout.class);
        target.mTVCheckTotalAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_check_total_amt_value, "field 'mTVCheckTotalAmtValue'", TextView.class);
        target.mTVCheckAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_check_amt_value, "field 'mTVCheckAmtValue'", TextView.class);
        target.mTVCheckFeesValue = Utils.findRequiredViewAsType(source, R.id.tv_check_total_fees_value, "field 'mTVCheckFeesValue'", TextView.class);
        target.mTVCheckDraftNo = Utils.findRequiredViewAsType(source, R.id.tv_check_draft_value, "field 'mTVCheckDraftNo'", TextView.class);
        target.mTVCheckAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_check_account_no_lbl, "field 'mTVCheckAccountNo'", TextView.class);
        // The additional-info rows follow a repeating container, divider and value pattern for
        // purpose, issued by, issue location and a fourth option.
        target.mTvAdditionalHeading = Utils.findRequiredViewAsType(source, R.id.tv_additional_heading, "field 'mTvAdditionalHeading'", TextView.class);
        target.mRlPurpose = Utils.findRequiredViewAsType(source, R.id.rl_purpose, "field 'mRlPurpose'", RelativeLayout.class);
        target.mVBelowPurpose = Utils.findRequiredView(source, R.id.line_below_purpose, "field 'mVBelowPurpose'");
        target.mTvPurposeValue = Utils.findRequiredViewAsType(source, R.id.tv_purpose_value, "field 'mTvPurposeValue'", TextView.class);
        target.mRlIssuedBy = Utils.findRequiredViewAsType(source, R.id.rl_issued_by, "field 'mRlIssuedBy'", RelativeLayout.class);
        target.mVBelowIssueBy = Utils.findRequiredView(source, R.id.line_below_issued_by, "field 'mVBelowIssueBy'");
        target.mTvIssuedByValue = Utils.findRequiredViewAsType(source, R.id.tv_issued_by_value, "field 'mTvIssuedByValue'", TextView.class);
        target.mRlIssueLocation = Utils.findRequiredViewAsType(source, R.id.rl_issue_location, "field 'mRlIssueLocation'", RelativeLayout.class);
        target.mVBelowIssueLoc = Utils.findRequiredView(source, R.id.line_below_issue_location, "field 'mVBelowIssueLoc'");
        target.mTvIssuedLocValue = Utils.findRequiredViewAsType(source, R.id.tv_issue_location_value, "field 'mTvIssuedLocValue'", TextView.class);
        target.mRlFourthOption = Utils.findRequiredViewAsType(source, R.id.rl_fourth_option, "field 'mRlFourthOption'", RelativeLayout.class);
        target.lineBelowFourth = Utils.findRequiredView(source, R.id.line_below_fourth, "field 'lineBelowFourth'");
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing anything makes any repeat
        // call hit the IllegalStateException.
        TransationDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field the constructor assigned, the same set of sixty-one, so the fragment
        // stops referencing the destroyed hierarchy.
        target.mTxtHeaderLable = null;
        target.mImgHeaderBack = null;
        target.mSvTransDetails = null;
        target.mTVStreetAddrs = null;
        target.mTVCityState = null;
        target.mTVDate = null;
        target.mTVPhone = null;
        target.mLBelowaddrs = null;
        target.mTVTotalAmt = null;
        target.mTVTotalAmtValue = null;
        target.mLBelowTotalAmt = null;
        target.mTVGrossAmt = null;
        target.mTVGrossAmtValue = null;
        target.mLBelowGrossAmt = null;
        target.mRLSalesTaxRow = null;
        target.mTVSalesTaxLbl = null;
        target.mTVSalesTaxValue = null;
        target.mLBelowSalesTax = null;
        target.mTVDiscountLbl = null;
        target.mTVDiscountValue = null;
        target.mLBelowDiscount = null;
        target.mTVTotalFeeLbl = null;
        target.mTVTotalFeeValue = null;
        target.mLLAccountRowOne = null;
        target.mLLAccountRowTwo = null;
        target.mRLAccountHeading = null;
        target.mTVAccountValue = null;
        target.mRLAccountItemOne = null;
        target.mRLAccountItemTwo = null;
        target.mRLAccountItemThree = null;
        target.mRLAccountItemFour = null;
        target.mTVItemOneLbl = null;
        target.mTVItemOneValue = null;
        target.mTVItemTwoLbl = null;
        target.mTVItemTwoValue = null;
        target.mTVItemThreeLbl = null;
        target.mTVItemThreeValue = null;
        target.mTVItemFourLbl = null;
        target.mTVItemFourValue = null;
        target.mTVPurchaseLbl = null;
        target.mGVPurchase = null;
        target.mSVCheck = null;
        target.mTVCheckIssueDate = null;
        target.mRlCheckAccNoHeading = null;
        target.mTVCheckTotalAmtValue = null;
        target.mTVCheckAmtValue = null;
        target.mTVCheckFeesValue = null;
        target.mTVCheckDraftNo = null;
        target.mTVCheckAccountNo = null;
        target.mTvAdditionalHeading = null;
        target.mRlPurpose = null;
        target.mVBelowPurpose = null;
        target.mTvPurposeValue = null;
        target.mRlIssuedBy = null;
        target.mVBelowIssueBy = null;
        target.mTvIssuedByValue = null;
        target.mRlIssueLocation = null;
        target.mVBelowIssueLoc = null;
        target.mTvIssuedLocValue = null;
        target.mRlFourthOption = null;
        target.lineBelowFourth = null;

        // Detaching the listeners stops a late click from calling a fragment whose fields are now
        // null.
        backView.setOnClickListener(null);
        backView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
