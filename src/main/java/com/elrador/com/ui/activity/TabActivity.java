/*
 * Provides the shared bottom tab bar for activities that extend it. Views are looked up and click
 * listeners are set in onStart, then onResume sets tab visibility and labels from stored
 * preference flags. Clicks on the navigation tabs are passed as lambdas to the installed
 * MenuNavigationListener, which starts as the DefaultNavigationListener singleton, while More and
 * close act at once. setSelectedTab highlights one tab and resets the rest, using the isPhone flag
 * read in onCreate to choose between two sets of drawables.
 */
package com.elrador.com.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.ui.listener.DefaultNavigationListener;
import com.elrador.com.ui.listener.MenuNavigationListener;
import com.elrador.http.dto.ClientInfoDto;
import com.pelvenex.clientApp.R;

import kotlin.Unit;

/**
 * This is an abstract class and implements all the basic view initialization and click operations
 * of all tabs.
 */

public abstract class TabActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab views bound by setUiComponent; they stay null until onStart has run, so calling any
     * method that touches them before then throws NullPointerException.
     */
    public TextView mFuelFinder, mCards, mNotifications, mMore, mMoreText, mChecks, mFeedback, mContactTCS,
            mNotificationText, mtvClose;
    public LinearLayout mllClose;
    /**
     * Read from a boolean resource in onCreate; the select helpers use it to pick the highlighted
     * background and icon variant.
     */
    public boolean isPhone = false;
    public View mRLTabContent;
    /**
     * Shown in place of the checks tab when neither check-issue permission is set, and hidden
     * whenever the checks tab is shown.
     */
    private View mRLTabNotification;
    /**
     * Receives every navigation-tab click; it starts as the shared default listener and can be
     * swapped or reset through the accessors at the end of the class.
     */
    private MenuNavigationListener menuNavigationListener = DefaultNavigationListener.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPhone = getResources().getBoolean(R.bool.isPhone);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are looked up on every start because onStart runs before onResume, whose
        // permission and label updates call methods on these views.
        setUiComponent();
    }

    /**
     * The current content view must contain every id below; a missing tab id leaves its field null
     * and the matching setOnClickListener call throws NullPointerException.
     */
    public void setUiComponent() {
        mFuelFinder = findViewById(R.id.fuel_finder_tab);
        mCards = findViewById(R.id.cards_tab);
        mNotifications = findViewById(R.id.notification_tab);
        mNotificationText = findViewById(R.id.notification_tab_notification);
        mMore = findViewById(R.id.more_tab);
        mMoreText = findViewById(R.id.more_tab_notification);
        mChecks = findViewById(R.id.checks_tab);
        mFeedback = findViewById(R.id.feedback_tab);
        mContactTCS = findViewById(R.id.contact_tcs_tab);
        mllClose = findViewById(R.id.ll_close);
        mtvClose = findViewById(R.id.tv_close_option);
        mRLTabContent = findViewById(R.id.main_tab_content);
        mRLTabNotification = findViewById(R.id.notification_tab_layout);

        mFuelFinder.setOnClickListener(this);
        mCards.setOnClickListener(this);
        mNotifications.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mChecks.setOnClickListener(this);
        mFeedback.setOnClickListener(this);
        mContactTCS.setOnClickListener(this);
        mtvClose.setOnClickListener(this);
        // Clears any click listener on the close container; closing is handled through the
        // listener on mtvClose instead.
        mllClose.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        // Each navigation tab hands its action to menuNavigationListener as a lambda instead of
        // running it directly, so the installed listener decides what happens to the action. The
        // lambdas return Unit.INSTANCE because the listener takes a Kotlin function returning
        // Unit.
        switch (view.getId()) {
            case R.id.fuel_finder_tab:
                menuNavigationListener.onNavigationRequested(() -> {
                    // The shared map in ElraDorApplication is cleared before onFuelFinderClick
                    // runs.
                    ElraDorApplication.clearMap();
                    onFuelFinderClick();
                    return Unit.INSTANCE;
                });
                break;
            case R.id.checks_tab:
                menuNavigationListener.onNavigationRequested(() -> {
                    onChecksClick();
                    return Unit.INSTANCE;
                });
                break;
            case R.id.notification_tab:
                menuNavigationListener.onNavigationRequested(() -> {
                    onNotificationClick(false);
                    return Unit.INSTANCE;
                });
                break;
            case R.id.cards_tab:
                menuNavigationListener.onNavigationRequested(() -> {
                    onCardsClick();
                    return Unit.INSTANCE;
                });
                break;
            case R.id.feedback_tab:
                menuNavigationListener.onNavigationRequested(() -> {
                    onFeedbackClick(false);
                    return Unit.INSTANCE;
                });
                break;
            case R.id.contact_tcs_tab:
                menuNavigationListener.onNavigationRequested(() -> {
                    onContactTCSClick();
                    return Unit.INSTANCE;
                });
                break;
            case R.id.more_tab:
                // More and close skip the navigation listener: the More label is blanked first,
                // then the subclass opens its options.
                setNonForMore();
                onMoreOptionsClick();
                break;
            case R.id.tv_close_option:
                closeMoreOptions();
                break;
            default:
                break;
        }
    }

    public void setTabViewBasedOnPermissions() {
        // Cards and feedback are mutually exclusive: with card.view true the cards tab shows and
        // feedback is gone, otherwise the reverse.
        if (getPreferences().getBoolean("card.view")) {
            mCards.setVisibility(View.VISIBLE);
            mFeedback.setVisibility(View.GONE);
        } else {
            mCards.setVisibility(View.GONE);
            mFeedback.setVisibility(View.VISIBLE);
        }

        // Either check-issue flag shows the checks tab and hides the notification layout; with
        // both flags false the checks tab is gone and the notification layout shows.
        if (getPreferences().getBoolean("comcheck.issue") || getPreferences().getBoolean("check.issue")) {
            // Enum valueOf throws if the stored CHECK_TYPE is not exactly the name of a
            // CheckTypeDto constant, and throws NullPointerException if it is null.
            ClientInfoDto.CheckTypeDto checkTypeDto = ClientInfoDto.CheckTypeDto.valueOf(getPreferences().getString("CHECK_TYPE"));
            // True only when purchasepolicy.updateLimits is set and either the rail is not COMDATA
            // or COMDATA_OTC_ENABLED is set. For example, updateLimits true, rail COMDATA and OTC
            // false give false, while the same values with OTC true give true. A null from
            // nullableValueOf compares unequal to COMDATA, so it counts as a non-COMDATA rail.
            boolean isComdataDisabled = getPreferences().getBoolean("purchasepolicy.updateLimits")
                    && (ClientInfoDto.RailProviderDto.nullableValueOf(getPreferences().getString("PREF_KEY_RAIL")) != ClientInfoDto.RailProviderDto.COMDATA
                    || getPreferences().getBoolean("COMDATA_OTC_ENABLED"));

            if (isComdataDisabled) {
                // This branch also swaps the tab icon; the check-type branches below change only
                // the text.
                mChecks.setText(R.string.manage_cash);
                mChecks.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_manage_cash, 0, 0);
            } else {
                // Check types other than CHECK_OFF_CARD and MONEY_CODE leave the current label
                // unchanged.
                switch (checkTypeDto) {
                    case CHECK_OFF_CARD:
                        mChecks.setText(R.string.checks);
                        break;
                    case MONEY_CODE:
                        mChecks.setText(R.string.money_code);
                        break;
                    default:
                        break;
                }
            }
            mChecks.setVisibility(View.VISIBLE);
            mRLTabNotification.setVisibility(View.GONE);
        } else {
            mChecks.setVisibility(View.GONE);
            mRLTabNotification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog still showing when the activity resumes is dismissed before the tabs are
        // refreshed.
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
        // This flag is set true on each resume and false on each pause in onPause.
        ElraDorApplication.setApplicationRunning(true);
        setTextForMore();
        // Runs on every resume, so changed permission preferences update the tab bar without
        // recreating the activity.
        setTabViewBasedOnPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ElraDorApplication.setApplicationRunning(false);
    }

    /**
     * Subclass handlers for the navigation tabs; onClick runs them only from inside the lambdas
     * given to the navigation listener.
     */
    public abstract void onFuelFinderClick();

    public abstract void onChecksClick();

    public abstract void onNotificationClick(boolean fromNotification);

    public abstract void onCardsClick();

    public abstract void onFeedbackClick(boolean startNotificationRequest);

    public abstract void onContactTCSClick();

    public abstract void onReportClick(boolean startNotificationRequest);

    public abstract void onMoreOptionsClick();

    /**
     * Restores the More label; setNonForMore blanks it while the More options are open.
     */
    public void setTextForMore() {
        mMore.setText(getString(R.string.more));
    }

    public void setNonForMore() {
        mMore.setText("");
    }

    /**
     * Invoked when tv_close_option is tapped; setSelectedTab with TAB_CLOSE_MORE restores the
     * label and hides the close container.
     */
    public abstract void closeMoreOptions();

    /**
     * Selected state makes the tab unclickable, so tapping the open tab does nothing; it also
     * applies a highlighted background and white text. With isPhone true the background is
     * tap_bg_mp, otherwise tap_bg_tp. Unselected state restores clickability, tab_background and
     * the grey text color. The icon is the same in both states, and the helpers below follow the
     * same pattern.
     */
    private void fuelFinderSelectUnselect(boolean isSelect) {
        if (isSelect) {
            mFuelFinder.setClickable(false);
            mFuelFinder.setBackgroundResource(isPhone ? R.drawable.tap_bg_mp : R.drawable.tap_bg_tp);
            mFuelFinder.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable.fuelfinder_btn_over_tpl
                    : R.drawable.fuelfinder_btn_over_mp, 0, 0);
            mFuelFinder.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_white));
        } else {
            mFuelFinder.setClickable(true);
            mFuelFinder.setBackgroundResource(R.drawable.tab_background);
            mFuelFinder.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable.fuelfinder_btn_over_tpl
                    : R.drawable.fuelfinder_btn_over_mp, 0, 0);
            mFuelFinder.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_code_b8bec0));
        }
    }

    /**
     * Unlike the other helpers, this one leaves the compound drawable untouched, so any icon set
     * by setTabViewBasedOnPermissions stays.
     */
    private void checksSelectUnselect(boolean isSelect) {
        if (isSelect) {
            mChecks.setClickable(false);
            mChecks.setBackgroundResource(isPhone ? R.drawable.tap_bg_mp : R.drawable.tap_bg_tp);
            mChecks.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_white));
        } else {
            mChecks.setClickable(true);
            mChecks.setBackgroundResource(R.drawable.tab_background);
            mChecks.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_code_b8bec0));
        }
    }

    private void notificationSelectUnselect(boolean isSelect) {
        if (isSelect) {
            mNotifications.setClickable(false);
            mNotifications.setBackgroundResource(isPhone ? R.drawable.tap_bg_mp : R.drawable.tap_bg_tp);
            // Written as isPhone ? mp : tpl, which picks the same drawables as the !isPhone ? tpl
            // : mp form used in the other helpers.
            mNotifications.setCompoundDrawablesWithIntrinsicBounds(0, isPhone ? R.drawable.notification_btn_over_mp
                    : R.drawable.notification_btn_over_tpl, 0, 0);
            mNotifications.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_white));
        } else {
            mNotifications.setClickable(true);
            mNotifications.setBackgroundResource(R.drawable.tab_background);
            mNotifications.setCompoundDrawablesWithIntrinsicBounds(0, isPhone ? R.drawable.notification_btn_over_mp
                    : R.drawable.notification_btn_over_tpl, 0, 0);
            mNotifications.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_code_b8bec0));
        }
    }

    private void cardSelectUnselect(boolean isSelect) {
        if (isSelect) {
            mCards.setClickable(false);
            mCards.setBackgroundResource(isPhone ? R.drawable.tap_bg_mp : R.drawable.tap_bg_tp);
            mCards.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable.card_btn_over_tpl : R
                    .drawable.card_btn_over_mp, 0, 0);
            mCards.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_white));
        } else {
            mCards.setClickable(true);
            mCards.setBackgroundResource(R.drawable.tab_background);
            mCards.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable.card_btn_over_tpl : R.drawable
                    .card_btn_over_mp, 0, 0);
            mCards.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_code_b8bec0));
        }
    }

    private void feedbackSelectUnselect(boolean isSelect) {
        if (isSelect) {
            mFeedback.setClickable(false);
            mFeedback.setBackgroundResource(isPhone ? R.drawable.tap_bg_mp : R.drawable.tap_bg_tp);
            mFeedback.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable
                    .feedback_btn_over_tpl : R.drawable.feedback_btn_over_mp, 0, 0);
            mFeedback.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_white));
        } else {
            mFeedback.setClickable(true);
            mFeedback.setBackgroundResource(R.drawable.tab_background);
            mFeedback.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable
                    .feedback_btn_over_tpl : R.drawable.feedback_btn_over_mp, 0, 0);
            mFeedback.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_code_b8bec0));
        }
    }

    private void contactTCSSelectUnselect(boolean isSelect) {
        if (isSelect) {
            mContactTCS.setClickable(false);
            mContactTCS.setBackgroundResource(isPhone ? R.drawable.tap_bg_mp : R.drawable.tap_bg_tp);
            mContactTCS.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable
                    .contact_tcs_btn_over_tpl : R.drawable.contact_tcs_btn_over_mp, 0, 0);
            mContactTCS.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_white));
        } else {
            mContactTCS.setClickable(true);
            mContactTCS.setBackgroundResource(R.drawable.tab_background);
            mContactTCS.setCompoundDrawablesWithIntrinsicBounds(0, !isPhone ? R.drawable
                    .contact_tcs_btn_over_tpl : R.drawable.contact_tcs_btn_over_mp, 0, 0);
            mContactTCS.setTextColor(ContextCompat.getColor(TabActivity.this, R.color.color_code_b8bec0));
        }
    }

    /**
     * Each tab case highlights exactly one of the six tabs, unselects the other five and hides the
     * close container; TAB_DEFAULT unselects all six. TAB_MORE and TAB_CLOSE_MORE change only the
     * More label and the close container, leaving tab highlighting as it was. Unknown values do
     * nothing.
     */
    public void setSelectedTab(int selectedTab) {
        switch (selectedTab) {
            case AppConstants.TAB_FUEL_FINDER:
                mllClose.setVisibility(View.GONE);
                fuelFinderSelectUnselect(true);
                checksSelectUnselect(false);
                notificationSelectUnselect(false);
                cardSelectUnselect(false);
                feedbackSelectUnselect(false);
                contactTCSSelectUnselect(false);
                break;
            case AppConstants.TAB_CHECKS:
                mllClose.setVisibility(View.GONE);
                fuelFinderSelectUnselect(false);
                checksSelectUnselect(true);
                notificationSelectUnselect(false);
                cardSelectUnselect(false);
                feedbackSelectUnselect(false);
                contactTCSSelectUnselect(false);
                break;
            case AppConstants.TAB_NOTIFICATIONS:
                mllClose.setVisibility(View.GONE);
                fuelFinderSelectUnselect(false);
                checksSelectUnselect(false);
                notificationSelectUnselect(true);
                cardSelectUnselect(false);
                feedbackSelectUnselect(false);
                contactTCSSelectUnselect(false);
                break;
            case AppConstants.TAB_CARDS:
                mllClose.setVisibility(View.GONE);
                fuelFinderSelectUnselect(false);
                checksSelectUnselect(false);
                notificationSelectUnselect(false);
                cardSelectUnselect(true);
                feedbackSelectUnselect(false);
                contactTCSSelectUnselect(false);
                break;
            case AppConstants.TAB_FEEDBACK:
                mllClose.setVisibility(View.GONE);
                fuelFinderSelectUnselect(false);
                checksSelectUnselect(false);
                notificationSelectUnselect(false);
                cardSelectUnselect(false);
                feedbackSelectUnselect(true);
                contactTCSSelectUnselect(false);
                break;
            case AppConstants.TAB_CONTACT_TCS:
                mllClose.setVisibility(View.GONE);
                fuelFinderSelectUnselect(false);
                checksSelectUnselect(false);
                notificationSelectUnselect(false);
                cardSelectUnselect(false);
                feedbackSelectUnselect(false);
                contactTCSSelectUnselect(true);
                break;
            case AppConstants.TAB_DEFAULT:
                mllClose.setVisibility(View.GONE);
                fuelFinderSelectUnselect(false);
                checksSelectUnselect(false);
                notificationSelectUnselect(false);
                cardSelectUnselect(false);
                feedbackSelectUnselect(false);
                contactTCSSelectUnselect(false);
                break;
            case AppConstants.TAB_MORE:
                setNonForMore();
                mllClose.setVisibility(View.VISIBLE);
                break;
            case AppConstants.TAB_CLOSE_MORE:
                setTextForMore();
                mllClose.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Views are looked up and listeners set again, then permission visibility and the More
        // label are reapplied. Here the label follows ElraDorApplication.isMoreScreen() rather
        // than the last setSelectedTab call.
        setUiComponent();
        setTabViewBasedOnPermissions();
        if (ElraDorApplication.isMoreScreen())
            setNonForMore();
        else
            setTextForMore();
    }

    public MenuNavigationListener getMenuNavigationListener() {
        return menuNavigationListener;
    }

    public void setMenuNavigationListener(MenuNavigationListener listener) {
        this.menuNavigationListener = listener;
    }

    /**
     * Resets to the default only when the given listener is the one installed, so a component
     * removing itself cannot drop a listener installed after it.
     */
    public void removeMenuNavigationListener(MenuNavigationListener listener) {
        if (this.menuNavigationListener == listener) {
            this.menuNavigationListener = DefaultNavigationListener.getInstance();
        }
    }
}
