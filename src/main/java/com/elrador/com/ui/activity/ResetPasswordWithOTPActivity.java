/*
 * Shows a screen where the user types a new password twice and sends it, together with a username
 * and one-time PIN taken from the launching intent's extras, as a reset request. Text watchers on
 * both fields make the submit button clickable only while neither field is empty. On submit, a
 * mismatch clears the fields and shows a dialog. A match starts the network request, whose success
 * clears the stored PIN preferences and returns to LoginActivity. Configuration changes rebuild
 * the layout through initResetPasswordUI, which restores typed text and focus from the fields that
 * onConfigurationChanged fills first.
 */
package com.elrador.com.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.request.ResetPasswordWithOTPRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResetPasswordWithOTPDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.com.ui.util.AlertDialogBuilder;
import com.elrador.logic.AnalyticsEvent;
import com.pelvenex.clientApp.R;

public class ResetPasswordWithOTPActivity extends BaseActivity {

	@BindView(R.id.et_enter_new_pwd)
	EditText mETNewPassword;

	@BindView(R.id.et_confirm_new_pwd)
	EditText mETConformPassword;

	@BindView(R.id.btn_submit)
	Button mBSubmit;

	@BindView(R.id.ll_main_reset_password)
	LinearLayout mRootView;

	/**
	 * Hold the typed text across onConfigurationChanged rebuilds so initResetPasswordUI can write
	 * it back; both are empty on first creation.
	 */
	private String newPsdValue = "";
	private String confirmPsdValue = "";

	/**
	 * Selects the phone or tablet drawable in enable/disableSubmitButton, so it must be set before
	 * initResetPasswordUI runs.
	 */
	private boolean isPhone;
	/**
	 * Id of the view that had focus before a configuration change; it is restored only if the new
	 * layout holds a view with that id.
	 */
	private int focusId;


	/**
	 * Stay empty when the intent has no extras; if extras exist but a key is absent,
	 * Bundle.getString yields null instead.
	 */
	private String mUserName = "";
	private String mOTPPin = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getResources().getBoolean(R.bool.isPhone)) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		if (getIntent().getExtras() != null) {
			mUserName = getIntent().getExtras().getString("INTENT_EXTRA__OPT_MAIL_ID");
			mOTPPin =getIntent().getExtras().getString("INTENT_EXTRA__OPT_PIN");
		}
		// The layout must be set before initResetPasswordUI, because ButterKnife.bind looks up the
		// views in it.
		setContentView(R.layout.activity_forgot_pwd_create_pwd);

		isPhone = getResources().getBoolean(R.bool.isPhone);
		initResetPasswordUI();
	}




	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing LoginActivity in the task forward
		// instead of stacking another copy.
		startActivity(new Intent(this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
		finish();
	}

	private void initResetPasswordUI() {
		// Binding is redone on every call because onConfigurationChanged replaces the content
		// view, and the old references would point at discarded views.
		ButterKnife.bind(this);
		mETNewPassword.setText(newPsdValue);
		mETConformPassword.setText(confirmPsdValue);
		if (mRootView.findViewById(focusId) != null) {
			mRootView.findViewById(focusId).requestFocus();
		}
		// Places the cursor after any restored text instead of at position 0.
		mETNewPassword.setSelection(mETNewPassword.length());
		mETConformPassword.setSelection(mETConformPassword.length());
		mETNewPassword.setTransformationMethod(new PasswordTransformationMethod());
		mETConformPassword.setTransformationMethod(new PasswordTransformationMethod());
		// Sets the starting button state, since the watchers react only to later edits.
		if (mETNewPassword.length() > 0 && mETConformPassword.length() > 0) {
			enableSubmitButton();
		} else {
			disableSubmitButton();
		}
		// All three callbacks run the same check, but in beforeTextChanged s is still the old
		// text, so afterTextChanged settles the state; for example, typing a first character here
		// while the other field holds "x" disables the button before the change and enables it
		// after.
		mETNewPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0 && mETConformPassword.getText().length() > 0) {
					enableSubmitButton();
				} else {
					disableSubmitButton();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (s.length() > 0 && mETConformPassword.getText().length() > 0) {
					enableSubmitButton();
				} else {
					disableSubmitButton();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0 && mETConformPassword.getText().length() > 0) {
					enableSubmitButton();
				} else {
					disableSubmitButton();
				}
			}
		});


		mETConformPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0 && mETNewPassword.getText().length() > 0) {
					enableSubmitButton();
				} else {
					disableSubmitButton();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (s.length() > 0 && mETNewPassword.getText().length() > 0) {
					enableSubmitButton();
				} else {
					disableSubmitButton();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0 && mETNewPassword.getText().length() > 0) {
					enableSubmitButton();
				} else {
					disableSubmitButton();
				}
			}
		});

	}



	/**
	 * Only clickability and background change, so the button still looks pressable to layout code
	 * that checks isEnabled.
	 */
	protected void disableSubmitButton() {
		mBSubmit.setClickable(false);
		if (isPhone) {
			mBSubmit.setBackgroundResource(R.drawable.color_big_btn_disable_mp);
		} else {
			mBSubmit.setBackgroundResource(R.drawable.color_big_btn_disable_tpl);
		}
	}

	protected void enableSubmitButton() {
		mBSubmit.setClickable(true);
		if (isPhone) {
			mBSubmit.setBackgroundResource(R.drawable.phn_selecter_small_orange_btn);
		} else {
			mBSubmit.setBackgroundResource(R.drawable.tab_selecter_small_orange_btn);
		}
	}


	@OnClick(R.id.btn_submit)
	public void onReset() {
		newPsdValue = mETNewPassword.getText().toString();
		confirmPsdValue = mETConformPassword.getText().toString();

		// The comparison is exact and case-sensitive; "Abc" and "abc" count as a mismatch.
		if (newPsdValue.equals(confirmPsdValue)) {

			//Reset PWD request & response here.
			// request
			ResetPasswordWithOTPDTO forgotPasswordDTO = new ResetPasswordWithOTPDTO();
			forgotPasswordDTO.setUsername(mUserName);
			forgotPasswordDTO.setPassword(newPsdValue);
			forgotPasswordDTO.setOneTimePassword(mOTPPin);

			resetPasswordRequest(forgotPasswordDTO);
		} else {
			// On a mismatch no request is made: the event is logged, both fields are cleared and a
			// cancellable dialog explains why.
			ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_NEW_PASSWORD_MISMATCH);
			setFieldsToEmpty();
			setDialog(new AlertDialogBuilder(ResetPasswordWithOTPActivity.this).title(R.string.These_passwords_dont_match).message(R.string.the_passwords_do_not_match_please_try_again_)
					.cancellable(true).buildAndShow());

		}
	}

	private void resetPasswordRequest(ResetPasswordWithOTPDTO otpObj) {
		// Connectivity is checked before logging or showing the loader; when offline, an error
		// dialog is shown and the fields are cleared instead.
		if (ConnectionUtility.isNetworkAvailable(getApplicationContext())) {
			ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_NEW_PASSWORD_REQUEST_STARTED);
			showLoader();

			ResetPasswordWithOTPRequest request = new ResetPasswordWithOTPRequest(otpObj, new RequestCallbackListener() {

				@Override
				public void onResponseReceived(ResponseDTO response) {


					ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_NEW_PASSWORD_REQUEST_SUCCESS);
					hideLoader();
					// Preference writes and the dialog are posted to the UI thread because this
					// callback is not assumed to run on it.
					runOnUiThread(() -> {
						// Clear the stored PIN so a new one has to be set up
						getPreferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED",true);
						getPreferences().addOrUpdateBoolean("IsPinRegistered",false);
						getPreferences().addOrUpdateString("PREFERENCE_KEY_PIN","");

						// Dismissing the success dialog's button opens LoginActivity and closes
						// this screen, so the user must log in with the new password.
						showAlertDialog(getResources().getString(R.string.lbl_success),
								getString(R.string.your_password_has_been_changed_succesfully_please_login_with_your_new_password_), view-> {
									getDialog().dismiss();
									startActivity(new Intent(ResetPasswordWithOTPActivity.this,LoginActivity.class)
											.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
									finish();
								}, true, R.drawable.success_icon);
					});
				}

				@Override
				public void onError(String message, String code, ResponseDTO responseDTO) {
				}

				@Override
				public void onError(int c, Boolean accessDenied, final String codeMessage, final String message) {
					ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.OTP_NEW_PASSWORD_REQUEST_FAILURE);
					runOnUiThread(new Runnable() {
									  @Override
									  public void run() {
										  setFieldsToEmpty();
										  handleResponseError(c, accessDenied, codeMessage,
												  message);
									  }
								  }
					);
				}
			});
			request.execute();
		} else {

			showErrorDialog(R.string.err_title_a1_no_data,
					R.string.err_msg_a1_no_data,R.string.err_code_a1_no_data);
			setFieldsToEmpty();
		}
	}

	/**
	 * setText fires the text watchers, so clearing both fields also disables the submit button;
	 * focus goes back to the first field for re-entry.
	 */
	private void setFieldsToEmpty() {
		mETNewPassword.setText("");
		mETConformPassword.setText("");
		mETNewPassword.requestFocus();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Focus and text are captured before setContentView discards the old views; doing it after
		// would restore empty fields and lose focus.
		View focused = mRootView.findFocus();
		if (focused != null) {
			focusId = focused.getId();
		}
		newPsdValue = mETNewPassword.getText().toString();
		confirmPsdValue = mETConformPassword.getText().toString();
		setContentView(R.layout.activity_forgot_pwd_create_pwd);
		initResetPasswordUI();
	}


}
