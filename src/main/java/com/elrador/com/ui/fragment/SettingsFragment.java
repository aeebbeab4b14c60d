/*
 * Shows the settings screen inside HomeActivity and handles its actions: opening notification
 * settings, registering or unregistering a PIN, and checking the current password before the
 * password reset screen opens. initSettingsUI binds the views and fills the version label, the
 * header icon and a hidden diagnostics text. It runs from onCreateView and again from
 * onConfigurationChanged after the layout is re-inflated into the same root. The PIN label follows
 * the IsPinRegistered preference, which onResume reads; unregistering and a successful
 * registration result also set the label directly. The password check and its wrong-attempt
 * counter both live in the inherited preferences store, so the count carries over between openings
 * of the dialog.
 */
package com.elrador.com.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.ProtectedConfigFileUtility;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.PinLoginActivity;
import com.elrador.com.ui.activity.ResetPasswordActivity;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.io.IOException;
import java.security.GeneralSecurityException;

import timber.log.Timber;

/**
 * The host must be a HomeActivity, because the back key, header, notification and tab handlers all
 * cast getActivity() to it.
 */
public class SettingsFragment extends BaseFragment {

	@BindView(R.id.header)
    RelativeLayout mRLHeader;

	@BindView(R.id.txt_header_tittle)
	TextView mTxtHeaderLable;

	@BindView(R.id.img_header_back)
	ImageView mImgHeaderBack;

	@BindView(R.id.tv_setting_pin)
	TextView mTvSeetingPin;

	@BindView(R.id.tv_setting_password)
	TextView mTvResetPsd;

	@BindView(R.id.tv_setting_notification)
	TextView mImgReceiveNotification;

	/**
	 * Diagnostics text shown or hidden by a long press on the version label; until then its
	 * visibility comes from the layout.
	 */
	@BindView(R.id.tv_hidden_info)
	TextView mTvHiddenInfo;

	/**
	 * Shows "V " followed by the installed package's versionName, and takes the long press that
	 * toggles mTvHiddenInfo.
	 */
	@BindView(R.id.tv_app_version)
	TextView mTvAppVersion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    public View onCreateView(LayoutInflater inflater,
    		ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_settings, container,false);
		initSettingsUI(view);
		// The root view must be focusable and focused to receive key events, otherwise the back
		// key listener below never fires.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed in both branches, so the activity's default back handling never
				// runs from this view; only when isMoreScreen() is false does it return to the
				// home screen.
				if( keyCode == KeyEvent.KEYCODE_BACK ) {
					if(ElraDorApplication.isMoreScreen())
					{
						return true;
					}
					else
					{
						((HomeActivity) getActivity()).loadHomeScreen();
						return true;
					}

				} else {
					// Keys other than back are not consumed and go on to normal handling.
					return false;
				}
			}
		} );
		return view;
	}

	@OnClick(R.id.img_header_back)
	public void onHomeClick(){
		((HomeActivity) getActivity()).onHomeClick();
	}

	/**
	 * ButterKnife.bind looks the views up under the given view, so this must run on a freshly
	 * inflated hierarchy each time it is called.
	 */
	private void initSettingsUI(View view) {
		ButterKnife.bind(this, view);
        try {
            // The version comes from the installed package, e.g. versionName 2.2.0 is shown as "V
            // 2.2.0"; if the lookup fails the label keeps its layout text.
            PackageInfo pInfo = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            mTvAppVersion.setText(String.format("V %s", pInfo.versionName));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
		// The header icon is shown, as a home icon, only when CommonUtility.showHomeIcon allows it
		// for the stored preferences; otherwise GONE also removes its space from the layout.
		if ( CommonUtility.showHomeIcon(preferences)) {
			mImgHeaderBack.setVisibility(View.VISIBLE);
			mImgHeaderBack.setImageResource(R.drawable.home_icon);
		} else {
			mImgHeaderBack.setVisibility(View.GONE);
		}
		mTxtHeaderLable.setText(R.string.header_settings);

        StringBuilder strBld = new StringBuilder();
        // One "Label: value" line per entry. The URL, build type, version name and version code
        // are fixed here. SDK level, manufacturer and model come from Build at runtime, the device
        // ID from the fcmToken preference, and the last line from getRail().
        strBld.append("Base Url: ").append("https://service.example/api/rest/").append("\n")
                .append("Build Type: ").append("prod").append("\n")
                .append("Version Name: ").append("2.2.0").append("\n")
                .append("Version Code: ").append(25).append("\n")
                .append("SDK Version: ").append(Build.VERSION.SDK_INT).append("\n")
                .append("Manufacturer: ").append(Build.MANUFACTURER).append("\n")
                .append("Model: ").append(Build.MODEL).append("\n")
                .append("Device ID: ").append(preferences.getString("fcmToken")).append("\n")
                .append("Rail: ").append(getRail()).append("\n");
        mTvHiddenInfo.setText(strBld.toString());
	}

	@OnClick(R.id.tv_setting_password)
	public void resetPassword() {

		// Only logs the press; the actual verification happens in the dialog's submit handler.
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.RESET_PASSWORD_BUTTON);

		showResetPasswordDialog();
	}

	@OnLongClick(R.id.tv_app_version)
    public boolean toggleHiddenInfo() {
        // Each long press flips between VISIBLE and GONE. Returning true marks the press as
        // handled.
        mTvHiddenInfo.setVisibility(mTvHiddenInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        return true;
    }

	private void showResetPasswordDialog() {
		// The dialog goes into the inherited dialog field. Touches outside don't close it, but
		// back still does because setCancelable(true) is applied just before show().
		this.dialog = new Dialog(getActivity());
		// The window can be null, so the transparent background, which lets the layout draw its
		// own shape, is set only when it exists.
		if (this.dialog.getWindow() != null) {
			this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		}
		// Android requires window features to be requested before content is set, so this call has
		// to precede setContentView.
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.setContentView(R.layout.reset_pwd_dialog);
		this.dialog.setCanceledOnTouchOutside(false);

		final EditText eCurrentPassword = this.dialog.findViewById(R.id.et_current_pwd);
		eCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());

		final TextView inLineMessage = this.dialog.findViewById(R.id.tv_reset_incorrect_pwd_msg);

		Button submitButton = this.dialog.findViewById(R.id.btn_submit);
		Button cancelButton = this.dialog.findViewById(R.id.btn_cancel);

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.RESET_PASSWORD_CONFIRMED);

				final String typedStr = eCurrentPassword.getText().toString();

				// Empty input shows the prompt without touching the wrong-attempt counter.
				if (typedStr.isEmpty()) {
					inLineMessage.setVisibility(View.VISIBLE);
					inLineMessage.setText(R.string.err_msg_enter_password);
				} else {
                    String value = "";
                    try {
                        // The stored PASSWORD preference is decrypted for comparison. If
                        // decryption throws a security or IO exception, value stays empty, and the
                        // entry then counts as wrong.
                        value = ProtectedConfigFileUtility.decrypt(preferences.getString("PASSWORD"));
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
						Timber.i(e.toString());
                    }
                    // A match needs a non-empty decrypted value equal to the typed text. On
                    // success the counter goes back to 0, and the dialog is dismissed before the
                    // reset screen starts.
                    if (!value.isEmpty() && value.equals(typedStr))
                    {
                        preferences.addOrUpdateInt("PREF_KEY_MAX_WRONG_PIN_ENTERED_RESET_DIALOG",0);
                        dialog.dismiss();
                        startActivity(new Intent(getActivity(), ResetPasswordActivity.class));
					}
					else
					{
                        // A wrong entry clears the field so the next attempt starts empty.
                        eCurrentPassword.setText("");
                        inLineMessage.setVisibility(View.VISIBLE);
						inLineMessage.setText(R.string.err_msg_incorrect_psd_entered);
                        // count wrong attempts; the fifth one logs the user out
                        int wrongPinEnterdCount = preferences.getInt("PREF_KEY_MAX_WRONG_PIN_ENTERED_RESET_DIALOG");
                        // The count is read, incremented and written back, so it survives closing
                        // the dialog until a correct entry resets it; e.g. a stored 4 becomes 5
                        // and triggers the alert, while lower counts only show the inline error.
                        wrongPinEnterdCount = wrongPinEnterdCount + 1;
                        preferences.addOrUpdateInt("PREF_KEY_MAX_WRONG_PIN_ENTERED_RESET_DIALOG", wrongPinEnterdCount);
                        if (wrongPinEnterdCount == 5) {
                            // The password dialog closes before the limit alert opens.
                            dialog.dismiss();
                            showAlertDialog(R.string.Number_of_Attempts_Exceeded, getActivity().getString(R.string.maximum_number_of_attempts_exceeded), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirming the alert marks a PIN as wanted, flags the
                                    // max-wrong state, blanks the stored PIN, then logs out
                                    // through CommonUtility with the same preferences.
                                    preferences.addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", true);
                                    preferences.addOrUpdateBoolean("IsMaxWrongPinEntered", true);
                                    preferences.addOrUpdateString("PREFERENCE_KEY_PIN", "");
                                    dialog.dismiss();
                                    CommonUtility.logout(getActivity(), preferences);
                                }
                            }, true, R.drawable.erorr_ico_mp);
                        }
                    }
				}
			}
		});

		cancelButton.setOnClickListener(view -> {
			// Cancel logs its own event; closing the dialog with back does not pass through this
			// listener, so no cancel event is logged then.
			ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.RESET_PASSWORD_CANCELLED);
			this.dialog.dismiss();
		});
        this.dialog.setCancelable(true);
        this.dialog.show();
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance and its fields when the host activity is recreated; the
        // views are still built again.
        setRetainInstance(true);
    }

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every return to the foreground, so a PIN registered or removed elsewhere is
		// reflected in the label here.
		ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.SETTINGS);

        if (preferences.getBoolean("IsPinRegistered")) {
            mTvSeetingPin.setText(R.string.lbl_setting_unregister_pin);
        } else {
            mTvSeetingPin.setText(R.string.lbl_setting_register_pin);
        }
		updateTab();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The fragment's view is rebuilt in place so that layout resources for the new
        // configuration apply.
        super.onConfigurationChanged(newConfig);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        populateViewForOrientation(layoutInflater, (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // With viewGroup as root, inflate attaches the new layout and returns viewGroup itself, so
        // initSettingsUI rebinds against the root and finds the new children beneath it.
        viewGroup.removeAllViewsInLayout();
        View subView = inflater.inflate(R.layout.fragment_settings, viewGroup);
        initSettingsUI(subView);
    }

	@OnClick(R.id.tv_setting_notification)
	protected void onNotificationSetting() {
		((HomeActivity) getActivity()).onManageNotificationClick();
	}

	@OnClick(R.id.tv_setting_pin)
    public void registerUnregisterPIN() {
		// The same UNREGISTER_PIN_BUTTON event is logged whichever branch follows.
		ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.UNREGISTER_PIN_BUTTON);
        if (preferences.getBoolean("IsPinRegistered")) {
        	//show unregister dialog
        	Dialog unregisterDialog = new Dialog(getActivity());
    		if (unregisterDialog.getWindow() != null) {
    			unregisterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    		}
    		unregisterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		unregisterDialog.setContentView(R.layout.register_unregister_pin_dialog);
    		unregisterDialog.setCanceledOnTouchOutside(false);

			Button submitButton = unregisterDialog.findViewById(R.id.btn_submit);
			Button cancelButton = unregisterDialog.findViewById(R.id.btn_cancel);

			submitButton.setOnClickListener(new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
					ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.UNREGISTER_PIN_CONFIRMED);

					// The label is changed right away because a dialog does not pause the
					// fragment, so onResume will not run to refresh it.
					unregisterDialog.dismiss();
        			//clear pin store flag
					mTvSeetingPin.setText(R.string.lbl_setting_register_pin);
					// The PIN is blanked and the registered and wanted flags set false, so later
					// onResume calls show the register label.
					preferences.addOrUpdateString("PREFERENCE_KEY_PIN", "");
					preferences.addOrUpdateBoolean("IsPinRegistered", false);
					preferences.addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
					//update PIN unregistered info
                    showAlertDialog(R.string.lbl_success, getResources().getString(R.string.msg_ur_pin_has_been_unregistered), new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    }, true, R.drawable.success_icon);
        		}
        	});

        	cancelButton.setOnClickListener(view -> {
        	    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.UNREGISTER_PIN_CANCELLED);
        	    unregisterDialog.dismiss();
        	});

            unregisterDialog.setCancelable(true);
            unregisterDialog.show();
        } else {
            //open PIN registration
            Intent registerIntent = new Intent(getActivity(), PinLoginActivity.class);
            // Starts PinLoginActivity with both registration extras set to true under request code
            // LOGIN_REQUEST; the outcome returns through onActivityResult.
            registerIntent.putExtra("INTENT_EXTRA_PIN_REGISTERED", true);
            registerIntent.putExtra("INTENT_EXTRA_PIN_REGISTERED_FROM_OPTION", true);
            startActivityForResult(registerIntent, AppConstants.LOGIN_REQUEST);
        }
    }

	@Override
	public void updateTab() {
		((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.i("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared. REGISTER_PIN_FROM_SETTING switches the label to
        // unregister and shows a success alert; any other result leaves the label to onResume,
        // which runs after this callback.
        if (resultCode == AppConstants.REGISTER_PIN_FROM_SETTING) {
        	mTvSeetingPin.setText(R.string.lbl_setting_unregister_pin);
            showAlertDialog(R.string.lbl_success, getResources().getString(R.string.msg_ur_pin_have_registered), new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            }, true, R.drawable.success_icon);
        }
    }
}
