/*
 * Shows a contact screen with phone rows and an email row, and hides the roadside row when
 * ElraDorApplication has no roadside phone. onCreateView inflates the layout and calls
 * initContactTCSUI, which binds the views with ButterKnife, sets the header icon and fills in the
 * roadside number. onConfigurationChanged repeats that work on a fresh inflation into the existing
 * root. A tap on a phone row first checks that the device can place calls, then shows a
 * confirmation dialog whose right button logs a confirmed event and dials, while any other button
 * logs a declined event. onResume records the screen, sets isScreenVisible and selects the contact
 * tab in HomeActivity, and the back-key listener reads that flag.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.EmailUtility;
import com.elrador.com.common.util.PhoneUtility;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.Locale;

import timber.log.Timber;

public class ContactTCSFragment extends BaseFragment {

    // UI references

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.tv_road_side_assistance_no)
    TextView mTvRoadSideNumber;
    @BindView(R.id.Rl_contact_tcs_for_roadside_assistance)
    RelativeLayout mRlRoadSide;
    @BindView(R.id.iv_line_below_roadside)
    ImageView mIvBelowRoadSide;
    @BindView(R.id.image_logo)
    ImageView mLogo;

    /**
     * Set in onResume and onPause, and read by the back-key listener to decide whether to load the
     * home screen.
     */
    private boolean isScreenVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_tcs, container, false);

        initContactTCSUI(view);

        // The root must be focusable and hold focus for key events to reach the listener set
        // below; without this the back key would never arrive here.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean response = false;
                // The listener runs for every key event, including both the down and up actions of
                // a press, and returns true for each back event, so the activity's own back
                // handling does not run while this view has focus. The home screen loads only when
                // the screen is visible and ElraDorApplication.isMoreScreen() is false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Timber.i("onKey Back listener is working!!!");
                    if (isScreenVisible && !ElraDorApplication.isMoreScreen()) {
                        ((HomeActivity) getActivity()).loadHomeScreen();
                    }
                    response = true;
                }
                return response;
            }
        });

        return view;
    }


    /**
     * Hides the keyboard before handing navigation to HomeActivity.onHomeClick; the cast requires
     * the host activity to be a HomeActivity.
     */
    @OnClick(R.id.img_header_back)
    public void onHomeClick(View view) {
        CommonUtility.hideSoftKeyboard(getActivity(), view);
        ((HomeActivity) getActivity()).onHomeClick();
    }


    /**
     * Runs on first creation and again after each configuration change, so every visibility choice
     * here is recomputed from preferences and the stored roadside phone each time.
     */
    private void initContactTCSUI(View view) {
        // Bind the view using butterknife
        ButterKnife.bind(this, view);
        mLogo.setVisibility(View.VISIBLE);

        /*Header*/
        if (CommonUtility.showHomeIcon(preferences)) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(R.drawable.home_icon);
        } else {
            mImgHeaderBack.setVisibility(View.GONE);
        }

        setRoadSideAssistanceNumber();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // To keep states of ui elements across orientation changes
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.CONTACT_TCS);
        isScreenVisible = true;
        updateTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        isScreenVisible = true;
    }

    /**
     * The fragment's root is emptied and the same layout is inflated into it, so that
     * orientation-specific resources are picked up. The cast requires the view returned by
     * onCreateView to be a ViewGroup.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup parent = (ViewGroup) getView();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        populateViewForOrientation(inflater, parent);
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup container) {
        // removeAllViewsInLayout clears the children without requesting a layout pass. Inflating
        // with container as root attaches the new tree to it and returns container, so ButterKnife
        // then rebinds against the new children.
        container.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_contact_tcs, container);
        initContactTCSUI(view);
    }

    @OnClick({R.id.Rl_contact_tcs_for_other_query, R.id.Rl_contact_tcs_service, R.id.Rl_contact_tcs_for_roadside_assistance})
    void onClickContactTcs(View view) {
        // isCallFeatureAvailable returns the literal "YES" when calls are possible; any other
        // string is treated as the reason they are not and is shown in an error dialog.
        String message = PhoneUtility.isCallFeatureAvailable(getActivity());
        if (!"YES".equals(message)) {
            //Device doesn't have call feature
            showAlertDialog(R.string.We_tried_everything, message, null, true, R.drawable.erorr_ico_mp);
            return;
        }

        switch (view.getId()) {
            case R.id.Rl_contact_tcs_for_roadside_assistance:
                String phone = ElraDorApplication.getRoadSidePhone();
                // The formatted phone number replaces the %s at the end of the question. The
                // dialog text also warns of a dispatch charge before the call is placed.
                String carrierDetails = String.format(Locale.US, "Booking service with Roadside Rescue" + '\u2122' + " will result in a discounted $50 dispatch charge, payable at the time of service. Are you sure you want to call " + "%s ?", PhoneUtility.getUSMobileNoFormat(phone));
                showAlertDialog(carrierDetails, v -> {
                    // Only btn_right places the call, and every other button counts as declining.
                    // The number is read again from ElraDorApplication at tap time rather than
                    // reusing phone.
                    if (v.getId() == R.id.btn_right) {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTACT_TCS_CONFIRMED, "item_name", "road_side_assistance");
                        PhoneUtility.makeCall(getActivity(), ElraDorApplication.getRoadSidePhone());

                    } else {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTACT_TCS_DECLINED, "item_name", "road_side_assistance");
                    }
                    // The dialog is dismissed after logging, whichever button was pressed.
                    dialog.dismiss();
                }, R.drawable.call_big_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_call));
                break;
            // The other-inquiries and customer-service rows follow the same confirm-then-call
            // pattern, with numbers taken from string resources; they differ only in the analytics
            // item_name and the dialog text.
            case R.id.Rl_contact_tcs_for_other_query:
                showAlertDialog(getString(R.string.call_tcs_other_inqiries_number), v -> {
                    if (v.getId() == R.id.btn_right) {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTACT_TCS_CONFIRMED, "item_name", "other_inquiries");
                        PhoneUtility.makeCall(getActivity(), getString(R.string.tcs_other_inquire_phone_no));
                    } else {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTACT_TCS_DECLINED, "item_name", "other_inquiries");
                    }
                    dialog.dismiss();
                }, R.drawable.call_big_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_call));

                break;
            case R.id.Rl_contact_tcs_service:
                showAlertDialog(getString(R.string.call_tcs_customer_service_number), v -> {
                    if (v.getId() == R.id.btn_right) {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTACT_TCS_CONFIRMED, "item_name", "client_services");
                        PhoneUtility.makeCall(getActivity(), getString(R.string.tcs_service_phone_no));
                    } else {
                        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTACT_TCS_DECLINED, "item_name", "client_services");
                    }
                    dialog.dismiss();
                }, R.drawable.call_big_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_call));
                break;
        }
    }

    @OnClick({R.id.Rl_contact_tcs_email})
    protected void onEMailClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONTACT_EMAIL_TCS);
        EmailUtility.sendEmail(getActivity(), getResources().getString(R.string.contact_tcs_email_id));
    }


    /**
     * A null roadside phone hides both the row and the divider line beneath it. Otherwise both are
     * shown and the number text is the US-formatted phone; an empty string is not null, so it
     * still shows the row.
     */
    private void setRoadSideAssistanceNumber() {
        if (ElraDorApplication.getRoadSidePhone() == null) {
            mRlRoadSide.setVisibility(View.GONE);
            mIvBelowRoadSide.setVisibility(View.GONE);
        } else {
            mRlRoadSide.setVisibility(View.VISIBLE);
            mIvBelowRoadSide.setVisibility(View.VISIBLE);
            mTvRoadSideNumber.setText(PhoneUtility.getUSMobileNoFormat(ElraDorApplication.getRoadSidePhone()));
        }

    }


    /**
     * The Contact TCS tab marks this screen in the home activity's tab bar.
     */
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_CONTACT_TCS);
    }
}
