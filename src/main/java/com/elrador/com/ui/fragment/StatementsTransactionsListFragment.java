/*
 * Shows a statement-activity screen: a header with the statement balance, a date range from the
 * last statement date to today, and a transaction list. Each time the view is created it requests
 * the statement date, and only after that answer arrives on the UI thread does it request the
 * transactions, so one loader spans both calls. Both requests first check for a network connection
 * and the idle timeout, then record the web-service access time before sending. Responses refill
 * statementTransactionArray in place, which the adapter wraps. Pull-to-refresh re-runs only the
 * transaction request, and item taps pass the position to HomeActivity.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.gateway.request.GetRecentTransactionsRequest;
import com.elrador.com.gateway.request.GetStatementDateRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.StatementDateDTO;
import com.elrador.com.model.TransactionsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.TransactionListAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class StatementsTransactionsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header)
    RelativeLayout mRLHeader;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtTransListHeaderLabel;

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;

    @BindView(R.id.tv_total_amount_owed)
    TextView mTxtTotalAmountOwed;

    @BindView(R.id.tv_from_date)
    TextView mTxtStartDate;

    @BindView(R.id.tv_to_date)
    TextView mTxtTotDate;

    @BindView(com.google.android.material.R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.lv_transaction_list)
    ListView mLVTransaction;

    /**
     * Backs mAdapter and is never reassigned, only cleared and refilled, so the adapter keeps the
     * same list across refreshes and view rebuilds.
     */
    private final ArrayList<TransactionsDTO> statementTransactionArray = new ArrayList<>();
    private TransactionListAdapter mAdapter;
    /**
     * Null until the first statement-date response is handled; the UI setup checks it before
     * showing the start date.
     */
    private StatementDateDTO statementResponse;
    /**
     * Passed as the account id of the transaction request.
     */
    private String mAccountId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = ElraDorPreferences.getInstance(getActivity());
        // Needs an arguments bundle; if the key is absent, getString returns null and mAccountId
        // stays null.
        mAccountId = getArguments().getString("INTENT_EXTRA_FRAGMENT_PROFILE_ID");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_statement_transcation, container, false);
        initRecentTrasActionsUI(view);
        // Starts the chain: the statement-date response triggers the transaction fetch.
        fetchStatementDate();
        // The root must hold focus for the key listener below to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                boolean isConsume = false;
                // Back is always consumed here; when isMoreScreen() is true, the press does
                // nothing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!ElraDorApplication.isMoreScreen()) {
                        ((HomeActivity) getActivity()).loadHomeScreen();
                    }
                    isConsume = true;
                }
                return isConsume;
            }
        });
        return view;
    }

    /**
     * Runs from onCreateView and again after a configuration change on a freshly inflated layout,
     * so it rebinds every view and rebuilds the adapter around the same list.
     */
    private void initRecentTrasActionsUI(final View view) {
        ButterKnife.bind(this, view);
        mImgHeaderFilter.setVisibility(View.INVISIBLE);
        mTxtTransListHeaderLabel.setText(R.string.statement_activity);
        mAdapter = new TransactionListAdapter(getActivity(), R.layout.recent_transaction_row_view, statementTransactionArray);
        mLVTransaction.setAdapter(mAdapter);
        final Calendar calendar = Calendar.getInstance();
        // Today's date, with a two-digit month, day and year separated by slashes, in the US
        // locale, fills the end of the date range.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
        final String currentDate = simpleDateFormat.format(calendar.getTime());
        // The balance arrives as a string and must parse as a number before it is formatted as a
        // US price.
        mTxtTotalAmountOwed.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getStatementActivity())));
        // On a rebuild after rotation, the retained response restores the start date; on the first
        // build it is still null, and the date response fills it later.
        if (statementResponse != null) {
            mTxtStartDate.setText(TimeUtility.formatDate(statementResponse.getStatementDate()));
        }
        mTxtTotDate.setText(currentDate);
        mLVTransaction.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                Timber.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // Top edge of the first visible row, taken as 0 when the list has no children.
                int topRowVerticalPosition = (mLVTransaction == null || mLVTransaction.getChildCount() == 0)
                        ? 0 : mLVTransaction.getChildAt(0).getTop();
                // Refresh is enabled only when the list is scrolled fully to the top, so a
                // downward swipe inside the list scrolls it instead of refreshing.
                mSwipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        final int height = size.y;
        // Set the implementation of the SwipeRefreshLayout.OnRefreshListener to listen for the swipe to refresh gesture
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts 200 px above and comes to rest at one thirteenth of the display
        // height; for a 1920 px display, integer division gives 147 px.
        mSwipeRefreshLayout.setProgressViewOffset(false, -200, height / 13);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance and its fields, including the list and statementResponse, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.TRANSACTIONS_STATEMENT);
        updateTab();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.img_header_back)
    void onBackClick() {
        removeBackStack();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout inside the existing root instead of recreating the fragment.
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(final LayoutInflater inflater, final ViewGroup viewGroup) {
        // Clears the old children first; inflating with a non-null root attaches the new layout to
        // it, so skipping this step would stack both layouts.
        viewGroup.removeAllViewsInLayout();
        initRecentTrasActionsUI(inflater.inflate(R.layout.fragment_statement_transcation, viewGroup));
    }

    private void fetchStatementDate() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                // During a pull-to-refresh the spinner is already showing, so the full-screen
                // loader is skipped.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    showLoader();
                }
                new GetStatementDateRequest(preferences.getKeyString("AUTHTOKEN"), new RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(final ResponseDTO responseDTO) {
                        // The callback may run off the UI thread or after the fragment has left
                        // its activity, so it checks availability and then hops to the UI thread.
                        if (isFragmentAvailable()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The loader is not hidden here; the transaction response or
                                    // its error hides it.
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    statementResponse = (StatementDateDTO) responseDTO.getResponseObj();
                                    mTxtStartDate.setText(TimeUtility.formatDate(statementResponse.getStatementDate()));
                                    // The transactions are requested only after a successful date
                                    // response.
                                    fetchRecentTransaction();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final int statusCode, final Boolean errorFlag, final String errorCode, final String errorMessage) {
                        if (isFragmentAvailable()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoader();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    handleRequestError(statusCode, errorFlag, errorCode, errorMessage);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage, ResponseDTO responseDTO) {

                    }
                }).execute();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    private void fetchRecentTransaction() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                // Requests the transactions for mAccountId with the statements request-type
                // constant; this fragment's auth token is passed last.
                new GetRecentTransactionsRequest(mAccountId, 1, AppConstants.STATEMENTS_TRANSACTIONS_REQUEST, new RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(final ResponseDTO responseDTO) {
                        if (isFragmentAvailable()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    // Clearing and refilling keeps the list instance the adapter
                                    // holds and drops entries from earlier loads.
                                    statementTransactionArray.clear();
                                    statementTransactionArray.addAll(Arrays.asList((TransactionsDTO[]) responseDTO.getResponseObj()));
                                    mAdapter.notifyDataSetChanged();
                                    // Hides the loader that was shown before the date request.
                                    hideLoader();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final int statusCode, final Boolean errorFlag, final String errorCode, final String errorMessage) {
                        if (isFragmentAvailable()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoader();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    ElraDorApplication.getTransactionArray().clear();
                                    mAdapter.notifyDataSetChanged();
                                    handleRequestError(statusCode, errorFlag, errorCode, errorMessage);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage, ResponseDTO responseDTO) {

                    }
                }, preferences.getKeyString("AUTHTOKEN")).execute();
            }
        } else {
            // Hides the loader as well, because this path can follow a date fetch that showed it.
            hideLoader();
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @OnItemClick(R.id.lv_transaction_list)
    public void onItemClick(final int position) {
        Timber.i("onItemClick");
        // Falls back to the statement list when the shared transaction list has no such item and is empty
        try {
            // This call only probes whether the position exists in the shared transaction list.
            ElraDorApplication.getTransactionArray().get(position);
        } catch (final IndexOutOfBoundsException e) {
            // The shared list is replaced only when it is empty; a non-empty list that is too
            // short is kept as is.
            if (ElraDorApplication.getTransactionArray().size() == 0) {
                ElraDorApplication.setTransactionArray(statementTransactionArray);
            }
        }
        ((HomeActivity) getActivity()).onTransactionDetailClick(position);
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");
        // Make sure you call mSwipeRefreshLayout.setRefreshing(false)
        // Once the network request has completed successfully.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("Make it True");
                // Runs once the posted task executes on the UI thread, showing the spinner while
                // the request is in flight.
                mSwipeRefreshLayout.setRefreshing(true);
                // Reloads only the transactions; the statement date and start date stay as they
                // are.
                fetchRecentTransaction();
            }
        });
    }
}
