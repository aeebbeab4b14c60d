/*
 * Shows the signed-in account's rejected transactions as a paged grid, either unfiltered or
 * narrowed by filter values, with a progress footer while more rows may follow. onCreateView picks
 * the mode from isFilter and loads the first page. The endless scroll listener appends later
 * pages, and swipe-to-refresh restarts the current mode at page one. Every response is written the
 * same way into the adapter's backing list and into the application-wide rejected-transaction
 * array, which the detail screen is reached through by row position. The filter screen calls
 * filterDetails through a static callback; that only stores values and resets paging, and the
 * filtered load runs on the next view creation or refresh.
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
import com.elrador.com.gateway.request.GetRecentRejectedTransactionsRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.RejectedTransactionsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.RejectedTransactionListAdapter;
import com.elrador.com.ui.customview.EndlessScrollListiner;
import com.elrador.com.ui.customview.GridViewWithHeaderAndFooter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Implements the swipe-refresh listener and the filter screen's callback interface, so one
 * instance both reloads on a pull gesture and receives new filter values. The instance is retained
 * across activity re-creation, so its fields outlive any single view.
 */
public class RecentRejectedTransactionsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        FilterRejectedTransationsFragment.ISendFilterDetailsBack {

    /**
     * Rows shown in the grid; it is handed to the adapter, and every response mutates it in place
     * and then calls notifyDataSetChanged. It is created in the constructor rather than in
     * onCreateView, so rows survive a rebuilt view.
     */
    private ArrayList<RejectedTransactionsDTO> rejectedTransactionsDTOs;
    private RejectedTransactionListAdapter mAdapter;
    /**
     * Next page to request in each mode, starting at 1. Each successful response increments the
     * page of its mode; refresh, new filter values and onCreateView put it back to 1.
     */
    private int recentTransactionPageNumber, filterPageNumber;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;

    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;

    @BindView(R.id.header)
    RelativeLayout mRLHeader;

    @BindView(R.id.lv_transaction_list)
    GridViewWithHeaderAndFooter mLVTransaction;

    @BindView(R.id.tv_no_item_message)
    TextView mTVMessage;

    /**
     * The two next-call flags say whether a further page may exist in each mode; a short page, or
     * an error on a later page, sets them false and stops scroll loading. isFilter picks which
     * request, page counter and flag every load and refresh uses.
     */
    private boolean nextRecentCall, nextFilterCall, isFilter;
    /**
     * Filter values, where an empty string means not set and is sent to the server as null. The
     * card starts from the fragment arguments, but it only reaches a request once filter mode is
     * on.
     */
    private String filterSelectedCard = "";
    private String filterSelectedState = "";
    private String filterSelectedUnits = "";
    private String filterSelectedEmployee = "";
    private String filterSelectedTrailer = "";
    private String filterSelectedFromDate = "";
    private String filterSelectedToDate = "";
    /**
     * Kept only to hand back to the filter screen so it can restore its picker choice; it is not
     * part of the request.
     */
    private String filterSelectedTimePicker = "";
    /**
     * Progress row at the bottom of the grid; it is removed once paging ends or the list is empty,
     * and is only added again when the UI is rebuilt.
     */
    private View footer;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.sp_account)
    TextView accountId;
    /**
     * Set when a row opens the detail screen. The next onCreateView then keeps the existing rows
     * instead of clearing them and skips the full-screen loader for that reload; it is reset at
     * the end of onCreateView.
     */
    private boolean showProgressOnComingBackFromDetail;
    /**
     * True means a load may show the full-screen loader. Scroll-triggered page loads set it false
     * so only the footer shows progress, and every response or error sets it back to true.
     */
    private boolean isFetchingNextDetails;

    @BindView(com.google.android.material.R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Initial state: both modes start at page 1 with further pages allowed, and the list exists
     * before any view so the adapter can be built over it.
     */
    public RecentRejectedTransactionsListFragment() {
        recentTransactionPageNumber = 1;
        filterPageNumber = 1;
        nextRecentCall = true;
        nextFilterCall = true;
        isFetchingNextDetails = true;
        rejectedTransactionsDTOs = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
        Bundle extra = getArguments();
        // A card number passed in by the caller becomes the initial card filter; the filter screen
        // receives it pre-filled when opened.
        this.filterSelectedCard = extra.getString("INTENT_EXTRA_FRAGMENT_FILTER_CARD_NO", "");

        // Start in the unfiltered listing
        isFilter = false;
    }

    /**
     * Builds the view and loads the first page of the current mode on every view creation,
     * including the return from the detail or filter screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recent_rejected_transcation, container, false);
        initRecentTrasActionsUI(view);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                boolean handledBack = false;
                if (i == KeyEvent.KEYCODE_BACK) {
                    Timber.i("onKey Back listener is working!!!");
                    // The back key goes to the screen this list was opened from, as recorded in
                    // preferences. Reports is checked first, then card details, and home is the
                    // fallback. Returning true consumes the event so the default back handling
                    // does not also run. Only the key-up acts, so one press moves back once.
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    if (preferences.getBoolean("pref_key_IS_FROM_REPORTS")) {
                        ((HomeActivity) getActivity()).onReportClick(false);
                    } else if (preferences.getBoolean("PREF_KEY_IS_FROM_CARD_DETAILS")) {
                        removeBackStack();
                    } else {
                        ((HomeActivity) getActivity()).loadHomeScreen();
                    }
                    handledBack = true;
                }
                return handledBack;
            }
        });
        Timber.i("oncreateView");
        // In filter mode the filtered list restarts at page 1 with replacement. The rows are
        // cleared and the footer removed first, unless this is the return from a detail screen,
        // where the old rows stay visible until the reload replaces them.
        if (isFilter) {
            filterPageNumber = 1;
            if (!showProgressOnComingBackFromDetail) {
                mAdapter.clear();
                mLVTransaction.removeFooterView(footer);
            }
            fetchFilterTransaction(true);
        } else {
            // The unfiltered branch also re-allows paging, so a list that had reached its last
            // page can scroll again after the reload.
            recentTransactionPageNumber = 1;
            nextRecentCall = true;
            fetchRecentTransaction(true);
        }
        // Cleared after the load has been started, because the loader check in the fetch methods
        // runs synchronously before the request is sent.
        showProgressOnComingBackFromDetail = false;
        return view;
    }

    private void initRecentTrasActionsUI(View view) {

        // Binding must come first: every @BindView field below is null until this call. The method
        // also runs again after an orientation change with freshly inflated views.
        ButterKnife.bind(this, view);
        mImgHeaderFilter.setVisibility(View.VISIBLE);
        mTxtHeaderLable.setText(R.string.lbl_rejected_transactions);
        footer = getActivity().getLayoutInflater().inflate(
                R.layout.footer_progressbar, null);
        footer.setClickable(false);
        mTvAccountName.setText(ElraDorApplication.getProfileName());
        accountId.setText(ElraDorApplication.getAccountId());
        // A new adapter over the same retained list, so rows loaded before a rebuild reappear at
        // once without a request.
        mAdapter = new RejectedTransactionListAdapter(getActivity(), R.layout.recent_transaction_row_view,
                rejectedTransactionsDTOs);

        // The footer is attached before the adapter is set, then taken off again below if there
        // are no rows yet, so an empty list shows no spinner.
        mLVTransaction.addFooterView(footer);

        mLVTransaction
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Timber.i("onItemClick");
                        // The position is bounded by the shared array's size, so a position past
                        // the last row, as a footer click gives, opens nothing.
                        if (position < ElraDorApplication.getRejectedTransactionArray().size()) {

                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_REJECTED_TRANSACTION);
                            Bundle bundle = new Bundle();
                            // The row position, not a transaction identifier, is what the detail
                            // screen receives; it reads the shared application array, which lines
                            // up with the grid because every response changes both lists
                            // identically.
                            bundle.putInt("INTENT_EXTRA_FRAGMENT_TRANSCATION_ID", position);
                            bundle.putBoolean("INTENT_EXTRA_FROM_NOTIFICATION_CLICK", false);
                            ((HomeActivity) getActivity()).onRejectedTransactionsDetailClick(bundle);
                            // Makes the next onCreateView keep the current rows and skip the
                            // loader when the user comes back.
                            showProgressOnComingBackFromDetail = true;
                        }
                    }
                });
        if (rejectedTransactionsDTOs.size() == 0) {
            mLVTransaction.removeFooterView(footer);
        }
        mLVTransaction.setAdapter(mAdapter);
        mLVTransaction.setOnScrollListener(new EndlessScrollListiner() {

            @Override
            public void onLoadMore(int firstVisibleItem, int visibleItemCount) {
                Timber.i("load more    ");

                // No further page is requested until at least one row exists, so scrolling an
                // empty grid does not fire a second first-page load.
                if (mAdapter.getCount() > 0) {
                    if (isFilter) {
                        if (nextFilterCall) {
                            // Marks this as a next-page load so the fetch shows no full-screen
                            // loader; the footer already signals progress.
                            isFetchingNextDetails = false;
                            fetchFilterTransaction(false);
                        } else {
                            // No further pages in this mode, so the footer is dropped instead of
                            // sending another request.
                            mLVTransaction.removeFooterView(footer);
                        }
                    } else {

                        if (nextRecentCall) {
                            isFetchingNextDetails = false;
                            fetchRecentTransaction(false);
                        } else {
                            mLVTransaction.removeFooterView(footer);
                        }
                    }
                }
            }

        });

        // The screen height in pixels sets how far the refresh spinner travels; for a
        // 1920-pixel-high screen, 1920 / 13 gives 147 pixels, and the spinner starts 200 pixels
        // above the top, out of sight.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressViewOffset(false, -200, height / 13);

        // Shows the empty-list message at once if the retained list is empty, before any response
        // arrives.
        hideShowMessage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance across activity re-creation, which is what lets the list, page
        // counters and filters survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.RECENT_REJECTED_TRANSACTIONS);
        updateTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
    }

    @OnClick(R.id.img_header_back)
    void onBackClick() {
        // The header back icon always pops the back stack, unlike the hardware back key, which
        // picks a target from preferences.
        removeBackStack();
    }

    /**
     * Only reached when the activity handles configuration changes itself; the layout is rebuilt
     * in place for the new orientation and bound again, with no request, reusing the retained
     * rows.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // The old children are removed from the fragment's root view, and the new layout is
        // inflated straight into that root.
        viewGroup.removeAllViewsInLayout();
        View subView = inflater.inflate(R.layout.fragment_recent_rejected_transcation, viewGroup);
        initRecentTrasActionsUI(subView);
    }

    /**
     * Loads one unfiltered page, the page in recentTransactionPageNumber. With clearOld true the
     * page replaces all rows; with false it is appended. Without a network, or after too long
     * idle, no request is sent.
     */
    private void fetchRecentTransaction(final boolean clearOld) {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // Past the idle limit, the user gets a timeout dialog and is logged out when it is
            // dismissed.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops),
                        getResources().getString(R.string.server_timeout_error),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(), preferences);
                            }
                        }, true, R.drawable.erorr_ico_mp);
            } else {
                // The access time is refreshed before sending, so the idle limit counts from this
                // request.
                TimeUtility.updateLastWsAccessTime(preferences);
                // The full-screen loader is shown only when no swipe spinner is running, this is
                // not a next-page load and this is not the reload after a detail screen.
                if (!mSwipeRefreshLayout.isRefreshing() && isFetchingNextDetails && !showProgressOnComingBackFromDetail) {
                    showLoader();
                }

                // Request arguments are the account id, the page to fetch, the unfiltered request
                // type and the callback, with the stored auth token last.
                GetRecentRejectedTransactionsRequest request = new GetRecentRejectedTransactionsRequest(
                        ElraDorApplication.getAccountId(),
                        recentTransactionPageNumber,
                        AppConstants.ALL_REJECTED_TRANS_REQUEST,
                        new RequestCallbackListener() {

                            @Override
                            public void onResponseReceived(ResponseDTO responseData) {

                                // Responses can arrive after the fragment has left its activity;
                                // they are dropped when isFragmentAvailable returns false, and
                                // otherwise handled on the UI thread because they touch views.
                                if (isFragmentAvailable()) {
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            hideLoader();
                                            isFetchingNextDetails = true;
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            // A first-page or refresh load replaces both the
                                            // adapter list and the shared array with the response
                                            // array.
                                            if (clearOld) {
                                                rejectedTransactionsDTOs
                                                        .clear();
                                                rejectedTransactionsDTOs.addAll(Arrays.asList((RejectedTransactionsDTO[]) responseData.getResponseObj()));
                                                ElraDorApplication
                                                        .getRejectedTransactionArray()
                                                        .clear();
                                                ElraDorApplication
                                                        .getRejectedTransactionArray()
                                                        .addAll(Arrays.asList((RejectedTransactionsDTO[]) responseData
                                                                .getResponseObj()));
                                                // A response of fewer than 50 rows is taken as the
                                                // last page: for 37 rows paging stops and the footer
                                                // goes, while exactly 50 leaves paging on and the
                                                // next scroll asks for another page, which may come
                                                // back empty.
                                                if (rejectedTransactionsDTOs.size() < 50) {
                                                    nextRecentCall = false;
                                                    mLVTransaction
                                                            .removeFooterView(footer);
                                                }
                                            } else {
                                                // Appended pages are copied into a separate list
                                                // first so the short-page test looks only at the new
                                                // rows; an empty page stops paging and adds nothing.
                                                ArrayList<RejectedTransactionsDTO> rejectedDTOs = new ArrayList<>();
                                                rejectedDTOs.addAll(Arrays.asList((RejectedTransactionsDTO[]) responseData
                                                        .getResponseObj()));

                                                if (rejectedDTOs.size() < 50) {
                                                    nextRecentCall = false;
                                                    mLVTransaction
                                                            .removeFooterView(footer);
                                                    if (rejectedDTOs.size() > 0) {
                                                        rejectedTransactionsDTOs.addAll(rejectedDTOs);
                                                        ElraDorApplication
                                                                .getRejectedTransactionArray()
                                                                .addAll(rejectedDTOs);
                                                    }
                                                } else {
                                                    rejectedTransactionsDTOs.addAll(rejectedDTOs);
                                                    ElraDorApplication
                                                            .getRejectedTransactionArray()
                                                            .addAll(rejectedDTOs);
                                                }
                                            }
                                            // The page counter advances even after the last page;
                                            // it is not used again until a refresh resets it,
                                            // because paging is already off.
                                            recentTransactionPageNumber++;
                                            mAdapter.notifyDataSetChanged();
                                            hideShowMessage();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(int requestId, Boolean accessDenied, final String errorCode, final String message) {

                                if (isFragmentAvailable()) {
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            hideLoader();
                                            isFetchingNextDetails = true;
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            Timber.i("onError : %s", message);
                                            // An error on the first page empties both lists so the
                                            // empty-list message shows; on a later page the loaded
                                            // rows stay and only paging stops.
                                            if (recentTransactionPageNumber == 1) {
                                                rejectedTransactionsDTOs.clear();
                                                ElraDorApplication
                                                        .getRejectedTransactionArray()
                                                        .clear();
                                            } else {
                                                nextRecentCall = false;
                                                mLVTransaction
                                                        .removeFooterView(footer);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            hideShowMessage();
                                            // When access is denied, an error dialog is shown and
                                            // dismissing it sends the user to the home screen.
                                            if (accessDenied) {
                                                showAlertDialog(errorCode, message,
                                                        new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                                ((HomeActivity) getActivity())
                                                                        .loadHomeScreen();
                                                            }
                                                        }, false, R.drawable.erorr_ico_mp);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String responseCode, String response, ResponseDTO responseDTO) {

                            }
                        },
                        preferences.getKeyString("AUTHTOKEN"));
                request.execute();
            }
        } else {
            // Without a network the swipe spinner is stopped and an error dialog shown; no loader
            // was shown, so there is none to hide.
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
                    R.string.err_code_a1_no_data);
        }
    }

    /**
     * Empty list: the footer is removed and the no-items message shown. Otherwise only the message
     * is hidden; the footer is not added back here.
     */
    private void hideShowMessage() {
        if (rejectedTransactionsDTOs.size() == 0) {
            mLVTransaction.removeFooterView(footer);
            mTVMessage.setVisibility(View.VISIBLE);
        } else {
            mTVMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as fetchRecentTransaction, with the filtered request type, filterPageNumber and
     * nextFilterCall. Its error path has no access-denied dialog, and the activity and attachment
     * check is written inline.
     */
    private void fetchFilterTransaction(final boolean clearOld) {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(getResources().getString(R.string.lbl_oops),
                        getResources().getString(R.string.server_timeout_error),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(), preferences);
                            }
                        }, true, R.drawable.erorr_ico_mp);
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                // Loader rule matches the unfiltered fetch: none during a swipe refresh, a
                // next-page load or the reload after a detail screen.
                if (!mSwipeRefreshLayout.isRefreshing() && isFetchingNextDetails && !showProgressOnComingBackFromDetail) {
                    showLoader();
                }

                GetRecentRejectedTransactionsRequest request;

                // Constructor order here is token, callback, request type, account id, page, then
                // units, state, employee, trailer, card, start date and end date; each empty
                // filter string is passed as null.
                request = new GetRecentRejectedTransactionsRequest(preferences.getKeyString("AUTHTOKEN"),
                        new RequestCallbackListener() {

                            @Override
                            public void onResponseReceived(ResponseDTO responseData) {

                                // Drops the response when the fragment has no activity or is not
                                // added, since the handler below touches views.
                                if (getActivity() != null && isAdded()) {
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            hideLoader();
                                            isFetchingNextDetails = true;
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            if (clearOld) {
                                                rejectedTransactionsDTOs
                                                        .clear();
                                                rejectedTransactionsDTOs.addAll(Arrays.asList((RejectedTransactionsDTO[]) responseData.getResponseObj()));
                                                ElraDorApplication
                                                        .getRejectedTransactionArray()
                                                        .clear();
                                                ElraDorApplication
                                                        .getRejectedTransactionArray()
                                                        .addAll(Arrays.asList((RejectedTransactionsDTO[]) responseData
                                                                .getResponseObj()));
                                                // Same 50-row test as the unfiltered fetch, ending
                                                // filtered paging on a short first page.
                                                if (rejectedTransactionsDTOs.size() < 50) {
                                                    nextFilterCall = false;
                                                    mLVTransaction
                                                            .removeFooterView(footer);
                                                }
                                            } else {
                                                ArrayList<RejectedTransactionsDTO> transactionsDTO = new ArrayList<>();
                                                transactionsDTO.addAll(Arrays.asList((RejectedTransactionsDTO[]) responseData.getResponseObj()));
                                                // An appended filtered page shorter than 50 rows
                                                // ends paging; its rows are still added when there
                                                // are any.
                                                if (transactionsDTO.size() < 50) {
                                                    nextFilterCall = false;
                                                    mLVTransaction
                                                            .removeFooterView(footer);
                                                    if (transactionsDTO.size() > 0) {
                                                        rejectedTransactionsDTOs.addAll(transactionsDTO);
                                                        ElraDorApplication
                                                                .getRejectedTransactionArray()
                                                                .addAll(transactionsDTO);
                                                    }
                                                } else {
                                                    rejectedTransactionsDTOs.addAll(transactionsDTO);
                                                    ElraDorApplication
                                                            .getRejectedTransactionArray()
                                                            .addAll(transactionsDTO);
                                                }
                                            }
                                            filterPageNumber++;
                                            mAdapter.notifyDataSetChanged();
                                            hideShowMessage();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(int requestId, Boolean accessDenied, final String errorCode, final String message) {

                                if (getActivity() != null && isAdded()) {
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            hideLoader();
                                            isFetchingNextDetails = true;
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            Timber.i("onError : %s", message);
                                            // First filtered page failed: both lists are emptied
                                            // so the no-items message shows; later pages keep
                                            // their rows and stop paging.
                                            if (filterPageNumber == 1) {
                                                rejectedTransactionsDTOs.clear();
                                                ElraDorApplication
                                                        .getRejectedTransactionArray()
                                                        .clear();
                                            } else {
                                                nextFilterCall = false;
                                                mLVTransaction
                                                        .removeFooterView(footer);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            hideShowMessage();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String responseCode, String response, ResponseDTO responseDTO) {

                            }
                        }, AppConstants.ALL_REJECTED_TRANS_BY_FILTER,
                        ElraDorApplication.getAccountId(), filterPageNumber,
                        (filterSelectedUnits.isEmpty()) ? null : filterSelectedUnits,
                        (filterSelectedState.isEmpty()) ? null : filterSelectedState,
                        (filterSelectedEmployee.isEmpty()) ? null : filterSelectedEmployee,
                        (filterSelectedTrailer.isEmpty()) ? null : filterSelectedTrailer,
                        (filterSelectedCard.isEmpty()) ? null : filterSelectedCard,
                        (filterSelectedFromDate.isEmpty()) ? null : filterSelectedFromDate,
                        (filterSelectedToDate.isEmpty()) ? null : filterSelectedToDate
                );

                request.execute();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
                    R.string.err_code_a1_no_data);
        }
    }

    /**
     * Opens the filter screen pre-filled with the current values.
     */
    @OnClick(R.id.img_header_filter)
    void onFilterClick() {
        // Static hook the filter screen uses to call filterDetails on this instance; it is
        // overwritten each time the filter screen is opened from here.
        FilterRejectedTransationsFragment.sendFilterDetailsBack = this;

        Bundle bundle = new Bundle();
        // The profile id is read from the account id shown in the header, and the picker choice is
        // passed back as well so the filter screen can restore it.
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", accountId.getText().toString());
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERCARD", filterSelectedCard);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERSTATE", filterSelectedState);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERUNITS", filterSelectedUnits);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTEREMPLOYEE", filterSelectedEmployee);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERSTARTDATE", filterSelectedFromDate);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERENDDATE", filterSelectedToDate);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERTRAILER", filterSelectedTrailer);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTER_SELECTED_PICKER", filterSelectedTimePicker);
        ((HomeActivity) getActivity()).onRejectedTransactionFilterClick(bundle);
    }

    /**
     * Tells the home activity to show its default tab; onResume calls it on every return to this
     * screen.
     */
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    /**
     * Pull-to-refresh restarts the current mode at page 1 and replaces all rows.
     */
    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");
        // Work is posted to the layout's message queue. Setting refreshing to true before the
        // fetch also keeps the full-screen loader off, since the fetch only shows it when no
        // refresh is running.
        mSwipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {

                Timber.d("Make it True");
                mSwipeRefreshLayout.setRefreshing(true);
                // Only the active mode's counter and flag are reset; the other mode keeps its
                // paging state.
                if (isFilter) {
                    filterPageNumber = 1;
                    nextFilterCall = true;
                    fetchFilterTransaction(true);
                } else {
                    recentTransactionPageNumber = 1;
                    nextRecentCall = true;
                    fetchRecentTransaction(true);
                }

            }
        });

    }

    /**
     * Called from the filter screen with the chosen values; the argument order differs from the
     * request's, so each value is assigned by name below.
     */
    @Override
    public void filterDetails(String filCard,
                              String filState,
                              String filUnit,
                              String filEmployee,
                              String filTrailer,
                              String filStartDate,
                              String filEndDate,
                              String pickerSelected) {

        // Values are stored as given; an empty string here means that filter is cleared and is
        // later sent as null.
        filterSelectedCard = filCard;
        filterSelectedEmployee = filEmployee;
        filterSelectedState = filState;
        filterSelectedTrailer = filTrailer;
        filterSelectedUnits = filUnit;
        filterSelectedFromDate = filStartDate;
        filterSelectedToDate = filEndDate;
        filterSelectedTimePicker = pickerSelected;

        // Only paging state changes and no request is sent; the filtered page 1 loads on the next
        // onCreateView or refresh. The unfiltered page counter is left as it was.
        filterPageNumber = 1;
        nextFilterCall = true;
        isFilter = true;


    }

}
