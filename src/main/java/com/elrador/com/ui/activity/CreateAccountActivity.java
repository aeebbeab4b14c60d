/*
 * Presents a sign-up form, checks it locally, submits it to the server, and then handles the
 * server's success or error callback. onCreate loads the layout and sets the starting label
 * colors. initCreateAccountUI then binds the views and copies the saved field strings and label
 * colors into them. onConfigurationChanged saves those values with addFieldsToStrings before
 * inflating the layout again, so the form keeps its state across a rebuild. onCreateAccount runs
 * its checks in a fixed order and sends a SendCreateAccountRequest only when every check passes
 * and the network is available. On failure the server's field errors are kept in
 * createAccountErrorList and used to mark labels once the error dialog is dismissed.
 */
package com.elrador.com.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.gateway.request.SendCreateAccountRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.CreateAccountDTO;
import com.elrador.com.model.ErrorResponseDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.pelvenex.clientApp.R;

import java.util.List;

/**
 * Activity to create account using email and password
 */
public class CreateAccountActivity extends BaseActivity implements RequestCallbackListener {

    /**
     * ButterKnife.bind in initCreateAccountUI fills each label and input pair below. The EditTexts
     * hold the values, and the labels show each field's state through their text color.
     */
    @BindView(R.id.tv_create_account_first_name)
    TextView mTvFirstName;
    @BindView(R.id.et_create_account_first_name)
    EditText mEtFirstName;
    @BindView(R.id.tv_create_account_last_name)
    TextView mTvLastName;
    @BindView(R.id.et_create_account_last_name)
    EditText mEtLastName;
    @BindView(R.id.tv_create_account_email)
    TextView mTvEmail;
    @BindView(R.id.et_create_account_email)
    EditText mEtEmail;
    @BindView(R.id.tv_create_account_password)
    TextView mTvPassword;
    @BindView(R.id.et_create_account_password)
    EditText mEtPassword;
    @BindView(R.id.tv_create_account_confirm_password)
    TextView mTvConfirmPassword;
    @BindView(R.id.et_create_account_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_create_account_mc_dot)
    TextView mTvDot;
    @BindView(R.id.et_create_account_mc_dot)
    EditText mEtDot;
    @BindView(R.id.tv_create_account_phone)
    TextView mTvPhone;
    @BindView(R.id.et_create_account_phone)
    EditText mEtPhone;
    @BindView(R.id.header)
    RelativeLayout mHeader;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;


    /**
     * These strings hold the form's text between layout inflations. addFieldsToStrings fills them
     * and initCreateAccountUI writes them back. They start empty, so the first inflation shows a
     * blank form.
     */
    private String mFirstName = "";
    private String mLastName = "";
    private String mEmail = "";
    private String mPassword = "";
    private String mConfirmPassword = "";
    private String mMcDot = "";
    private String mPhone = "";
    /**
     * Label colors are saved alongside the text so that marked labels keep their state across a
     * configuration change. onCreate starts every one at color_code_434748.
     */
    private int mFirstNameColor;
    private int mLastNameColor;
    private int mEmailColor;
    private int mPasswordColor;
    private int mConfrimPasswordColor;
    private int mMcDotColor;
    private int mPhoneColor;
    /**
     * Holds the field errors from the most recent server failure. It is null until onError runs,
     * and updateTextViewColor reads it to choose which labels to mark.
     */
    private List<ErrorResponseDTO> createAccountErrorList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isPhone is a resource boolean, so the portrait lock applies only where the resources set
        // it to true. Other devices can rotate and go through onConfigurationChanged.
        boolean isPhone = getResources().getBoolean(R.bool.isPhone);
        if (isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_create_account);
        // These colors must be set before initCreateAccountUI applies them. An int field left
        // unset would be 0, which is a fully transparent color.
        mFirstNameColor = ContextCompat.getColor(this, R.color.color_code_434748);
        mLastNameColor = ContextCompat.getColor(this, R.color.color_code_434748);
        mEmailColor = ContextCompat.getColor(this, R.color.color_code_434748);
        mPasswordColor = ContextCompat.getColor(this, R.color.color_code_434748);
        mConfrimPasswordColor = ContextCompat.getColor(this, R.color.color_code_434748);
        mMcDotColor = ContextCompat.getColor(this, R.color.color_code_434748);
        mPhoneColor = ContextCompat.getColor(this, R.color.color_code_434748);
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP_FORM_DISPLAYED);
        initCreateAccountUI();
    }

    /**
     * Sets editText/textview fields
     */
    private void initCreateAccountUI() {
        // Binding must come first, because every following line dereferences @BindView fields that
        // stay null until ButterKnife fills them. Binding also runs after each setContentView in
        // onConfigurationChanged, so the fields point at the new views.
        ButterKnife.bind(this);
        // Password masking is set in code, so it is applied again to every freshly inflated
        // layout.
        mEtPassword.setTransformationMethod(new PasswordTransformationMethod());
        mEtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        mTxtHeaderLable.setText(R.string.create_account_header);
        mEtFirstName.setText(mFirstName);
        mEtLastName.setText(mLastName);
        mEtEmail.setText(mEmail);
        mEtPassword.setText(mPassword);
        mEtConfirmPassword.setText(mConfirmPassword);
        mEtDot.setText(mMcDot);
        // mEtPhone receives its saved text before the watcher below is attached, so the restored
        // value appears as saved, without another formatting pass.
        mEtPhone.setText(mPhone);
        mTvFirstName.setTextColor(mFirstNameColor);
        mTvLastName.setTextColor(mLastNameColor);
        mTvEmail.setTextColor(mEmailColor);
        mTvPassword.setTextColor(mPasswordColor);
        mTvConfirmPassword.setTextColor(mConfrimPasswordColor);
        mTvPhone.setTextColor(mPhoneColor);
        mTvDot.setTextColor(mMcDotColor);
        // The asterisk is appended to label text read from the layout that was just inflated, so
        // it never doubles. It marks the five fields that checkMandatoryFields requires; MC/DOT
        // and phone stay unmarked.
        CommonUtility.apendAsterisk(mTvFirstName, mTvFirstName.getText().toString());
        CommonUtility.apendAsterisk(mTvLastName, mTvLastName.getText().toString());
        CommonUtility.apendAsterisk(mTvEmail, mTvEmail.getText().toString());
        CommonUtility.apendAsterisk(mTvPassword, mTvPassword.getText().toString());
        CommonUtility.apendAsterisk(mTvConfirmPassword, mTvConfirmPassword.getText().toString());
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps only digits and x/X before formatting, so earlier formatting characters
                // are dropped and the number is rebuilt on each edit. For example, the text "(12)
                // 3-4x" becomes "1234x" before formatMobileNumberInUSFormat receives it.
                String mobileNumber = CommonUtility.formatMobileNumberInUSFormat(s.toString().replaceAll("[^xX0-9]", ""));

                // Caps the formatted text at 14 characters, so any further input is cut off once
                // that length is reached.
                if (mobileNumber.length() > 14) {
                    mobileNumber = mobileNumber.substring(0, 14);
                }

                // setText would trigger onTextChanged on this same watcher and recurse without
                // end. The watcher is therefore detached for the update and re-added afterwards.
                mEtPhone.removeTextChangedListener(this);

                mEtPhone.setText(mobileNumber);
                // Places the cursor after the last character of the rewritten text, so typing
                // continues at the end.
                mEtPhone.setSelection(mobileNumber.length());

                mEtPhone.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Back Button handler
     */
    @OnClick(R.id.img_header_back)
    public void onBackClick() {
        // Closes the form without sending anything.
        finish();
    }

    /**
     * Copies every EditText value and every label's current color into the fields.
     * initCreateAccountUI restores them after a new inflation, and onCreateAccount builds the
     * request from them. Values are taken as shown, including the formatted phone text.
     */
    private void addFieldsToStrings() {
        mFirstName = mEtFirstName.getText().toString();
        mLastName = mEtLastName.getText().toString();
        mEmail = mEtEmail.getText().toString();
        mPassword = mEtPassword.getText().toString();
        mConfirmPassword = mEtConfirmPassword.getText().toString();
        mMcDot = mEtDot.getText().toString();
        mPhone = mEtPhone.getText().toString();

        mFirstNameColor = mTvFirstName.getCurrentTextColor();
        mLastNameColor = mTvLastName.getCurrentTextColor();
        mEmailColor = mTvEmail.getCurrentTextColor();
        mPasswordColor = mTvPassword.getCurrentTextColor();
        mConfrimPasswordColor = mTvConfirmPassword.getCurrentTextColor();
        mPhoneColor = mTvPhone.getCurrentTextColor();
        mMcDotColor = mTvDot.getCurrentTextColor();
    }

    /**
     * True when any of the five required inputs is empty; MC/DOT and phone are not checked. Only
     * zero-length text counts, so an input of spaces passes.
     */
    private boolean isFieldsEmpty() {
        return mEtFirstName.getText().toString().isEmpty() || mEtLastName.getText().toString().isEmpty()
                || mEtEmail.getText().toString().isEmpty() || mEtPassword.getText().toString().isEmpty()
                || mEtConfirmPassword.getText().toString().isEmpty();
    }

    /**
     * Returns whether all required fields are filled and recolors every required label as it goes.
     * An empty input gets color_code_f75a53 and a filled one gets color_code_434748, so a field
     * fixed since the last attempt loses its mark.
     */
    private boolean checkMandatoryFields() {
        boolean status = !isFieldsEmpty();
        if (mEtFirstName.getText().toString().isEmpty()) {
            mTvFirstName.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
        } else {
            mTvFirstName.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        }

        if (mEtLastName.getText().toString().isEmpty()) {
            mTvLastName.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
        } else {
            mTvLastName.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        }

        if (mEtEmail.getText().toString().isEmpty()) {
            mTvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
        } else {
            mTvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        }

        if (mEtPassword.getText().toString().isEmpty()) {
            mTvPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
        } else {
            mTvPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        }

        if (mEtConfirmPassword.getText().toString().isEmpty()) {
            mTvConfirmPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
        } else {
            mTvConfirmPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        }
        return status;
    }

    /**
     * Returns true when CommonUtility.isInvalidEmail rejects the address and colors the email
     * label to match. It runs after checkMandatoryFields, so its color overrides the one that
     * method gave the email label.
     */
    private boolean checkForValidEmail() {
        boolean status = CommonUtility.isInvalidEmail(mEtEmail.getText().toString());
        if (status) {
            mTvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
        } else {
            mTvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        }
        return status;
    }

    /**
     * Create account handler
     */
    @OnClick(R.id.btn_create_account)
    public void onCreateAccount() {
        // Both checks run before any branch is chosen. Every required label and the email label
        // are therefore recolored on each tap, even though only the first failing rule shows a
        // dialog.
        Boolean ifTrue = checkMandatoryFields();
        Boolean isEmailInvalid = checkForValidEmail();

        // Rules are tried in this order: blank fields, email format, password match, then network.
        // For example, with an empty last name and a bad email, only the blank-field dialog
        // appears, but both labels are marked.
        if (!ifTrue) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP_VALIDATION_ERROR, "cause", "mandatory_fields");
            showAlertDialog(getResources().getString(R.string.You_cant_leave_that_blank),
                    getResources().getString(R.string.please_enter_mandatory_fields),
                    view -> getDialog().dismiss(), false, R.drawable.erorr_ico_mp);
        } else if (isEmailInvalid) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP_VALIDATION_ERROR, "cause", "invalid_email");
            showAlertDialog(getResources().getString(R.string.Hmm_that_email_doesnt_look_right),
                    getResources().getString(R.string.err_msg_enter_email),
                    view -> getDialog().dismiss(), false, R.drawable.erorr_ico_mp);
        } else if (!mEtPassword.getText().toString().equals(mEtConfirmPassword.getText().toString())) {
            // The passwords are compared exactly as typed, and no label is recolored for a
            // mismatch.
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP_VALIDATION_ERROR, "cause", "password_mismatch");
            showAlertDialog(getResources().getString(R.string.These_passwords_dont_match),
                    getResources().getString(R.string.create_account_password_match_msg),
                    view -> getDialog().dismiss(), false, R.drawable.erorr_ico_mp);
        } else if (ConnectionUtility.isNetworkAvailable(this)) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP_REQUEST_STARTED);
            // The loader is hidden again by onResponseReceived and by the three-argument onError.
            showLoader();
            CreateAccountDTO createAccountDTO = new CreateAccountDTO();
            // Saves the current inputs and label colors so the request is built from the values
            // the form holds now.
            addFieldsToStrings();
            createAccountDTO.setFirstName(mFirstName);
            createAccountDTO.setLastName(mLastName);
            createAccountDTO.setEmail(mEmail);
            createAccountDTO.setPassword(mPassword);
            createAccountDTO.setConfirmPassword(mConfirmPassword);
            // Optional values are set on the DTO only when non-empty; empty ones are left unset.
            if (!mMcDot.isEmpty()) {
                createAccountDTO.setMcOrDotNumber(mMcDot);
            }
            if (!mPhone.isEmpty()) {
                // The display formatting is stripped again before sending, so "(12) 3-4" is sent
                // as "1234".
                createAccountDTO.setPhoneNumber(mPhone.replaceAll("[^xX0-9]", ""));
            }
            // Results come back through this activity's RequestCallbackListener methods.
            new SendCreateAccountRequest(createAccountDTO, this).execute();
        } else {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP_VALIDATION_ERROR, "cause", "network_unavailable");
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @Override
    public void onResponseReceived(final ResponseDTO response) {
        // Moves the work onto the UI thread before touching views and dialogs, whichever thread
        // delivers the callback.
        runOnUiThread(() -> {
            hideLoader();
            showAlertDialog(getResources().getString(R.string.lbl_success),
                    getResources().getString(R.string.create_account_success_msg),
                    view -> {
                        // The success event is logged, and navigation happens, only when the user
                        // dismisses the dialog, not when the response arrives.
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP);
                        getDialog().dismiss();
                        // REORDER_TO_FRONT brings an existing LoginActivity forward instead of
                        // stacking a new one. The result code is set before finish so that Android
                        // delivers it to the caller.
                        startActivity(new Intent(CreateAccountActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        setResult(AppConstants.KILL_PARENT_ACTIVITY);
                        finish();
                    }, true, R.drawable.success_icon);
        });
    }

    @Override
    public void onError(final String title, String message, final ResponseDTO response) {
        runOnUiThread(() -> {
            hideLoader();
            // The server's field errors are stored so updateTextViewColor can use them after the
            // dialog closes. The dialog text is built from the same list.
            createAccountErrorList = response.getActionErrors();
            String combinedMessage = getCombinedErrorMessage(createAccountErrorList);
            showAlertDialog(title, combinedMessage, view -> {
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SIGN_UP_REQUEST_FAILURE);
                getDialog().dismiss();
                // Label marking waits until the dialog is dismissed.
                updateTextViewColor();
            }, true, R.drawable.erorr_ico_mp);
        });
    }

    /**
     * Clears all seven labels first, then marks each label whose server field name matches
     * exactly. Unknown names are ignored, and repeated errors on one field just mark it again. For
     * example, errors on "email" and "mcOrDotNumber" leave only the email and MC/DOT labels
     * marked.
     */
    public void updateTextViewColor() {
        resetTextViewColor();
        if (createAccountErrorList != null) {
            for (int i = 0; i < createAccountErrorList.size(); i++) {
                String error = createAccountErrorList.get(i).getField();
                if (error.contentEquals("firstName")) {
                    mTvFirstName.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
                } else if (error.contentEquals("lastName")) {
                    mTvLastName.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
                } else if (error.contentEquals("email")) {
                    mTvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
                } else if (error.contentEquals("phoneNumber")) {
                    mTvPhone.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
                } else if (error.contentEquals("password")) {
                    mTvPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
                } else if (error.contentEquals("confirmPassword")) {
                    mTvConfirmPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
                } else if (error.contentEquals("mcOrDotNumber")) {
                    mTvDot.setTextColor(ContextCompat.getColor(this, R.color.color_code_f75a53));
                }
            }
        }
    }

    /**
     * Unlike checkMandatoryFields, this also resets the phone and MC/DOT labels.
     */
    public void resetTextViewColor() {
        mTvFirstName.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        mTvLastName.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        mTvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        mTvPhone.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        mTvPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        mTvConfirmPassword.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
        mTvDot.setTextColor(ContextCompat.getColor(this, R.color.color_code_434748));
    }

    /**
     * Appends each error's message followed by "\r\n " (carriage return, newline, space). Messages
     * "A" and "B" give "A\r\n B\r\n ", and a null or empty list gives an empty string.
     */
    protected String getCombinedErrorMessage(List<ErrorResponseDTO> fieldErrors) {
        String message = "";
        if (fieldErrors != null) {
            for (int i = 0; i < fieldErrors.size(); i++) {
                message = message + fieldErrors.get(i).getMessage() + "\r\n ";
            }
        }
        return message;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The activity is not recreated when this runs, so the UI must be rebuilt by hand. Values
        // are read from the old views before setContentView replaces them. initCreateAccountUI
        // then binds and fills the new views. Reversing the order would save the blank values of
        // the new layout.
        super.onConfigurationChanged(newConfig);
        addFieldsToStrings();
        setContentView(R.layout.activity_create_account);
        initCreateAccountUI();
    }

    @Override
    public void onError(int errorCode, Boolean showErrorDialog, String errorTitle, String errorMessage) {
        // Failures without field details go to the base class's handleResponseError. Unlike the
        // other onError, this method does not hide the loader itself.
        handleResponseError(errorCode, showErrorDialog, errorTitle, errorMessage);
    }
}
