/*
 * Shows the details of one transaction, picked by its position in the application-wide list
 * returned by ElraDorApplication.getTransactionArray(). onCreate stores that position, and
 * onCreateView inflates the layout and calls initTransactionDetailUI. That method binds the views
 * and chooses a layout: the check layout if the first line item's product code is "check",
 * otherwise the general one. The general layout shows the stop address, the money totals, up to
 * four account values packed into two rows, and a grid of purchased items. On a configuration
 * change the layout is inflated again into the same root and filled the same way, and tapping the
 * phone number offers to place a call.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.PhoneUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.model.TransactionAccountItem;
import com.elrador.com.model.TransactionTypeDTO;
import com.elrador.com.model.TransactionsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.TransationPurchaseListAdapter;
import com.elrador.com.ui.customview.ExpandableGridView;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Every field below is bound by ButterKnife in initTransactionDetailUI, so none of them can be
 * used before that call. The two scroll views are shown one at a time: mSvTransDetails for the
 * general layout and mSVCheck for checks.
 */
public class TransationDetailFragment extends BaseFragment {

	@BindView(R.id.txt_header_tittle)
	TextView mTxtHeaderLable;
	@BindView(R.id.tv_street_addrs)
	TextView mTVStreetAddrs;
	@BindView(R.id.tv_city_state)
	TextView mTVCityState;
	@BindView(R.id.tv_phone)
	TextView mTVPhone;
	@BindView(R.id.tv_date)
	TextView mTVDate;
	@BindView(R.id.tv_total_amt_value)
	TextView mTVTotalAmtValue;
	@BindView(R.id.tv_gross_amt_value)
	TextView mTVGrossAmtValue;
	@BindView(R.id.tv_discount_value)
	TextView mTVDiscountValue;
	@BindView(R.id.tv_total_fees_value)
	TextView mTVTotalFeeValue;
	@BindView(R.id.tv_sales_tax_value)
	TextView mTVSalesTaxValue;

	/**
	 * Despite its name, this field shows the card's last four digits in the general layout.
	 */
	@BindView(R.id.tv_account_no_lbl)
	TextView mTVAccountValue;
	@BindView(R.id.tv_item_one_type_lbl)
	TextView mTVItemOneLbl;
	@BindView(R.id.tv_item_two_type_lbl)
	TextView mTVItemTwoLbl;
	@BindView(R.id.tv_item_three_type_lbl)
	TextView mTVItemThreeLbl;
	@BindView(R.id.tv_item_four_type_lbl)
	TextView mTVItemFourLbl;

	@BindView(R.id.tv_item_one_type_no)
	TextView mTVItemOneValue;
	@BindView(R.id.tv_item_two_type_no)
	TextView mTVItemTwoValue;
	@BindView(R.id.tv_item_three_type_no)
	TextView mTVItemThreeValue;
	@BindView(R.id.tv_item_four_type_no)
	TextView mTVItemFourValue;

	/**
	 * These four slots are filled in order by setUiForNonCheckTransaction. Row two is shown once
	 * two slots are taken, so slots one and two sit in row one and slots three and four in row
	 * two.
	 */
	@BindView(R.id.rl_account_item_one)
	RelativeLayout mRLAccountItemOne;
	@BindView(R.id.rl_account_item_two)
	RelativeLayout mRLAccountItemTwo;
	@BindView(R.id.rl_account_item_three)
	RelativeLayout mRLAccountItemThree;
	@BindView(R.id.rl_account_item_four)
	RelativeLayout mRLAccountItemFour;

	@BindView(R.id.ll_account_row_one)
	LinearLayout mLLAccountRowOne;
	@BindView(R.id.ll_account_row_two)
	LinearLayout mLLAccountRowTwo;

	@BindView(R.id.tv_total_amt_lbl)
	TextView mTVTotalAmt;
	@BindView(R.id.tv_gross_amt_lbl)
	TextView mTVGrossAmt;
	@BindView(R.id.tv_discount_lbl)
	TextView mTVDiscountLbl;
	@BindView(R.id.tv_total_fees_lbl)
	TextView mTVTotalFeeLbl;
	@BindView(R.id.tv_sales_tax_lbl)
	TextView mTVSalesTaxLbl;

	@BindView(R.id.rl_purpose)
	RelativeLayout mRlPurpose;
	@BindView(R.id.tv_purpose_value)
	TextView mTvPurposeValue;

	@BindView(R.id.rl_issued_by)
	RelativeLayout mRlIssuedBy;
	@BindView(R.id.tv_issued_by_value)
	TextView mTvIssuedByValue;

	@BindView(R.id.rl_issue_location)
	RelativeLayout mRlIssueLocation;
	@BindView(R.id.tv_issue_location_value)
	TextView mTvIssuedLocValue;

	@BindView(R.id.rl_fourth_option)
	RelativeLayout mRlFourthOption;

	@BindView(R.id.line_below_total_amt)
	View mLBelowTotalAmt;
	@BindView(R.id.line_below_gross_amt)
	View mLBelowGrossAmt;
	@BindView(R.id.line_below_discounts)
	View mLBelowDiscount;
	@BindView(R.id.line_below_sales_tax)
	View mLBelowSalesTax;
	@BindView(R.id.line_below_addrs)
	View mLBelowaddrs;
	@BindView(R.id.line_below_purpose)
	View mVBelowPurpose;
	@BindView(R.id.line_below_issued_by)
	View mVBelowIssueBy;
	@BindView(R.id.line_below_issue_location)
	View mVBelowIssueLoc;
	@BindView(R.id.line_below_fourth)
	View lineBelowFourth;

	@BindView(R.id.tv_purchase_heading)
	TextView mTVPurchaseLbl;

	@BindView(R.id.img_header_back)
	ImageView mImgHeaderBack;
	@BindView(R.id.gv_related_to_purchase)
	ExpandableGridView mGVPurchase;

	@BindView(R.id.sv_transDetails)
	ScrollView mSvTransDetails;

	@BindView(R.id.check_layout)
	ScrollView mSVCheck;
	@BindView(R.id.tv_check_issue_date)
	TextView mTVCheckIssueDate;
	@BindView(R.id.tv_check_total_amt_value)
	TextView mTVCheckTotalAmtValue;
	@BindView(R.id.tv_check_amt_value)
	TextView mTVCheckAmtValue;
	@BindView(R.id.tv_check_total_fees_value)
	TextView mTVCheckFeesValue;
	@BindView(R.id.tv_check_draft_value)
	TextView mTVCheckDraftNo;
	@BindView(R.id.tv_check_account_no_lbl)
	TextView mTVCheckAccountNo;

	@BindView(R.id.rl_account_no_heading)
	RelativeLayout mRLAccountHeading;
	@BindView(R.id.rl_check_account_no_heading)
	RelativeLayout mRlCheckAccNoHeading;

	@BindView(R.id.tv_additional_heading)
	TextView mTvAdditionalHeading;

	@BindView(R.id.rl_sales_tax)
	RelativeLayout mRLSalesTaxRow;

	/**
	 * Index into the application transaction list, read from the fragment arguments in onCreate.
	 */
	private int clickedItemPosition;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The argument is used as an index into ElraDorApplication.getTransactionArray(), not
		// as an identifier; an index past the end is caught in initTransactionDetailUI and shown
		// as an alert that pops this fragment.
		clickedItemPosition = getArguments().getInt("INTENT_EXTRA_FRAGMENT_TRANSCATION_ID");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.fragment_transaction_detail, container, false);
		initTransactionDetailUI(view);
		return view;
	}

	private void initTransactionDetailUI(View view) {
		// Binding must come first because every later step touches bound views. On a configuration
		// change it runs again so the fields point at the newly inflated views.
		ButterKnife.bind(this, view);
		try {
			TransactionsDTO transactionsDTO = ElraDorApplication.getTransactionArray().get(clickedItemPosition);
			// The size check guards get(0), so an empty line-item list falls through to the
			// general layout. The match ignores case, so both "Check" and "CHECK" choose the check
			// layout.
			if(transactionsDTO.getTransactions().size() > 0 && "check".equalsIgnoreCase(transactionsDTO.getTransactions().get(0).getProductCode())) {
				mTxtHeaderLable.setText(R.string.lbl_check_details);
				setUiForCheckTransaction(transactionsDTO);
			} else {
				mTxtHeaderLable.setText(R.string.lbl_transaction_details);
				setUiForNonCheckTransaction(transactionsDTO);
			}
		} catch (IndexOutOfBoundsException e) {
			showAlertDialog(R.string.lbl_alert, getString(R.string.Something_went_wrong), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Dismissing first and then popping the back stack leaves this screen, since
					// there is nothing valid to show.
					removeBackStack();

				}
			}, false, R.drawable.erorr_ico_mp);
		}
	}

	/**
	 * Sets UI for transaiton details of type check
	 */
	private void setUiForCheckTransaction(TransactionsDTO transactionsDTO) {
		// Only one of the two scroll views may be visible; setUiForNonCheckTransaction makes the
		// opposite choice.
		mSvTransDetails.setVisibility(View.GONE);
		mSVCheck.setVisibility(View.VISIBLE);

		// The date goes on the first line and the time on the second. The " CST" suffix is literal
		// text, not a converted time zone.
		mTVCheckIssueDate.setText(String.format("%s\n%s CST", TimeUtility.formatDate(transactionsDTO.getEntryDate()), TimeUtility.formatTime(transactionsDTO.getEntryDate())));
		// Amounts arrive as strings and are parsed as doubles before formatting; for example
		// "12.5" becomes 12.5 and is then passed to getUSPriceFormat.
		mTVCheckTotalAmtValue.setText(CommonUtility.getUSPriceFormat((Double.parseDouble(transactionsDTO.getTotalTransactionAmount()))));
		mTVCheckAmtValue.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactionsDTO.getTransactions().get(0).getAmount())));
		mTVCheckFeesValue.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactionsDTO.getTotalFeeAmount())));
		// The check amount and draft number come from the first line item only, which
		// initTransactionDetailUI has already confirmed exists.
		mTVCheckDraftNo.setText(transactionsDTO.getTransactions().get(0).getCheckDraftNumber());
		mTVCheckAccountNo.setText(transactionsDTO.getLast4CardNumbers());

		// These sections sit outside both scroll views or are shared with them, so they are hidden
		// explicitly for checks.
		hideAdditionalHeader();
		hideIssuedBy();
		hideIssueLocation();
		hidePurpose();
		hideFourthOption();
	}

	/**
	 * hide "Additional" header text
	 */
	private void hideAdditionalHeader() {
		mTvAdditionalHeading.setVisibility(View.GONE);
	}

	/**
	 * Hide all views related to purpose and its divider
	 */
	private void hidePurpose() {
		mRlPurpose.setVisibility(View.GONE);
		mVBelowPurpose.setVisibility(View.GONE);
	}

	/**
	 * Hide all views related to issued by and its divider
	 */
	private void hideIssuedBy() {
		mRlIssuedBy.setVisibility(View.GONE);
		mVBelowIssueBy.setVisibility(View.GONE);
	}

	/**
	 * hide all views related to issue location and its divider
	 */
	private void hideIssueLocation() {
		mRlIssueLocation.setVisibility(View.GONE);
		mVBelowIssueLoc.setVisibility(View.GONE);
	}

	/**
	 * Hides the fourth optional row together with its divider, in the same way as the other hide
	 * helpers.
	 */
	private void hideFourthOption() {
		mRlFourthOption.setVisibility(View.GONE);
		lineBelowFourth.setVisibility(View.GONE);
	}

	/**
	 * Sets UI for transaiton details of any type other than check
	 */
	private void setUiForNonCheckTransaction(TransactionsDTO transactionsDTO){
		// This is the mirror of setUiForCheckTransaction: the general scroll view is shown and the
		// check view is hidden.
		mSVCheck.setVisibility(View.GONE);
		mSvTransDetails.setVisibility(View.VISIBLE);

		// With no truck stop, the address and phone views keep whatever the layout gave them.
		if(transactionsDTO.getTruckstop() != null){
			mTVStreetAddrs.setText(transactionsDTO.getTruckstop().getName());
			mTVCityState.setText(transactionsDTO.getTruckstop().getLocation());

			// The phone is shown only when it is non-null, non-empty and not "N/A" in any letter
			// case, so "n/a" is hidden as well. Only a shown number can be tapped to reach
			// callPhone.
			if(transactionsDTO.getTruckstop().getPhone() != null && transactionsDTO.getTruckstop().getPhone().isEmpty() == false && transactionsDTO.getTruckstop().getPhone().equalsIgnoreCase("N/A") == false){
				mTVPhone.setVisibility(View.VISIBLE);
				mTVPhone.setText(transactionsDTO.getTruckstop().getPhone());
			} else {
				mTVPhone.setVisibility(View.GONE);
			}
		}

		// Unlike the check layout, date and time are formatted together into a single string.
		mTVDate.setText(TimeUtility.formatDateTime(transactionsDTO.getEntryDate()));

		mTVTotalAmtValue.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactionsDTO.getTotalTransactionAmount())));
		mTVGrossAmtValue.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactionsDTO.getTotalGrossAmount())));

		mTVDiscountValue.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactionsDTO.getTotalDiscountAmount())));
		mTVTotalFeeValue.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactionsDTO.getTotalFeeAmount())));

		// Zero is detected by comparing strings, not by parsing: "0.00" hides the row, while
		// "3.75" is parsed and shown.
		if(transactionsDTO.getSalesTax() != null && transactionsDTO.getSalesTax().isEmpty() == false && transactionsDTO.getSalesTax().equalsIgnoreCase("00.00") == false && transactionsDTO.getSalesTax().equalsIgnoreCase("0.00") == false && transactionsDTO.getSalesTax().equalsIgnoreCase("0.0") == false){
			mTVSalesTaxValue.setVisibility(View.VISIBLE);
			mTVSalesTaxValue.setText(CommonUtility.getUSPriceFormat((Double.parseDouble(transactionsDTO.getSalesTax()))));
		}else{
			// When there is no tax, the whole tax row is hidden along with the divider under gross
			// amount.
			mRLSalesTaxRow.setVisibility(View.GONE);
			mRLSalesTaxRow.setVisibility(View.GONE);
			mLBelowGrossAmt.setVisibility(View.GONE);
		}


		// Account section
		mTVAccountValue.setText(transactionsDTO.getLast4CardNumbers());
		// Each wrapper bundles one slot's container, label and value. currentAccountItemCount
		// always indexes the next free wrapper.
		List<TransactionAccountItem> transactionAccountItemArrayList = new ArrayList<>();
		transactionAccountItemArrayList.add(new TransactionAccountItem(mRLAccountItemOne, mTVItemOneLbl, mTVItemOneValue));
		transactionAccountItemArrayList.add(new TransactionAccountItem(mRLAccountItemTwo, mTVItemTwoLbl, mTVItemTwoValue));
		transactionAccountItemArrayList.add(new TransactionAccountItem(mRLAccountItemThree, mTVItemThreeLbl, mTVItemThreeValue));
		transactionAccountItemArrayList.add(new TransactionAccountItem(mRLAccountItemFour, mTVItemFourLbl, mTVItemFourValue));

		// Unit
		int currentAccountItemCount = 0;
		// Unit always takes the first slot when present. Otherwise row one is made INVISIBLE,
		// which keeps its space, and a later value may make it visible again.
		if(transactionsDTO.getUnitNumber() != null) {
			mLLAccountRowOne.setVisibility(View.VISIBLE);
			transactionAccountItemArrayList.get(currentAccountItemCount).getRlItem().setVisibility(View.VISIBLE);
			transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeLbl().setText(R.string.lbl_unit);
			transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeValue().setText(transactionsDTO.getUnitNumber());
			currentAccountItemCount++;
		} else {
			mLLAccountRowOne.setVisibility(View.INVISIBLE);
		}

		// Employee
		if(transactionsDTO.getEmployeeNumber() != null) {
			// Employee goes into slot one when there is a unit, or slot zero when there is not.
			mLLAccountRowOne.setVisibility(View.VISIBLE);
			transactionAccountItemArrayList.get(currentAccountItemCount).getRlItem().setVisibility(View.VISIBLE);
			transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeLbl().setText(R.string.lbl_employee);
			transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeValue().setText(transactionsDTO.getEmployeeNumber());
			currentAccountItemCount++;
		}

		// Trailer
		if(transactionsDTO.getTrailerNumber() != null) {
			// The counter can only be 0, 1 or 2 here. For example, with unit and employee present
			// the counter is 2, so the trailer goes to index 2 and row two is shown.
			if(currentAccountItemCount == 2) { // First row reached its capacity
				mLLAccountRowTwo.setVisibility(View.VISIBLE);
			}else {
				mLLAccountRowOne.setVisibility(View.VISIBLE);
			}
			transactionAccountItemArrayList.get(currentAccountItemCount).getRlItem().setVisibility(View.VISIBLE);
			transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeLbl().setText(R.string.lbl_trailer);
			transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeValue().setText(transactionsDTO.getTrailerNumber());
			currentAccountItemCount++;
		}

		// Mileage
		try {
			// Mileage is shown only if it parses as a non-zero integer. With unit, employee and
			// trailer present the counter is 3, so mileage takes the fourth slot in row two. It is
			// the last value placed, so the counter is not advanced.
			if(transactionsDTO.getHubometerReading() != null && Integer.valueOf(transactionsDTO.getHubometerReading()) != 0) {
				if(currentAccountItemCount >= 2) { // First row reached its capacity
					mLLAccountRowTwo.setVisibility(View.VISIBLE);
				}else {
					mLLAccountRowOne.setVisibility(View.VISIBLE);
				}
				transactionAccountItemArrayList.get(currentAccountItemCount).getRlItem().setVisibility(View.VISIBLE);
				transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeLbl().setText(R.string.lbl_mileage);
				transactionAccountItemArrayList.get(currentAccountItemCount).getTvTypeValue().setText(transactionsDTO.getHubometerReading());
			}
		} catch (NumberFormatException e) {
			// A reading that is not an integer is logged and its slot keeps its layout state; the
			// rest of the screen still fills.
			Timber.e(e, e.toString());
		}


		// getting list items related to purchases
		TransationPurchaseListAdapter purchaseAdapter = new TransationPurchaseListAdapter(getActivity(), R.layout.grid_purchase_row_item , transactionsDTO.getTransactions());
		// The adapter is built over every line item of the transaction, with each cell inflated
		// from grid_purchase_row_item.
		mGVPurchase.setExpanded(true);
		mGVPurchase.setAdapter(purchaseAdapter);
	}
	@OnClick(R.id.img_header_back)
	void onBackClick(){
		// The header back arrow leaves the screen the same way the error dialog does.
		removeBackStack();
	}
	@OnClick(R.id.tv_phone)
	void callPhone(){
		// "YES" means a call can be placed. Any other returned text is shown as the message of the
		// error dialog below.
		final String canMakeCallStatus = PhoneUtility.isCallFeatureAvailable(getActivity());
		if("YES".equals(canMakeCallStatus)){
			// The prompt joins the label, the displayed number and a question mark.
			String dialogMessage = getString(R.string.stop_detail_call_tcs_number) + " "+ mTVPhone.getText().toString()+"?";

			showAlertDialog(dialogMessage, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The left button is Cancel and the right button is Call, following the order
					// of the two button strings passed to showAlertDialog.
					switch (v.getId())
					{
						case R.id.btn_left:
							dialog.dismiss();
							break;
						case R.id.btn_right:
							// Any failure while placing the call is ignored, and the dialog is
							// dismissed either way.
							try{
								PhoneUtility.makeCall(getActivity(), mTVPhone.getText().toString());
							}catch(Exception ex){
							}
							dialog.dismiss();
							break;
					}
				}
			},R.drawable.call_big_ico_mp, getString(R.string.btn_cancel),getString(R.string.btn_call));
		}else{
			showAlertDialog(R.string.We_tried_everything,canMakeCallStatus,null,true,R.drawable.erorr_ico_mp);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A retained instance keeps clickedItemPosition when the activity is recreated, so the
		// same transaction is shown again.
		setRetainInstance(true);
	}

	public void onResume() {
		super.onResume();
		// The screen is reported to analytics on every resume, not only the first, and then the
		// tab bar is reset.
		ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.TRANSACTIONS_DETAILS);
		updateTab();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The root returned by getView() must be a ViewGroup, since new children are inflated into
		// it.
		populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
	}

	private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
		// The old children are removed first. Inflating with a non-null root attaches the new
		// layout and returns that root, so the binding inside initTransactionDetailUI finds the
		// fresh views.
		viewGroup.removeAllViewsInLayout();
		View subview = inflater.inflate(R.layout.fragment_transaction_detail, viewGroup);
		initTransactionDetailUI(subview);
	}

	/**
	 * The host activity must be a HomeActivity, because the cast here would fail for any other
	 * activity.
	 */
	@Override
	public void updateTab() {
		((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);

	}
}
