/*
 * Shows the account's transactions for the current day in a pull-to-refresh list, with the day's
 * activity total and the date above it. onCreate reads the account id, onCreateView binds the
 * views and starts the first request, and onRefresh repeats that request. Each response replaces
 * the contents of one list that the adapter wraps, so the adapter only needs notifying. The back
 * image, the hardware back key and list taps hand control to HomeActivity or the back stack, and a
 * configuration change re-inflates the layout into the existing root and rebinds it without a new
 * request.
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
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResponseDTO;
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

public class TodaysTransactionsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private String mAccountId;
    @BindView(R.id.header)
    RelativeLayout mRLHeader;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;
    @BindView(R.id.tv_total_amount_owed)
    TextView mTxtTotatalAmountOwed;
    @BindView(R.id.tv_today_date)
    TextView mTxtTodayDate;
    @BindView(R.id.lv_transaction_list)
    ListView mLVTransaction;
    @BindView(com.google.android.material.R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected ElraDorPreferences preferences;
    private TransactionListAdapter mAdapter;
    /**
     * Owned by this fragment and passed to every adapter it creates; it is changed in place rather
     * than replaced, so each adapter instance keeps seeing the current rows.
     */
    private ArrayList<TransactionsDTO> todayTransactionArray = new ArrayList<TransactionsDTO>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = ElraDorPreferences.getInstance(getActivity());
        //fetch arguments data
        mAccountId = getArguments().getString("INTENT_EXTRA_FRAGMENT_PROFILE_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todays_transcation,
                container, false);
        // Binding must come before the fetch, because fetchRecentTransaction reads
        // mSwipeRefreshLayout to decide whether to show the loader.
        initRecentTrasActionsUI(view);
        fetchRecentTransaction();
        //Handle the back key on the fragment root
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Timber.i("onKey Back listener is working!!!");
                    if(!ElraDorApplication.isMoreScreen()) {
                      ((HomeActivity) getActivity()).loadHomeScreen();
                    }
                    // Returning true consumes the back key so default back handling does not also
                    // run; when isMoreScreen is set the key is swallowed without navigating.
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }

    private void initRecentTrasActionsUI(View view) {
        ButterKnife.bind(this, view);
        mImgHeaderFilter.setVisibility(View.INVISIBLE);
        mTxtHeaderLable.setText(R.string.today_s_activity);
        //adapter code
        mAdapter = new TransactionListAdapter(getActivity(),
                R.layout.recent_transaction_row_view, todayTransactionArray);
        mLVTransaction.setAdapter(mAdapter);
        // The day's activity arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException while the view is being built.
        mTxtTotatalAmountOwed.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getTodaysActivity())));
        //Date
        final Calendar c = Calendar.getInstance();
        // The displayed date uses a two-digit month, day and year, unlike the four-digit-year form
        // sent with the request.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy", Locale.US);
        String strDate = formatter.format(c.getTime());
        mTxtTodayDate.setText(strDate);
        //Enable swipe refresh only when the list is scrolled to the top
        mLVTransaction.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int i) {
                Timber.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // This is the top edge of the first child in pixels: 0 when the list has no
                // children, and negative once that row has scrolled partly out of view, for
                // example -10 after a 10-pixel scroll.
                int topRowVerticalPosition =
                        (mLVTransaction == null || mLVTransaction.getChildCount() == 0) ?
                                0 : mLVTransaction.getChildAt(0).getTop();
                // Refresh is enabled only when the first item is visible and not cut off, so a
                // downward swipe inside a scrolled list scrolls it instead of refreshing.
                mSwipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
        //Screen height for the refresh indicator offset
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        //Pull to refresh code
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The indicator starts 200 pixels above the top, hidden, and comes to rest at one
        // thirteenth of the screen height; a 1920-pixel-tall display gives 1920 / 13 = 147 by
        // integer division.
        mSwipeRefreshLayout.setProgressViewOffset(false, -200, height / 13);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, and with it todayTransactionArray, when the activity is recreated,
        // instead of building a new fragment.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.TODAYS_ACTIVITY);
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ViewGroup root = (ViewGroup) getView();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        populateViewForOrientation(inflater, root);

    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // Old children are removed first. inflate with a non-null root attaches the new layout and
        // returns that root, so initRecentTrasActionsUI binds against the root. It also builds a
        // new adapter over the same list, so loaded rows reappear without another request.
        viewGroup.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_todays_transcation, viewGroup);
        initRecentTrasActionsUI(view);
    }

    /**
     * Method to Fetch Recent Transaction from Server.
     */
    private void fetchRecentTransaction() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            //checked session
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                // When the idle time is exceeded, no request is sent; the dialog's button
                // dismisses it and logs the user out.
                showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        CommonUtility.logout(getActivity(), preferences);
                    }
                }, true, R.drawable.erorr_ico_mp);
            } else {
                // Stores the access time of this request, so the next idle check measures from
                // here.
                TimeUtility.updateLastWsAccessTime(preferences);
                // During a pull-to-refresh the swipe indicator already shows progress, so the full
                // loader appears only for loads not started by a swipe.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    showLoader();
                }
                //fetching date
                final Calendar c = Calendar.getInstance();
                // The request date has a four-digit year with slashes; Locale.US keeps the digits
                // ASCII whatever the device language.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                String today = formatter.format(c.getTime());
                new GetRecentTransactionsRequest(mAccountId, today , AppConstants.TODAYS_TRANSACTIONS_REQUEST, new RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(final ResponseDTO responseData) {

                        // Responses that arrive after the fragment is gone are dropped. UI work
                        // goes through runOnUiThread because views and the adapter may only be
                        // touched on the main thread.
                        if (isFragmentAvailable()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //StopLoder
                                    hideLoader();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    todayTransactionArray.clear();
                                    // Clearing and then adding replaces the rows inside the list
                                    // the adapter already holds; the response object must be a
                                    // TransactionsDTO array or the cast throws.
                                    todayTransactionArray.addAll(Arrays.asList((TransactionsDTO[]) responseData.getResponseObj()));
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final int errorCode, final Boolean isDialogNeeded, final String title, final String message) {
                        if (isFragmentAvailable()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //StopLoder
                                    hideLoader();
                                    // The loader and the swipe indicator are both stopped on
                                    // error, as on success, before the error goes to
                                    // handleRequestError.
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    //Clearing the application's transaction list
                                    ElraDorApplication.getTransactionArray().clear();
                                    //Setting the UI on the adapter
                                    mAdapter.notifyDataSetChanged();
                                    handleRequestError(errorCode, isDialogNeeded, title, message);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final String errorTitle, final String errorMessage, final ResponseDTO responseData) {

                    }
                }, preferences.getKeyString("AUTHTOKEN")).execute();
            }
        } else {
            // Without a network connection only an error dialog is shown and no request is made.
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @OnClick(R.id.img_header_filter)
    void onFilterClick() {
        Timber.i("onFilterClick");
    }

    /**
     * Forwards the tapped position to the host activity, which must be a HomeActivity or the cast
     * fails.
     */
    @OnItemClick(R.id.lv_transaction_list)
    public void onItemClick(int position) {
        Timber.i("onItemClick");
        ((HomeActivity)getActivity()).onTransactionDetailClick(position);
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");
        // Posting defers the work to the layout's message queue. setRefreshing(true) runs before
        // fetchRecentTransaction, so that call sees the indicator active and skips the full
        // loader.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("Make it True");
                mSwipeRefreshLayout.setRefreshing(true);
                fetchRecentTransaction();
            }
        });
    }
}
