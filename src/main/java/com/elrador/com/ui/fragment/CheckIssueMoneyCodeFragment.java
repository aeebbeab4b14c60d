/*
 * Runs the money-code issuing screen: the user enters an amount and optional details, confirms,
 * and the fragment sends a money-code request for the current account. onCreateView builds the
 * account entry from the application's account id and available credit, then initMoneyCodeCheckUI
 * binds the views and refills them from the cached mSelected* strings and label colours.
 * onIssueCheck checks the amount, network and idle time, then shows a confirmation.
 * onIssueCheckConfirmed snapshots the form through addFieldsToStrings and sends the request; its
 * callbacks either show the issued code or list the server errors and colour the failing labels. A
 * configuration change re-inflates the layout in place, and the same cached snapshot keeps the
 * user's input.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elrador.com.gateway.request.SendIssueCheckRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ErrorResponseDTO;
import com.elrador.com.model.IssueCheckDTO;
import com.elrador.com.model.IssueCheckFieldsDTO;
import com.elrador.com.model.IssueMoneyCodeDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.http.dto.ClientInfoDto;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Fields such as preferences and dialog, and helpers such as showAlertDialog, showLoader and
 * handleRequestError, are not declared here, so they come from BaseFragment or its ancestors.
 */
public class CheckIssueMoneyCodeFragment extends BaseFragment {
    /**
     * Sent as the check type on every request built by onIssueCheckConfirmed.
     */
    public static final String MONEY_CODE = "moneycode";
    @BindView(R.id.btn_view_issued_checks)
    Button mBtnViewIssuedChecks;
    @BindView(R.id.btn_issue_check)
    Button mBtnApply;
    @BindView(R.id.btn_issue_check_clear)
    Button mBtnClear;
    /**
     * Shows either "account | balance" or the bare account id; other code gets the account number
     * back by splitting this text on the pipe and trimming the first part.
     */
    @BindView(R.id.et_issue_check_account_number)
    TextView mACTVAccountNumber;
    @BindView(R.id.et_issue_check_amount)
    EditText mEtAmount;
    @BindView(R.id.et_issue_check_purpose)
    EditText mEtPurpose;
    @BindView(R.id.et_issue_check_driver_info)
    EditText mEtDriverInfo;
    @BindView(R.id.et_issue_check_location)
    EditText mEtLocation;
    @BindView(R.id.et_issue_to)
    EditText mEtIssueTo;
    @BindView(R.id.tv_issue_to_lbl)
    TextView mTvIssueTo;
    @BindView(R.id.tv_issue_check_purpose)
    TextView mTvPurpose;
    @BindView(R.id.tv_issue_check_driver_info)
    TextView mTvDriverInfo;
    @BindView(R.id.tv_issue_check_location)
    TextView mTvLocation;
    @BindView(R.id.tv_issue_check_amount)
    TextView mTvAmount;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    /**
     * These strings cache the form contents outside the views so that initMoneyCodeCheckUI can
     * refill freshly inflated views. mInSingleAccount keeps the full display text and
     * mSelectedAccount keeps only the account number.
     */
    private String mSelectedAccount = "";
    private String mInSingleAccount = "";
    private String mSelectedAmount = "";
    private String mSelectedIssueTo = "";
    private String mSelectedPurpose = "";
    private String mSelectedDriverInformation = "";
    private String mSelectedLocation = "";
    /**
     * getAccounts adds at most one entry, so this list holds zero or one account string.
     */
    private final ArrayList<String> singletonAccountList = new ArrayList<>();
    /**
     * Label colours are cached with the text so that a red error highlight survives re-inflation;
     * addFieldsToStrings refreshes them.
     */
    private int mAmountColor;
    private int mPurposeColor;
    private int mDriverInfoColor;
    private int mLocationColor;
    private int mIssueToColor;
    /**
     * Holds the action errors from the last failed request; updateTextViewColor reads them after
     * the user dismisses the error dialog.
     */
    private List<ErrorResponseDTO> actionErrorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every label starts in the same neutral colour that resetTextViewColor restores later.
        mAmountColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mIssueToColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mPurposeColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mDriverInfoColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
        mLocationColor = ContextCompat.getColor(getActivity(), R.color.color_code_434748);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_issue_money_code, container, false);
        // Clearing first stops a repeated onCreateView from adding a second entry; with two
        // entries the size check below fails and no account would be preselected.
        singletonAccountList.clear();
        getAccounts();
        if (singletonAccountList.size() == 1) {
            mInSingleAccount = singletonAccountList.get(0);
            // For display text such as "A1 | X", the split gives "A1 ", which is trimmed to "A1".
            String[] splitedinSingleAccount = singletonAccountList.get(0).split("\\|");
            mSelectedAccount = splitedinSingleAccount[0].trim();
        }
        initMoneyCodeCheckUI(v);
        return v;
    }

    private void setHomeIcon() {

        // Shows a back arrow when the update-limits policy is on and the rail is not COMDATA, or
        // COMDATA OTC is enabled; otherwise it shows the home icon when CommonUtility allows it,
        // or hides the image. onMoneyCodeBackClick branches on the same policy and flags to choose
        // the action for this icon.
        if (preferences.getBoolean("purchasepolicy.updateLimits") &&
                (ClientInfoDto.RailProviderDto.nullableValueOf(preferences.getString("PREF_KEY_RAIL")) != ClientInfoDto.RailProviderDto.COMDATA || preferences.getBoolean("COMDATA_OTC_ENABLED"))) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(R.drawable.back_btn);
        } else if (CommonUtility.showHomeIcon(preferences)) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(getHomeIcon());
        } else {
            mImgHeaderBack.setVisibility(View.GONE);
        }
    }

    private void initMoneyCodeCheckUI(View v) {
        // Binding must come before any view access. It also runs after every re-inflation, so the
        // fields point at the new views.
        ButterKnife.bind(this, v);
        updateTab();
        mTxtHeaderLable.setText(R.string.header_issue_money_code);
        setHomeIcon();
        mEtIssueTo.setText(mSelectedIssueTo);
        mTvIssueTo.setTextColor(mIssueToColor);
        // The formatter is attached before the restored amount is set, so setText passes that text
        // through the formatter too.
        NumberFormatter numberFormatter = new NumberFormatter(new WeakReference<>(mEtAmount), 13);
        mEtAmount.addTextChangedListener(numberFormatter);

        // After onClearClick both strings are empty, so this line blanks the account field.
        mACTVAccountNumber.setText(mInSingleAccount.isEmpty() ? mSelectedAccount : mInSingleAccount);
        mEtAmount.setText(mSelectedAmount);
        mEtPurpose.setText(mSelectedPurpose);
        mEtDriverInfo.setText(mSelectedDriverInformation);
        mEtLocation.setText(mSelectedLocation);
        mTvAmount.setTextColor(mAmountColor);
        mTvPurpose.setTextColor(mPurposeColor);
        mTvDriverInfo.setTextColor(mDriverInfoColor);
        mTvLocation.setTextColor(mLocationColor);
        // Only the amount label gets this marker, which matches checkMandatoryFields, where the
        // amount is the only required input.
        CommonUtility.apendAsterisk(mTvAmount, mTvAmount.getText().toString());
    }

    private void getAccounts() {
        // Without an account id the list stays empty and the account field starts blank.
        String accountNumber = ElraDorApplication.getAccountId();
        if (null != accountNumber) {
            try{
            // If the credit value is null or not numeric, the exception is caught and the entry
            // falls back to the bare account id.
            String accountBalanceText = CommonUtility.getUSPriceFormat(
                    Double.parseDouble(ElraDorApplication.getAccountsInfoDTO().getBalances().getCreditAvailable()));
            singletonAccountList.add(accountNumber + " | " + accountBalanceText);}
            catch (Exception e) {
                singletonAccountList.add(accountNumber);
            }
        }
    }

    @OnClick(R.id.img_header_back)
    protected void onMoneyCodeBackClick(View view) {
        CommonUtility.hideSoftKeyboard(getActivity(), view);

        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            CommonUtility.hideSoftKeyboard(homeActivity, view);
            // The back-arrow case goes through onBackPressed, which may ask before discarding
            // input; the home-icon case goes straight to the home screen.
            if (preferences.getBoolean("purchasepolicy.updateLimits") && (getRail() != ClientInfoDto.RailProviderDto.COMDATA || preferences.getBoolean("COMDATA_OTC_ENABLED"))) {
                onBackPressed();
            } else if (CommonUtility.showHomeIcon(preferences)) {
                homeActivity.onHomeClick();
            }
        }
    }

    @OnClick(R.id.btn_issue_check_clear)
    public void onClearClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_MONEY_CODE_DATA_CLEARED);
        mSelectedAccount = "";
        mInSingleAccount = "";
        mSelectedAmount = "";
        mSelectedPurpose = "";
        mSelectedDriverInformation = "";
        mSelectedLocation = "";
        mSelectedIssueTo = "";
        // Only the amount, purpose, driver and location labels are reset here; the issue-to label
        // keeps its colour.
        resetTextViewColor();
        mEtAmount.setText(mSelectedAmount);
        // Setting focusable to false drops the current focus, and re-enabling focus in touch mode
        // leaves the field tappable again.
        mEtAmount.setFocusable(false);
        mEtAmount.setFocusableInTouchMode(true);
        mEtIssueTo.setText(mSelectedIssueTo);
        mEtIssueTo.setFocusable(false);
        mEtIssueTo.setFocusableInTouchMode(true);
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

    /**
     * Reached only from the confirmation dialog after validation. addFieldsToStrings refreshes the
     * cache first, so the request carries exactly what is on screen.
     */
    public void onIssueCheckConfirmed() {
        TimeUtility.updateLastWsAccessTime(preferences);
        showLoader();
        final ArrayList<IssueCheckFieldsDTO> listOfOptionalParameters = new ArrayList<>();
        final IssueCheckDTO issueCheckDTO = new IssueCheckDTO();
        addFieldsToStrings();
        String deviceId = CommonUtility.getAndroidId(preferences);
        String deviceToken = preferences.getKeyString("fcmToken");

        issueCheckDTO.setDeviceId(deviceId);
        issueCheckDTO.setDeviceToken(deviceToken);
        issueCheckDTO.setCheckType(MONEY_CODE);
        issueCheckDTO.setAccountId(mSelectedAccount);
        // Grouping commas are removed, so "1,250.00" is sent as "1250.00".
        issueCheckDTO.setAmount(mSelectedAmount.replace(",", ""));

        // Optional details are sent only when non-empty. Their labels match the names that
        // updateTextViewColor looks for in server errors, except the amount, which the server
        // reports as "amount".
        if (!mSelectedIssueTo.isEmpty()) {
            listOfOptionalParameters.add(new IssueCheckFieldsDTO("Issued To", mSelectedIssueTo));
        }
        if (!mSelectedPurpose.isEmpty()) {
            listOfOptionalParameters.add(new IssueCheckFieldsDTO("Purpose", mSelectedPurpose));
        }
        if (!mSelectedDriverInformation.isEmpty()) {
            listOfOptionalParameters.add(new IssueCheckFieldsDTO("Driver Information", mSelectedDriverInformation));
        }
        if (!mSelectedLocation.isEmpty()) {
            listOfOptionalParameters.add(new IssueCheckFieldsDTO("Location", mSelectedLocation));
        }

        issueCheckDTO.setFields(listOfOptionalParameters);
        new SendIssueCheckRequest(issueCheckDTO, new RequestCallbackListener() {
            @Override
            public void onResponseReceived(final ResponseDTO responseData) {
                // Results are handled only while the fragment is still available, and each one is
                // posted to the UI thread before it touches views or dialogs.
                if (isFragmentAvailable()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoader();
                            // The cast expects the success payload of this request to be an
                            // IssueMoneyCodeDTO.
                            IssueMoneyCodeDTO issueMoneyCodeDTO = (IssueMoneyCodeDTO) responseData.getResponseObj();
                            showSuccessMessage(issueMoneyCodeDTO);
                        }
                    });
                }
            }

            @Override
            public void onError(final String errorTitle,
                                final String errorMessage,
                                final ResponseDTO responseData) {
                if (isFragmentAvailable()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoader();
                            // Kept in a field so that the dialog's click handler can colour the
                            // failing labels once the dialog closes.
                            actionErrorList = responseData.getActionErrors();
                            String errorsListText = getCombinedErrorMessage(actionErrorList);
                            showAlertDialog(errorTitle, errorsListText, view -> {

                                    dialog.dismiss();
                                    updateTextViewColor();

                            }, true, R.drawable.erorr_ico_mp);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorType,
                                final Boolean isNetworkError,
                                String errCode,
                                String errMessage) {
                // Transport-level failures go to the shared BaseFragment error handling.
                handleRequestError(errorType, isNetworkError, errCode, errMessage);

            }
        }, preferences.getKeyString("AUTHTOKEN")).execute();
    }

    private void showSuccessMessage(IssueMoneyCodeDTO issueMoneyCodeDTO) {
        final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD); //Span to make text bold
        String moneycodeNumber = issueMoneyCodeDTO.getMoneyCode();
        final SpannableString spannableMoneycode = new SpannableString("Money Code " + moneycodeNumber);
        // "Money Code " is 11 characters long, so the bold span covers exactly the code; a code
        // "ABC123" gets the span from 11 to 17.
        spannableMoneycode.setSpan(styleSpan, 11, moneycodeNumber.length() + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String checkAmount = CommonUtility.getdoubleUSPriceFormat(issueMoneyCodeDTO.getCheckAmount());
        final SpannableString spannableCheckAmount = new SpannableString("registered for $" + checkAmount + ".");
        // "registered for $" is 16 characters long, so the span covers just the formatted amount.
        spannableCheckAmount.setSpan(styleSpan, 16, checkAmount.length() + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        showAlertDialog(getString(R.string.lbl_success), spannableMoneycode, spannableCheckAmount, v -> {
            // The right button goes on to the checks report for this account, and the left button
            // clears the form so another code can be issued.
            if (v.getId() == R.id.btn_right) {
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.MONEY_CODE_ISSUED_AND_CONTINUE);
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // The bundle takes the account before onClearClick empties mSelectedAccount.
                bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", mSelectedAccount);
                onClearClick();
                ((HomeActivity) getActivity()).onChecksReportClick(bundle);
                preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CHECK_ISSUE", true);
            } else if (v.getId() == R.id.btn_left) {
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.MONEY_CODE_ISSUED_AND_ISSUE_MORE);
                dialog.dismiss();
                onClearClick();
            }
        }, R.drawable.success_icon, getString(R.string.btn_issue_more), getString(R.string.btn_ok));
    }


    @OnClick(R.id.btn_issue_check)
    public void onIssueCheck() {
        // The raw text, commas included, is what goes to analytics on each branch below.
        String amount = mEtAmount.getText().toString();
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_MONEY_CODE_BUTTON, "value", amount);
        Boolean areMandatoryFieldsEntered = checkMandatoryFields();
        if (!areMandatoryFieldsEntered) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_MONEY_CODE_VALIDATION, "value", amount);
            showAlertDialog(R.string.You_cant_leave_that_blank, getResources().getString(R.string.Please_complete_all_mandatory_fields), v -> dialog.dismiss(), false, R.drawable.erorr_ico_mp);
        } else {
            if (ConnectionUtility.isNetworkAvailable(getActivity())) {
                // Once the idle time is exceeded, the user is logged out instead of being allowed
                // to issue.
                if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                    showAlertDialog(getResources().getString(R.string.lbl_oops), getResources().getString(R.string.server_timeout_error), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            CommonUtility.logout(getActivity(), preferences);
                        }
                    }, true, R.drawable.erorr_ico_mp);
                } else {
                    String[] selectedAccount = mACTVAccountNumber.getText().toString().split("\\|");
                    final String selectedAccountNo = selectedAccount[0].trim();
                    // This parse follows checkMandatoryFields, which already proved that the text
                    // parses once commas are removed; "1,250.5" becomes 1250.5 before formatting.
                    String formattedAmount = CommonUtility.getdoubleUSPriceFormat(Double.parseDouble(amount.replace(",", "")));
                    final String message = "ACCOUNT # : " + selectedAccountNo + "\nAMOUNT : $" + formattedAmount + "\n" + "\n" + getString(R.string.would_you_like_to_continue);
                    showAlertDialogWithButtonsNoImage(getString(R.string.confirmation), message, view -> {
                        // The dialog closes for either button, but only the right button sends the
                        // request.
                        dialog.dismiss();
                        if (view.getId() == R.id.btn_right) {
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_MONEY_CODE_CONFIRMED, "value", amount);
                            onIssueCheckConfirmed();
                        } else if (view.getId() == R.id.btn_left) {
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ISSUE_MONEY_CODE_CANCELLED, "value", amount);
                        }
                    }, getString(R.string.btn_cancel), getString(R.string.btn_continue));
                }
            } else {
                // Without a network connection, no confirmation is shown and nothing is sent.
                showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);

            }
        }
    }

    public void resetTextViewColor() {
        mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTvPurpose.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTvDriverInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
        mTvLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
    }

    /**
     * Server errors are matched by their exact, case-sensitive field name. An error with a null
     * field throws a NullPointerException on contentEquals, which is caught and logged, so the
     * remaining errors are still processed.
     */
    public void updateTextViewColor() {
        if (actionErrorList != null) {
            for (int i = 0; i < actionErrorList.size(); i++) {
                try {

                    resetTextViewColor();
                    String errField = actionErrorList.get(i).getField();

                    if (errField.contentEquals("amount")) {
                        mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));

                    } else if (errField.contentEquals("Purpose")) {
                        mTvPurpose.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else if (errField.contentEquals("Driver Information")) {
                        mTvDriverInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else if (errField.contentEquals("Location")) {
                        mTvLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    }

                } catch (NullPointerException e) {
                    Timber.i(e,"fields are emplty");
                }

            }
        }
    }

    /**
     * Joins each message followed by a carriage return, line feed and space, so two errors "A" and
     * "B" give "A\r\n B\r\n ". A null list gives an empty string.
     */
    protected String getCombinedErrorMessage(List<ErrorResponseDTO> errorDTOList) {
        String errorMessage = "";
        if (errorDTOList != null) {
            for (int index = 0; index < errorDTOList.size(); index++) {
                errorMessage = errorMessage + errorDTOList.get(index).getMessage() + "\r\n ";
            }
        }

        return errorMessage;
    }

    @OnClick(R.id.btn_view_issued_checks)
    public void onViewIssuedChecks() {
        // An empty form goes straight to the report; any input first triggers a warning that it
        // will be lost.
        if (isAllFieldsEmpty()) {
            String moneyCodeAccountId = mSelectedAccount;
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", moneyCodeAccountId);
            ((HomeActivity) getActivity()).onChecksReportClick(bundle);
            preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CHECK_ISSUE", true);
        } else {
            showAlertDialog(getString(R.string.Hold_on), getString(R.string.info_will_be_lost_msg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btn_right) {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONFIRM_LOSS_OF_DATA);
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", mSelectedAccount);
                        onClearClick();
                        ((HomeActivity) getActivity()).onChecksReportClick(bundle);
                        preferences.addOrUpdateBoolean("PREF_KEY_IS_FROM_CHECK_ISSUE", true);
                    } else if (v.getId() == R.id.btn_left) {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PREVENT_LOSS_OF_DATA);
                        dialog.dismiss();
                    }
                }
            }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_continue));
        }
    }

    /**
     * The amount is the only mandatory field. It fails when empty or when it does not parse as a
     * double after comma removal; "12a" fails, and its label turns red in both cases.
     */
    private boolean checkMandatoryFields() {
        boolean isAmountEntered = !mEtAmount.getText().toString().isEmpty();
        boolean areMandatoryFieldsEntered = isAmountEntered;
        if (mEtAmount.getText().toString().isEmpty()) {
            mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
        } else {
            mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_434748));
            try {
                Double.parseDouble(mEtAmount.getText().toString().replace(",", ""));
            } catch (NumberFormatException ex) {
                areMandatoryFieldsEntered = false;
                mTvAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
            }
        }
        return areMandatoryFieldsEntered;
    }

    /**
     * The account field is left out, so an account that is shown on its own still counts as an
     * empty form.
     */
    private boolean isAllFieldsEmpty() {
        boolean isAllFieldsEmpty = mEtAmount.getText().toString().isEmpty() &&
                mEtPurpose.getText().toString().isEmpty() &&
                mEtDriverInfo.getText().toString().isEmpty() &&
                mEtLocation.getText().toString().isEmpty() &&
                mEtIssueTo.getText().toString().isEmpty();

        return isAllFieldsEmpty;
    }

    /**
     * Must run while the current views still exist, because it copies their text and label colours
     * into the fields that initMoneyCodeCheckUI reads after re-inflation.
     */
    private void addFieldsToStrings() {
        String[] selectedAccount = mACTVAccountNumber.getText().toString().split("\\|");
        mSelectedAccount = selectedAccount[0].trim();
        mInSingleAccount = mACTVAccountNumber.getText().toString();
        mSelectedAmount = mEtAmount.getText().toString();
        mSelectedIssueTo = mEtIssueTo.getText().toString();
        mSelectedPurpose = mEtPurpose.getText().toString();
        mSelectedDriverInformation = mEtDriverInfo.getText().toString();
        mSelectedLocation = mEtLocation.getText().toString();
        mAmountColor = mTvAmount.getCurrentTextColor();
        mPurposeColor = mTvPurpose.getCurrentTextColor();
        mDriverInfoColor = mTvDriverInfo.getCurrentTextColor();
        mLocationColor = mTvLocation.getCurrentTextColor();
        mIssueToColor = mTvIssueTo.getCurrentTextColor();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance keeps the cached fields when the activity is recreated.
        this.setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.ISSUE_MONEY_CODE);
        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The snapshot has to come before populateViewForOrientation removes the old views.
        addFieldsToStrings();
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // The layout is inflated straight into the existing root, so the returned view is that
        // root, and binding again points every field at the new children.
        viewGroup.removeAllViewsInLayout();
        View subView = inflater.inflate(R.layout.fragment_issue_money_code, viewGroup);
        initMoneyCodeCheckUI(subView);
    }

    @Override
    public void updateTab() {
        final Handler handler = new Handler();
        // The tab update is posted 100 ms later; it is skipped if the fragment is detached by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).setTabView(AppConstants.TAB_CHECKS);
                }
            }
        }, 100);
    }

    /**
     * If the form has input, a dialog asks first; its right button clears the form and pops the
     * back stack. An empty form pops at once unless isMoreScreen is true, and in that case nothing
     * happens.
     */
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!isAllFieldsEmpty()) {
                showAlertDialog(getString(R.string.Hold_on), getString(R.string.info_will_be_lost_msg), view -> {
                    if (view.getId() == R.id.btn_right) {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONFIRM_LOSS_OF_DATA);
                        dialog.dismiss();
                        onClearClick();
                        activity.getSupportFragmentManager().popBackStack();
                    } else if (view.getId() == R.id.btn_left) {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PREVENT_LOSS_OF_DATA);
                        dialog.dismiss();
                    }
                }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_continue));
            } else if (!ElraDorApplication.isMoreScreen()) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }


}
