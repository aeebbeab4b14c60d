/*
 * Shows an account's cards in a grid split into Active and Inactive tabs, loading them with a
 * cards request that reports back through onResponseReceived or onError. Each successful response
 * replaces cardsList, and filterCardsOnResponse splits it by status into activeCardList and
 * inActiveCardList, then copies the chosen tab's list into fileredCardList, the list the grid
 * adapter holds. The chosen tab is a static flag shared by all instances; item taps, tab taps,
 * filter results and responses all set it. Values passed to filterDetails make later loads,
 * including pull-to-refresh, use the filtered request until clearFilterData resets them.
 */
package com.elrador.com.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetCardsRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.CardsGridAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.http.dto.CardDto;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class CardsFragment extends BaseFragment
        implements RequestCallbackListener, SwipeRefreshLayout.OnRefreshListener, FilterCardsFragment.ISendFilterDetailsBack {

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.sp_account)
    TextView mSpinnerAccounts;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_active)
    TextView mTvActive;
    @BindView(R.id.tv_inactive)
    TextView mTvInactive;
    @BindView(R.id.gv_card_list)
    GridView mGVCardList;
    @BindView(R.id.tv_no_card_message)
    TextView mTvNoCardsMsg;
    @BindView(com.google.android.material.R.id.container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CardsGridAdapter mCardAdapter;
    /**
     * Holds the last successful response unsplit; it is cleared and refilled only in
     * onResponseReceived, so tab switches and error callbacks re-split this same data.
     */
    private final ArrayList<CardDto> cardsList = new ArrayList<>();
    /**
     * The adapter is built on this exact list object, so it is only cleared and refilled;
     * assigning a new list would leave the grid showing old rows.
     */
    private final ArrayList<CardDto> fileredCardList = new ArrayList<>();
    private final ArrayList<CardDto> activeCardList = new ArrayList<>();
    private final ArrayList<CardDto> inActiveCardList = new ArrayList<>();
    /**
     * Static, so the tab choice outlives this instance and is shared by every CardsFragment;
     * onCreate resets it to true.
     */
    private static boolean isActiveSelected;
    private Activity mContext;
    /**
     * Set true by filterDetails and false by clearFilterData; it picks which request onCreateView
     * and onRefresh send.
     */
    private boolean isFilter;
    /**
     * These five stay null until filterDetails or clearFilterData sets them; fetchFilterCards
     * calls isEmpty on each, and it runs only while isFilter is true, which filterDetails sets
     * together with all five.
     */
    private String filterSelectedCard;
    private String filterSelectedEmployee;
    private String filterSelectedStatus;
    private String filterSelectedTrailer;
    private String filterSelectedUnits;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Each new instance opens on the Active tab.
        isActiveSelected = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_card_management, container, false);
        initCardFragmentUI(v);

        // Cards load here only when the "isCardNeeded" preference is false, using the filtered
        // request if a filter was applied.
        if (!preferences.getBoolean("isCardNeeded")) {
            if (isFilter) {
                fetchFilterCards();
            } else {
                fetchCards();
            }
        }
        // The root view must be focusable and hold focus for its key listener to receive the back
        // key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener((view, keyCode, keyevent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Timber.i("onKey Back listener is working!!!");
                // Returning true marks back as handled even when isMoreScreen() is true and
                // nothing navigates; every other key returns false and passes on.
                if (!ElraDorApplication.isMoreScreen()) {
                    ((HomeActivity) mContext).loadHomeScreen();
                }
                return true;
            } else {
                return false;
            }
        });
        return v;
    }

    @OnClick(R.id.img_header_back)
    public void onHomeClick(View view) {
        CommonUtility.hideSoftKeyboard(getActivity(), view);
        ((HomeActivity) getActivity()).onHomeClick();
    }

    /**
     * Binds views and sets the header, tab styling, empty message and adapter from the current
     * fields, without sending a request. populateViewForOrientation calls it again after
     * re-inflating, so a rotation keeps the lists and tab.
     */
    private void initCardFragmentUI(View v) {
        ButterKnife.bind(this, v);
        updateTab();
        mTxtHeaderLable.setText(R.string.lbl_card_management);

        //Set Filter Icon
        mImgHeaderFilter.setVisibility(View.VISIBLE);
        mImgHeaderFilter.setImageResource(R.drawable.filter_ico);

        //show home icon only when the preferences allow it
        if (CommonUtility.showHomeIcon(preferences)) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(R.drawable.home_icon);
        } else {
            mImgHeaderBack.setVisibility(View.GONE);
        }

        mTvAccountName.setText(ElraDorApplication.getProfileName());
        mSpinnerAccounts.setText(ElraDorApplication.getAccountId());

        updateActiveInactiveView();
        setMessageForNoCards();

        mCardAdapter = new CardsGridAdapter(mContext, R.layout.card_management_list_item,
                fileredCardList);

        mGVCardList.setAdapter(mCardAdapter);

        Display display = mContext.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        //Pull to refresh
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The refresh spinner starts 200 px above the top and rests at height / 13; on a 1920 px
        // tall screen that is 1920 / 13 = 147 px (integer division).
        mSwipeRefreshLayout.setProgressViewOffset(false,
                -200,
                height / 13);
    }

    @OnItemClick(R.id.gv_card_list)
    public void onItemClick(int position) {
        // Sets the tab flag from the tapped card's status, so that when the card detail screen
        // comes back with the back-press preference set, filterCardsOnResponse reopens that tab.
        if (getResources().getString(R.string.lbl_active).equalsIgnoreCase(fileredCardList.get(position).getCardStatus())) {
            CardsFragment.setActiveSelected(true);
        } else {
            CardsFragment.setActiveSelected(false);
        }
        CardDto card;
        // Any exception while reading the item or navigating is sent to Crashlytics and the tap is
        // dropped, so it cannot crash the screen.
        try {
            card = mCardAdapter.getItem(position);
            if (card != null) {
                ((HomeActivity) mContext).onCardDetailClick(card.getId());
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_CARD, "item_id", card.getId());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnClick(R.id.img_header_filter)
    void onFilterClick() {
        // Registers this fragment as the static receiver of filterDetails; the current filter
        // values go into the bundle, and they are null if no filter has been set yet.
        FilterCardsFragment.sendFilterDetailsBack = this;
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId());
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERCARD", filterSelectedCard);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERSTATE", filterSelectedStatus);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERUNITS", filterSelectedUnits);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTEREMPLOYEE", filterSelectedEmployee);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTERTRAILER", filterSelectedTrailer);
        ((HomeActivity) mContext).onCardsFilterClick(bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // Keeps this instance across configuration changes, so the lists and filter fields survive
        // rotation.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.CARDS);
        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout inside the existing root view instead of recreating the fragment;
        // this requires getView() to be a ViewGroup.
        populateViewForOrientation(LayoutInflater.from(mContext), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflator, ViewGroup subViewParent) {
        // Old children are removed first because the new layout is inflated into the same parent,
        // and keeping them would stack two copies.
        subViewParent.removeAllViewsInLayout();
        View subView = inflator.inflate(R.layout.fragment_card_management, subViewParent);
        initCardFragmentUI(subView);
    }

    @Override
    public void updateTab() {
        Handler handler = new Handler();
        // Posted 100 ms later on this thread's looper; the cast means the fragment must be hosted
        // by HomeActivity.
        handler.postDelayed(() -> ((HomeActivity) mContext).setTabView(AppConstants.TAB_CARDS), 100);
    }

    /**
     * Without a network it stops the refresh spinner and shows a dialog; once the idle time is
     * exceeded it shows the timeout dialog and sends nothing; otherwise it records the access time
     * and sends the request.
     */
    private void fetchFilterCards() {
        if (ConnectionUtility.isNetworkAvailable(mContext)) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                // The loader is skipped during pull-to-refresh, so only one progress indicator
                // shows.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    showLoader();
                }
                // Empty filter values are sent as null; for example, choosing only status "Active"
                // sends null for units, employee, trailer and card, and "Active" for status.
                GetCardsRequest cardRequest = new GetCardsRequest(ElraDorApplication.getAccountId(),
                        AppConstants.ALL_CARDS_BY_FILTER_REQUEST, this, preferences.getKeyString("AUTHTOKEN"),
                        !filterSelectedUnits.isEmpty() ? filterSelectedUnits : null,
                        !filterSelectedEmployee.isEmpty() ? filterSelectedEmployee : null,
                        !filterSelectedTrailer.isEmpty() ? filterSelectedTrailer : null,
                        !filterSelectedCard.isEmpty() ? filterSelectedCard : null,
                        !filterSelectedStatus.isEmpty() ? filterSelectedStatus : null);
                cardRequest.execute();
            }
        } else {
            // The spinner is stopped here because no callback will arrive to stop it.
            mSwipeRefreshLayout.setRefreshing(false);
            showNoNetworkDialog();
        }
    }

    private void showNoNetworkDialog() {
        showErrorDialog(R.string.err_title_a1_no_data,
                R.string.err_msg_a1_no_data,
                R.string.err_code_a1_no_data);
    }

    private void fetchCards() {
        if (ConnectionUtility.isNetworkAvailable(mContext)) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    showLoader();
                }
                // Unfiltered request for all cards of the current account, using the stored auth
                // token.
                GetCardsRequest cardRequest = new GetCardsRequest(ElraDorApplication.getAccountId(),
                        AppConstants.ALL_CARDS_REQUEST, this, preferences.getKeyString("AUTHTOKEN"));
                cardRequest.execute();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showNoNetworkDialog();
        }
    }

    @Override
    public void onResponseReceived(ResponseDTO responseData) {
        if (isFragmentAvailable()) {
            // The callback may run off the main thread, so views are changed only inside
            // runOnUiThread, and only while isFragmentAvailable() holds.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                    //Remove swiperefresh
                    mSwipeRefreshLayout.setRefreshing(false);
                    cardsList.clear();
                    // The response object is cast to CardDto[], and its order is kept in
                    // cardsList.
                    cardsList.addAll(Arrays.asList((CardDto[]) responseData.getResponseObj()));
                    // Splitting runs before updateActiveInactiveView so the tab counts match the
                    // new lists; the adapter is notified last.
                    filterCardsOnResponse();
                    updateActiveInactiveView();
                    mCardAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onError(String errCode, String errorTitle, ResponseDTO errorResponse) {

    }

    @Override
    public void onError(int errorCode, Boolean isRetryOn, String errorTitle, String errorMsg) {
        if (isFragmentAvailable()) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                    //Remove swiperefresh
                    mSwipeRefreshLayout.setRefreshing(false);
                    // cardsList keeps the previous response here, so the tabs are re-split from
                    // the last good data; the tab count labels are not refreshed.
                    filterCardsOnResponse();
                    mCardAdapter.notifyDataSetChanged();
                }
            });
        }
        // Runs whether or not the fragment is available, and outside the UI-thread runnable.
        handleRequestError(errorCode, isRetryOn, errorTitle, errorMsg);
    }

    public boolean isActiveSelected() {
        return isActiveSelected;
    }

    public static void setActiveSelected(boolean activeSelected) {
        isActiveSelected = activeSelected;
    }

    @OnClick(R.id.tv_active)
    void onActiveClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_ACTIVE_CARDS);
        setActiveSelected(true);
        // Copies from the last split without a new request, then refreshes the message, tab
        // styling and grid in that order.
        getActiveCards();
        setMessageForNoCards();
        updateActiveInactiveView();
        mCardAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_inactive)
    void onInactiveClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_INACTIVE_CARDS);
        setActiveSelected(false);
        getInActiveCards();
        setMessageForNoCards();
        updateActiveInactiveView();
        mCardAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves fileredCardList empty when cardsList is empty, even if activeCardList still holds
     * cards.
     */
    private void getActiveCards() {
        fileredCardList.clear();
        if (!cardsList.isEmpty()) {
            //add active cards
            fileredCardList.addAll(activeCardList);
        }
    }

    private void getInActiveCards() {
        fileredCardList.clear();
        if (!cardsList.isEmpty()) {
            //add inactive cards
            fileredCardList.addAll(inActiveCardList);
        }
    }

    /**
     * Splits cardsList and chooses a tab: if one group is empty the other group's tab is forced;
     * if both have cards, the back-press preference restores the current tab; otherwise Active is
     * used. For example, 0 active and 3 inactive selects Inactive and shows 3 cards.
     */
    private void filterCardsOnResponse() {
        fileredCardList.clear();
        activeCardList.clear();
        inActiveCardList.clear();
        if (!cardsList.isEmpty()) {
            for (CardDto cardsDto : cardsList) {
                // The status is compared with R.string.active, ignoring case; any other status,
                // including null, counts as inactive.
                if (mContext.getString(R.string.active).equalsIgnoreCase(cardsDto.getCardStatus())) {
                    activeCardList.add(cardsDto);
                } else {
                    inActiveCardList.add(cardsDto);
                }
            }
            if (activeCardList.isEmpty()) {
                setActiveSelected(false);
                fileredCardList.addAll(inActiveCardList);
            } else if (inActiveCardList.isEmpty()) {
                setActiveSelected(true);
                fileredCardList.addAll(activeCardList);
            } else if (preferences.getBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS") && isActiveSelected()) {
                //Execute this block only to persisit the card tab selection between back presses wrt card detail screen when active tab is selected
                setActiveSelected(true);
                fileredCardList.addAll(activeCardList);
                // boolean back press flag will get reset here
                preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS", false);
            } else if (preferences.getBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS") && !isActiveSelected()) {
                //Execute this block only to persisit the card tab selection between back presses wrt card detail screen when inactive tab is selected
                setActiveSelected(false);
                fileredCardList.addAll(inActiveCardList);
                // boolean back press flag will get reset here
                preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS", false);
            } else {
                // Both groups have cards and the back-press flag is not set, so Active is shown
                // even if Inactive was chosen before.
                setActiveSelected(true);
                fileredCardList.addAll(activeCardList);
            }
        } else {
            // For an empty response the tab follows the filter status; this compares with the
            // literal "Inactive", and a null or other status selects Active.
            if ("Inactive".equalsIgnoreCase(filterSelectedStatus)) {
                setActiveSelected(false);
            } else {
                setActiveSelected(true);
            }
        }
        // Runs on every path, so the empty-state message always matches the new fileredCardList
        // and tab.
        setMessageForNoCards();
    }

    private void setMessageForNoCards() {
        if (fileredCardList.isEmpty()) {
            if (isActiveSelected()) {
                mTvNoCardsMsg.setText(R.string.lbl_msg_there_are_no_active_cards_to_view);
            } else {
                mTvNoCardsMsg.setText(R.string.lbl_msg_there_are_no_inactive_cards_to_view);
            }
            mTvNoCardsMsg.setVisibility(View.VISIBLE);
        } else {
            mTvNoCardsMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the highlight drawable and text colours between the two tabs; both labels show counts
     * from the last split, for example "Active (5)" and "Inactive (2)".
     */
    private void updateActiveInactiveView() {
        if (isActiveSelected()) {
            mTvActive.setBackgroundResource(R.drawable.tab_active);
            mTvActive.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
            mTvInactive.setBackgroundResource(R.drawable.tab_inactive);
            mTvInactive.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_404142));
            mTvActive.setText("Active (" + activeCardList.size() + ")");
            mTvInactive.setText("Inactive (" + inActiveCardList.size() + ")");
        } else {
            mTvInactive.setBackgroundResource(R.drawable.tab_active);
            mTvInactive.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
            mTvActive.setBackgroundResource(R.drawable.tab_inactive);
            mTvActive.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_404142));
            mTvInactive.setText("Inactive (" + inActiveCardList.size() + ")");
            mTvActive.setText("Active (" + activeCardList.size() + ")");
        }
    }

    /**
     * Every argument is trimmed, so a null argument throws NullPointerException. The status
     * changes the tab only when it matches active or inactive, and no request is sent here.
     */
    @Override
    public void filterDetails(String cardNum, String state, String units, String employee, String trailer) {
        filterSelectedCard = cardNum.trim();
        filterSelectedEmployee = employee.trim();
        filterSelectedStatus = state.trim();
        filterSelectedTrailer = trailer.trim();
        filterSelectedUnits = units.trim();
        isFilter = true;
        if (mContext.getString(R.string.inactive).equalsIgnoreCase(filterSelectedStatus)) {
            setActiveSelected(false);
        } else if (mContext.getString(R.string.active).equalsIgnoreCase(filterSelectedStatus)) {
            setActiveSelected(true);
        }
    }

    /**
     * Resets the filter to empty strings and isFilter to false, so onCreateView and onRefresh send
     * the unfiltered request.
     */
    public void clearFilterData() {
        filterSelectedCard = "";
        filterSelectedEmployee = "";
        filterSelectedStatus = "";
        filterSelectedTrailer = "";
        filterSelectedUnits = "";
        isFilter = false;
    }

    @Override
    public void onRefresh() {
        Timber.d("onRefresh()");
        // Deferred with post so the spinner is set before the fetch; because isRefreshing() is
        // then true, the fetch skips the loader.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("Make it True");
                mSwipeRefreshLayout.setRefreshing(true);
                if (isFilter) {
                    fetchFilterCards();
                } else {
                    fetchCards();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the loader when the fragment stops, so it does not stay on screen if a request is
        // still running.
        hideLoader();
    }
}
