/*
 * Shows the user's statements in a list with pull-to-refresh, loading either all of them or those
 * in a date range chosen on FilterStatementsReportFragment. onCreateView and onRefresh choose the
 * request from the static isFilter flag. Both fetch paths first check the network and the idle
 * time, then run a GetStatementsReportRequest whose callbacks, onResponseReceived and onError,
 * rewrite statementsList on the UI thread and refresh the adapter and the empty message.
 * filterDetails receives the chosen dates back from the filter screen and turns isFilter on, while
 * tapping a row hands the statement's id, formatted date and company id to HomeActivity.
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
import butterknife.OnItemClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetStatementsReportRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.StatementsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.StatementsAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class StatementsReportFragment extends BaseFragment implements RequestCallbackListener, SwipeRefreshLayout.OnRefreshListener, FilterStatementsReportFragment.ISendFilterDetailsBack {
    @BindView(R.id.header)
    RelativeLayout mRLHeader;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;
    @BindView(R.id.lv_report_statements_list)
    ListView mGVStatementsList;
    @BindView(R.id.tv_no_item_message)
    TextView mTvNoStatementMsg;
    @BindView(com.google.android.material.R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Static, so it outlives this instance and is shared by every StatementsReportFragment; once
     * filterDetails sets it, later views and refreshes keep using the filter until
     * setFilter(false) is called.
     */
    private static boolean isFilter;
    private StatementsDTO selectedStatementsDTO;
    /**
     * Shared with StatementsAdapter; it is cleared and refilled in place, so notifyDataSetChanged
     * is enough for the adapter to show new data.
     */
    private final ArrayList<StatementsDTO> statementsList = new ArrayList<>();
    private StatementsAdapter mStatementsAdapter;
    /*Filter Variable*/
    private String filterSelectedPicker = "";
    private String filterSelectedFromDate = "";
    private String filterSelectedToDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View relativeLayout = inflater.inflate(R.layout.fragment_report_statements, container, false);
        initStatementsFragmentUI(relativeLayout);
        // Each creation of the view starts a new request, and the static flag decides whether the
        // last filter is applied again.
        if (isFilter) {
            fetchFilterStatements();
        }else {
            fetchStatements();
        }
        return relativeLayout;
    }

    /**
     * Runs from onCreateView and again after each configuration change, so each call binds fresh
     * views, builds a new adapter over the same statementsList and registers the refresh listener
     * again.
     */
    private void initStatementsFragmentUI(View view) {
        ButterKnife.bind(this, view);
        mTxtHeaderLable.setText(R.string.header_statements);

        mImgHeaderFilter.setVisibility(View.VISIBLE);
        mImgHeaderBack.setVisibility(View.VISIBLE);

        // Runs before any data arrives, so the empty message is visible until a response fills the
        // list.
        hideShowMessage();

        mStatementsAdapter = new StatementsAdapter(getActivity(), R.layout.report_statements_row_item, statementsList);
        mGVStatementsList.setAdapter(mStatementsAdapter);

        Display view_dis = getActivity().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        view_dis.getSize(p);
        int VheightPx = p.y;

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts hidden at -200 px and comes to rest at a thirteenth of the screen
        // height; on a 1920 px tall display that is 1920 / 13 = 147 px after integer division.
        mSwipeRefreshLayout.setProgressViewOffset(false, -200, VheightPx / 13);
    }

    @OnClick(R.id.img_header_back)
    void onBackClick() {
        removeBackStack();
    }

    @OnItemClick(R.id.lv_report_statements_list)
    public void onItemClick(int position) {
        Timber.i("onItemClick");
        // position indexes statementsList directly, which matches the rows because the adapter
        // draws from the same list.
        selectedStatementsDTO = statementsList.get(position);
        openStatementPDFView();
    }

    public void openStatementPDFView() {
        // The statement date is passed through TimeUtility.formatDateNew first, and getCompany()
        // must not be null or this throws.
        if (isFragmentAvailable()) {
            ((HomeActivity) getActivity()).onStatementsItemClick(selectedStatementsDTO.getId(),TimeUtility.formatDateNew(selectedStatementsDTO.getStatementDate()),selectedStatementsDTO.getCompany().getId());
        }
    }

    @OnClick(R.id.img_header_filter)
    public void onFilterClick() {
        // Putting this fragment in the filter screen's static field is what lets it call
        // filterDetails back, so it is set before the filter screen is opened.
        FilterStatementsReportFragment.sendFilterDetailsBack = this;
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERSTARTDATE", filterSelectedFromDate);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERENDDATE", filterSelectedToDate);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTER_SELECTED_PICKER", filterSelectedPicker);
        ((HomeActivity) getActivity()).onStatementReportFilterClick(bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps statementsList and the filter fields when the activity is
        // recreated.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.STATEMENTS_REPORT);
        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup container = (ViewGroup) getView();
        populateViewForOrientation(inflater, container);
    }

    /**
     * The old layout is thrown away and a new one is inflated into the fragment's root and
     * rebound; statementsList keeps its rows, so the new adapter shows them without a new request.
     */
    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup container) {
        container.removeAllViewsInLayout();
        View subView = inflater.inflate(R.layout.fragment_report_statements, container);
        initStatementsFragmentUI(subView);
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    private void fetchFilterStatements() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // Past the idle limit no request is sent; the dialog's button logs the user out
            // instead.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(), preferences);
                            }
                        }, true,
                        R.drawable.erorr_ico_mp);
            } else {
                // Stamping the access time before the call resets the idle check for the next
                // request.
                TimeUtility.updateLastWsAccessTime(preferences);
                // During a pull-to-refresh the swipe spinner already shows progress, so the full
                // loader appears only for other loads.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    showLoader();
                }
               // Empty dates become null, so a filter with only a start date sends that date and
               // null for the end.
               GetStatementsReportRequest request = new GetStatementsReportRequest(AppConstants.ALL_STATEMENTS_BY_FILTER_REQUEST, filterSelectedFromDate.isEmpty() ? null : filterSelectedFromDate, filterSelectedToDate.isEmpty() ? null : filterSelectedToDate, this, preferences.getKeyString("AUTHTOKEN"));
                request.execute();
            }
        } else {
            // Offline, any refresh spinner is stopped and the no-data error is shown, while
            // statementsList keeps whatever it held.
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    /**
     * Performs the same checks as fetchFilterStatements, but the request carries no dates.
     */
    private void fetchStatements() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(), preferences);
                            }
                        }, true,
                        R.drawable.erorr_ico_mp);
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                if(!mSwipeRefreshLayout.isRefreshing()) {
                    showLoader();
                }
                new GetStatementsReportRequest(AppConstants.ALL_STATEMENTS_REQUEST, this, preferences.getKeyString("AUTHTOKEN")).execute();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @Override
    public void onResponseReceived(final ResponseDTO responseData) {
        if (isFragmentAvailable()) {
            // The list, adapter and views are all changed inside this Runnable, so they are
            // updated on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                    mSwipeRefreshLayout.setRefreshing(false);
                    statementsList.clear();
                    // The response object is cast to a StatementsDTO array, and its contents
                    // replace the whole list rather than being added to it.
                    statementsList.addAll(Arrays.asList((StatementsDTO[]) responseData.getResponseObj()));
                    mStatementsAdapter.notifyDataSetChanged();
                    hideShowMessage();
                }
            });
        }
    }

    @Override
    public void onError(final int errorCode, Boolean retry, final String title, final String message) {
        // On failure the list is emptied so the empty message shows.
        if (isFragmentAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                    statementsList.clear();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mStatementsAdapter.notifyDataSetChanged();
                    hideShowMessage();
                }
            });
        }
        // handleRequestError runs even when the fragment is unavailable, and outside the Runnable,
        // so it can run before the UI reset above.
        handleRequestError(errorCode, retry, title, message);
    }

    @Override
    public void onError(String title, String message, ResponseDTO responseData) {
        //no implementation to do
    }

    /**
     * The text is set again on every call because the view may have been inflated anew; the
     * message is visible only while statementsList is empty.
     */
    private void hideShowMessage() {
        mTvNoStatementMsg.setText(R.string.lbl_msg_there_are_no_statements_to_view);
        if (statementsList.isEmpty()) {
            mTvNoStatementMsg.setVisibility(View.VISIBLE);
        } else {
            mTvNoStatementMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");
        // The refresh state is set inside a posted Runnable before the chosen fetch starts; the
        // response, error and offline paths turn it off again.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("Make it True");
                mSwipeRefreshLayout.setRefreshing(true);
                if (isFilter){
                    fetchFilterStatements();
                }else {
                    fetchStatements();
                }
            }
        });
    }

    @Override
    public void filterDetails(String filterSelectedFromDate, String filterSelectedToDate, String filterSelectedPicker) {
        this.filterSelectedFromDate = filterSelectedFromDate;
        this.filterSelectedToDate = filterSelectedToDate;
        this.filterSelectedPicker = filterSelectedPicker;
        setFilter(true);
    }

    public static boolean isFilter() {
        return isFilter;
    }

    /**
     * Changes the flag for every instance, including ones created later.
     */
    public static void setFilter(boolean isFilter) {
        StatementsReportFragment.isFilter = isFilter;
    }
}
