/*
 * Runs the screen where a user issues a check against a card on their account. onCreateView loads
 * the account and its cards, and initIssueCheckUI binds and fills the form from the mSelected*
 * fields. onIssueCheck validates the input and asks for confirmation, then onIssueCheckConfirmed
 * sends the request and handles success or field errors. Form values and label colours are copied
 * into instance fields by addFieldsToStrings, so the retained fragment can rebuild its views after
 * a configuration change without losing input. onClearData, onBackPressed and onViewIssuedChecks
 * reset the form or leave the screen, asking first when data would be lost.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.NumberFormatter;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetCardsRequest;
import com.elrador.com.gateway.request.SendIssueCheckRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ErrorResponseDTO;
import com.elrador.com.model.IssueCheckDTO;
import com.elrador.com.model.IssueCheckFieldsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.AutoCompleteAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.http.dto.CardDto;
import com.elrador.http.dto.ClientInfoDto;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Take action for issue check.
 */
public class CheckIssueFragment extends BaseFragment {

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLabel;
    @BindView(R.id.et_issue_check_account_number)
    TextView mACTVAccountNumber;
    @BindView(R.id.et_issue_check_card_number)
    AutoCompleteTextView mACTVCardNumber;
    @BindView(R.id.et_issue_check_draft)
    EditText mEtDraftNumber;
    @BindView(R.id.et_issue_check_amount)
    EditText mEtAmount;
    @BindView(R.id.et_issue_check_purpose)
    EditText mEtPurpose;
    @BindView(R.id.et_issue_check_driver_info)
    EditText mEtDriverInfo;
    @BindView(R.id.et_issue_check_location)
    EditText mEtLocation;
    @BindView(R.id.btn_issue_check)
    Button mBtnApply;
    @BindView(R.id.btn_issue_check_clear)
    Button mBtnClear;
    @BindView(R.id.btn_view_issued_checks)
    Button mBtnViewIssuedChecks;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.tv_issue_check_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.tv_issue_check_draft)
    TextView mTvDraftNumber;
    @BindView(R.id.tv_issue_check_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_issue_check_purpose)
    TextView mTvPurpose;
    @BindView(R.id.tv_issue_check_driver_info)
    TextView mTvDriverInfo;
    @BindView(R.id.tv_issue_check_location)
    TextView mTvLocation;
    /**
     * Field errors from the last failed issue request; updateTextViewColor reads them when the
     * error dialog is dismissed.
     */
    List<ErrorResponseDTO> actionErrorList;

    /**
     * Bare account ID, i.e. the text before "|" in the account display string; sent with requests
     * and passed to the checks report.
     */
    String mSelectedAccount = "";
    /**
     * Label colours that survive a view rebuild; addFieldsToStrings captures the current colours
     * and initIssueCheckUI applies them again.
     */
    private int mCardColor, mDraftColor, mAmountColor, mPurposeColor, mDriverInfoColor, mLocationColor;
    /**
     * Full account display string, possibly with a balance after " | "; shown in the account field
     * when not empty.
     */
    private String mInSingleAccount = "";
    private String mSelectedCards = "";
    private String mSelectedDraftnumber = "";
    private String mSelectedAmount = "";
    private String mSelectedPurpose = "";
    private String mSelectedDriverInformation = "";
    private String mSelectedLocation = "";
    /**
     * Holds at most one entry, because getAccounts adds a single string for the current account ID
     * or nothing.
     */
    private final ArrayList<String> singletonAccountList = new ArrayList<>();
    private final ArrayList<CardDto> cardsList = new ArrayList<>();
    /**
     * Drop-down entries: a header row first, then one entry per active card, so the size is 0 or
     * the active-card count plus one.
     */
    private final ArrayList<String> activeCardList = new ArrayList<>();


    /**
     * Called when first creating the fragment.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every label starts in the same default colour; after that the colours change only
        // through addFieldsToStrings snapshots.
        mCardColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mDraftColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mAmountColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mPurposeColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mDriverInfoColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mLocationColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
    }

    /**
     * Inflates the layout, loads the account and its cards, and initialises the UI.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_issue_check, container, false);
        // The instance is retained, so onCreateView can run again on the same object; clearing
        // here keeps the lists from collecting duplicates.
        activeCardList.clear();
        singletonAccountList.clear();
        getAccounts();
        if (singletonAccountList.size() == 1) {
            mInSingleAccount = singletonAccountList.get(0);// View only
            // For a display string such as "A100 | " plus a balance, splitting on the escaped pipe
            // and trimming leaves "A100", the ID the cards request needs.
            mSelectedAccount = singletonAccountList.get(0).split("\\|")[0].trim();
            // The cards request is asynchronous; initIssueCheckUI below runs first, and
            // handleCardResponse updates the bound views later.
            getCardsForCurrentAcc();
        }
        initIssueCheckUI(view);
        return view;
    }

    private void setHeaderIcon()
    {
        // The back arrow shows when limit updates are enabled and either the rail is not COMDATA
        // (an unknown or null rail also passes) or COMDATA OTC is on. onBackClick checks the same
        // condition, so the icon and its action always match.
        if (preferences.getBoolean("purchasepolicy.updateLimits") &&
                (ClientInfoDto.RailProviderDto.nullableValueOf(preferences.getString("PREF_KEY_RAIL")) != ClientInfoDto.RailProviderDto.COMDATA
                || preferences.getBoolean("COMDATA_OTC_ENABLED"))) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(R.drawable.back_btn);

        } else if (CommonUtility.showHomeIcon(preferences)) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(getHomeIcon());

        } else {
            mImgHeaderBack.setVisibility(View.GONE);
        }
    }

    private void initIssueCheckUI(final View view)
    {

        // Binding must come before any view access below; it also runs again on the new view after
        // a configuration change.
        ButterKnife.bind(this, view);
        updateTab();
        mTxtHeaderLabel.setText(R.string.header_issue_check);
        setHeaderIcon();
        mACTVCardNumber.setText(mSelectedCards);
        mEtDraftNumber.setText(mSelectedDraftnumber);
        mTvCardNumber.setTextColor(mCardColor);
        mTvDraftNumber.setTextColor(mDraftColor);
        // The asterisk is added to the label's current text and marks card, draft and amount as
        // required, the same fields that checkMandatoryFields checks.
        CommonUtility.apendAsterisk(mTvCardNumber, mTvCardNumber.getText().toString());
        CommonUtility.apendAsterisk(mTvDraftNumber, mTvDraftNumber.getText().toString());
        // Run before any card data may have arrived, so with an empty list the card field starts
        // locked.
        setCardsAdapterAndListner();

        // The formatter watches the amount field through a weak reference and is given 13 as a
        // limit for the value.
        final NumberFormatter textWatcher = new NumberFormatter(
                new WeakReference<EditText>(mEtAmount), 13);
        mEtAmount.addTextChangedListener(textWatcher);
        // Falls back to the bare ID when the display string was cleared, e.g. after onClearData.
        mACTVAccountNumber.setText((mInSingleAccount.isEmpty()) ? mSelectedAccount : mInSingleAccount);
        mEtAmount.setText(mSelectedAmount);
        mEtPurpose.setText(mSelectedPurpose);
        mEtDriverInfo.setText(mSelectedDriverInformation);
        mEtLocation.setText(mSelectedLocation);
        mTvAmount.setTextColor(mAmountColor);
        mTvPurpose.setTextColor(mPurposeColor);
        mTvDriverInfo.setTextColor(mDriverInfoColor);
        mTvLocation.setTextColor(mLocationColor);
        CommonUtility.apendAsterisk(mTvAmount, mTvAmount.getText().toString());
    }


    private void getAccounts()
    {
        // Parsing or formatting the balance can fail, and the balance object chain can be null;
        // any exception falls back to the bare account ID without a balance.
        double CADBalance;
        final String availableAccounts = ElraDorApplication.getAccountId();
        if (availableAccounts != null) {
            try {
                final String temp = ElraDorApplication.getAccountsInfoDTO().getBalances().getCreditAvailable();

                CADBalance = Double.parseDouble(temp);
                // Produces "ID | formatted balance", the format that later code splits on "|" to
                // get the ID back.
                singletonAccountList.add(availableAccounts + " | " + CommonUtility.getUSPriceFormat(CADBalance));
            } catch (final Exception e) {
                singletonAccountList.add(availableAccounts);
            }
        }

    }

    private void getCardsForCurrentAcc()
    {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            // Past the idle limit, a session-timeout dialog is shown and no request is sent;
            // otherwise the access time is refreshed first.
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();
                new GetCardsRequest(mSelectedAccount, AppConstants.ALL_CARDS_REQUEST, new RequestCallbackListener() {

                    @Override
                    public void onResponseReceived(ResponseDTO responseData) {
                        hideLoader();
                        // The loader is hidden before the check, so it goes away even if the
                        // fragment has been detached by the time the response arrives.
                        if (isFragmentAvailable()) {
                            handleCardResponse(responseData);
                        }

                    }

                    @Override
                    public void onError(int statusCode, Boolean failureResponse, String errorTitle, String errorDetails) {
                        handleRequestError(statusCode, failureResponse, errorTitle, errorDetails);
                    }

                    @Override
                    public void onError(String title, String message, ResponseDTO responseDTO) {
                        //empty method
                    }
                },preferences.getKeyString("AUTHTOKEN")).execute();

            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }

    }

    private void handleCardResponse(final ResponseDTO responseData) {
        // View changes are posted to the UI thread, whatever thread delivers the callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cardsList.clear();
                // Assumes the response object is a CardDto array; the earlier card list is
                // replaced, not merged.
                cardsList.addAll(Arrays.asList((CardDto[]) responseData.getResponseObj()));
                filterCardsOnResponse();
                // No active cards means an empty list, so the field is locked and the user is told
                // there are no active cards.
                if ((activeCardList.size() == 0)) {
                    mACTVCardNumber.setFocusable(false);
                    mACTVCardNumber.setFocusableInTouchMode(false);
                    mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    showAlertDialog(R.string.No_Active_Cards_Found, getResources().getString(R.string.error_dialog_issue_check_no_active_cards), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    }, true, R.drawable.erorr_ico_mp);
                } else {
                    // Runs after the adapter setup, so the drawables set below override the ones
                    // chosen there.
                    setCardsAdapterAndListner();
                    if (activeCardList.size() > 1) {
                        mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0);
                    } else {
                        mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }
        });
    }

    private void filterCardsOnResponse() {
        activeCardList.clear();
        if (!cardsList.isEmpty()) {
            boolean isHeaderAppended = false;
            for (CardDto cardDto : cardsList) {
                // Status is compared case-insensitively with the localised "active" string, and
                // other statuses are dropped. Example: cards 1234 active with unit 7, 5678
                // inactive and 9012 active with no unit give ["Card # / Unit #", "1234 / 7",
                // "9012"].
                if (getActivity().getString(R.string.active).equalsIgnoreCase(cardDto.getCardStatus())) {
                    if (!isHeaderAppended) {
                        // The header row is added only once, before the first active card, so a
                        // list with no active cards stays empty and has no header.
                        activeCardList.add("Card # / Unit #");
                        isHeaderAppended = true;
                    }
                    String cardNumber = cardDto.getLast4CardNumbers();
                    if (cardDto.getUnitNumber() != null) {
                        cardNumber += (" / " + cardDto.getUnitNumber());
                    }
                    activeCardList.add(cardNumber);
                }
            }
        }
    }

    private void setCardsAdapterAndListner() {
        AutoCompleteAdapter cardAdapter = new AutoCompleteAdapter(getActivity(), R.layout.auto_complete_list, activeCardList);
        mACTVCardNumber.setAdapter(cardAdapter);

        // A count of 2 means the header plus one card, so that card is selected automatically:
        // "1234 / 7" splits on "/" and trims to "1234", and the field is then locked.
        if (cardAdapter.getCount() == 2) {
            String[] selectedCard = cardAdapter.getItem(1).split("/");
            mACTVCardNumber.setText(selectedCard[0].trim());
            mSelectedCards = mACTVCardNumber.getText().toString();
            mACTVCardNumber.setFocusable(false);
            mACTVCardNumber.setEnabled(false);
            mACTVCardNumber.setCursorVisible(false);
            mACTVCardNumber.setFocusableInTouchMode(false);
            mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (cardAdapter.getCount() == 1 || cardAdapter.getCount() == 0) {
            mACTVCardNumber.setFocusable(false);
            mACTVCardNumber.setEnabled(false);
            mACTVCardNumber.setCursorVisible(false);
            mACTVCardNumber.setFocusableInTouchMode(false);
            mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mACTVCardNumber.setFocusable(true);
            mACTVCardNumber.setEnabled(true);
            mACTVCardNumber.setCursorVisible(true);
            mACTVCardNumber.setFocusableInTouchMode(true);
            mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0);
        }

        // The drop-down opens on any focus change, gained or lost, and on every click, so the user
        // picks from the list instead of typing.
        mACTVCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                mACTVCardNumber.showDropDown();
            }
        });

        mACTVCardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mACTVCardNumber.showDropDown();
            }
        });
        mACTVCardNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View arg1, final int position,
                                    final long arg3) {
                // AutoCompleteTextView puts the chosen row's text into the field before this
                // listener runs. If that text contains "Card", the header row was picked, so the
                // field is cleared and the list reopened. Otherwise only the last-four part before
                // "/" is kept.
                if (!mACTVCardNumber.getText().toString().contains("Card")) {
                    String selectedCard[] = mACTVCardNumber.getText().toString().split("/");
                    mSelectedCards = selectedCard[0].trim();
                    CommonUtility.hideSoftKeyboard(getActivity(), mACTVCardNumber);
                } else {
                    mACTVCardNumber.showDropDown();
                    mACTVCardNumber.setText("");
                }

            }

        });
    }

    @OnClick(R.id.img_header_back)
    protected void onBackClick(final View view)
    {

        // The cast assumes this fragment always sits in HomeActivity; a null activity means it is
        // detached, so nothing happens.
        final HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            CommonUtility.hideSoftKeyboard(activity, view);
            if (preferences.getBoolean("purchasepolicy.updateLimits") &&
                    (getRail() != ClientInfoDto.RailProviderDto.COMDATA || preferences.getBoolean("COMDATA_OTC_ENABLED"))) {


                // onBackPressed in this class asks first when the form has data, so the back arrow
                // can't drop input without a prompt.
                onBackPressed();

            } else if (CommonUtility.showHomeIcon(preferences)) {
                activity.onHomeClick();
            }
        }
    }

    @OnClick(R.id.btn_issue_check_clear)
    public void onClearData()
    {
        // Resets both the stored copies and the views, so a later rebuild from the fields also
        // shows an empty form.
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_CHECK_DATA_CLEARED);
        mSelectedAccount = "";
        mInSingleAccount = "";
        mSelectedCards = "";
        mSelectedDraftnumber = "";
        mSelectedAmount = "";
        mSelectedPurpose = "";
        mSelectedDriverInformation = "";
        mSelectedLocation = "";
        if (singletonAccountList.size() > 1) {
            mACTVCardNumber.setText("");
            mACTVCardNumber.setFocusable(false);
            mACTVCardNumber.setFocusableInTouchMode(false);
            mACTVCardNumber.setEnabled(false);
            mACTVCardNumber.setCursorVisible(false);
            mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // With one account and exactly one active card (header plus card), the auto-selected card
        // stays in the field and the field stays locked; in all other cases the field is emptied
        // and reopened for input.
        if (activeCardList.size() == 2 && singletonAccountList.size() == 1) {
            mACTVCardNumber.setFocusable(false);
            mACTVCardNumber.setFocusableInTouchMode(false);
            mACTVCardNumber.setEnabled(false);
            mACTVCardNumber.setCursorVisible(false);
            mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0);
        } else {
            mACTVCardNumber.setText("");
            mACTVCardNumber.setFocusable(true);
            mACTVCardNumber.setFocusableInTouchMode(true);
            mACTVCardNumber.setEnabled(true);
            mACTVCardNumber.setCursorVisible(true);
            mACTVCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0);
        }

        resetTextViewColor();
        mEtDraftNumber.setText(mSelectedDraftnumber);
        // Setting focusable to false drops any current focus. setFocusableInTouchMode(true) then
        // makes the view focusable again, so each field ends up editable but unfocused. The same
        // pair is used for the fields below.
        mEtDraftNumber.setFocusable(false);
        mEtDraftNumber.setFocusableInTouchMode(true);
        mEtAmount.setText(mSelectedAmount);
        mEtAmount.setFocusable(false);
        mEtAmount.setFocusableInTouchMode(true);
        mEtPurpose.setText("");
        mEtPurpose.setFocusable(false);
        mEtPurpose.setFocusableInTouchMode(true);
        mEtDriverInfo.setText("");
        mEtDriverInfo.setFocusable(false);
        mEtDriverInfo.setFocusableInTouchMode(true);
        mEtLocation.setText("");
        mEtLocation.setFocusable(false);
        mEtLocation.setFocusableInTouchMode(true);
    }

    // Sends the issue check request once the user has confirmed it
    public void onIssueCheckConfirmed()
    {
        ArrayList<IssueCheckFieldsDTO> issueCheckFieldsDTOList = new ArrayList<>();
        IssueCheckDTO mIssueCheckDTO = new IssueCheckDTO();
        // Copies the current view contents into the fields first, because the request is built
        // from those fields and not from the views.
        addFieldsToStrings();
        String androidaId = CommonUtility.getAndroidId(preferences);
        String fcmToken = preferences.getKeyString("fcmToken");
        mIssueCheckDTO.setDeviceId(androidaId);
        mIssueCheckDTO.setDeviceToken(fcmToken);
        TimeUtility.updateLastWsAccessTime(preferences);
        showLoader();
        // Check type is fixed; the account is the bare ID and the amount has its grouping commas
        // removed, e.g. "1,234.50" becomes "1234.50".
        mIssueCheckDTO.setCheckType("ComCheck");
        mIssueCheckDTO.setAccountId(mSelectedAccount);
        mIssueCheckDTO.setCheckDraftNumber(mSelectedDraftnumber);
        mIssueCheckDTO.setAmount(mSelectedAmount.replace(",", ""));
        // A card text of "1234 / 7" yields "1234"; text without "/" is sent as it is, trimmed.
        String cardNumber[] = mSelectedCards.split("/");
        mIssueCheckDTO.setLast4CardNumbers(cardNumber[0].trim());

        // Optional fields are sent only when not empty. Their labels are the same field names that
        // updateTextViewColor matches in server errors.
        if (!mSelectedPurpose.isEmpty()) {
            issueCheckFieldsDTOList.add(new IssueCheckFieldsDTO("Purpose", mSelectedPurpose));
        }

        if (!mSelectedDriverInformation.isEmpty()) {
            issueCheckFieldsDTOList.add(new IssueCheckFieldsDTO("Driver Information", mSelectedDriverInformation));
        }

        if (!mSelectedLocation.isEmpty()) {
            issueCheckFieldsDTOList.add(new IssueCheckFieldsDTO("Location", mSelectedLocation));
        }
        mIssueCheckDTO.setFields(issueCheckFieldsDTOList);
        new SendIssueCheckRequest(mIssueCheckDTO, new RequestCallbackListener() {
            @Override
            public void onResponseReceived(final ResponseDTO responseData) {
                final FragmentActivity activity = getActivity();
                // No activity means the fragment was detached while the request ran, so the result
                // is dropped and no dialog is shown.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    hideLoader();
                    showAlertDialog(getString(R.string.lbl_success), getString(R.string.issue_check_success_msg),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (view.getId() == R.id.btn_right) {
                                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CHECK_ISSUED_AND_CONTINUE);
                                        dialog.dismiss();
                                        // The bundle takes mSelectedAccount before onClearData
                                        // blanks it; swapping these steps would send an empty
                                        // account ID to the checks report.
                                        final Bundle bundle = new Bundle();
                                        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", mSelectedAccount);
                                        onClearData();
                                        ((HomeActivity) getActivity()).onChecksReportClick(bundle);
                                        // The flag is saved after the report navigation, so the
                                        // next screen can tell it was opened from issuing a check.
                                        preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CHECK_ISSUE", true);
                                    } else if (view.getId() == R.id.btn_left) {
                                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CHECK_ISSUED_AND_ISSUE_MORE);
                                        dialog.dismiss();
                                        // "Issue more" keeps the user on this screen with an empty
                                        // form.
                                        onClearData();
                                    }
                                }
                            }, R.drawable.success_icon, getString(R.string.btn_issue_more_que), getString(R.string.btn_ok));
                });
            }

            @Override
            public void onError(int statusCode, Boolean failureResponse, String errorTitle, String errorDetails) {
                handleRequestError(statusCode, failureResponse, errorTitle, errorDetails);
            }

            @Override
            public void onError(String title, String message, ResponseDTO responseDTO) {
                getActivity().runOnUiThread(() -> {
                    {
                        hideLoader();
                        // Kept in a field so the dismiss handler below can colour the labels of
                        // the fields the server rejected.
                        actionErrorList = responseDTO.getActionErrors();
                        String reasonFields = getCombinedErrorMessage(actionErrorList);
                        showAlertDialog(title, reasonFields, view -> {
                            dialog.dismiss();
                            // Labels are recoloured only after the dialog is dismissed, so the
                            // user sees which fields are wrong once the message is closed.
                            updateTextViewColor();
                        }, true, R.drawable.erorr_ico_mp);
                    }
                });
            }

        }, preferences.getKeyString("AUTHTOKEN")).execute();

    }

    @OnClick(R.id.btn_issue_check)
    public void onIssueCheck()
    {

        // The raw amount text, grouping commas included, is logged with each analytics event for
        // this attempt.
        String amount = mEtAmount.getText().toString();
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_CHECK_BUTTON, "value", amount);
        // Validation also recolours the required labels, so the blank ones are already red when
        // the dialog appears.
        if (!checkMandatoryFields()) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_CHECK_VALIDATION, "value", amount);
            showAlertDialog(R.string.You_cant_leave_that_blank, getResources().getString(R.string.Please_complete_all_mandatory_fields), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }, false, R.drawable.erorr_ico_mp);
        } else {

            if (ConnectionUtility.isNetworkAvailable(getActivity())) {
                // An idle session shows a timeout dialog and then logs the user out, instead of
                // sending the request.
                if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                    showAlertDialog(
                            getResources().getString(R.string.lbl_oops),
                            getResources().getString(R.string.server_timeout_error),
                            view -> {
                                dialog.dismiss();
                                CommonUtility.logout(getActivity(),preferences);
                            },
                            true, R.drawable.erorr_ico_mp
                    );
                } else {
                    // The confirmation shows the bare account ID, the card's last four, the draft
                    // number and the amount. Parsing the amount cannot fail here, because
                    // checkMandatoryFields has already parsed it with commas removed.
                    String cardNumber[] = mACTVCardNumber.getText().toString().split("/");
                    String message = "ACCOUNT # : " + mACTVAccountNumber.getText().toString().split("\\|")[0].trim() +
                            "\n" + "CARD # : " + cardNumber[0].trim() + "\n" +
                            "DRAFT # : " + mEtDraftNumber.getText().toString() + "\n" + "AMOUNT : $" + CommonUtility.getdoubleUSPriceFormat(Double.parseDouble(amount.replace(",", ""))) + "\n\n" + getString(R.string.would_you_like_to_continue);

                    showAlertDialogWithButtonsNoImage(getString(R.string.confirmation), message, view -> {
                        dialog.dismiss();
                        if (view.getId() == R.id.btn_right) {
                            // The request is sent only when the right-hand (continue) button is
                            // pressed; the left one only logs the cancel.
                            onIssueCheckConfirmed();
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_CHECK_CONFIRMED, "value", amount);
                        } else if (view.getId() == R.id.btn_left) {
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_CHECK_CANCELLED, "value", amount);
                        }
                    }, getString(R.string.btn_cancel), getString(R.string.btn_continue));
                }

            } else {
                showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            }
        }

    }

    /**
     * Sets all six labels back to the default colour; used by onClearData and before error
     * colouring.
     */
    public void resetTextViewColor() {

        mTvDraftNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTvCardNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTvPurpose.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTvDriverInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));

        mTvLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));

    }

    //TextView Color Change Based on API Error message
    public void updateTextViewColor() {
        // Each server error's field name is matched exactly against the request's field names. A
        // null field name makes contentEquals throw, and that error is caught and logged so the
        // remaining entries are still handled.
        if (actionErrorList != null) {
            for (int u = 0; u < actionErrorList.size(); u++) {
                try {
                    resetTextViewColor();
                    String fieldname = actionErrorList.get(u).getField();
                    if (fieldname.contentEquals("checkDraftNumber")) {
                        mTvDraftNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else if (fieldname.contentEquals("amount")) {
                        mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else if (fieldname.contentEquals("last4CardNumbers")) {
                        mTvCardNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else if (fieldname.contentEquals("Purpose")) {
                        mTvPurpose.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else if (fieldname.contentEquals("Driver Information")) {
                        mTvDriverInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else if (fieldname.contentEquals("Location")) {
                        mTvLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    }
                } catch (NullPointerException e) {
                    Timber.i(e, "fields are emplty");
                }

            }
        }
    }

    /**
     * Joins the messages in order, each followed by "\r\n ". Two errors "A" and "B" give "A\r\n
     * B\r\n "; a null or empty list gives "".
     */
    protected String getCombinedErrorMessage(List<ErrorResponseDTO> actionErrorList) {
        String combinedErrorMessage = "";
        if (actionErrorList != null) {
            for (int m = 0; m < actionErrorList.size(); m++) {
                combinedErrorMessage = combinedErrorMessage + actionErrorList.get(m).getMessage() + "\r\n ";

            }

        }
        return combinedErrorMessage;

    }
	
	private Boolean checkForValidAccount() {
		 Boolean isPrefFound = false;
        for (int i=0;i<singletonAccountList.size();i++)
        {
            if (mACTVCardNumber.getText().toString().equals(singletonAccountList.get(i)))
            {
                isPrefFound = true;
                break;
            }
        }
		return isPrefFound;
    }

    @OnClick(R.id.btn_view_issued_checks)
    public void onViewIssuedChecks() {
        // With an empty form the report opens at once; otherwise the user must confirm losing the
        // data first.
        if (isAllFieldsEmpty()) {
            final Bundle bundle = new Bundle();
			String accNo = (checkForValidAccount()) ? mSelectedAccount : "";
            bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", accNo);
            ((HomeActivity) getActivity()).onChecksReportClick(bundle);
            preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CHECK_ISSUE", true);
        } else {
            showAlertDialog(getString(R.string.Hold_on), getString(R.string.info_will_be_lost_msg),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.btn_right) {
                                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONFIRM_LOSS_OF_DATA);

                                dialog.dismiss();
                                final Bundle bundle = new Bundle();
                                // The account ID is put into the bundle before onClearData blanks
                                // mSelectedAccount.
                                bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", mSelectedAccount);
                                onClearData();
                                ((HomeActivity) getActivity()).onChecksReportClick(bundle);
                                preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CHECK_ISSUE", true);
                            } else if (view.getId() == R.id.btn_left) {
                                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PREVENT_LOSS_OF_DATA);
                                dialog.dismiss();
                            }
                        }
                    }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_continue));
        }
    }

    private boolean checkMandatoryFields() {
        boolean flag= false;
        // Card, draft and amount must all be non-empty. Each label is turned red or back to
        // default below, so one call marks every missing field, not just the first.
        boolean mandatoryFieldStatus = !mEtAmount.getText().toString().isEmpty() &&
                !mACTVCardNumber.getText().toString().isEmpty() &&
                !mEtDraftNumber.getText().toString().isEmpty() ;

        if (mACTVCardNumber.getText().toString().isEmpty()) {
            mTvCardNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
        } else {
            mTvCardNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        }
        if (mEtDraftNumber.getText().toString().isEmpty()) {
            mTvDraftNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
        } else {
            mTvDraftNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        }
        if (mEtAmount.getText().toString().isEmpty()) {
            mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
        } else {
            mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));

            // Checks only that the amount parses once commas are removed: "1,234.50" passes, while
            // "12a" turns the amount label red and returns false.
            try {
                // Only checks that the amount is a valid number
                Double.parseDouble(mEtAmount.getText().toString().replace(",", ""));


            } catch (final NumberFormatException nfe) {
                mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                return flag= false;
            }
        }
        return mandatoryFieldStatus;
    }

    private boolean isAllFieldsEmpty() {
        // The account field is left out because it is display-only and always filled.
        return mACTVCardNumber.getText().toString().isEmpty() &&
                mEtDraftNumber.getText().toString().isEmpty() &&
                mEtAmount.getText().toString().isEmpty() &&
                mEtPurpose.getText().toString().isEmpty() &&
                mEtDriverInfo.getText().toString().isEmpty() &&
                mEtLocation.getText().toString().isEmpty();
    }

    private void addFieldsToStrings() {
        // Stores both forms of the account: the bare ID before "|" and the full display string.
        mSelectedAccount = mACTVAccountNumber.getText().toString().split("\\|")[0].trim();
        mInSingleAccount = mACTVAccountNumber.getText().toString();
        mSelectedCards = mACTVCardNumber.getText().toString();
        mSelectedDraftnumber = mEtDraftNumber.getText().toString();
        mSelectedAmount = mEtAmount.getText().toString();
        mSelectedPurpose = mEtPurpose.getText().toString();
        mSelectedDriverInformation = mEtDriverInfo.getText().toString();
        mSelectedLocation = mEtLocation.getText().toString();
        // Label colours are saved too, so red error highlights survive the view rebuild in
        // onConfigurationChanged.
        mCardColor = mTvCardNumber.getCurrentTextColor();
        mDraftColor = mTvDraftNumber.getCurrentTextColor();
        mAmountColor = mTvAmount.getCurrentTextColor();
        mPurposeColor = mTvPurpose.getCurrentTextColor();
        mDriverInfoColor = mTvDriverInfo.getCurrentTextColor();
        mLocationColor = mTvLocation.getCurrentTextColor();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps the mSelected* fields and lists across configuration
        // changes; this is what the snapshot and rebuild in onConfigurationChanged rely on.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.ISSUE_CHECK);
        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The snapshot must come before the views are replaced, because initIssueCheckUI refills
        // the new views from these fields.
        addFieldsToStrings();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Assumes the fragment's root view is a ViewGroup; the new layout is inflated into this
        // same root.
        ViewGroup container = (ViewGroup) getView();
        populateViewForOrientation(inflater, container);
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup container) {
        // Old children are removed so the inflated layout replaces them instead of stacking on
        // top.
        container.removeAllViewsInLayout();
        // Inflating with a parent attaches the layout and returns the parent, so binding in
        // initIssueCheckUI searches the rebuilt tree.
        View root = inflater.inflate(R.layout.fragment_issue_check, container);
        initIssueCheckUI(root);
    }

    @Override
    public void updateTab() {
        // The tab is selected 100 ms later; the null check covers the fragment being detached in
        // the meantime.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_CHECKS);
                }
            }
        }, 100);
    }

    public void onBackPressed() {
        final FragmentActivity activity = getActivity();
        if(activity !=null){
            // With data in the form the user must confirm before it is cleared and the back stack
            // popped; cancelling keeps the screen.
            if (!isAllFieldsEmpty()) {
                showAlertDialog(getString(R.string.Hold_on), getString(R.string.info_will_be_lost_msg),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.btn_right) {
                                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONFIRM_LOSS_OF_DATA);

                                    dialog.dismiss();
                                    onClearData();
                                    activity.getSupportFragmentManager().popBackStack();
                                } else if (view.getId() == R.id.btn_left) {
                                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PREVENT_LOSS_OF_DATA);

                                    dialog.dismiss();
                                }
                            }
                        }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_continue));
            } else {
                // With an empty form the back stack is popped right away, but not when the
                // application reports the more screen.
                if (!ElraDorApplication.isMoreScreen()) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
        }

    }

}
