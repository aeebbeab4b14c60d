/*
 * Shows the drive-safe warning screen and logs its display. Tapping agree stores
 * IsWarningDisplayed as false, logs acceptance, opens LoginActivity and finishes this screen.
 */
package com.elrador.com.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.logic.AnalyticsEvent;
import com.pelvenex.clientApp.R;

public class WarningScreenActivity extends BaseActivity {

    @BindView(R.id.btn_drive_safe_agree)
    Button mBtnAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones are locked to portrait; other devices may rotate, which
        // onConfigurationChanged handles.
        if (getResources().getBoolean(R.bool.isPhone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_driving_warning);
        // Binding must follow setContentView so the agree button exists when it is looked up.
        ButterKnife.bind(this);
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.DRIVE_SAFE_WARNING_DISPLAYED);
    }

    @OnClick(R.id.btn_drive_safe_agree)
    public void onAgree() {
        getPreferences().addOrUpdateBoolean("IsWarningDisplayed", false);
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.DRIVE_SAFE_WARNING_ACCEPTED);
        startActivity(new Intent(WarningScreenActivity.this, LoginActivity.class));
        // Finishing removes the warning from the back stack, so pressing Back from login does not
        // return here.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Inflates the layout again and rebinds, because the new views replace the ones the button
        // field and click handler were bound to.
        setContentView(R.layout.activity_driving_warning);
        ButterKnife.bind(this);
    }
}
