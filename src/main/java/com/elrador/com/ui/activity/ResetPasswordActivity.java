/*
 * Lets a user choose a new password by typing it twice, sends it to the server with the stored
 * username and current password, and logs out on success. initResetPasswordUI binds the views,
 * restores typed text and focus, and adds watchers that keep the reset button usable only while
 * both fields are non-empty. It runs from onCreate and again from onConfigurationChanged after the
 * layout is re-inflated. onReset compares the two fields, builds a ResetPasswordDTO and passes it
 * to resetPasswordRequest, which checks network and idle time before running the request.
 * newPsdValue, confirmPsdValue and focusId carry the screen state across re-inflation.
 */
package com.elrador.com.ui.activity;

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
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.ProtectedConfigFileUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.ResetPasswordRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResetPasswordDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.com.ui.util.AlertDialogBuilder;
import com.elrador.logic.AnalyticsEvent;
import com.pelvenex.clientApp.R;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * This screen will display Reset Password Screen
 */
public class ResetPasswordActivity extends BaseActivity{

	/**
	 * Read from the same boolean resource that locks phones to portrait, and used to choose the
	 * phone or tablet drawables for the reset button.
	 */
	private boolean isPhone;
	@BindView(R.id.et_enter_new_pwd) EditText mETNewPassword;
	@BindView(R.id.et_confirm_new_pwd) EditText mETConformPassword;
	@BindView(R.id.btn_pin_ask_yes) Button nBReset ;
	@BindView(R.id.btn_pin_ask_no) Button mBCancel;
	@BindView(R.id.ll_main_reset_password) LinearLayout mRootView;
	/**
	 * Id of the view that had focus before the layout was rebuilt; initResetPasswordUI refocuses
	 * it only if the new root holds a view with that id.
	 */
	private int focusId; 
	/**
	 * Typed text saved before re-inflation and written back into the fresh fields; onReset also
	 * overwrites it with the current text.
	 */
	String newPsdValue = "";
	String confirmPsdValue = "";	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(this.getResources().getBoolean(R.bool.isPhone)){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.activity_reset_pwd_create_pwd);
		// Must be set before initResetPasswordUI, because the enable and disable methods it calls
		// read this flag.
		isPhone = this.getResources().getBoolean(R.bool.isPhone);
		initResetPasswordUI();
	}
	
	private void initResetPasswordUI() {
		// Runs after every setContentView so the bound fields point at the views of the current
		// layout, not the replaced ones.
		ButterKnife.bind(this);
		mETNewPassword.setText(newPsdValue);
		mETConformPassword.setText(confirmPsdValue);
		if(mRootView.findViewById(focusId) != null){
			mRootView.findViewById(focusId).requestFocus();
		}
		// Puts the cursor after the restored text, e.g. six restored characters leave the
		// selection at index 6.
		mETNewPassword.setSelection(mETNewPassword.length());
		mETConformPassword.setSelection(mETConformPassword.length());

		mETNewPassword.setTransformationMethod(new PasswordTransformationMethod());
		mETConformPassword.setTransformationMethod(new PasswordTransformationMethod());
		//submit key is enabled only when both fields are filled
		if(mETNewPassword.length() == 0||mETConformPassword.length() == 0){
			disableSubmitButton();
		}else{
			enableSubmitButton();
		}
		// Both watchers apply one rule from either side: the changed field is checked together
		// with the other field's current length, so typing 'a' into this field while the confirm
		// field is empty keeps the button disabled.
		mETNewPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length() == 0||mETConformPassword.getText().length() == 0){
					disableSubmitButton();
				}else{
					enableSubmitButton();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if(s.length() == 0||mETConformPassword.getText().length() == 0){
					disableSubmitButton();
				}else{
					enableSubmitButton();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() == 0||mETConformPassword.getText().length() == 0){
					disableSubmitButton();
				}else{
					enableSubmitButton();
				}
			}
		});

		mETConformPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length() == 0||mETNewPassword.getText().length() == 0){
					disableSubmitButton();
				}else{
					enableSubmitButton();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if(s.length() == 0||mETNewPassword.getText().length() == 0){
					disableSubmitButton();
				}else{
					enableSubmitButton();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() == 0||mETNewPassword.getText().length() == 0){
					disableSubmitButton();

				}else{
					enableSubmitButton();
				}

			}
		});
	}


	/**
	 * The button is switched off through setClickable and a grey background, not setEnabled; the
	 * drawable depends on phone or tablet.
	 */
	protected void disableSubmitButton() {
		nBReset.setClickable(false);
		if(isPhone){
			nBReset.setBackgroundResource(R.drawable.color_big_btn_disable_mp);
		}else{
			nBReset.setBackgroundResource(R.drawable.color_big_btn_disable_tpl);
		}
	}

	protected void enableSubmitButton() {
		nBReset.setClickable(true);
		if(isPhone){
			nBReset.setBackgroundResource(R.drawable.phn_selecter_small_orange_btn);
		}else{
			nBReset.setBackgroundResource(R.drawable.tab_selecter_small_orange_btn);
		}
	}	
	/**
	 * The strings are compared exactly, so 'abc' and 'abc ' count as a mismatch, which clears both
	 * fields before the alert appears.
	 */
	@OnClick(R.id.btn_pin_ask_yes)
	public void onReset() {
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.SET_NEW_PASSWORD);

		newPsdValue = mETNewPassword.getText().toString();
		confirmPsdValue = mETConformPassword.getText().toString();

		String username = "";
		String currentPsd = "";
		if (newPsdValue.equals(confirmPsdValue)) {

				try {
					// The stored username and current password are decrypted in that order; if a
					// step throws, the trace is printed and the request is still built with
					// whatever values were obtained before the failure.
					username = ProtectedConfigFileUtility.decrypt(getPreferences().getString("USERNAME"));
					currentPsd=ProtectedConfigFileUtility.decrypt(getPreferences().getString("PASSWORD"));
				} catch (GeneralSecurityException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				ResetPasswordDTO resetPasswordDTO = new ResetPasswordDTO();
				resetPasswordDTO.setUsername(username);				
				resetPasswordDTO.setPassword(newPsdValue);
				resetPasswordDTO.setCurrentPassword(currentPsd);

		        resetPasswordRequest(resetPasswordDTO); 			
		} else {		
			setFieldsToEmpty();
			setDialog(new AlertDialogBuilder(this)
		      .title(R.string.These_passwords_dont_match)
		      .message(R.string.the_passwords_do_not_match_please_try_again_)		      
		      .buildAndShow());		
		}
	}

	/**
	 * Hit the server to reset the password.
	 * Validate using network, idle timeout etc.
	 * @param resetPasswordDTO
	 */
	private void resetPasswordRequest(ResetPasswordDTO resetPasswordDTO){
		// Checks run in order: without a network, the no-data error is shown and the fields are
		// cleared; when the idle time is exceeded, a timeout dialog appears whose button logs out;
		// only otherwise is the access time updated and the request run.
		if (ConnectionUtility.isNetworkAvailable(getApplicationContext())) {
			if (TimeUtility.isDeviceIdleTimeExceeded(getPreferences())) {
				String str = getResources().getString(R.string.server_timeout_error);
				showAlertDialog(getResources().getString(R.string.lbl_oops), str, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getDialog().dismiss();
						CommonUtility.logout(ResetPasswordActivity.this, getPreferences());
					}
				}, true, R.drawable.erorr_ico_mp);
			}else{
				TimeUtility.updateLastWsAccessTime(getPreferences());
				// The loader is shown before the request starts and is hidden in the success
				// callback.
				showLoader();
				ResetPasswordRequest mResetPasswordRequest =
						new ResetPasswordRequest(resetPasswordDTO,
								getPreferences().getKeyString("AUTHTOKEN")
								, new RequestCallbackListener(){

							@Override
							public void onResponseReceived(ResponseDTO responseDTO) {
								hideLoader();
								
								// Dialog work is posted with runOnUiThread, so it runs on the main
								// thread whichever thread delivers the callback.
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										final String successMessage = getString(
										R.string.your_password_has_been_changed_succesfully_please_login_agian_with_your_new_password_);
										showAlertDialog(getResources().getString(R.string.lbl_success),
										successMessage, new View.OnClickListener() {

											@Override
											public void onClick(View v) {
										// The success dialog's button records the reset in
										// preferences, turns the PIN prompt off and then logs out.
										getDialog().dismiss();
										getPreferences().addOrUpdateBoolean(
										"PREF_PASSWORD_RESETED",
										true);
										// till logout, don't show pin dialog
										getPreferences().addOrUpdateBoolean(
										"PREFERENCE_KEY_PIN_WANTED",
										false);
										CommonUtility.logout(ResetPasswordActivity.this, getPreferences()); 											
									}
										},true,R.drawable.success_icon);
									}
								});
							}

							@Override
							public void onError(final int code,final
									Boolean openMissingDataDialog,final
		                    String headerMessage,final String message) {
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										// After a server error the fields are cleared and the
										// error details go to handleResponseError.
										setFieldsToEmpty();
										handleResponseError(code,openMissingDataDialog,headerMessage,message);
									}
								});
									}

							@Override
							public void onError(String url, String code,
									ResponseDTO responseDTO) {
							}
						});
				// Starts the request; its outcome arrives only through the listener above.
				mResetPasswordRequest.execute();
			}
		}else{
			//No Internet Connection Available
			showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
			setFieldsToEmpty();
		}
	}


	/**
	 * Shared by the mismatch, no-network and server-error paths; setting empty text fires the
	 * watchers, which then disable the reset button.
	 */
	private void setFieldsToEmpty() {
		mETNewPassword.setText("");
		mETConformPassword.setText("");
		mETNewPassword.requestFocus();
	}



	@OnClick(R.id.btn_pin_ask_no)
	public void onCancel() {
		// Logs the cancel event and closes the screen without sending any request.
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CANCEL_NEW_PASSWORD);

		finish();
	}

	/**
	 * Below method will get called when the orientation of the  screen changes
	**/

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// findFocus returns null when nothing in the root has focus; then no view is refocused.
		// The state has to be read before setContentView replaces the views.
		View focusedView = mRootView.findFocus();
		focusId = focusedView != null ? focusedView.getId() : View.NO_ID;
		newPsdValue = mETNewPassword.getText().toString();
		confirmPsdValue = mETConformPassword.getText().toString();
		// The new layout comes up with empty fields, so initResetPasswordUI rebinds the views and
		// writes back the saved text and focus.
		setContentView(R.layout.activity_reset_pwd_create_pwd);
		initResetPasswordUI();
	}
}
