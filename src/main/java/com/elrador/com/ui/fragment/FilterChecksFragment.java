/*
 * Lets the user narrow the checks report by time period or date range, card number, and minimum
 * and maximum amount. onCreate reads the current values from the arguments and starts a
 * card-filter request. onCreateView binds the views, shows those values and installs a card
 * adapter from the filter data held so far. The request callback later rebuilds that adapter with
 * the fetched card numbers on the UI thread. Dates go through the shared DateRange; Apply pops
 * this screen and passes every field's text to the target fragment, while Clear only resets the
 * fields.
 */
package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.CurrencyFormatter;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetCardFilterRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.CardFilterDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.AutoCompleteAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.lang.ref.WeakReference;

/**
 * Filter screen for checks and money codes: time period or date range, a card number offered
 * from cards/{account}/filters, and minimum and maximum amount. The result goes to the target
 * fragment (ChecksFragment), which implements ISendFilterDetailsBack.
 */
public class FilterChecksFragment extends BaseFragment {
  @BindView(R.id.txt_header_tittle)
  TextView mTxtHeaderLable;
  @BindView(R.id.img_header_back)
  ImageView mImgHeaderBack;
  @BindView(R.id.sp_time_period)
  Spinner mSTimePeriod;
  @BindView(R.id.tv_from_date)
  TextView mTvFromDate;
  @BindView(R.id.tv_to_date)
  TextView mTvToDate;
  @BindView(R.id.tv_card_lbl)
  TextView mTvCardLabel;
  @BindView(R.id.sp_card_no)
  AutoCompleteTextView mACTCardNo;
  @BindView(R.id.tv_minimum_amount)
  EditText mTxtMinAmount;
  @BindView(R.id.tv_maximum_amount)
  EditText mTxtMaxAmount;
  @BindView(R.id.main_ll)
  LinearLayout mainLayout;
  /**
   * Owns the period spinner and both dates; built in onCreate from the arguments so it exists
   * before onCreateView binds it.
   */
  private FilterStatementsReportFragment.DateRange mDateRange;
  private String mAccountId;
  /**
   * These three default to "" when the caller passed no value, so a missing key shows an empty
   * field.
   */
  private String mSelectedCard;
  private String mSelectedMinAmount;
  private String mSelectedMaxAmount;
  /**
   * A fresh DTO until the response replaces it, so setCardsAdapter can run in onCreateView before
   * any data arrives.
   */
  private CardFilterDTO mFiltersDTO = new CardFilterDTO();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDateRange = new FilterStatementsReportFragment.DateRange(getArguments());
    mAccountId = getArguments().getString("INTENT_EXTRA_FRAGMENT_PROFILE_ID");
    mSelectedCard = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTER_CARD_NO", "");
    mSelectedMinAmount = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTER_MIN_AMOUNT", "");
    mSelectedMaxAmount = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTER_MAX_AMOUNT", "");
    // Started in onCreate, which runs once per instance, so a rebuilt view does not fetch again.
    getFilterData();
  }

  private void getFilterData() {
    // Checked in order: no network shows an error dialog, an exceeded idle time shows the timeout
    // dialog, and only otherwise is the request sent; in the first two cases the cards stay from
    // the default DTO.
    if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
      showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
          R.string.err_code_a1_no_data);
    } else if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
      showTimeOutDialog();
    } else {
      // Recorded before sending, so the idle-time check is measured from this call.
      TimeUtility.updateLastWsAccessTime(preferences);
      showLoader();
      new GetCardFilterRequest(mAccountId, new RequestCallbackListener() {

        @Override
        public void onResponseReceived(ResponseDTO response) {
          hideLoader();
          // Stored even if the fragment is gone, but the adapter is rebuilt only while it is
          // attached, and through runOnUiThread because the callback may not arrive on the main
          // thread.
          mFiltersDTO = (CardFilterDTO) response.getResponseObj();
          if (isFragmentAvailable()) {
            getActivity().runOnUiThread(new Runnable() {

              @Override
              public void run() {
                setCardsAdapter();
              }
            });
          }
        }

        @Override
        public void onError(int code, Boolean accessDenied, String title, String message) {
          handleRequestError(code, accessDenied, title, message);
        }

        @Override
        public void onError(String title, String message, ResponseDTO responseDTO) {
        }
      }, preferences.getKeyString("AUTHTOKEN")).execute();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_report_checks_filter, container, false);
    ButterKnife.bind(this, view);
    mTxtHeaderLable.setText(R.string.filter);
    // Sets the spinner to the passed period and shows the passed dates.
    mDateRange.bind(getActivity(), mSTimePeriod, mTvFromDate, mTvToDate);
    mACTCardNo.setText(mSelectedCard);
    mTxtMinAmount.setText(mSelectedMinAmount);
    mTxtMaxAmount.setText(mSelectedMaxAmount);
    // The formatter reaches its field through a WeakReference, so the listener alone does not keep
    // the view alive.
    mTxtMinAmount.addTextChangedListener(new CurrencyFormatter(new WeakReference<>(mTxtMinAmount), 10));
    mTxtMaxAmount.addTextChangedListener(new CurrencyFormatter(new WeakReference<>(mTxtMaxAmount), 10));
    // If the response came first this already shows the fetched cards; otherwise the callback
    // rebuilds the list later.
    setCardsAdapter();
    // A tap opens the full suggestion list without typing.
    mACTCardNo.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CommonUtility.showSoftKeyboard(getActivity());
        mACTCardNo.showDropDown();
      }
    });
    mACTCardNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonUtility.hideSoftKeyboard(getActivity(), mACTCardNo);
      }
    });
    return view;
  }

  /**
   * Replaces the whole adapter, so calling it from onCreateView and from the callback gives the
   * same result.
   */
  private void setCardsAdapter() {
    mACTCardNo.setAdapter(new AutoCompleteAdapter(getActivity(), R.layout.auto_complete_list,
        mFiltersDTO.getCardNumber()));
  }

  @OnClick(R.id.img_header_back)
  void onBackClick() {
    removeBackStack();
  }

  @OnClick(R.id.tv_from_date)
  void onFromDateClick() {
    mDateRange.pickDate(getActivity(), true);
  }

  @OnClick(R.id.tv_to_date)
  void onToDateClick() {
    mDateRange.pickDate(getActivity(), false);
  }

  @OnClick(R.id.main_ll)
  void onChecksMainLayout() {
    CommonUtility.hideSoftKeyboard(getActivity(), mainLayout);
  }

  @OnClick(R.id.btn_filter_clear)
  void onClearData() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CLEAR_FILTER);
    // Resets the fields only; nothing reaches the target until Apply.
    mDateRange.clear();
    mACTCardNo.setText("");
    mTxtMinAmount.setText("");
    mTxtMaxAmount.setText("");
  }

  @OnClick(R.id.btn_filter_apply)
  void onApplyFilter() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.APPLY_FILTER);
    CommonUtility.hideSoftKeyboard(getActivity(), mainLayout);
    // The card is the field's free text, so a number not among the suggestions is passed as typed,
    // and the amounts are sent as the formatter left them.
    removeBackStack();
    ((ISendFilterDetailsBack) getTargetFragment()).filterDetails(mDateRange.fromDate,
        mDateRange.toDate, mDateRange.getPeriod(), mACTCardNo.getText().toString(),
        mTxtMinAmount.getText().toString(), mTxtMaxAmount.getText().toString());
  }

  /** Public, as ChecksFragment (Kotlin) implements it. */
  public interface ISendFilterDetailsBack {
    void filterDetails(String fromDate, String toDate, String pickerValue, String card,
        String minAmount, String maxAmount);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logged on every resume, so each return to this screen is counted.
    ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.CHECKS_REPORT_FILTER);
    updateTab();
  }

  /**
   * Sets the tab bar to TAB_DEFAULT; the host activity must be a HomeActivity for the cast to
   * succeed.
   */
  @Override
  public void updateTab() {
    ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
  }
}
