/*
 * Collects a six-digit one-time code from an on-screen keypad and verifies it with the server,
 * together with the email address from the launching intent; on success it opens the
 * reset-password screen. The keypad handlers add or remove digits in mPinOTP, and each change goes
 * through setOTP, which redraws the six indicators and starts verification once the sixth digit
 * arrives. A failed or offline verification clears the code so it can be typed again, and the
 * server's message is shown inline. A resend link opens a dialog that submits an email address as
 * a forgot-password request. onConfigurationChanged reloads the layout and rebinds the views
 * through initPinLogIn, using isConfigChange so that a complete code is redrawn without being sent
 * again.
 */
package com.elrador.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.gateway.request.ForgotPasswordRequest;
import com.elrador.com.gateway.request.VerifyOTPRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ForgotPasswordDTO;
import com.elrador.com.model.ResetPasswordWithOTPDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.pelvenex.clientApp.R;

import java.util.List;

/**
 * Views are bound by ButterKnife in initPinLogIn, so every bound field stays null until a layout
 * has been set and initPinLogIn has run.
 */
public class PinOTPActivity extends BaseActivity {

    @BindViews({R.id.anti_theft_t9_key_1, R.id.anti_theft_t9_key_2,
            R.id.anti_theft_t9_key_3, R.id.anti_theft_t9_key_4, R.id.anti_theft_t9_key_5,
            R.id.anti_theft_t9_key_6, R.id.anti_theft_t9_key_7, R.id.anti_theft_t9_key_8,
            R.id.anti_theft_t9_key_9, R.id.anti_theft_t9_key_0})
    List<TextView> keyPad;

    /**
     * Delete key: removes the most recent digit.
     */
    @BindView(R.id.anti_theft_t9_key_clear)
    ImageView mIVKeypadDelete;

    /**
     * Key that cancels the flow: tapping it logs a cancellation event and closes the screen
     * without verifying anything.
     */
    @BindView(R.id.anti_theft_t9_key_back)
    TextView mTVKeypadLogin;

    /**
     * Six progress indicators. Position n shows the inner_circle drawable once at least n digits
     * have been entered, and the outer_circle drawable otherwise.
     */
    @BindView(R.id.iv_pin_one)
    ImageView mIVPinOne;

    @BindView(R.id.iv_pin_two)
    ImageView mIVPinTwo;

    @BindView(R.id.iv_pin_three)
    ImageView mIVPinThree;

    @BindView(R.id.iv_pin_four)
    ImageView mIVPinFour;

    @BindView(R.id.iv_pin_five)
    ImageView mIVPinFive;

    @BindView(R.id.iv_pin_six)
    ImageView mIVPinSix;
    /**
     * Link that opens the resend dialog built in reSendOTP.
     */
    @BindView(R.id.tv_forgot_pwd_click_here)
    TextView mTvReSendOTP;

    /**
     * Inline error line, made visible when verification fails or when initPinLogIn finds a saved
     * errorMessage.
     */
    @BindView(R.id.tv_otp_inline_message)
    TextView mTvInLineMessage;

    /**
     * Digits entered so far, from 0 to 6 characters. The keypad handlers and the verification
     * failure and offline paths are the only places that change it.
     */
    private String mPinOTP = "";
    /**
     * Stays null when the intent carries no extras, and is then sent as a null username.
     */
    private String mEmailID;
    /**
     * Set to true just before rebinding in onConfigurationChanged, so that setOTP redraws a full
     * code without verifying it again. It is set back to false at any length from 0 to 5, or right
     * after that single skipped check.
     */
    private boolean isConfigChange = false;
    /**
     * Last verification failure message, kept so initPinLogIn can show it again after the layout
     * is reloaded.
     */
    private String errorMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait. Other devices keep their normal rotation, which leads to
        // onConfigurationChanged.
        if (getResources().getBoolean(R.bool.isPhone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be set before initPinLogIn binds the views.
        setContentView(R.layout.activity_otp_enter);

        if (getIntent().getExtras() != null) {
            mEmailID = getIntent().getExtras().getString("INTENT_EXTRA_OTP_MAIL_ID");
        }
        // Cleared so a new screen starts without an inline error.
        errorMessage = "";
        initPinLogIn();
    }

    @OnClick(value = {R.id.anti_theft_t9_key_0, R.id.anti_theft_t9_key_1, R.id.anti_theft_t9_key_2,
            R.id.anti_theft_t9_key_3, R.id.anti_theft_t9_key_4, R.id.anti_theft_t9_key_5,
            R.id.anti_theft_t9_key_6, R.id.anti_theft_t9_key_7, R.id.anti_theft_t9_key_8,
            R.id.anti_theft_t9_key_9,})

    public void onKeyPadClick(View view) {
        // The digit is read from the label of the tapped key, so the key labels in the layout
        // decide which characters go into the code.
        String value = ((TextView) view).getText().toString();
        // Taps after six digits are ignored. For example, with "123456" entered, tapping 7 leaves
        // the code unchanged and sends no further request.
        if (mPinOTP.length() < 6) {
            mPinOTP = mPinOTP + value;
            setOTP();
        }
    }

    @OnClick(R.id.anti_theft_t9_key_clear)
    public void onKeyPadBackClick() {
        if (mPinOTP.length() != 0) {
            // Drops the last character, e.g. "1234" becomes "123", and setOTP then shows three
            // filled indicators. When the code is already empty, the tap does nothing.
            mPinOTP = mPinOTP.substring(0, mPinOTP.length() - 1);
            setOTP();
        }
    }

    @OnClick(R.id.anti_theft_t9_key_back)
    public void onKeyPadLoginClick() {
        // The event is logged before finish so the cancellation is recorded even though the screen
        // closes.
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_RESET_CANCELLED);
        finish();
    }

        @OnClick(R.id.tv_forgot_pwd_click_here)
    public void reSendOTP(){
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_RESEND_PIN_BUTTON);
            // A new dialog is created on every tap and stored with setDialog. The listeners below
            // reach it through getDialog, so they act on the most recently stored dialog.
            setDialog(new Dialog(PinOTPActivity.this));
            if (getDialog().getWindow() != null) {
                // Transparent window background, so only the dialog layout's own drawing shows.
                // The window is null-checked before use.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setContentView(R.layout.forgot_pwd_dialog);
            // Touches outside the dialog do not close it, but setCancelable(true) below still lets
            // the back key dismiss it.
            getDialog().setCanceledOnTouchOutside(false);
            final EditText currentEmailId = getDialog().findViewById(R.id.et_current_email);
            final TextView inValidEmailMsg = getDialog().findViewById(R.id.tv_forgot_incorrect_email_msg);
            final Button submitButton = getDialog().findViewById(R.id.btn_submit);
            final Button cancelButton = getDialog().findViewById(R.id.btn_cancel);
            // Each submit first hides the previous message, then either rejects the address
            // locally, sends the request, or reports that there is no connection.
            submitButton.setOnClickListener(v -> {
                final String mailID = currentEmailId.getText().toString();
                inValidEmailMsg.setVisibility(View.GONE);
                // An invalid address clears the field and shows a prompt, and no request is sent.
                if (CommonUtility.isInvalidEmail(mailID)) {
                    currentEmailId.setText("");
                    inValidEmailMsg.setVisibility(View.VISIBLE);
                    inValidEmailMsg.setText(getString(R.string.err_msg_enter_email));
                } else if (ConnectionUtility.isNetworkAvailable(getApplicationContext())) {
                    showLoader();
                    ForgotPasswordDTO forgotPasswordDTO = new ForgotPasswordDTO();
                    forgotPasswordDTO.setUsername(mailID);
                    // The request carries the typed address as the username and the stored
                    // AUTHTOKEN preference.
                    ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(forgotPasswordDTO,
                            getPreferences().getKeyString("AUTHTOKEN"),
                            new RequestCallbackListener() {
                                @Override
                                public void onResponseReceived(ResponseDTO responseDTO) {
                                    // Success only closes the dialog. No confirmation text is
                                    // shown on this screen.
                                    hideLoader();
                                    getDialog().dismiss();
                                }

                                @Override
                                public void onError(int errorID, Boolean isNoData, String title, String message) {
                                    hideLoader();
                                    // The loader is hidden first, then the field reset and the
                                    // message are posted to the UI thread, so the callback can
                                    // touch views whatever thread it runs on.
                                    runOnUiThread(() -> {
                                        currentEmailId.setText("");
                                        inValidEmailMsg.setVisibility(View.VISIBLE);
                                        inValidEmailMsg.setText(message);
                                    });
                                }

                                @Override
                                public void onError(String title, String errMsg, ResponseDTO responseDTO) {

                                }
                            });
                    forgotPasswordRequest.execute();
                } else {
                    // Offline: the field is cleared and an error dialog is shown, while the resend
                    // dialog stays open for another try.
                    currentEmailId.setText("");
                    showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
                }
            });
            cancelButton.setOnClickListener(view -> getDialog().dismiss());
            getDialog().setCancelable(true);
            getDialog().show();

        }

    /**
     * Maps the number of entered digits to the indicator state, e.g. length 3 fills the first
     * three and leaves three open. Only length 6 can trigger verification, and that happens only
     * when the redraw is not a layout reload.
     */
    private void setOTP() {
        switch (mPinOTP.length()) {
            case 0:
                isConfigChange = false;
                setOTPClear();
                break;
            case 1:
                isConfigChange = false;
                setFirstOtpUI();
                break;
            case 2:
                isConfigChange = false;
                setSecondOtpUI();
                break;
            case 3:
                isConfigChange = false;
                setThirdOtpUI();
                break;
            case 4:
                isConfigChange = false;
                setFourthOtpUI();
                break;
            case 5:
                isConfigChange = false;
                setFifthOtpUI();
                break;
            case 6:
                setSixthOtpUI();
                // After a configuration change only the UI is restored; the OTP is not verified again.
                if (!isConfigChange) {
                    checkForProperOTP();
                } else {
                    isConfigChange = false;
                }
                break;
        }
    }

    /**
     * Each indicator method follows the same pattern: phones use the _mp drawables and other
     * devices use _tpl, with inner_circle for entered positions and outer_circle for open ones. At
     * this length all six are filled.
     */
    private void setSixthOtpUI() {
        if (getResources().getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp);
            mIVPinThree.setImageResource(R.drawable.inner_circle_mp);
            mIVPinFour.setImageResource(R.drawable.inner_circle_mp);
            mIVPinFive.setImageResource(R.drawable.inner_circle_mp);
            mIVPinSix.setImageResource(R.drawable.inner_circle_mp);
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinThree.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinFour.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinFive.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinSix.setImageResource(R.drawable.inner_circle_tpl);
        }
    }

    /**
     * Five filled, the sixth open.
     */
    private void setFifthOtpUI() {
        if (getResources().getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp);
            mIVPinThree.setImageResource(R.drawable.inner_circle_mp);
            mIVPinFour.setImageResource(R.drawable.inner_circle_mp);
            mIVPinFive.setImageResource(R.drawable.inner_circle_mp);
            mIVPinSix.setImageResource(R.drawable.outer_circle_mp);
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinThree.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinFour.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinFive.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinSix.setImageResource(R.drawable.outer_circle_tpl);
        }
    }

    /**
     * Four filled, the last two open.
     */
    private void setFourthOtpUI() {
        if (getResources().getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp);
            mIVPinThree.setImageResource(R.drawable.inner_circle_mp);
            mIVPinFour.setImageResource(R.drawable.inner_circle_mp);
            mIVPinFive.setImageResource(R.drawable.outer_circle_mp);
            mIVPinSix.setImageResource(R.drawable.outer_circle_mp);
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinThree.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinFour.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinFive.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinSix.setImageResource(R.drawable.outer_circle_tpl);
        }
    }

    /**
     * Three filled, three open.
     */
    private void setThirdOtpUI() {
        if (getResources().getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp);
            mIVPinThree.setImageResource(R.drawable.inner_circle_mp);
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp);
            mIVPinFive.setImageResource(R.drawable.outer_circle_mp);
            mIVPinSix.setImageResource(R.drawable.outer_circle_mp);
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinThree.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinFive.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinSix.setImageResource(R.drawable.outer_circle_tpl);
        }
    }

    /**
     * Two filled, four open.
     */
    private void setSecondOtpUI() {
        if (getResources().getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_mp);
            mIVPinThree.setImageResource(R.drawable.outer_circle_mp);
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp);
            mIVPinFive.setImageResource(R.drawable.outer_circle_mp);
            mIVPinSix.setImageResource(R.drawable.outer_circle_mp);
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinTwo.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinThree.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinFive.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinSix.setImageResource(R.drawable.outer_circle_tpl);
        }
    }

    /**
     * Only the first is filled.
     */
    private void setFirstOtpUI() {
        if (getResources().getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.inner_circle_mp);
            mIVPinTwo.setImageResource(R.drawable.outer_circle_mp);
            mIVPinThree.setImageResource(R.drawable.outer_circle_mp);
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp);
            mIVPinFive.setImageResource(R.drawable.outer_circle_mp);
            mIVPinSix.setImageResource(R.drawable.outer_circle_mp);
        } else {
            mIVPinOne.setImageResource(R.drawable.inner_circle_tpl);
            mIVPinTwo.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinThree.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinFive.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinSix.setImageResource(R.drawable.outer_circle_tpl);
        }
    }

    /**
     * All six open, used for an empty code, including after a failure resets it.
     */
    private void setOTPClear() {
        if (getResources().getBoolean(R.bool.isPhone)) {
            mIVPinOne.setImageResource(R.drawable.outer_circle_mp);
            mIVPinTwo.setImageResource(R.drawable.outer_circle_mp);
            mIVPinThree.setImageResource(R.drawable.outer_circle_mp);
            mIVPinFour.setImageResource(R.drawable.outer_circle_mp);
            mIVPinFive.setImageResource(R.drawable.outer_circle_mp);
            mIVPinSix.setImageResource(R.drawable.outer_circle_mp);
        } else {
            mIVPinOne.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinTwo.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinThree.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinFour.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinFive.setImageResource(R.drawable.outer_circle_tpl);
            mIVPinSix.setImageResource(R.drawable.outer_circle_tpl);
        }
    }

    /**
     * Sends the email address and the six-digit code for verification. Without a network
     * connection it shows an error dialog and clears the code instead, so the user has to type it
     * again.
     */
    private void checkForProperOTP() {
        if (ConnectionUtility.isNetworkAvailable(getApplicationContext())) {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_REQUEST_STARTED);
            showLoader();
            ResetPasswordWithOTPDTO otpdto = new ResetPasswordWithOTPDTO();
            otpdto.setUsername(mEmailID);
            otpdto.setOneTimePassword(mPinOTP);
            VerifyOTPRequest request = new VerifyOTPRequest(otpdto, new RequestCallbackListener() {
                @Override
                public void onResponseReceived(ResponseDTO dto) {
                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_REQUEST_SUCCESS);
                    hideLoader();
                    // The next screen receives both the address and the code under its own extra
                    // keys. finish removes this screen so going back does not return to it.
                    startActivity(new Intent(PinOTPActivity.this, ResetPasswordWithOTPActivity.class)
                            .putExtra("INTENT_EXTRA__OPT_MAIL_ID", mEmailID)
                            .putExtra("INTENT_EXTRA__OPT_PIN", mPinOTP));
                    finish();
                }

                @Override
                public void onError(int errorCode, Boolean isNoData, String title, String message) {
                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_REQUEST_FAILURE);
                    hideLoader();
                    // On the UI thread the message is shown and saved in errorMessage for reloads.
                    // The code is then cleared and redrawn through setOTP at length 0, which
                    // cannot trigger another request.
                    runOnUiThread(() -> {
                        mTvInLineMessage.setVisibility(View.VISIBLE);
                        errorMessage = message;
                        mTvInLineMessage.setText(message);
                        mPinOTP = "";
                        setOTP();
                    });
                }


                @Override
                public void onError(String title, String errMsg, ResponseDTO responseDTO) {

                }
            });
            request.execute();
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            // Clearing the code here stops an offline attempt from leaving a full code that never
            // gets resent.
            mPinOTP = "";
            setOTP();
        }
    }

    /**
     * Shared by onCreate and onConfigurationChanged: binds the views of the current layout, shows
     * any saved error again, and redraws the indicators from mPinOTP.
     */
    private void initPinLogIn() {
        // Binding must follow setContentView, because the views come from whichever layout is
        // currently set.
        ButterKnife.bind(this);
        if (!errorMessage.isEmpty()) {
            mTvInLineMessage.setVisibility(View.VISIBLE);
            mTvInLineMessage.setText(errorMessage);
        }
        setOTP();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the layout again replaces every view, so the bound fields point to old views
        // until initPinLogIn rebinds them.
        setContentView(R.layout.activity_otp_enter);
        // Must be set before initPinLogIn, whose setOTP call would otherwise send a full six-digit
        // code a second time.
        isConfigChange = true;
        initPinLogIn();
    }
}
