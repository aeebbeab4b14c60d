/*
 * Loads one card's details from a web service and shows them: status, last four digits in the
 * header, driver, up to four identifier cells, and a grid of the card's limits followed by its
 * sorted authorized products. onCreateView sends the request, binds the views and calls
 * updateDetails. That pass shows nothing while the DTO's card status is null. The response arrives
 * through onResponseReceived, which swaps in the new DTO and calls updateDetails again. Lost-card
 * reporting runs a confirmation dialog, then a status request, then a dialog offering a new card.
 * Orientation changes re-inflate the layout and refill it from the DTO already held, without a new
 * request.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetCardDetailRequest;
import com.elrador.com.gateway.request.ResetCardStatusLostRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.CardDetailDTO;
import com.elrador.com.model.CardLimitsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.TransactionAccountItem;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.CardDetailsGridAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import timber.log.Timber;

/**
 * The fragment itself is the callback for the detail request; the lost-card request uses its own
 * anonymous listener instead, so its replies never reach onResponseReceived here.
 */
public class CardDetailFragment extends BaseFragment implements RequestCallbackListener {

    /**
     * Data set handed to CardDetailsGridAdapter. combianLimitsAndProducts refills it on every
     * updateDetails pass: limits first, then each authorized product wrapped as a CardLimitsDTO
     * with only its limit type set.
     */
    private final ArrayList<CardLimitsDTO> mCardLimitsAndProducts = new ArrayList<>();

    /**
     * These fields are assigned by ButterKnife.bind in initCardDetailUI and rebound after each
     * re-inflation. updateDetails treats slots one and two as row one and slots three and four as
     * row two.
     */
    @BindView(R.id.ll_account_row_one)
    LinearLayout mLLAccountRowOne;
    @BindView(R.id.tv_item_one_type_lbl)
    TextView mTvItemOnelbl;
    @BindView(R.id.tv_item_one_type_no)
    TextView mTvItemOneValue;
    @BindView(R.id.rl_account_item_one)
    RelativeLayout mRLAccountItemOne;
    @BindView(R.id.tv_item_two_type_lbl)
    TextView mTvItemTwolbl;
    @BindView(R.id.tv_item_two_type_no)
    TextView mTvItemTwoValue;
    @BindView(R.id.rl_account_item_two)
    RelativeLayout mRLAccountItemTwo;
    @BindView(R.id.rl_account_item_three)
    RelativeLayout mRLAccountItemThree;
    @BindView(R.id.tv_item_three_type_lbl)
    TextView mTvItemThreeLbl;
    @BindView(R.id.tv_item_three_type_no)
    TextView mTvItemThreeValue;
    @BindView(R.id.ll_account_row_two)
    LinearLayout mLLAccountRowTwo;
    @BindView(R.id.tv_item_four_type_lbl)
    TextView mTvItemFourlbl;
    @BindView(R.id.tv_item_four_type_no)
    TextView mTvItemFourValue;
    @BindView(R.id.rl_account_item_four)
    RelativeLayout mRLAccountItemFour;
    @BindView(R.id.img_header_filter)
    ImageView mImgHeaderFilter;
    @BindView(R.id.gv_authorized_products)
    GridView mEgridProducts;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.sv_transDetails)
    ScrollView mScroolView;
    @BindView(R.id.btn_recent_transactions)
    Button mBRecentTransactions;
    @BindView(R.id.tv_card_status_value)
    TextView mTvCardStatus;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.rl_driver)
    RelativeLayout mRlDriver;
    @BindView(R.id.tv_lost_or_replace_card)
    TextView mTvLostCard;

    /**
     * Starts as an empty DTO so edit clicks and updateDetails have an object before any response;
     * onResponseReceived replaces it.
     */
    private CardDetailDTO cardDetailDTO = new CardDetailDTO();
    private String cardId;
    /**
     * Read from the arguments under the profile-id key and only forwarded to the
     * recent-transactions screen.
     */
    private String accountId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing key leaves the id null.
        cardId = getArguments().getString("INTENT_EXTRA_FRAGMENT_CARD_ID");
        accountId = getArguments().getString("INTENT_EXTRA_FRAGMENT_PROFILE_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_detail, container, false);
        // The request goes out before the views are bound, and its result is applied later through
        // onResponseReceived.
        getCardsDetails();
        initCardDetailUI(view);
        return view;
    }

    /**
     * handling the fragment view ui.
     *
     * @param view
     */
    private void initCardDetailUI(View view) {
        // Binding must come before updateDetails, which writes to the bound views.
        ButterKnife.bind(this, view);
        updateTab();
        // The "card.update" preference decides whether the edit icon shows; INVISIBLE rather than
        // GONE keeps its space in the header.
        if (preferences.getBoolean("card.update", false)) {
            mImgHeaderFilter.setVisibility(View.VISIBLE);
            // isPhone picks between the two drawable variants, the same pattern used for every
            // dialog icon below.
            mImgHeaderFilter.setImageResource(isPhone ? R.drawable.edit_header_ico_mp : R.drawable.edit_header_ico_tpl);
        } else {
            mImgHeaderFilter.setVisibility(View.INVISIBLE);
        }
        // On the first pass this changes nothing; after a re-inflation it refills the new views
        // from the held DTO.
        updateDetails();
    }

    /**
     * To get the card details from webservice for selected card id.
     */
    private void getCardsDetails() {
        // Network is checked first, then the idle timeout. Only when both pass is the access time
        // refreshed, the loader shown and the request sent.
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                // Refreshing before sending measures the next idle check from this request.
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();
                new GetCardDetailRequest(cardId, this, preferences.getKeyString("AUTHTOKEN")).execute();
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @OnClick(R.id.img_header_back)
    public void onBackClick() {
        // Sets the back-press flag before removing the back stack; onBackPressed does the same, so
        // both back routes leave the same state.
        preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS", true);
        removeBackStack();
    }

    /**
     * Passes whatever DTO is held, which is still the initial empty one if the response has not
     * yet arrived.
     */
    @OnClick(R.id.img_header_filter)
    public void onCardEditClick() {
        ((HomeActivity) getActivity()).onCardEditClick(cardDetailDTO, cardId);
    }

    /**
     * Shows a confirmation dialog; on continue the card is reported as lost.
     */
    @OnClick(R.id.tv_lost_or_replace_card)
    public void onLostCardClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CARD_LOST_BUTTON);
        showAlertDialog(getString(R.string.lost_replace_card_), getActivity().getString(R.string.press_continue_will_deactivate_this_card), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only btn_right confirms and sends the lost request; any other button counts as a
                // cancel. The dialog is dismissed in both cases.
                if (v.getId() == R.id.btn_right) {
                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CARD_LOST_CONFIRMED);
                    lostCardRequest();
                } else {
                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CARD_LOST_CANCELLED);
                }
                dialog.dismiss();
            }
        }, isPhone ? R.drawable.lost_card_big_ico_mp : R.drawable.lost_card_big_ico_tpl, getActivity().getString(R.string.btn_cancel), getActivity().getString(R.string.btn_continue));
    }

    /**
     * call the webservice for card lost the current card.
     */
    private void lostCardRequest() {
        // Same network-then-idle guard and access-time refresh as getCardsDetails.
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();
                // Sends the card id with the status "Lost". The card details are not reloaded
                // after this request.
                new ResetCardStatusLostRequest(cardId, "Lost", preferences.getKeyString("AUTHTOKEN"), new RequestCallbackListener() {
                    @Override
                    public void onError(String errorTitle, String errorMessage, ResponseDTO responseObj) {
                    }

                    @Override
                    public void onResponseReceived(ResponseDTO responseDTO) {
                        // The loader is hidden before the follow-up dialog is shown.
                        hideLoader();
                        handleLostCardResponse();
                    }

                    @Override
                    public void onError(int errorCode, Boolean isRestarts, String errorTitle, String errorMessage) {
                        // Error codes go to the same inherited handler the detail request uses.
                        handleRequestError(errorCode, isRestarts, errorTitle, errorMessage);
                    }
                }).execute();
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    /**
     * handling the card lost response and
     * show the dailog with two action ,
     * 1. User wants order a new card
     * 2. User dosent want order a new card.
     */
    private void handleLostCardResponse() {
        // Nothing is shown if the fragment is no longer available; otherwise the dialog is posted
        // through runOnUiThread.
        if (isFragmentAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Labels are passed as resource ids here. btn_right orders a new card;
                    // btn_left only marks the card inactive on screen. Any other view leaves the
                    // dialog open.
                    showAlertDialog(getActivity().getString(R.string.do_u_need_a_new_card_), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_right) {
                                // The "isCardNeeded" flag is stored before the activity's order
                                // flow is opened.
                                preferences.addOrUpdateBoolean("isCardNeeded", true);
                                dialog.dismiss();
                                ((HomeActivity) getActivity()).onOrderClick();
                            } else if (v.getId() == R.id.btn_left) {
                                dialog.dismiss();
                                // Local update only: the status text becomes inactive and the lost
                                // link is hidden, with no reload from the service.
                                mTvCardStatus.setText(R.string.inactive);
                                mTvLostCard.setVisibility(View.GONE);
                            }
                        }
                    }, isPhone ? R.drawable.new_card_big_ico_mp : R.drawable.new_card_big_ico_tpl, R.string.btn_no, R.string.btn_yes);
                }
            });
        }
    }


    /**
     * To update the cards details UI.
     */
    private void updateDetails() {
        // Skipped when detached. A null card status is treated as no data yet, and nothing is
        // touched.
        if (getActivity() != null) {
            if (cardDetailDTO.getCardStatus() != null) {
                mTvCardStatus.setText(cardDetailDTO.getCardStatus());
                mTxtHeaderLable.setCompoundDrawablesWithIntrinsicBounds(R.drawable.card_ico_big_white_mp, 0, 0, 0);
                mTxtHeaderLable.setText(cardDetailDTO.getLast4CardNumbers());
                //combined the limits and products
                combianLimitsAndProducts();
                // The lost link shows only when the status matches the active string, ignoring
                // case, so "ACTIVE" and "Active" both qualify.
                if (cardDetailDTO.getCardStatus().equalsIgnoreCase(getActivity().getString(R.string.active))) {
                    mTvLostCard.setVisibility(View.VISIBLE);
                } else {
                    mTvLostCard.setVisibility(View.GONE);
                }
                // The driver name must be non-null once a status exists; an empty name hides the
                // driver row.
                if (cardDetailDTO.getDriverName().isEmpty()) {
                    mRlDriver.setVisibility(View.GONE);
                } else {
                    mRlDriver.setVisibility(View.VISIBLE);
                    mTvDriverName.setText(cardDetailDTO.getDriverName());
                }
                CardDetailsGridAdapter cardDetailsGridAdapter = new CardDetailsGridAdapter(getActivity(), R.layout.grid_products_three_row_item, mCardLimitsAndProducts);
                mEgridProducts.setAdapter(cardDetailsGridAdapter);
                Handler handler = new Handler();
                // A zero-delay post runs the sizing after the current message, with the new
                // adapter already set. Portrait uses 2 columns and landscape 4; any other
                // orientation leaves the height as it was. For example, 7 items in landscape give
                // ceil(7/4) = 2 rows.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            setGridViewHeightBasedOnChildren(mEgridProducts, 2);
                        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setGridViewHeightBasedOnChildren(mEgridProducts, 4);
                        }
                    }
                }, 0);
                // Slot wrappers in display order. itemCount below is the next free slot.
                ArrayList<TransactionAccountItem> transactionAccountItems = new ArrayList<TransactionAccountItem>();
                transactionAccountItems.add(new TransactionAccountItem(mRLAccountItemOne, mTvItemOnelbl, mTvItemOneValue));
                transactionAccountItems.add(new TransactionAccountItem(mRLAccountItemTwo, mTvItemTwolbl, mTvItemTwoValue));
                transactionAccountItems.add(new TransactionAccountItem(mRLAccountItemThree, mTvItemThreeLbl, mTvItemThreeValue));
                transactionAccountItems.add(new TransactionAccountItem(mRLAccountItemFour, mTvItemFourlbl, mTvItemFourValue));
                // Each present value takes the next free slot, so values pack without gaps.
                // Example: unit null, employee and trailer set puts employee in slot one and
                // trailer in slot two, and only row one shows.
                int itemCount = 0;
                if (cardDetailDTO.getUnitNumber() != null) {
                    mLLAccountRowOne.setVisibility(View.VISIBLE);
                    transactionAccountItems.get(0).getRlItem().setVisibility(View.VISIBLE);
                    transactionAccountItems.get(itemCount).getTvTypeLbl().setText(R.string.lbl_unit);
                    transactionAccountItems.get(itemCount).getTvTypeValue().setText(cardDetailDTO.getUnitNumber());
                    itemCount++;
                }
                if (cardDetailDTO.getEmployeeNumber() != null) {
                    mLLAccountRowOne.setVisibility(View.VISIBLE);
                    transactionAccountItems.get(itemCount).getRlItem().setVisibility(View.VISIBLE);
                    transactionAccountItems.get(itemCount).getTvTypeLbl().setText(R.string.lbl_employee);
                    transactionAccountItems.get(itemCount).getTvTypeValue().setText(cardDetailDTO.getEmployeeNumber());
                    itemCount++;
                }
                if (cardDetailDTO.getTrailerNumber() != null) {
                    // A trailer that lands in slot three (itemCount 2) opens row two; in slot one
                    // or two it stays in row one.
                    if (itemCount == 2) {
                        mLLAccountRowTwo.setVisibility(View.VISIBLE);
                    } else {
                        mLLAccountRowOne.setVisibility(View.VISIBLE);
                    }
                    transactionAccountItems.get(itemCount).getRlItem().setVisibility(View.VISIBLE);
                    transactionAccountItems.get(itemCount).getTvTypeLbl().setText(R.string.lbl_trailer);
                    transactionAccountItems.get(itemCount).getTvTypeValue().setText(cardDetailDTO.getTrailerNumber());
                    itemCount++;
                }
                // Mileage shows only if it parses as a non-zero int, and it is formatted through
                // the double formatter. "12500" shows; "0" stays hidden. A non-integer string
                // throws, is logged at info, and leaves the slot hidden. With all four values
                // present, mileage lands in slot four on row two.
                if (cardDetailDTO.getMileage() != null) {
                    try {
                        if (Integer.parseInt(cardDetailDTO.getMileage()) != 0) {
                            if (itemCount >= 2) {
                                mLLAccountRowTwo.setVisibility(View.VISIBLE);
                            } else {
                                mLLAccountRowOne.setVisibility(View.VISIBLE);
                            }
                            transactionAccountItems.get(itemCount).getRlItem().setVisibility(View.VISIBLE);
                            transactionAccountItems.get(itemCount).getTvTypeLbl().setText(R.string.lbl_mileage);
                            transactionAccountItems.get(itemCount).getTvTypeValue().setText(CommonUtility.getDoubleNumberFormat(Double.parseDouble(cardDetailDTO.getMileage())));
                        }
                    } catch (Exception e) {
                        Timber.i(e);
                    }
                }
            }
        }
    }

    /**
     * Set the grid view height based on the number of items.
     *
     * @param gridView
     * @param numberOfColumns
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int numberOfColumns) {
        // Without an adapter the height is left unchanged.
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null)
            return;

        int numberOfItems = listAdapter.getCount();

        // Measuring with 0, 0 means an unspecified spec, so the first item's natural height is
        // used for every row.
        View item = listAdapter.getView(0, null, gridView);
        item.measure(0, 0);

        int padding = 0;

        // Despite its name, padding holds a full row height: the measured item plus margin_8dp on
        // phone, or margin_10dp otherwise.
        if (isPhone) {
            padding = (int) (getResources().getDimension(R.dimen.margin_8dp) + item.getMeasuredHeight());
        } else {
            padding = (int) (getResources().getDimension(R.dimen.margin_10dp) + item.getMeasuredHeight());
        }

        // The row count is rounded up so a partly filled last row is not clipped.
        float factor = (float) Math.ceil((float) numberOfItems / numberOfColumns);

        int childItemHeight = padding;

        // With no more items than columns the grid stays one row high. Worked example: 5 items
        // over 2 columns with a 100px row gives 100 * 3 = 300px.
        if (numberOfItems > numberOfColumns)
            childItemHeight = (int) ((double) childItemHeight * factor);

        // The computed height replaces the grid's layout height so the surrounding scroll view
        // holds every row.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = childItemHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Combine the card's limits and authorized products list into one data set.
     */
    private void combianLimitsAndProducts() {
        // Clearing first keeps repeated updateDetails passes, such as after rotation, from
        // duplicating entries.
        mCardLimitsAndProducts.clear();
        mCardLimitsAndProducts.addAll(cardDetailDTO.getLimits());
        // Sorts the DTO's own product list in place, ignoring case, e.g. "diesel", "Gas", "oil";
        // limits keep their received order.
        Collections.sort(cardDetailDTO.getAuthorizedProducts(), new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareToIgnoreCase(rhs);
            }
        });
        for (String products : cardDetailDTO.getAuthorizedProducts()) {
            CardLimitsDTO limitsDTO = new CardLimitsDTO();
            limitsDTO.setLimitType(products);
            mCardLimitsAndProducts.add(limitsDTO);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps cardDetailDTO and the ids across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, and the cards tab is reselected each time.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.CARD_DETAILS);
        updateTab();
    }

    /**
     * Show the recent transaction list for the selected card.
     */
    @OnClick(R.id.btn_recent_transactions)
    public void onRecentTransactionClick() {
        // The filter uses the last four digits from the held DTO, which are null before the
        // response.
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", accountId);
        bundle.putString("INTENT_EXTRA_FRAGMENT_FILTER_CARD_NO", cardDetailDTO.getLast4CardNumbers());
        ((HomeActivity) getActivity()).onRecentTransactionClick(bundle);
        // Both flags are written after the hand-off to the activity.
        preferences.addOrUpdateBoolean("pref_key_IS_FROM_REPORTS", false);
        preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAILS", true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getView() must be a ViewGroup; its children are replaced by a fresh inflation of the
        // same layout.
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        // Inflating with a parent attaches the new views to the existing root, and
        // initCardDetailUI then rebinds and refills them.
        View view = inflater.inflate(R.layout.fragment_card_detail, viewGroup);
        initCardDetailUI(view);
    }

    @Override
    public void updateTab() {
        // The Handler binds to the calling thread's looper.
        Handler handler = new Handler();
        // Delayed by 100ms, probably so the activity is ready; the tab is not updated if the
        // fragment has been detached when the delay ends.
        handler.postDelayed(() -> {
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_CARDS);
            }
        }, 100);
    }

    @Override
    public void onResponseReceived(ResponseDTO responseDTO) {
        if (isFragmentAvailable()) {
            // Swapping the DTO and refreshing run together on the UI thread, and only while the
            // fragment is available.
            getActivity().runOnUiThread(() -> {
                hideLoader();
                cardDetailDTO = null;
                // get the response object.
                cardDetailDTO = (CardDetailDTO) responseDTO.getResponseObj();
                updateDetails();
            });

        }

    }

    @Override
    public void onError(int errorCode, Boolean isRestarts, String errorTitle, String errorMessage) {
        handleRequestError(errorCode, isRestarts, errorTitle, errorMessage);
    }

    /**
     * Errors reported with a title and message alone produce no reaction here.
     */
    @Override
    public void onError(String errorTitle, String errorMessage, ResponseDTO responseObj) {

    }

    /**
     * Same flag and back-stack removal as the header back button.
     */
    public void onBackPressed() {
        preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CARD_DETAIL_BACK_PRESS", true);
        removeBackStack();
    }
}
