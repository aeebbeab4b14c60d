/*
 * Lets the user narrow the payments report by time period or date range, source type, and minimum
 * and maximum amount. onCreate reads the current values from the arguments and requests the source
 * types for the application's current account. The spinner is first filled from the default DTO
 * and refilled on the UI thread when the response arrives, reselecting the saved type each time.
 * Dates go through the shared DateRange. Apply pops the screen and reports through the static
 * sendFilterDetailsBack, which must be non-null when Apply is pressed.
 */
package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elrador.com.gateway.request.GetPaymentsReportFilterRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.PaymentReportFilterDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.StringDropDownAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Filter screen for payments: time period or date range, a source type loaded from
 * payments/{account}/filters, and minimum and maximum amount, handed back through
 * sendFilterDetailsBack.
 */
public class FilterPaymentsFragment extends BaseFragment {
  @BindView(R.id.txt_header_tittle)
  TextView mTxtHeaderLabel;
  @BindView(R.id.img_header_back)
  ImageView mImgHeaderBack;
  @BindView(R.id.sp_time_period)
  Spinner mSTimePeriod;
  @BindView(R.id.tv_from_date)
  TextView mTvFromDate;
  @BindView(R.id.tv_to_date)
  TextView mTvToDate;
  @BindView(R.id.sp_source_type)
  Spinner mSSourceType;
  @BindView(R.id.tv_minimum_amount)
  EditText mTxtMinAmount;
  @BindView(R.id.tv_maximum_amount)
  EditText mTxtMaxAmount;
  @BindView(R.id.main_ll)
  LinearLayout mainLayout;
  /** Set by PaymentsReportFragment before this screen opens. */
  static ISendFilterDetailsBack sendFilterDetailsBack;
  private FilterStatementsReportFragment.DateRange mDateRange;
  /**
   * Kept so the spinner can reselect it every time the adapter is rebuilt, including after the
   * response arrives.
   */
  private String mSelectedSourceType;
  private String mSelectedMinAmount;
  private String mSelectedMaxAmount;
  /**
   * A fresh DTO until the response replaces it, so setSourceTypeAdapter can run before data is
   * loaded.
   */
  private PaymentReportFilterDTO mFiltersDTO = new PaymentReportFilterDTO();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDateRange = new FilterStatementsReportFragment.DateRange(getArguments());
    mSelectedSourceType = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTER_SOURCE_TYPE", "");
    mSelectedMinAmount = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTER_MIN_AMOUNT", "");
    mSelectedMaxAmount = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTER_MAX_AMOUNT", "");
    getFilterData();
  }

  private void getFilterData() {
    if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
      showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
          R.string.err_code_a1_no_data);
    } else if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
      showTimeOutDialog();
    } else {
      TimeUtility.updateLastWsAccessTime(preferences);
      showLoader();
      // Uses the application-wide account id rather than one from the arguments.
      new GetPaymentsReportFilterRequest(ElraDorApplication.getAccountId(),
          new RequestCallbackListener() {

            @Override
            public void onResponseReceived(ResponseDTO response) {
              hideLoader();
              // Stored even if the fragment is gone; the spinner is refilled only while attached,
              // through runOnUiThread.
              mFiltersDTO = (PaymentReportFilterDTO) response.getResponseObj();
              if (isFragmentAvailable()) {
                getActivity().runOnUiThread(new Runnable() {

                  @Override
                  public void run() {
                    setSourceTypeAdapter();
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
    View view = inflater.inflate(R.layout.fragment_report_payment_filter, container, false);
    ButterKnife.bind(this, view);
    mTxtHeaderLabel.setText(R.string.filter);
    mDateRange.bind(getActivity(), mSTimePeriod, mTvFromDate, mTvToDate);
    // Runs before the response, so the saved type is selected now only if the default DTO already
    // lists it.
    setSourceTypeAdapter();
    mTxtMinAmount.setText(mSelectedMinAmount);
    mTxtMaxAmount.setText(mSelectedMaxAmount);
    mTxtMinAmount.addTextChangedListener(new CurrencyFormatter(new WeakReference<>(mTxtMinAmount), 10));
    mTxtMaxAmount.addTextChangedListener(new CurrencyFormatter(new WeakReference<>(mTxtMaxAmount), 10));
    return view;
  }

  /**
   * The first entry is the "Select" text, which the payments query leaves out of the filter, so
   * it stands for any source.
   */
  private void setSourceTypeAdapter() {
    ArrayList<String> sourceTypes = new ArrayList<>();
    sourceTypes.add(getString(R.string.select));
    sourceTypes.addAll(mFiltersDTO.getSourceType());
    mSSourceType.setAdapter(new StringDropDownAdapter(getActivity(), R.layout.spinner_item_for_order,
        sourceTypes.toArray(new String[0])));
    // indexOf gives -1 when the saved value is not in the list, and max turns that into 0, the
    // select entry. Example: types [A, B] give [Select, A, B]; saved "B" selects 2, while saved ""
    // or "C" selects 0.
    mSSourceType.setSelection(Math.max(0, sourceTypes.indexOf(mSelectedSourceType)));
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
  void onPaymentMainLayout() {
    CommonUtility.hideSoftKeyboard(getActivity(), mainLayout);
  }

  @OnClick(R.id.btn_filter_clear)
  void onClearData() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CLEAR_FILTER);
    mDateRange.clear();
    // Also reset, so an adapter rebuild from a late response does not bring the old choice back.
    mSelectedSourceType = "";
    mSSourceType.setSelection(0);
    mTxtMinAmount.setText("");
    mTxtMaxAmount.setText("");
  }

  @OnClick(R.id.btn_filter_apply)
  void onApplyFilter() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.APPLY_FILTER);
    CommonUtility.hideSoftKeyboard(getActivity(), mainLayout);
    // The screen is popped before the values go out to the report.
    removeBackStack();
    // The spinner's displayed text is sent, so with nothing chosen the select text itself is
    // passed.
    sendFilterDetailsBack.filterDetails(mDateRange.fromDate, mDateRange.toDate,
        mDateRange.getPeriod(), (String) mSSourceType.getSelectedItem(),
        mTxtMinAmount.getText().toString(), mTxtMaxAmount.getText().toString());
  }

  /**
   * Parameter order matches the call in onApplyFilter: dates, period, source type, then the two
   * amounts.
   */
  interface ISendFilterDetailsBack {
    void filterDetails(String filterStartDate, String filterEndDate, String filterSelectedPicker,
        String filterSourceType, String filterMinAmount, String filterMaxAmount);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logged on every resume, so each return to this screen is counted.
    ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.PAYMENTS_REPORT_FILTER);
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
