/*
 * Shows the signed-in account's payments report in a list that can be refreshed by swipe and
 * narrowed through a filter screen. initPaymentsFragmentUI binds the views, and onCreateView and
 * onRefresh each choose fetchPayments or fetchFilterPayments by the isFilter flag. Both fetches
 * check network and idle time before sending a GetPaymentsReportRequest with this fragment as
 * callback. onResponseReceived or onError then refills or empties the shared paymentsList on the
 * UI thread and updates the adapter and the empty message. Filter values arrive through
 * filterDetails, stay in fields while the instance is retained, and are cleared by
 * clearFilterData.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetPaymentsReportRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.PaymentsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.PaymentsAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class PaymentsReportFragment extends BaseFragment implements RequestCallbackListener, SwipeRefreshLayout.OnRefreshListener, FilterPaymentsFragment.ISendFilterDetailsBack {

    @BindView(R.id.header)
    RelativeLayout mRLHeader;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;
    @BindView(R.id.sp_account)
    TextView accountId;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.lv_report_payment_list)
    ListView mGVPaymentsList;
    @BindView(R.id.tv_no_item_message)
    TextView mTvNoPaymentsMsg;
    @BindView(com.google.android.material.R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private PaymentsAdapter mPaymentsAdapter;
    /**
     * Single list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so any adapter built over it in initPaymentsFragmentUI, including after
     * re-inflation, sees current data.
     */
    private final ArrayList<PaymentsDTO> paymentsList = new ArrayList<>();
    /**
     * Filter values default to empty strings, meaning nothing chosen; onFilterClick sends all six
     * to the filter screen so it can show the current choice.
     */
    private String filterSelectedPicker = "";
    private String filterSelectedFromDate = "";
    private String filterSelectedToDate = "";
    private String filterSelectedSourceType = "";
    private String filterSelectedMinAmount = "";
    private String filterSelectedMaxAmount = "";
    /**
     * Chooses the filtered or full fetch in onCreateView and onRefresh; set by filterDetails,
     * reset by clearFilterData.
     */
    private boolean isFilter;

    /**
     * Method for fragment creation
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * OnCreateView Method of fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report_payments, container, false);
        initPaymentsFragmentUI(v);

        // When a filter was applied before this view was created, old rows are dropped first so
        // the previous list isn't shown while the filtered request runs.
        if (isFilter) {
            paymentsList.clear();
            mPaymentsAdapter.notifyDataSetChanged();
            fetchFilterPayments();
        } else {
            fetchPayments();
        }
        return v;
    }

    /**
     * Method to initialize fragment components
     */
    private void initPaymentsFragmentUI(View view) {

        // Binding must come first because every later line uses the bound fields; after a
        // re-inflation it points the fields at the new layout's views.
        ButterKnife.bind(this, view);
        mTxtHeaderLable.setText(R.string.header_payments);
        mImgHeaderFilter.setVisibility(View.VISIBLE);
        mImgHeaderBack.setVisibility(View.VISIBLE);

        mTvAccountName.setText(ElraDorApplication.getProfileName());
        accountId.setText(ElraDorApplication.getAccountId());
        // Runs before the adapter exists; paymentsList may already hold rows kept by the retained
        // instance, and the message reflects that.
        hideShowMessage();


        //Set Payments Adapter
        mPaymentsAdapter = new PaymentsAdapter(getActivity(), R.layout.report_payment_row_item, paymentsList);

        //Set payments to ListView
        mGVPaymentsList.setAdapter(mPaymentsAdapter);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts 200 px above the top and stops at a thirteenth of the screen height;
        // on a 1920 px tall display that is 1920 / 13 = 147 px by integer division.
        mSwipeRefreshLayout.setProgressViewOffset(false, -200, height/13);
    }


    /**
     * Method for handling back action
     */
    @OnClick(R.id.img_header_back)
    void onBackClick() {
        removeBackStack();
    }

    /**
     * Method for handling Filter action
     */
    @OnClick(R.id.img_header_filter)
    void onFilterClick() {
        // Static hook through which FilterPaymentsFragment reports the chosen values back to
        // filterDetails on this instance.
        FilterPaymentsFragment.sendFilterDetailsBack = this;
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId());
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERSTARTDATE", filterSelectedFromDate);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERENDDATE", filterSelectedToDate);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTER_SELECTED_PICKER", filterSelectedPicker);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTER_SOURCE_TYPE", filterSelectedSourceType);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTER_MIN_AMOUNT", filterSelectedMinAmount);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTER_MAX_AMOUNT", filterSelectedMaxAmount);
        ((HomeActivity) getActivity()).onPaymentsReportFilterClick(bundle);

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps paymentsList and the filter fields across configuration
        // changes, so onConfigurationChanged only has to rebuild the views.
        setRetainInstance(true);
    }


    /**
     * Method to call after method onStart()
     */
    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.PAYMENTS_REPORT);
        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup viewGroup = (ViewGroup) this.getView();
        LayoutInflater layoutInflater = LayoutInflater.from(this.getActivity());
        populateViewForOrientation(layoutInflater, viewGroup);

    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // Old children are removed without a layout pass, the same layout is inflated into the
        // existing root, then views are rebound and a new adapter is set over the retained list.
        viewGroup.removeAllViewsInLayout();
        View subview = inflater.inflate(R.layout.fragment_report_payments, viewGroup);
        initPaymentsFragmentUI(subview);

    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    private void fetchFilterPayments() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // Once the idle time is exceeded no request is sent; the alert's button dismisses the
            // dialog and logs the user out.
            if (!TimeUtility.isDeviceIdleTimeExceeded(preferences)){
                // The access time is stamped only after the idle check passes, so each request
                // starts a new idle window.
                TimeUtility.updateLastWsAccessTime(preferences);
                // A swipe refresh already shows its own spinner, so the loader only appears for
                // loads not started by a swipe.
                if (!mSwipeRefreshLayout.isRefreshing()){
                    showLoader();
                }
                // An empty start date, min amount or max amount is sent as null; end date and
                // source type go as stored.
                String sFilterStartDate = filterSelectedFromDate;
                if(sFilterStartDate.isEmpty()){
                    sFilterStartDate = null;
                }
                String sFilterEndDate = filterSelectedToDate;
                String sourceType = filterSelectedSourceType;
                String startAmount = filterSelectedMinAmount;
                if(startAmount.isEmpty()){
                    startAmount = null;
                }
                String maxAmount = filterSelectedMaxAmount;
                if(maxAmount.isEmpty()){
                    maxAmount = null;
                }
                GetPaymentsReportRequest request = new GetPaymentsReportRequest(ElraDorApplication.getAccountId(), AppConstants.ALL_PAYMENTS_BY_FILTER_REQUEST, sFilterStartDate, sFilterEndDate, sourceType, startAmount, maxAmount, this, preferences.getKeyString("AUTHTOKEN"));
                request.execute();
            }else{
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error),new View.OnClickListener(){
                    public void onClick(View v) {
                        dialog.dismiss();
                        CommonUtility .logout(getActivity(), preferences);
                    }},true, R.drawable.erorr_ico_mp);
            }
        } else {
            // Without network the refresh spinner is stopped so it doesn't keep turning under the
            // error dialog.
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }

    }


    /**
     * Method used to request payments list
     */
    private void fetchPayments() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (!TimeUtility.isDeviceIdleTimeExceeded(preferences)){
                TimeUtility.updateLastWsAccessTime(preferences);
                if (!mSwipeRefreshLayout.isRefreshing()){
                    showLoader();
                }
                String profileId = ElraDorApplication.getAccountId();
                // Unfiltered request: only the account id, request type, this callback and the
                // stored auth token.
                GetPaymentsReportRequest request = new GetPaymentsReportRequest(profileId, AppConstants.ALL_PAYMENTS_REQUEST, this ,preferences.getKeyString("AUTHTOKEN"));
                request.execute();
            }else{
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error), new View.OnClickListener(){
                    public void onClick(View v) {
                        dialog.dismiss();
                        CommonUtility .logout(getActivity(), preferences);
                    }},true, R.drawable.erorr_ico_mp);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }

    }

    /**
     * @param responseData the response with response data
     */
    @Override
    public void onResponseReceived(final ResponseDTO responseData) {
        // The callback may arrive off the main thread or after the fragment is gone; the check
        // skips UI work in that case, and runOnUiThread moves the list and view updates to the
        // main thread.
        if (isFragmentAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                    mSwipeRefreshLayout.setRefreshing(false);
                    paymentsList.clear();
                    // The response object must be a PaymentsDTO array; the new rows replace the
                    // previous ones instead of being appended.
                    paymentsList.addAll(Arrays.asList((PaymentsDTO[]) responseData.getResponseObj()));
                    mPaymentsAdapter.notifyDataSetChanged();
                    hideShowMessage();

                }
            });
        }
    }

    /* RequestCallbackListener Methods */

    @Override
    public void onError(final String title, final String errorMsg, final ResponseDTO responseData) {
    }
    /**
     * Error received from the server side
     */
    @Override
    public void onError(final int responseCode, final Boolean isErrorFromServer, final String title, final String errorCode) {
        if (isFragmentAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failed request empties the list so the no-payments message shows instead
                    // of stale rows.
                    paymentsList.clear();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mPaymentsAdapter.notifyDataSetChanged();
                    hideShowMessage();
                }
            });
        }

        // Called even when the fragment is no longer available, outside the UI-thread block.
        handleRequestError(responseCode, isErrorFromServer, title, errorCode);
    }

    /**
     * Method to show or hide No records message
     */
     private void hideShowMessage() {
        TextView tv = mTvNoPaymentsMsg;
        // The text is set on every call and visibility follows paymentsList, so this must run
        // after each change to the list.
        tv.setText(R.string.lbl_msg_there_are_no_payments_to_view);
        /* Visibility of no records message */
        if (paymentsList.isEmpty()) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

    }

    /**
     * Resets every filter value to empty and clears isFilter, so the next load fetches the full
     * list.
     */
    public void clearFilterData() {
        filterSelectedPicker = "";
        filterSelectedFromDate = "";
        filterSelectedToDate = "";
        filterSelectedSourceType = "";
        filterSelectedMinAmount = "";
        filterSelectedMaxAmount = "";
        isFilter = false;

    }


    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");

        // Posting to the layout's queue sets the refreshing state before the fetch runs, so the
        // fetch methods see isRefreshing as true and skip showLoader.
        mSwipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        Timber.d("Make it True");
                        mSwipeRefreshLayout.setRefreshing(true);
                        if (isFilter) {
                            fetchFilterPayments();
                        } else {
                            fetchPayments();
                        }
                    }
                }
        );

    }


    /**
     * Only stores the values and sets isFilter; no request is sent here, and the filtered fetch
     * happens on the next onCreateView or onRefresh.
     */
    @Override
    public void filterDetails(String filterStartDate, String filterEndDate, String filterSelectedPicker, String filterSourceType,
                              String filterMinAmount, String filterMaxAmount) {
        filterSelectedFromDate = filterStartDate;
        filterSelectedToDate = filterEndDate;
        this.filterSelectedPicker = filterSelectedPicker;
        filterSelectedSourceType = filterSourceType;
        filterSelectedMinAmount = filterMinAmount;
        filterSelectedMaxAmount = filterMaxAmount;
        isFilter = true;

    }
}
