/*
 * Lets the user narrow rejected transactions by card, state, unit, employee and trailer, each a
 * free-text field with suggestions, plus a time period or date range. onCreate keeps the arguments
 * for the current values and requests suggestion lists for the account. onCreateView fills the
 * fields and attaches adapters from the default DTO, and the response attaches them again with the
 * fetched lists on the UI thread. All five fields share one helper for adapter and click wiring.
 * Apply pops the screen and reports through the static sendFilterDetailsBack, text values first
 * and dates last.
 */
package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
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
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetFiltersRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.FiltersDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.AutoCompleteAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.List;

/**
 * Filter screen for rejected transactions: state, card, unit, employee and trailer offered from
 * accounts/{account}/filters, and a time period or date range, handed back through
 * sendFilterDetailsBack.
 */
public class FilterRejectedTransationsFragment extends BaseFragment {
  @BindView(R.id.txt_header_tittle)
  TextView mTxtHeaderLable;
  @BindView(R.id.img_header_back)
  ImageView mImgHeaderBack;
  @BindView(R.id.et_state)
  AutoCompleteTextView mACTVState;
  @BindView(R.id.et_card)
  AutoCompleteTextView mACTVSCards;
  @BindView(R.id.et_unit)
  AutoCompleteTextView mACTVUnit;
  @BindView(R.id.et_employee)
  AutoCompleteTextView mACTVSEmployee;
  @BindView(R.id.et_trailer)
  AutoCompleteTextView mACTVSTrailer;
  @BindView(R.id.sp_time_period)
  Spinner mSTimePeriod;
  @BindView(R.id.tv_from_date)
  TextView mTVFromDate;
  @BindView(R.id.tv_to_date)
  TextView mTVToDate;
  @BindView(R.id.main_ll)
  LinearLayout mainLayout;
  /** Set by RecentRejectedTransactionsListFragment before this screen opens. */
  static ISendFilterDetailsBack sendFilterDetailsBack;
  private FilterStatementsReportFragment.DateRange mDateRange;
  /**
   * Read from the arguments and sent with the filters request.
   */
  private String mAccountId;
  private Bundle mSelected;
  /**
   * A fresh DTO until the response replaces it, so setAdapters can run in onCreateView before data
   * arrives.
   */
  private FiltersDTO mFiltersDTO = new FiltersDTO();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDateRange = new FilterStatementsReportFragment.DateRange(getArguments());
    mAccountId = getArguments().getString("INTENT_EXTRA_FRAGMENT_PROFILE_ID");
    // The current card, state, unit, employee and trailer values, shown when the view is built.
    mSelected = getArguments();
    getFilterData();
  }

  private void getFilterData() {
    // Checked in order: no network shows an error dialog, an exceeded idle time shows the timeout
    // dialog, and only otherwise is the request sent.
    if (!ConnectionUtility.isNetworkAvailable(getActivity())) {
      showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
          R.string.err_code_a1_no_data);
    } else if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
      showTimeOutDialog();
    } else {
      // Recorded before sending, so the idle-time check is measured from this call.
      TimeUtility.updateLastWsAccessTime(preferences);
      showLoader();
      new GetFiltersRequest(mAccountId, preferences.getKeyString("AUTHTOKEN"),
          new RequestCallbackListener() {

            @Override
            public void onResponseReceived(ResponseDTO response) {
              hideLoader();
              // Stored even if the fragment is gone; the adapters are rebuilt only while attached,
              // through runOnUiThread.
              mFiltersDTO = (FiltersDTO) response.getResponseObj();
              if (isFragmentAvailable()) {
                getActivity().runOnUiThread(new Runnable() {

                  @Override
                  public void run() {
                    setAdapters();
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
          }).execute();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_rejected_trans_filter, container, false);
    ButterKnife.bind(this, view);
    mTxtHeaderLable.setText(R.string.filter);
    mDateRange.bind(getActivity(), mSTimePeriod, mTVFromDate, mTVToDate);
    // These keys have no underscore after FILTER, unlike the other filters' keys, so the caller
    // must pass exactly these names or the fields stay empty.
    mACTVSCards.setText(mSelected.getString("INTENT_EXTRA_FRAGMENT_FILTERCARD"));
    mACTVState.setText(mSelected.getString("INTENT_EXTRA_FRAGMENT_FILTERSTATE"));
    mACTVUnit.setText(mSelected.getString("INTENT_EXTRA_FRAGMENT_FILTERUNITS"));
    mACTVSEmployee.setText(mSelected.getString("INTENT_EXTRA_FRAGMENT_FILTEREMPLOYEE"));
    mACTVSTrailer.setText(mSelected.getString("INTENT_EXTRA_FRAGMENT_FILTERTRAILER"));
    setAdapters();
    return view;
  }

  /**
   * Called from onCreateView and from the response; each call replaces all five adapters and their
   * listeners.
   */
  private void setAdapters() {
    setAutoCompleteAdapter(mACTVSCards, mFiltersDTO.getCardNumber());
    setAutoCompleteAdapter(mACTVState, mFiltersDTO.getState());
    setAutoCompleteAdapter(mACTVUnit, mFiltersDTO.getUnitNumber());
    setAutoCompleteAdapter(mACTVSEmployee, mFiltersDTO.getEmployeeNumber());
    setAutoCompleteAdapter(mACTVSTrailer, mFiltersDTO.getTrailerNumber());
  }

  /**
   * field is final so the anonymous listeners can use it; each pair of listeners captures its own
   * field, which lets one helper serve all five.
   */
  private void setAutoCompleteAdapter(final AutoCompleteTextView field, List<String> values) {
    field.setAdapter(new AutoCompleteAdapter(getActivity(), R.layout.auto_complete_list, values));
    field.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // A tap raises the keyboard and opens the full suggestion list without typing.
        CommonUtility.showSoftKeyboard(getActivity());
        field.showDropDown();
      }
    });
    field.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a suggestion fills the field and closes the keyboard.
        CommonUtility.hideSoftKeyboard(getActivity(), field);
      }
    });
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
  void onMainLayout() {
    CommonUtility.hideSoftKeyboard(getActivity(), mainLayout);
  }

  @OnClick(R.id.btn_filter_clear)
  void onClearData() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CLEAR_FILTER);
    // Resets the fields only; nothing is sent until Apply.
    mDateRange.clear();
    mACTVSCards.setText("");
    mACTVState.setText("");
    mACTVUnit.setText("");
    mACTVSEmployee.setText("");
    mACTVSTrailer.setText("");
  }

  @OnClick(R.id.btn_filter_apply)
  void onApplyFilter() {
    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.APPLY_FILTER);
    CommonUtility.hideSoftKeyboard(getActivity(), mainLayout);
    removeBackStack();
    // Each text is sent as typed, so a value not among the suggestions passes through and an empty
    // field sends "".
    sendFilterDetailsBack.filterDetails(mACTVSCards.getText().toString(),
        mACTVState.getText().toString(), mACTVUnit.getText().toString(),
        mACTVSEmployee.getText().toString(), mACTVSTrailer.getText().toString(),
        mDateRange.fromDate, mDateRange.toDate, mDateRange.getPeriod());
  }

  /**
   * Unlike the other filters' callbacks, the five text values come before the dates and the
   * period; callers and onApplyFilter must keep this order.
   */
  interface ISendFilterDetailsBack {
    void filterDetails(String filCard, String filState, String filUnit, String filEmployee,
        String filTrailer, String filStartDate, String filEndDate, String pickerSelected);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logged on every resume, so each return to this screen is counted.
    ElraDorApplication.getAnalyticsManager().trackScreen(this,
        Screen.RECENT_REJECTED_TRANSACTIONS_FILTER);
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
