/*
 * Shows the account's 30-day, yearly and lifetime savings on a screen with a back arrow.
 * onCreateView inflates the layout, and initLifeTimeUI binds the views, sets the title and fills
 * the three values from the application's AccountsInfoDTO. A configuration change rebuilds the
 * same content inside the existing root view. Each resume reports the screen to analytics and
 * resets the HomeActivity tab.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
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
import com.elrador.com.model.AccountsInfoDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

/**
 * Displays the info about the lifetime savings.
 */

public class LifeTimeSavingFragment extends BaseFragment {
    @BindView(R.id.header)
    RelativeLayout mRLHeader;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @BindView(R.id.tv_thirty_days_value)
    TextView mTv30DaysSave;

    @BindView(R.id.tv_this_year_value)
    TextView mTvThisYearSave;

    @BindView(R.id.tv_lifetime_value)
    TextView mTvLifeTimeSave;

    public LifeTimeSavingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life_time_saving,container,false);
        initLifeTimeUI(view);
        return view;
    }

    /**
     * Binds the views and shows the 30-day, yearly and lifetime savings.
     */
    private void initLifeTimeUI(View view) {
        // bind runs on every call, so after a rebuild the fields point at the views of the most
        // recently inflated layout.
        ButterKnife.bind(this,view);
        mTxtHeaderLable.setText("Savings");
        // The DTO and its discounts must exist before the view is built. A null DTO or discounts
        // object throws, and so does a string that Double.parseDouble cannot read, which aborts
        // view creation.
        AccountsInfoDTO mAccountsInfoDTO = ElraDorApplication.getAccountsInfoDTO();
        // Each figure arrives as a string, is parsed to a double and is then formatted by
        // getUSPriceFormat for display.
        mTv30DaysSave.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(mAccountsInfoDTO.getDiscounts().getThirtyDayDiscounts())));
        mTvThisYearSave.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(mAccountsInfoDTO.getDiscounts().getYearlyDiscounts())));
        mTvLifeTimeSave.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(mAccountsInfoDTO.getDiscounts().getLifetimeDiscounts())));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.LIFETIME_SAVINGS);

        // Called after the analytics call on every resume.
        updateTab();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getView() must be a ViewGroup for this cast to succeed.
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup viewGroup) {
        // Clears the root's current children. inflate with a non-null root then attaches the new
        // layout to that root and returns the root itself, so initLifeTimeUI binds against it and
        // finds the fresh views inside.
        viewGroup.removeAllViewsInLayout();
        View subView = inflater.inflate(R.layout.fragment_life_time_saving, viewGroup);
        initLifeTimeUI(subView);
    }
    @OnClick(R.id.img_header_back)
    protected void onBackClick() {
        // Reached through the debounced back-arrow listener that the binding class installs.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }


}
