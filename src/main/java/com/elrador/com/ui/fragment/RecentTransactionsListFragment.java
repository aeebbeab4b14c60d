/*
 * Shows a paged list of account transactions kept in the application's shared transaction list,
 * either as the plain recent list or as a filtered search. onCreateView picks the mode and
 * requests page one. The endless-scroll listener requests later pages, and swipe-to-refresh
 * restarts at page one. Each server reply runs on the UI thread, where it replaces or extends the
 * shared list, advances that mode's page counter and drops the footer spinner once a page brings
 * fewer than 50 rows. The filter screen hands its choices back through filterDetails, and two
 * preference flags decide where back navigation goes and whether old rows are cleared on entry.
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
import android.widget.AdapterView;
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
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetRecentTransactionsRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.TransactionsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.TransactionListAdapter;
import com.elrador.com.ui.customview.EndlessScrollListiner;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * This Fragment shows the list of recent transactions, optionally filtered
 */
public class RecentTransactionsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        FilterTransationsFragment.ISendFilterDetailsBack {

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;

    /**
     * Holds the account id that both fetch methods read back as text, so initRecentTrasActionsUI
     * must have set it before any request is built.
     */
    @BindView(R.id.sp_account)
    TextView accountId;

    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;

    /**
     * Swipe container whose refreshing state keeps the full-screen loader hidden in both fetch
     * methods; every reply and error callback turns its spinner off.
     */
    @BindView(R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.lv_transaction_list)
    ListView mLVTransaction;

    @BindView(R.id.tv_no_item_message)
    TextView mTVMessage;

    @BindView(R.id.header)
    RelativeLayout mRLHeader;

    /**
     * Current filter choices, where an empty string means not set and is sent to the filter
     * request as null. All start empty except the card, which onCreate may preset from the
     * fragment arguments.
     */
    private String filterSelectedCard = "", filterSelectedState = "", filterSelectedUnits = "",
            filterSelectedEmployee = "", filterSelectedTrailer = "", filterSelectedFromDate = "",
            filterSelectedToDate = "", filterSelectedTimePicker = "";
    /**
     * Selected products; an empty list is sent as null. filterDetails replaces this reference with
     * the caller's list rather than copying it.
     */
    private ArrayList<String> filterSelectedProducts = new ArrayList<String>();

    /**
     * Chooses the endpoint and page counter that every fetch, scroll and refresh uses; true means
     * the filtered request.
     */
    private boolean isFilter;

    /**
     * Progress row shown under the list while more pages may come. It is removed after a short
     * page, after an error on a later page, or when the list is empty.
     */
    private View footer;

    /**
     * Next page to request for each mode. Page 1 replaces the shared list, and each successful
     * reply adds one, so after pages 1 and 2 arrive the next request is page 3.
     */
    private int filterPageNumber = 1, recentTransationPageNumber = 1;

    private TransactionListAdapter mAdapter;

    /**
     * The first two say whether more pages may exist for each mode. isFetchingNextDetails is false
     * only while a scroll-triggered page loads, which keeps the full-screen loader off.
     * showProgressOnComingBackFromDetail is set when a row is opened, and on the way back it skips
     * both the loader and the filter-mode list reset.
     */
    private boolean nextFiltercall = true, nextRecentCall = true, isFetchingNextDetails = true,
            showProgressOnComingBackFromDetail;

    /**
     * Lets entry from reports or card details empty the shared list only once per fragment
     * instance, so later view rebuilds keep the loaded rows.
     */
    private boolean clearTransationFirstTimeFromReports = true;

    /**
     * Set when a row opens the detail screen. The next onCreateView in card-details mode uses it
     * up instead of forcing filter mode and emptying the list.
     */
    private boolean goingToDetail;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("oncreate");
        // getArguments() must be non-null here. The card number from the arguments presets the
        // card filter, and filter mode always starts off.
        filterSelectedCard = getArguments().getString("INTENT_EXTRA_FRAGMENT_FILTER_CARD_NO", "");
        isFilter = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_recent_transcation, container, false);

        // Entering from reports or card details starts from an empty shared list, but only on the
        // first view creation of this instance.
        if ((preferences.getBoolean("pref_key_IS_FROM_REPORTS")
                || preferences.getBoolean("PREF_KEY_IS_FROM_CARD_DETAILS"))
                && clearTransationFirstTimeFromReports) {
            ElraDorApplication.getTransactionArray().clear();
            clearTransationFirstTimeFromReports = false;
        }

        // Must run before the blocks below, because it binds the views and creates mAdapter, which
        // they use.
        initRecentTrasActionsUI(root);
        // getting back to home screen on back press
        root.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Timber.i("onKey Back listener is working!!!");
                    // Only the key-up acts, so one press moves back once.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Same routing as the header back button: reports return to the reports
                    // screen, card details pop the back stack, and anything else goes home.
                    if (preferences.getBoolean("pref_key_IS_FROM_REPORTS")) {
                        ((HomeActivity) getActivity()).onReportClick(false);
                    } else if (preferences.getBoolean("PREF_KEY_IS_FROM_CARD_DETAILS")) {
                        removeBackStack();
                    } else {
                        goToHomeScreen();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Coming from card details forces filter mode, using the card filter preset in onCreate,
        // and empties the list. A rebuild on return from a transaction detail skips this and only
        // clears the flag.
        if (preferences.getBoolean("PREF_KEY_IS_FROM_CARD_DETAILS")) {
            if (!goingToDetail) {
                isFilter = true;
                ElraDorApplication.getTransactionArray().clear();
                mAdapter.notifyDataSetChanged();
            } else {
                goingToDetail = false;
            }
        }
        Timber.i("oncreateView");
        // Each creation restarts its mode at page one. In filter mode the rows and footer are
        // dropped first, unless the view is returning from detail, in which case the old rows stay
        // visible while page one reloads.
        if (isFilter) {
            filterPageNumber = 1;
            if (!showProgressOnComingBackFromDetail) {
                mAdapter.clear();
                mLVTransaction.removeFooterView(footer);
            }
            fetchFilterTransaction();
        } else {
            recentTransationPageNumber = 1;
            nextRecentCall = true;
            fetchRecentTransaction();
        }
        // Only the fetch started just above, after a return from detail, skips the loader; the
        // flag is cleared once that request is launched.
        showProgressOnComingBackFromDetail = false;
        return root;
    }

    /**
     * Initializing Recent Transactions List UI
     *
     * @param root
     *            Recent Transactions Screen View
     */
    private void initRecentTrasActionsUI(final View root) {
        // Called from onCreateView and again after each handled configuration change on freshly
        // inflated views. It rebinds the views and builds a new footer and adapter over the same
        // shared list.
        ButterKnife.bind(this, root);

        footer = getActivity().getLayoutInflater().inflate(R.layout.footer_progressbar, null);
        footer.setClickable(false);

        mTvAccountName.setText(ElraDorApplication.getProfileName());
        accountId.setText(ElraDorApplication.getAccountId());
        mImgHeaderFilter.setVisibility(View.VISIBLE);
        mTxtHeaderLable.setText(R.string.lbl_transactions);

        // The adapter wraps the shared application list directly, so fetch callbacks change that
        // list and then only need notifyDataSetChanged.
        mAdapter = new TransactionListAdapter(getActivity(), R.layout.recent_transaction_row_view,
                ElraDorApplication.getTransactionArray());

        // The footer is added before setAdapter, which ListView required for footers before API
        // 19.
        mLVTransaction.addFooterView(footer);

        mLVTransaction.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                Timber.i("onItemClick");

                try {
                    // throws when the clicked row is not a transaction (e.g. the footer)
                    ElraDorApplication.getTransactionArray().get(position);
                    // Only a position that maps to a row logs the event and opens the detail. The
                    // two flags then make the returning onCreateView keep the list and skip the
                    // loader.
                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_RECENT_TRANSACTION);
                    ((HomeActivity) getActivity()).onTransactionDetailClick(position);
                    goingToDetail = true;
                    showProgressOnComingBackFromDetail = true;
                } catch (IndexOutOfBoundsException e) {
                    Timber.e(e);
                }
            }
        });

        // An empty shared list shows no spinner row, and hideShowMessage applies the same rule
        // after each reply.
        if (ElraDorApplication.getTransactionArray().size() == 0) {
            mLVTransaction.removeFooterView(footer);
        }
        mLVTransaction.setAdapter(mAdapter);

        mLVTransaction.setOnScrollListener(new EndlessScrollListiner() {

            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {

                Timber.i("load more    ");
                // Does nothing while the list is empty. A next page is requested only while the
                // current mode may have more. Clearing isFetchingNextDetails first leaves the
                // footer spinner as the only indicator. Once no more pages are expected, the
                // footer is removed.
                if (mAdapter.getCount() > 0) {
                    if (isFilter) {
                        if (nextFiltercall) {
                            isFetchingNextDetails = false;
                            fetchFilterTransaction();
                        } else {
                            mLVTransaction.removeFooterView(footer);
                        }
                    } else {
                        if (nextRecentCall) {
                            isFetchingNextDetails = false;
                            fetchRecentTransaction();
                        } else {
                            mLVTransaction.removeFooterView(footer);
                        }
                    }
                }
            }
        });

        // The screen height sets where the refresh spinner rests. It starts 200 px above and
        // settles at one thirteenth of the height, so a 1920 px height gives 147 px.
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setProgressViewOffset(false, -200, size.y / 13);

        // Syncs the empty-list message and footer with whatever the shared list already holds.
        hideShowMessage();
    }

    /**
     * clear filter data
     */
    private void clearFilterData() {
        isFilter = false;
        recentTransationPageNumber = 1;
        filterPageNumber = 1;
        filterSelectedCard = "";
        filterSelectedState = "";
        filterSelectedUnits = "";
        filterSelectedEmployee = "";
        filterSelectedTrailer = "";
        filterSelectedFromDate = "";
        filterSelectedToDate = "";
        filterSelectedProducts.clear();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retain this fragment across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onresume");

        // Reports the screen to analytics on each resume and marks the default tab in the host
        // activity.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.RECENT_TRANSACTIONS);
        updateTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onpause");
    }

    @OnClick(R.id.img_header_back)
    void onBackClick() {
        // Same routing as the hardware back key handler in onCreateView; the two must stay in
        // step.
        if (preferences.getBoolean("pref_key_IS_FROM_REPORTS")) {
            ((HomeActivity) getActivity()).onReportClick(false);
        } else if (preferences.getBoolean("PREF_KEY_IS_FROM_CARD_DETAILS")) {
            removeBackStack();
        } else {
            goToHomeScreen();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the activity handles the change itself, the content is rebuilt from the layout in
        // place without refetching. Page counters and the shared list carry over.
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    /**
     * populate view for orientation
     *
     * @param inflater
     *            inflater
     * @param viewGroup
     *            viewGroup
     */
    private void populateViewForOrientation(final LayoutInflater inflater, final ViewGroup viewGroup) {
        // The old children are removed without requesting a layout pass. Inflating with viewGroup
        // as root attaches the new layout and returns viewGroup itself, and binding then finds the
        // new views under it.
        viewGroup.removeAllViewsInLayout();
        final View subview = inflater.inflate(R.layout.fragment_recent_transcation, viewGroup);
        initRecentTrasActionsUI(subview);
    }

    /**
     * Fetching Recent transactions from server
     */
    private void fetchRecentTransaction() {
        // Guards run in order. With no network, an error dialog is shown and the refresh spinner
        // stops. If the idle time is exceeded, the timeout dialog is shown and nothing is sent.
        // Otherwise the last access time is updated and page recentTransationPageNumber is
        // requested.
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
            // The full-screen loader appears only for loads that are not a swipe refresh, not a
            // scroll-triggered page and not a return from detail.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                    if (isFetchingNextDetails && !showProgressOnComingBackFromDetail) {
                        showLoader();
                    }
            }
            // Builds the request from the account id shown in the header, the current page and the
            // request type, with the auth token passed last.
            GetRecentTransactionsRequest request = new GetRecentTransactionsRequest(accountId.getText().toString(),
                    recentTransationPageNumber, AppConstants.RECENT_TRANSACTIONS_REQUEST, new RequestCallbackListener() {

                        @Override
                        public void onResponseReceived(final ResponseDTO responseData) {
                            // Replies are applied only while the fragment is still attached, and
                            // always on the UI thread, because they touch views and the adapter.
                            if (isFragmentAvailable()) {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        hideLoader();
                                        isFetchingNextDetails = true;
                                        mSwipeRefreshLayout.setRefreshing(false);
                                        // Page one replaces the shared list. Fewer than 50 rows
                                        // ends paging and removes the footer, so 50 rows keeps
                                        // paging and 37 rows stops it.
                                        if (recentTransationPageNumber == 1) {
                                            ElraDorApplication.getTransactionArray().clear();
                                            ElraDorApplication.getTransactionArray().addAll(
                                                    Arrays.asList((TransactionsDTO[]) responseData.getResponseObj()));
                                            if (ElraDorApplication.getTransactionArray().size() < 50) {
                                                nextRecentCall = false;
                                                mLVTransaction.removeFooterView(footer);
                                            }
                                        } else {
                                            // Later pages are appended. A page under 50 rows ends
                                            // paging, and an empty page adds nothing.
                                            ArrayList<TransactionsDTO> tempList = new ArrayList<TransactionsDTO>();
                                            tempList.addAll(Arrays.asList((TransactionsDTO[]) responseData
                                                    .getResponseObj()));
                                            if (tempList.size() < 50) {
                                                nextRecentCall = false;
                                                mLVTransaction.removeFooterView(footer);
                                                if (tempList.size() > 0) {
                                                    ElraDorApplication.getTransactionArray().addAll(tempList);
                                                }
                                            } else {
                                                ElraDorApplication.getTransactionArray().addAll(tempList);
                                            }
                                        }
                                        // Advances after every successful reply, so the next
                                        // scroll asks for the following page.
                                        recentTransationPageNumber++;
                                        mAdapter.notifyDataSetChanged();
                                        hideShowMessage();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(final int status, final Boolean isServer, final String errorMsg, final String action) {
                            // A failed first page leaves an empty list and the no-items message. A
                            // failed later page keeps the loaded rows but stops paging for this
                            // mode until a refresh, or a new view in recent mode, resets it.
                            if (getActivity() != null && isAdded()) {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        hideLoader();
                                        isFetchingNextDetails = true;
                                        mSwipeRefreshLayout.setRefreshing(false);
                                        if (recentTransationPageNumber == 1) {
                                            ElraDorApplication.getTransactionArray().clear();
                                        } else {
                                            nextRecentCall = false;
                                            mLVTransaction.removeFooterView(footer);
                                        }
                                        mAdapter.notifyDataSetChanged();

                                        hideShowMessage();
                                        // Runs after the list and message are updated, so the
                                        // error is shown over the current state of the list.
                                        handleRequestError(status, isServer, errorMsg, action);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(final String errorMessage, final String errorMessageTitle, final ResponseDTO responseData) {
                        }

                    }, preferences.getKeyString("AUTHTOKEN"));
            request.execute();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }

    }

    /**
     * A filtered list is emptied before the activity loads the home screen; an unfiltered list
     * stays in the shared list.
     */
    private void goToHomeScreen() {
        if (isFilter) {
            ElraDorApplication.getTransactionArray().clear();
        }
        ((HomeActivity) getActivity()).loadHomeScreen();
    }

    /**
     * Called at UI setup and after every reply or error. It shows the no-items text and drops the
     * footer when the shared list is empty, and otherwise hides the text.
     */
    private void hideShowMessage() {
        if (ElraDorApplication.getTransactionArray().size() == 0) {
            mLVTransaction.removeFooterView(footer);
            mTVMessage.setVisibility(View.VISIBLE);
        } else {
            mTVMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Fetching Filtered Transactions from server
     */
    private void fetchFilterTransaction() {
        // Same network check, idle-timeout check and loader rule as fetchRecentTransaction, but
        // sends the filter request for filterPageNumber.
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    if (isFetchingNextDetails && !showProgressOnComingBackFromDetail) {
                        showLoader();
                    }

                }
            // Arguments come in a different order than in the recent request: token, callback,
            // request type, account id, page, then the filter values, each empty string or empty
            // product list becoming null.
            GetRecentTransactionsRequest request = new GetRecentTransactionsRequest(
                    preferences.getKeyString("AUTHTOKEN"), new RequestCallbackListener() {

                        @Override
                        public void onResponseReceived(final ResponseDTO responseData) {
                            if (isFragmentAvailable()) {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        hideLoader();
                                        isFetchingNextDetails = true;
                                        mSwipeRefreshLayout.setRefreshing(false);
                                        // Same paging rule as the recent list, tracked with
                                        // nextFiltercall and filterPageNumber.
                                        if (filterPageNumber == 1) {
                                            ElraDorApplication.getTransactionArray().clear();
                                            ElraDorApplication.getTransactionArray().addAll(
                                                    Arrays.asList((TransactionsDTO[]) responseData.getResponseObj()));
                                            if (ElraDorApplication.getTransactionArray().size() < 50) {
                                                nextFiltercall = false;
                                                mLVTransaction.removeFooterView(footer);
                                            }
                                        } else {
                                            ArrayList<TransactionsDTO> tempList = new ArrayList<TransactionsDTO>();
                                            tempList.addAll(Arrays.asList((TransactionsDTO[]) responseData
                                                    .getResponseObj()));

                                            if (tempList.size() < 50) {
                                                nextFiltercall = false;
                                                mLVTransaction.removeFooterView(footer);
                                                if (tempList.size() > 0) {
                                                    ElraDorApplication.getTransactionArray().addAll(tempList);
                                                }
                                            } else {
                                                ElraDorApplication.getTransactionArray().addAll(tempList);
                                            }
                                        }

                                        // Advances after every successful filtered reply, so
                                        // scroll paging continues from the next page.
                                        filterPageNumber++;
                                        mAdapter.notifyDataSetChanged();
                                        hideShowMessage();

                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(final int status, final Boolean isServer, final String errorMsg, final String action) {
                            if (isFragmentAvailable()) {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        hideLoader();
                                        isFetchingNextDetails = true;
                                        mSwipeRefreshLayout.setRefreshing(false);
                                        // Same error rule as the recent list.
                                        if (filterPageNumber == 1) {
                                            ElraDorApplication.getTransactionArray().clear();
                                        } else {
                                            nextFiltercall = false;
                                            mLVTransaction.removeFooterView(footer);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        hideShowMessage();
                                        handleRequestError(status, isServer, errorMsg, action);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(final String errorMessage, final String errorMessageTitle, final ResponseDTO responseData) {
                        }
                    }, AppConstants.RECENT_TRANSACTIONS_FILTER_REQUEST, accountId.getText().toString(),
                    filterPageNumber, filterSelectedUnits.isEmpty() ? null : filterSelectedUnits, filterSelectedProducts
                    .isEmpty() ? null : filterSelectedProducts, filterSelectedState.isEmpty() ? null
                    : filterSelectedState, filterSelectedEmployee.isEmpty() ? null : filterSelectedEmployee,
                    filterSelectedTrailer.isEmpty() ? null : filterSelectedTrailer,
                    filterSelectedCard.isEmpty() ? null : filterSelectedCard,
                    filterSelectedFromDate.isEmpty() ? null : filterSelectedFromDate,
                    filterSelectedToDate.isEmpty() ? null : filterSelectedToDate);
            request.execute();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);

            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }

    }

    @OnClick(R.id.img_header_filter)
    void onFilterClick() {
        // Registers this fragment in the filter screen's static callback field so the filter
        // screen can call filterDetails on it. It then passes the account id and the current
        // choices in a Bundle so the filter screen opens pre-filled.
        FilterTransationsFragment.sendFilterDetailsBack = this;
        Bundle data = new Bundle();
        data.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", accountId.getText().toString());
        data.putString("INTENT_EXTRA_FRAGMENT_FILTERCARD", filterSelectedCard);
        data.putString("INTENT_EXTRA_FRAGMENT_FILTERSTATE", filterSelectedState);
        data.putString("INTENT_EXTRA_FRAGMENT_FILTERUNITS", filterSelectedUnits);
        data.putString("INTENT_EXTRA_FRAGMENT_FILTEREMPLOYEE", filterSelectedEmployee);
        data.putString("INTENT_EXTRA_FRAGMENT_FILTERSTARTDATE", filterSelectedFromDate);
        data.putString("INTENT_EXTRA_FRAGMENT_FILTERENDDATE", filterSelectedToDate);
        data.putString("INTENT_EXTRA_FRAGMENT_FILTERTRAILER", filterSelectedTrailer);
        data.putString("INTENT_EXTRA_FRAGMENT_FILTER_SELECTED_PICKER", filterSelectedTimePicker);
        data.putStringArrayList("INTENT_EXTRA_FRAGMENT_FILTERPRODUCTS", filterSelectedProducts);
        ((HomeActivity) getActivity()).onTransactionFilterClick(data);
    }

    /**
     * Marks the default tab in the host activity; onResume calls it each time.
     */
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");
        // Posted to the swipe layout's queue. It turns the spinner on, which also keeps the
        // full-screen loader hidden, re-enables paging and refetches page one of the current mode.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("Make it True");
                mSwipeRefreshLayout.setRefreshing(true);
                if (isFilter) {
                    filterPageNumber = 1;
                    nextFiltercall = true;
                    fetchFilterTransaction();
                } else {
                    recentTransationPageNumber = 1;
                    nextRecentCall = true;
                    fetchRecentTransaction();
                }
            }
        });
    }

    /**
     * Stores the filter screen's choices, resets filter paging and switches to filter mode. No
     * request is sent here: the list changes when the next onCreateView or refresh fetches page
     * one.
     */
    @Override
    public void filterDetails(final String filterSelectedCard, final String filterSelectedState, final String filterSelectedUnits,
                              final String filterSelectedEmployee, final String filterSelectedTrailer,
                              final ArrayList<String> filterSelectedProducts, final String filterSelectedFromDate,
                              final String filterSelectedToDate, final String filterSelectedTimePicker) {

        this.filterSelectedCard = filterSelectedCard;
        this.filterSelectedEmployee = filterSelectedEmployee;
        this.filterSelectedState = filterSelectedState;
        this.filterSelectedTrailer = filterSelectedTrailer;
        this.filterSelectedUnits = filterSelectedUnits;
        this.filterSelectedProducts = filterSelectedProducts;
        this.filterSelectedFromDate = filterSelectedFromDate;
        this.filterSelectedToDate = filterSelectedToDate;
        this.filterSelectedTimePicker = filterSelectedTimePicker;
        filterPageNumber = 1;
        nextFiltercall = true;
        isFilter = true;
    }

}
