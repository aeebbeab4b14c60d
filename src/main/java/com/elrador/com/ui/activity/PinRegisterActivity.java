/*
 * Shows a screen asking whether to set up a PIN, with texts taken from remote config. Either
 * answer may first switch to a profile id passed in by the login flow, then either opens the PIN
 * login screen or leaves for the home or profile list screen. Leaving screens return
 * KILL_PARENT_ACTIVITY so the calling activity can close too, and a KILL_PARENT_ACTIVITY result
 * from PIN login is passed back up the same way. Analytics events record display, accept and
 * decline.
 */
package com.elrador.com.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.http.TcsRestService;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.AuthenticationManager;
import com.elrador.logic.Config;
import com.elrador.logic.RemoteConfigManager;
import com.pelvenex.clientApp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;
import java.util.function.Consumer;

public class PinRegisterActivity extends BaseActivity {

    @BindView(R.id.tv_pin_registeration_header)
    TextView headerTextView;

    @BindView(R.id.tv_pin_registeration_decs)
    TextView descriptionTextView;

    @BindView(R.id.btn_pin_ask_yes) Button confirmButton;
    @BindView(R.id.btn_pin_ask_no) Button declineButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Display is logged before the layout is set, once per creation.
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PIN_REGISTRATION_DISPLAYED);
        // Only devices flagged as phones are locked to portrait.
        if (getResources().getBoolean(R.bool.isPhone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_pin_ask);
        initPinRegisterUI();
    }

    private void initPinRegisterUI() {
        // Binding must follow setContentView, since it looks up views in the current layout.
        ButterKnife.bind(this);
        RemoteConfigManager configManager = ElraDorApplication.getConfigManager();


        // Each config value is cast to CharSequence, so a non-text value would fail here with a
        // ClassCastException.
        headerTextView.setText((CharSequence) configManager.getSimpleConfig(Config.SET_UP_PIN_HEADER));
        descriptionTextView.setText((CharSequence) configManager.getSimpleConfig(Config.SET_UP_PIN_DESC));
        confirmButton.setText((CharSequence) configManager.getSimpleConfig(Config.CONFIRM_SET_UP_PIN));
        declineButton.setText((CharSequence) configManager.getSimpleConfig(Config.DECLINE_SET_UP_PIN));
    }

    @OnClick(R.id.btn_pin_ask_yes)
    public void onPinRegisterYes() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PIN_REGISTRATION_ACCEPTED);

        // With a login profile id, the PinLoginActivity intent is started only after switchProfile
        // succeeds. This screen stays open so onActivityResult can pass the result on.
        registerProfile((profileId) -> {
            Intent intent =  new Intent(this, PinLoginActivity.class);
            intent.putExtra("INTENT_EXTRA_PIN_REGISTERED", true);
            startActivityForResult(intent, AppConstants.LOGIN_REQUEST);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only KILL_PARENT_ACTIVITY is handled: this screen forwards the same code and closes, so
        // the whole chain unwinds; any other result leaves it open.
        if(resultCode == AppConstants.KILL_PARENT_ACTIVITY)
        {
            setResult(AppConstants.KILL_PARENT_ACTIVITY);
            finish();
        }
    }

    private void registerProfile(Consumer<String> action) {
        // Without extras, or without that key, the id stays null and no profile switch happens.
        String isProfileIdFromLogin = null;
        if(this.getIntent().getExtras() != null)
            isProfileIdFromLogin = this.getIntent().getExtras().getString("INTENT_EXTRA_IS_PROFILE_ID_FROM_LOGIN");
        TcsRestService tcsRestService = ElraDorApplication.from(this).getTcsRestService();
        ElraDorPreferences preferences = ElraDorPreferences.getInstance(this);
        // A new AuthenticationManager is built on each call from the shared service and
        // preferences.
        AuthenticationManager authenticationManager = new AuthenticationManager(tcsRestService, preferences);
        if (isProfileIdFromLogin != null) {
            // The switch runs on an io thread and its result is handled on the main thread, where
            // the action may start activities; the action gets the id from the pair's second
            // component, and on error it is not run and an error dialog is shown.
            authenticationManager.switchProfile(isProfileIdFromLogin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pair -> action.accept(pair.component2().getId()), this::handleResponseError);
        } else {
            // Reached only when no id was passed, so the action runs at once with null.
            action.accept(isProfileIdFromLogin);
        }
    }

    @OnClick(R.id.btn_pin_ask_no)
    public void onPinRegisterNo() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PIN_REGISTRATION_DECLINED);
        // Both flags are saved as false before navigation, whichever branch follows.
        getPreferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
        getPreferences().addOrUpdateBoolean("IsPinRegistered", false);
        // With exactly one profile, that profile is switched to if needed and home opens; for
        // example a count of 2 skips the switch and opens the profile list.
        if (getPreferences().getInt("PREF_PROFILE_COUNT") == 1) {
            registerProfile((profileId) -> {
                startActivity(new Intent(this, HomeActivity.class));
                setResult(AppConstants.KILL_PARENT_ACTIVITY);
                finish();
            });
        } else {
            startActivity(new Intent(this, ProfileListActivity.class));
            setResult(AppConstants.KILL_PARENT_ACTIVITY);
            finish();
        }
    }

    private void handleResponseError(Throwable throwable) {
        String internalErrorMsg = this.getResources().getString(R.string.err_msg_z1_internal_processing);
        // The throwable's message is preferred; a null message falls back to the internal
        // processing text.
        showErrorDialog(R.string.err_title_z1_internal_processing, Optional.ofNullable(throwable.getMessage()).orElse(internalErrorMsg), R.string.err_code_z1_internal_processing);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflating replaces the view hierarchy, so the fields must be bound and their texts
        // set again.
        setContentView(R.layout.activity_pin_ask);
        initPinRegisterUI();
    }
}
