/*
 * Runs the home dashboard screen: the company name, four balance figures, up to five recent
 * transaction rows and a Compose banner. Each resume, swipe refresh or home-update broadcast
 * starts a request chain: getRolesRequest stores permission flags in preferences,
 * openFragmentScreen then either leaves for the fuel finder or starts getAccountInfo and
 * fetchRecentTransaction together. Results are kept in ElraDorApplication statics and in
 * recentTransactionArray, and drawn by updateBalanceInfo and drawRecentTransRow. Requests run on
 * the AsyncTask thread pool, and their callbacks touch views only through runOnUiThread, guarded
 * by a live activity and isFragmentAvailable. The flags loadingForSecondTime,
 * showLoadingForReports and isScreenActive decide whether the full-screen loader, the "loading"
 * text and row redraws appear.
 */
package com.elrador.com.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.constants.PreferenceConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.NotificationUtils;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetAccountInfoRequest;
import com.elrador.com.gateway.request.GetRecentTransactionsRequest;
import com.elrador.com.gateway.request.GetRoleRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.AccountsInfoDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.http.dto.ProfileDto;
import com.elrador.http.dto.RoleDto;
import com.elrador.com.model.TransactionTypeDTO;
import com.elrador.com.model.TransactionsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.com.ui.viewmodels.BannerContract;
import com.elrador.com.ui.viewmodels.rfp.RfpBannerViewModel;
import com.elrador.composables.common.ComposeUtils;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that a pull gesture on the bound swipe
 * container calls onRefresh, which reruns the whole request chain.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife binds these views in initHomeUI. After an orientation change they are bound
     * again to the newly inflated layout, so the references are replaced and must not be cached
     * elsewhere.
     */
    @BindView(R.id.image_logo)
    ImageView headerLogo;
    @BindView(R.id.img_header_back)
    ImageView headerBackButton;
    @BindView(R.id.txt_header_tittle)
    TextView headerTitle;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_credit_value)
    TextView mTvCreditValues;
    @BindView(R.id.tv_life_value)
    TextView mTvLifeTimeValue;
    @BindView(R.id.tv_todays_value)
    TextView mTvTodaysValues;
    @BindView(R.id.iv_todays_value)
    ImageView mIvTodayActivityNext;
    @BindView(R.id.tv_statement_value)
    TextView mTvStatementValues;
    @BindView(R.id.iv_statement_value)
    ImageView mIvStatementActivityNext;
    @BindView(R.id.iv_life_time_next)
    ImageView mIvLifeTimeNext;
    @BindView(R.id.sp_account)
    TextView accountId;
    @BindView(R.id.tv_arrow_icon)
    TextView mTVRecTransArrow;
    /**
     * The swipe container is looked up by an id from the Material library's R class, not the
     * app's, so the layout must use that id for the binding to succeed.
     */
    @BindView(com.google.android.material.R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.balances)
    LinearLayout mLLBalances;
    @BindView(R.id.recent_transaction)
    LinearLayout mLLRecentTrans;
    @BindView(R.id.no_permissions_layout)
    LinearLayout mLLNoPermissions;
    @BindView(R.id.recent_trans)
    LinearLayout mRecentTrans;
    @BindView(R.id.tv_message)
    TextView mTVRecTransMsg;

    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so it exists before
     * onViewCreated hands it to the Compose banner, and the same instance survives view
     * recreation.
     */
    private RfpBannerViewModel bannerViewModel;
    /**
     * Once true, getRolesRequest and getAccountInfo skip the full-screen loader. It is set after
     * an account-info or transaction result and cleared again when the account changes.
     */
    private boolean loadingForSecondTime;
    /**
     * While true, an empty transaction list shows the loading text instead of the "no recent
     * transactions" message. Any transaction result or error clears it.
     */
    private boolean showLoadingForReports = true;
    /**
     * True only between onResume and onPause. Callbacks check it before showing the loader or
     * redrawing transaction rows.
     */
    private boolean isScreenActive;

    /**
     * Holds the last fetched transactions in server order. drawRecentTransRow shows at most its
     * first five, and a row click may install this list as the application-wide list.
     */
    private ArrayList<TransactionsDTO> recentTransactionArray = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
        // A missing key returns the supplied default, so device registration is sent only when a
        // token has already been stored.
        if(!preferences.getString("fcmToken", "").isEmpty()) {
            registerParserDetailsToTcs();
        }
        // Scope the ViewModel to the Activity.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(RfpBannerViewModel.class);
    }

    /**
     * Does nothing when offline. If the idle limit has passed, it shows an error dialog whose
     * button logs the user out. Otherwise it records the access time and sends the stored token,
     * the device id and the auth token through NotificationUtils.
     */
    private void registerParserDetailsToTcs() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(R.string.lbl_oops, R.string.server_timeout_error, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        CommonUtility.logout(getActivity(), preferences);
                    }
                }, true, R.drawable.erorr_ico_mp);
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                NotificationUtils.sendDeviceDetails(preferences.getString("fcmToken"), CommonUtility.getAndroidId(preferences), preferences.getString("AUTHTOKEN"));
            }
        }
    }

    /**
     * Only inflates and binds, filling the views from cached application data. The first network
     * load starts in onResume, not here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        Timber.i("oncreateView");
        initHomeUI(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Setup Compose banner view with ViewModel-managed state
        ComposeView composeView = view.findViewById(R.id.compose_view);
        // Must run after onCreate has set bannerViewModel. The fragment lifecycle guarantees
        // onCreate comes before onViewCreated, so the reference is non-null here.
        ComposeUtils.INSTANCE.setBannerContent(composeView, bannerViewModel);
        
        composeView.setVisibility(View.VISIBLE);
    }

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts arrive only while the
     * fragment is resumed. A matching action resets both loading flags so the loader shows again
     * and consumes the account-change flag, as onResume does. It then empties the local list, so
     * the "loading" text replaces old rows, and restarts the request chain.
     */
    private BroadcastReceiver updateHomeScreen = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("INTENT_BROADCAST_ACTION_UPDATE_HOME".equalsIgnoreCase(intent.getAction())) {

                loadingForSecondTime = false;
                showLoadingForReports = true;
                preferences.addOrUpdateBoolean("PREF_KEY_ACCOUNT_CHANGE_TO_UPDATE_HOME_SCREEN", false);
                if (recentTransactionArray != null) {
                    recentTransactionArray.clear();
                }
                getRolesRequest();
            }
        }

    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.i("onactivityATTACHED");
        // Keeps this fragment instance and its fields, such as recentTransactionArray, when the
        // activity is recreated. onConfigurationChanged handles the case where the activity is not
        // recreated.
        setRetainInstance(true);
    }

    /**
     * Undoes what onResume set up: the receiver, the screen-active flag, the interaction listener
     * and the banner auto-refresh. It also hides the loader and stops the spinner so neither stays
     * visible on another screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        Timber.i("ONPAUSE");
        hideLoader();
        if (updateHomeScreen != null) {
            // Each call must pair with the registration in onResume, because unregistering a
            // receiver that is not registered throws IllegalArgumentException.
            getActivity().unregisterReceiver(updateHomeScreen);
        }
        // From here on, results that arrive late update the stored data but no longer redraw rows
        // or show the loader.
        isScreenActive = false;

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        
        // Clear the user interaction listener
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.setOnUserInteractionListener(null);
        }
        
        // Cancel banner auto-refresh
        bannerViewModel.cancelAutoRefresh();
    }

    /**
     * Registers the update receiver, tracks the screen view, restarts the request chain, repaints
     * from cached data, hooks banner interaction forwarding into the host activity and refreshes
     * the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        isScreenActive = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INTENT_BROADCAST_ACTION_UPDATE_HOME");
        getActivity().registerReceiver(updateHomeScreen, intentFilter);
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.SCREEN_HOME);
        Timber.i("onResume");

        // The account-change flag is set outside this fragment. When it is present, both loading
        // flags are reset so the user sees the full loader for the new account, and the flag is
        // cleared so it applies once.
        if (preferences.getBoolean("PREF_KEY_ACCOUNT_CHANGE_TO_UPDATE_HOME_SCREEN")) {
            loadingForSecondTime = false;
            showLoadingForReports = true;
            preferences.addOrUpdateBoolean("PREF_KEY_ACCOUNT_CHANGE_TO_UPDATE_HOME_SCREEN", false);
        }
        // The chain is requested on every resume. The flags above only decide whether the loader
        // is shown while it runs.
        getRolesRequest();

        // Before any result arrives, the screen is painted from the data already held in
        // ElraDorApplication and recentTransactionArray, so the last known values appear at once.
        updateTab();
        if (ElraDorApplication.getAccountsInfoDTO().getBalances() == null) {
            clearAccountBalancesValues();
        } else {
            updateBalanceInfo();
        }
        if (preferences.getBoolean("transaction.view")) {
            drawRecentTransRow();
        } else {
            mRecentTrans.setVisibility(View.GONE);
        }
        
        // Setup banner with user interaction listener
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            HomeActivity hostActivity = (HomeActivity) activity;
            // Every user interaction the host activity reports is forwarded to the banner as a
            // ScreenClick event. onPause removes this listener again.
            hostActivity.setOnUserInteractionListener(() -> {
                // Send ScreenClick event to ViewModel
                if (bannerViewModel != null) {
                    bannerViewModel.getEventHandler().invoke(BannerContract.Event.ScreenClick.INSTANCE);
                }
            });
        }
        
        // Refresh the banner
        bannerViewModel.onRefresh();
    }

    /**
     * Android calls this only when the activity handles configuration changes itself. The layout
     * is then inflated again into the fragment's existing root view instead of recreating the
     * fragment.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    /**
     * Stops an active refresh and empties the swipe layout, removes every child of the root,
     * inflates fragment_home into it and binds everything again. initHomeUI then refills the views
     * from cached data, so values survive the rotation without a new request.
     */
    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup parent) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.removeAllViewsInLayout();
        }

        parent.removeAllViewsInLayout();
        // With a non-null root, this inflate call attaches the new layout to parent and returns
        // parent itself, so initHomeUI binds against the root view.
        View view = inflater.inflate(R.layout.fragment_home, parent);
        initHomeUI(view);
    }

    private void initHomeUI(View v) {
        ButterKnife.bind(HomeFragment.this, v);

        mTvAccountName.setText(ElraDorApplication.getProfileName());
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        mSwipeRefreshLayout.setOnRefreshListener(HomeFragment.this);
        // The spinner starts 200 px above the top and comes to rest at one ninth of the display
        // height. For example, a 1920 px tall display gives 1920 / 9 = 213 px by integer division.
        mSwipeRefreshLayout.setProgressViewOffset(false, -200, height / 9);

        // Without cached balances the four values are blanked rather than parsed, because
        // updateBalanceInfo would parse null strings.
        if (ElraDorApplication.getAccountsInfoDTO().getBalances() == null) {
            clearAccountBalancesValues();
        } else {
            updateBalanceInfo();
        }
        if (preferences.getBoolean("transaction.view")) {
            drawRecentTransRow();
        } else {
            mRecentTrans.setVisibility(View.GONE);
        }

        headerLogo.setVisibility(View.VISIBLE);
        headerBackButton.setVisibility(View.GONE);
        headerTitle.setVisibility(View.GONE);
    }

    /**
     * Posting to the layout's queue runs setRefreshing(true) on a later pass of the main thread.
     * When getRolesRequest then finds isRefreshing true, it skips the full-screen loader, so only
     * the spinner shows.
     */
    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getRolesRequest();
            }
        });
    }



    /**
     * Navigates only when discounts exist and the lifetime value is non-zero; for example, "0.00"
     * parses to 0.0 and the tap is ignored. Double.parseDouble throws on a null or non-numeric
     * string. The condition matches setLifeTimeValuesView, so the arrow is shown only when a tap
     * does something.
     */
    @OnClick(R.id.ll_lifetime_savings)
    protected void onLifetimeSavingClick() {
        if(ElraDorApplication.getAccountsInfoDTO() != null){
            if(ElraDorApplication.getAccountsInfoDTO().getDiscounts() != null) {
                if (Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getDiscounts().getLifetimeDiscounts()) != 0) {
                    ((HomeActivity) getActivity()).onLifeTimeSavingsClick();
                }
            }
        }
    }

    /**
     * Requires cached balances, the transaction.view permission and a non-zero amount, the same
     * tests setTodaysActivityView uses for the arrow. It then passes the current account id to the
     * host activity.
     */
    @OnClick(R.id.ll_todays_value)
    protected void onTodayActivityClick() {
        if (ElraDorApplication.getAccountsInfoDTO().getBalances() != null) {
            if (preferences.getBoolean("transaction.view")) {
                if (Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getTodaysActivity()) != 0)
                    ((HomeActivity) getActivity()).onTodaysActivityClick(ElraDorApplication.getAccountId());
            }
        }
    }

    /**
     * Uses the same conditions as today's activity, applied to the statement amount, and matches
     * setStatementActivityView.
     */
    @OnClick(R.id.ll_statement_value)
    protected void onStatementActivityClick() {
        if (ElraDorApplication.getAccountsInfoDTO().getBalances() != null) {
            if (preferences.getBoolean("transaction.view")) {
                if (Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getStatementActivity()) != 0)
                    ((HomeActivity) getActivity()).onStatementActivityClick(ElraDorApplication.getAccountId());
            }
        }
    }

    /**
     * Responds only once at least one transaction has loaded. It clears the two origin flags so
     * the next screen treats the visit as coming from home, and passes the current account id in
     * the bundle.
     */
    @OnClick(R.id.ll_recent_trans)
    protected void onRecentTransClick() {
        if (recentTransactionArray.size() >= 1) {
            preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAILS", false);
            preferences.addOrUpdateBoolean("pref_key_IS_FROM_REPORTS", false);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId());
            ((HomeActivity) getActivity()).onRecentTransactionClick(bundle);
        }
    }

    /**
     * First step of the chain. Offline shows a no-data dialog and sends nothing. An exceeded idle
     * limit shows the timeout dialog. Otherwise it records the access time, may show the loader
     * and sends the role request with the stored auth token.
     */
    private void getRolesRequest() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // If the idle time since the last server access has exceeded the limit, show the time-out dialog
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    // The loader appears only if no swipe refresh is running, the fragment is
                    // resumed and no load has finished yet. After one successful account-info
                    // load, a later resume refetches without the loader until an account change
                    // resets loadingForSecondTime.
                    if (isScreenActive && !loadingForSecondTime) {
                        showLoader();
                    }
                }
                GetRoleRequest getRoleRequest = new GetRoleRequest(preferences.getKeyString("AUTHTOKEN"), new RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(ResponseDTO responseDTO) {
                        // On a successful response, permissions are stored and the chain
                        // continues. A null response object ends the chain and clears the
                        // loader and refresh spinner.
                        ProfileDto profile = (ProfileDto) responseDTO.getResponseObj();
                        if (profile == null) {
                            Activity activity = getActivity();
                            if (activity != null && isFragmentAvailable()) {
                                // runOnUiThread runs the block at once when already on the main
                                // thread and otherwise posts it, so the views are touched only on
                                // the UI thread.
                                activity.runOnUiThread(() -> {
                                    hideLoader();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                });
                            }
                        }
                        // Called even when profile is null. loadPermissions ignores null, so the
                        // chain stops there.
                        loadPermissions(profile);
                    }

                    @Override
                    public void onError(int iCode, Boolean showDialogBox, String errorTitle, String errorMessage) {
                        handleRequestError(iCode, showDialogBox, errorTitle, errorMessage);
                    }

                    @Override
                    public void onError(String errorTitle, String errorMessage, ResponseDTO responseDTO) {
                        hideLoader();
                    }
                });
                // THREAD_POOL_EXECUTOR lets this request run in parallel with the other requests,
                // instead of queuing behind them on AsyncTask's default serial executor.
                getRoleRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    /**
     * Removes every role key listed in PreferenceConstants.ROLES and then writes true for each
     * role the profile holds. For example, a profile with only account.view leaves
     * transaction.view without a stored value. It also takes the profile name from the company
     * name and, while the fragment is available, updates the tabs and calls openFragmentScreen.
     */
    private void loadPermissions(ProfileDto rolesDetailDTO) {
        if (rolesDetailDTO != null) {
            preferences.deleteAll(Arrays.asList(PreferenceConstants.ROLES));
            ElraDorApplication.setProfileName(rolesDetailDTO.getCompany().getName());
            for (RoleDto role : rolesDetailDTO.getRoles()) {
                preferences.addOrUpdateBoolean(role.getId(), true);
            }
            // The preference writes run on the calling thread, and the tab and view changes are
            // posted to the UI thread.
            requireActivity().runOnUiThread(() -> {
                if (isFragmentAvailable()) {
                    ((HomeActivity) requireActivity()).setTabViewBasedOnPermissions();
                    openFragmentScreen();
                }
            });

        }

    }

    /**
     * Without the account.view permission, it hides the loader, clears the back stack and switches
     * the host to the fuel finder. With it, it shows the profile name and, on the main thread,
     * either leaves for the fuel finder when no account is selected or loads that account.
     */
    private void openFragmentScreen() {
        if (preferences.getBoolean("account.view")) {
            mTvAccountName.setText(ElraDorApplication.getProfileName());
            HomeActivity activity = (HomeActivity) getActivity();
            if (isFragmentAvailable() && activity != null) {
                activity.runOnUiThread(() -> {
                    // A Handler created with no arguments uses the current thread's looper, which
                    // is the main looper inside runOnUiThread. A delay of 0 runs the block on a
                    // later pass instead of inline.
                    new Handler().postDelayed(() -> {
                        if (ElraDorApplication.getAccountId() == null) {

                            // With no account selected, the load counts as finished, so both flags
                            // are set as after a successful fetch before the screen leaves for the
                            // fuel finder.
                            loadingForSecondTime = true;
                            showLoadingForReports = false;
                            mSwipeRefreshLayout.setRefreshing(false);
                            hideLoader();
                            removeBackStack();
                            activity.onFuelFinderClick();
                        } else {
                            // Account info and recent transactions are requested together and may
                            // finish in either order. Each response stops only its own part of the
                            // loading state.
                            accountId.setText(ElraDorApplication.getAccountId());
                            getAccountInfo(ElraDorApplication.getAccountId());
                            if (preferences.getBoolean("transaction.view")) {
                                fetchRecentTransaction();
                            } else {
                                mRecentTrans.setVisibility(View.GONE);
                            }
                        }
                    }, 0);
                });
            }
        } else {
            hideLoader();
            removeBackStack();
            ((HomeActivity) getActivity()).onFuelFinderClick();
        }
    }

    /**
     * Uses the same offline, idle-limit and loader rules as getRolesRequest. A successful response
     * replaces the global AccountsInfoDTO, repaints the balances and marks the first load as done.
     * A failed response or an error stops the loader and spinner, and a failed response also shows
     * the server's error details.
     */
    public void getAccountInfo(String accountId) {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // If the idle time since the last server access has exceeded the limit, show the time-out dialog
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);

                if (!mSwipeRefreshLayout.isRefreshing()) {
                    if (isScreenActive && !loadingForSecondTime) {
                        showLoader();
                    }
                }
                GetAccountInfoRequest getAccountInfoRequest = new GetAccountInfoRequest(preferences.getKeyString("AUTHTOKEN"), accountId, new RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(ResponseDTO responseDTO) {
                        Activity activity = getActivity();
                        if (activity != null && isFragmentAvailable()) {
                            activity.runOnUiThread(() -> {
                                if (responseDTO.isSuccess()) {
                                    ElraDorApplication.setAccountsInfoDTO((AccountsInfoDTO) responseDTO.getResponseObj());
                                    updateBalanceInfo();
                                    hideLoader();
                                    loadingForSecondTime = true;
                                    // With transaction permission, the spinner stays on because
                                    // fetchRecentTransaction stops it when its own response
                                    // arrives. Without that permission, no second request is
                                    // running, so it is stopped here.
                                    if (preferences.getBoolean("transaction.view")) {
                                        mRecentTrans.setVisibility(View.VISIBLE);
                                    } else {
                                        mSwipeRefreshLayout.setRefreshing(false);
                                    }
                                } else {
                                    hideLoader();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    showErrorDialog(R.string.err_title_a9_server_error, responseDTO.getErrorMsgDetails(), R.string.err_code_a9_server_error);

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int iCode, Boolean showDialogBox, String errorTitle, String errorMessage) {
                        handleRequestError(iCode, showDialogBox, errorTitle, errorMessage);
                    }

                    @Override
                    public void onError(String errorTitle, String errorMessage, ResponseDTO responseDTO) {
                        Activity activity = getActivity();
                        if (activity != null && isFragmentAvailable()) {
                            // Even on this error the load counts as done, so the next resume
                            // refreshes without the full-screen loader.
                            loadingForSecondTime = true;
                            activity.runOnUiThread(() -> {
                                hideLoader();
                                mSwipeRefreshLayout.setRefreshing(false);
                            });
                        }
                    }
                });
                getAccountInfoRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // The offline dialog is shown only while the fragment is still attached, and always on
            // the UI thread.
            Activity activity = getActivity();
            if (activity != null && isFragmentAvailable()) {
                activity.runOnUiThread(() -> {
                    showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
                });
            }
        }
    }

    /**
     * Requests page 1 with AppConstants.RECENT_TRANSACTIONS_REQUEST_FIVE entries for the current
     * account, passing the auth token last. It shows the loading text first when this is the first
     * load. If the idle limit has passed, it shows a dialog whose button logs the user out instead
     * of sending the request.
     */
    private void fetchRecentTransaction() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (showLoadingForReports) {
                mTVRecTransMsg.setText(getString(R.string.pbar_text_loading));
                mTVRecTransMsg.setVisibility(View.VISIBLE);
            }
            final int pageNumber = 1;

            String accountId = ElraDorApplication.getAccountId();

            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showAlertDialog(R.string.lbl_oops, R.string.server_timeout_error, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        CommonUtility.logout(getActivity(), preferences);
                    }
                }, true, R.drawable.erorr_ico_mp);
            } else {
                // update access time
                TimeUtility.updateLastWsAccessTime(preferences);

                GetRecentTransactionsRequest getRecentTransactionsRequest = new GetRecentTransactionsRequest(accountId,
                        pageNumber, AppConstants.RECENT_TRANSACTIONS_REQUEST_FIVE, new RequestCallbackListener() {
                    @Override
                    public void onResponseReceived(ResponseDTO responseDTO) {

                        Activity activity = getActivity();
                        if (activity != null && isFragmentAvailable()) {
                            activity.runOnUiThread(() -> {
                                showLoadingForReports = false;
                                loadingForSecondTime = true;
                                mSwipeRefreshLayout.setRefreshing(false);
                                recentTransactionArray.clear();
                                // The same response array fills both the local list and the
                                // application-wide list, in the same order, so a row index here is
                                // also a valid index into the global list used by
                                // onTransactionDetailClick.
                                recentTransactionArray.addAll(Arrays.asList(((TransactionsDTO[]) responseDTO.getResponseObj())));

                                ElraDorApplication.getTransactionArray().clear();
                                ElraDorApplication.getTransactionArray().addAll(Arrays.asList(((TransactionsDTO[]) responseDTO.getResponseObj())));

                                // Rows are redrawn only while resumed. Otherwise onResume draws
                                // them from the refreshed list.
                                if (isScreenActive) {
                                    drawRecentTransRow();
                                }
                            });
                        }
                    }

                    // Both lists are emptied and the rows redrawn before the error is handled.
                    // Because showLoadingForReports is now false, the empty section shows the "no
                    // recent transactions" message, not the loading text.
                    @Override
                    public void onError(int iCode, Boolean showDialogBox, String errorTitle, String errorMessage) {

                        Activity activity = getActivity();
                        if (activity != null && isFragmentAvailable()) {
                            activity.runOnUiThread(() -> {
                                mSwipeRefreshLayout.setRefreshing(false);
                                showLoadingForReports = false;
                                loadingForSecondTime = true;
                                recentTransactionArray.clear();
                                ElraDorApplication.getTransactionArray().clear();

                                if (isScreenActive) {
                                    drawRecentTransRow();
                                }
                                handleRequestError(iCode, showDialogBox, errorTitle, errorMessage);
                            });
                        }
                    }

                    // Stops only the loader and spinner. The lists and the message text stay as
                    // they were.
                    @Override
                    public void onError(String errorTitle, String errorMessage, ResponseDTO responseDTO) {
                        Activity activity = getActivity();
                        if (activity != null && isFragmentAvailable()) {
                            activity.runOnUiThread(() -> {
                                hideLoader();
                                mSwipeRefreshLayout.setRefreshing(false);
                            });
                        }
                    }
                }, preferences.getKeyString("AUTHTOKEN"));
                getRecentTransactionsRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }


    /**
     * Requires an AccountsInfoDTO with non-null balances and discounts whose amounts are numeric
     * strings. Each amount is parsed with Double.parseDouble and formatted by getUSPriceFormat;
     * for example, "1500.5" becomes 1500.5 before formatting. The balances panel replaces the
     * no-permission panel, and each amount's arrow is then set by its helper.
     */
    private void updateBalanceInfo() {
        mLLNoPermissions.setVisibility(View.GONE);
        mLLBalances.setVisibility(View.VISIBLE);
        // The transaction section is shown only when the transaction.view permission is stored as
        // true.
        mRecentTrans.setVisibility(preferences.getBoolean("transaction.view") ? View.VISIBLE : View.GONE);
        mTvCreditValues.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getCreditAvailable())));
        mTvLifeTimeValue.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getDiscounts().getLifetimeDiscounts())));
        setLifeTimeValuesView();
        mTvTodaysValues.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getTodaysActivity())));
        setTodaysActivityView();
        mTvStatementValues.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getStatementActivity())));
        setStatementActivityView();
    }

    /**
     * Blanks only the four texts. Panel and arrow visibility stay as they were.
     */
    private void clearAccountBalancesValues() {
        mTvCreditValues.setText("");
        mTvLifeTimeValue.setText("");
        mTvTodaysValues.setText("");
        mTvStatementValues.setText("");
    }

    /**
     * Hides the arrow when lifetime discounts parse to zero and shows it otherwise. Nothing
     * changes when discounts are null.
     */
    private void setLifeTimeValuesView() {

            if(ElraDorApplication.getAccountsInfoDTO().getDiscounts() != null){
                if (Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getDiscounts().getLifetimeDiscounts()) == 0) {
                    mIvLifeTimeNext.setVisibility(View.GONE);
                } else {
                    mIvLifeTimeNext.setVisibility(View.VISIBLE);
                }
            }
    }

    /**
     * Hides the arrow when today's amount is zero or the transaction.view permission is missing,
     * the same tests onTodayActivityClick uses. It runs only when the discounts object is present.
     */
    private void setTodaysActivityView() {

        if(ElraDorApplication.getAccountsInfoDTO().getDiscounts() != null){
            if (Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getTodaysActivity()) == 0 || !preferences.getBoolean("transaction.view")) {
                mIvTodayActivityNext.setVisibility(View.GONE);
            } else {
                mIvTodayActivityNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same rule as today's arrow, applied to the statement amount, matching
     * onStatementActivityClick.
     */
    private void setStatementActivityView() {
        if(ElraDorApplication.getAccountsInfoDTO().getDiscounts() != null){
            if (Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getStatementActivity()) == 0 || !preferences.getBoolean("transaction.view")) {
                mIvStatementActivityNext.setVisibility(View.GONE);
            } else {
                mIvStatementActivityNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the section from recentTransactionArray, removing old rows first so redraws never
     * duplicate them. An empty list hides the arrow and shows either the loading text or the "no
     * recent transactions" message, depending on showLoadingForReports.
     */
    private void drawRecentTransRow() {
        mLLRecentTrans.removeAllViews();
        int transactionArrayCount = recentTransactionArray.size();
        if (transactionArrayCount > 0) {
            int row;
            mRecentTrans.setVisibility(View.VISIBLE);
            mTVRecTransArrow.setVisibility(View.VISIBLE);
            mTVRecTransMsg.setVisibility(View.GONE);
            // At most five rows are drawn. For example, 8 transactions give 5 rows and 3 give 3.
            if (transactionArrayCount <= 5) {
                row = transactionArrayCount;
            } else {
                row = 5;
            }
            for (int amountCount = 0; amountCount < row; amountCount++) {
                RelativeLayout relativeLayout = (RelativeLayout)
                        getActivity().getLayoutInflater().inflate(R.layout.recent_transaction_row_view, null);
                TextView selectedTextView = relativeLayout.findViewById(R.id.amount);
                TextView savedTextView = relativeLayout.findViewById(R.id.saved_amount);
                TextView addressTextView = relativeLayout.findViewById(R.id.address);
                TextView item1TextView = relativeLayout.findViewById(R.id.item1);
                TextView item2TextView = relativeLayout.findViewById(R.id.item2);
                TextView item3TextView = relativeLayout.findViewById(R.id.item3);
                TextView item4TextView = relativeLayout.findViewById(R.id.item4);
                TextView item5TextView = relativeLayout.findViewById(R.id.item5);
                TextView item6TextView = relativeLayout.findViewById(R.id.subItem1);
                TextView dateTextView = relativeLayout.findViewById(R.id.date);
                TextView cardNumberTextView = relativeLayout.findViewById(R.id.card_number);

                // All product labels start hidden and are revealed one per product below. The card
                // number is INVISIBLE rather than GONE, so it keeps its space in the row.
                item1TextView.setVisibility(View.GONE);
                item2TextView.setVisibility(View.GONE);
                item3TextView.setVisibility(View.GONE);
                item4TextView.setVisibility(View.GONE);
                item5TextView.setVisibility(View.GONE);
                item6TextView.setVisibility(View.GONE);
                cardNumberTextView.setVisibility(View.INVISIBLE);

                ArrayList<TextView> items = new ArrayList<>();
                items.add(item1TextView);
                items.add(item2TextView);
                items.add(item3TextView);
                items.add(item4TextView);
                items.add(item5TextView);

                TransactionsDTO transactions = recentTransactionArray.get(amountCount);
                selectedTextView.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactions.getTotalTransactionAmount())));
                // A zero discount hides the savings text. Otherwise it shows the formatted amount
                // in brackets followed by "saved", in green.
                if (Double.parseDouble(transactions.getTotalDiscountAmount()) == 0) {
                    savedTextView.setVisibility(View.GONE);
                } else {
                    savedTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_2a7e2e));
                    savedTextView.setText("(" + CommonUtility.getUSPriceFormat(Double.parseDouble(transactions.getTotalDiscountAmount())) + " saved)");
                }

                 // The address shows "name-location" when both are present, or whichever one
                 // exists. It turns INVISIBLE, keeping the row height, when the truck stop or both
                 // parts are null.
                 if (transactions.getTruckstop() == null) {
                    addressTextView.setVisibility(View.INVISIBLE);
                } else if (transactions.getTruckstop().getName() == null && transactions.getTruckstop().getLocation() == null) {
                    addressTextView.setVisibility(View.INVISIBLE);
                } else if (transactions.getTruckstop().getName() == null && transactions.getTruckstop().getLocation() != null) {
                    addressTextView.setText(transactions.getTruckstop().getLocation());
                } else if (transactions.getTruckstop().getName() != null && transactions.getTruckstop().getLocation() == null) {
                    addressTextView.setText(transactions.getTruckstop().getName());
                } else {
                    addressTextView.setText(transactions.getTruckstop().getName() + "-" + transactions.getTruckstop().getLocation());
                }

                dateTextView.setText(TimeUtility.formatDateTime(transactions.getEntryDate()));

                if (!TextUtils.isEmpty(transactions.getLast4CardNumbers())) {
                    cardNumberTextView.setVisibility(View.VISIBLE);
                    cardNumberTextView.setText(transactions.getLast4CardNumbers());
                }
                // At most five product lines are shown, one per label slot, and slot i shows
                // product i.
                int count = transactions.getTransactions().size();
                if (transactions.getTransactions().size() > 5) {
                    count = 5;
                }
                boolean check = false;
                for (int summaryCount = 0; summaryCount < count; summaryCount++) {
                    String productType = ((TransactionTypeDTO) transactions.getTransactions().get(summaryCount)).getProductCategory();
                    // Only the first Misc product gets a label. Each later Misc lowers count, so
                    // the loop ends earlier; for example, products Diesel, Misc, Misc give count 3
                    // → 2 and two labels.
                    if (productType.equalsIgnoreCase("Misc")) {
                        if (check) {
                            count--;
                        } else {
                            items.get(summaryCount).setVisibility(View.VISIBLE);
                            items.get(summaryCount).setText(productType);
                            check = true;
                        }
                    } else if (productType.equalsIgnoreCase("Check") && transactions.getCheckInfo() != null) {
                        items.get(summaryCount).setVisibility(View.VISIBLE);
                        items.get(summaryCount).setText(productType);
                        item6TextView.setVisibility(View.VISIBLE);
                        item6TextView.setText(transactions.getCheckInfo().getCheckType());
                    } else {
                        items.get(summaryCount).setVisibility(View.VISIBLE);
                        items.get(summaryCount).setText(productType);
                    }
                }
                final int position = amountCount;
                // If the global list has no entry at this index and is empty, the local list is
                // installed as the global list before the host opens the detail by position.
                relativeLayout.setOnClickListener(v -> {
                    try {
                        ElraDorApplication.getTransactionArray().get(position);
                    } catch (IndexOutOfBoundsException e) {
                        if (ElraDorApplication.getTransactionArray().size() == 0) {
                            ElraDorApplication.setTransactionArray(recentTransactionArray);
                        }
                    }
                    ((HomeActivity) getActivity()).onTransactionDetailClick(position);
                });
                // Rows are appended in list order, so the newest order from the server is kept on
                // screen.
                mLLRecentTrans.addView(relativeLayout);
            }
        } else {
            if (showLoadingForReports) {
                mTVRecTransMsg.setText(getString(R.string.pbar_text_loading));
            } else {
                mTVRecTransMsg.setText(getString(R.string.lbl_msg_there_are_no_recent_transactions_to_view));
            }
            mTVRecTransMsg.setVisibility(View.VISIBLE);
            mTVRecTransArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the default tab in the host. The cast requires the host to be HomeActivity and
     * throws ClassCastException otherwise.
     */
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    /**
     * Hides the loader when the view goes away, so a loader shown for a request that is still
     * pending does not stay on screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoader();
    }

}
