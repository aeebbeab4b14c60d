/*
 * Builds the reports menu screen and sends each tap on a report row to the hosting HomeActivity.
 * On creation, and again after a configuration change, initReportsUI binds the views and shows or
 * hides each row and its divider according to a boolean preference flag. It also picks the label
 * for the checks row from the stored check type. The root view takes focus so that it can handle
 * the back key. Every time the fragment resumes, it logs the screen to analytics and resets the
 * tab bar to the default tab.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.http.dto.ClientInfoDto;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * The host must be a HomeActivity, because the back key, the click handlers and updateTab all cast
 * getActivity() to it, and any other host throws ClassCastException.
 */
public class ReportsFragment extends BaseFragment
{


    /*****************************
     * instance members
     *****************************/
    @BindView(R.id.tv_report_rejected_transaction)
    TextView   mTVReportRejectedTrans;
    private boolean isPhone;


    /**
     * Each report row is a TextView paired with a divider View, and the hideShow methods always
     * give the two the same visibility, so a hidden row leaves no stray line.
     */
    @BindView(R.id.v_rejected_transaction_line)
    View       mLineRejectedTransaction;
    @BindView(R.id.tv_report_transaction)
    TextView   mTVReportTrans;
    @BindView(R.id.v_transaction_line)
    View       mLineTransaction;
    @BindView(R.id.tv_report_search_check)
    TextView   mTVReportCheck;
    @BindView(R.id.v_check_line)
    View       mLineCheck;
    @BindView(R.id.tv_report_payment)
    TextView   mTVReportPayment;
    @BindView(R.id.v_payment_line)
    View       mLinePayment;
    @BindView(R.id.tv_report_statement)
    TextView   mTVReportInvoice;
    @BindView(R.id.v_statement_line)
    View       mLineInvoice;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isPhone = getResources().getBoolean(R.bool.isPhone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        // This binds the views and applies the row visibility on the freshly inflated view before
        // it is returned, so the first frame already shows the filtered list.
        initReportsUI(view);

        // The root has to be focusable in touch mode and hold focus, or its OnKeyListener never
        // receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new  View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key in every case, so the activity's default
                // back handling never runs, and on the more screen the key is swallowed with no
                // navigation.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Timber.i("onKey Back listener is working!!!");
                    //-- Unless the user came from the more screen, go back to the home screen.
                  if(    !ElraDorApplication.isMoreScreen()) {
                      ((HomeActivity) getActivity()).loadHomeScreen();
                  }

                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }

    @OnClick(R.id.img_header_back)
    public void onHomeClick() {
        ((HomeActivity)getActivity()).onHomeClick();
    }

    private void initReportsUI(View view)
    {
        // Binding must come first, because every @BindView field used below is null until it runs.
        ButterKnife.bind(this,view);
        if(CommonUtility.showHomeIcon(preferences)){
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(R.drawable.home_icon);
        } else {
            mImgHeaderBack.setVisibility(View.GONE);
        }
        mTxtHeaderLable.setText(R.string.header_reports);
        // Each call reads only its own preference flag and touches only its own row, so their
        // order does not affect the result.
        hideShowRejectedTransactionReport();
        hideShowTransactionReport();
        hideShowCheckReport();
        hideShowPaymentReport();
        hideShowInvoiceReport();
    }

    private void hideShowInvoiceReport() {
        if(preferences.getBoolean("invoice.view")) {
            mTVReportInvoice.setVisibility(View.VISIBLE);
            mLineInvoice.setVisibility(View.VISIBLE);
        } else {
            mTVReportInvoice.setVisibility(View.GONE);
            mLineInvoice.setVisibility(View.GONE);

        }
    }

    private void hideShowPaymentReport() {
        if(preferences.getBoolean("payment.view")) {
            mTVReportPayment.setVisibility(View.VISIBLE);
            mLinePayment.setVisibility(View.VISIBLE);
        } else {
            mTVReportPayment.setVisibility(View.GONE);
            mLinePayment.setVisibility(View.GONE);

        }
    }
    private void hideShowCheckReport() {
        // Calling equals on the constant means a missing stored check type (null) simply compares
        // false and falls through to the search-checks label, with no NullPointerException.
        if(ClientInfoDto.CheckTypeDto.MONEY_CODE.equals(preferences.getString("CHECK_TYPE")))
        {
            mTVReportCheck.setText(R.string.lbl_money_codes);
        }
        else
        {
            mTVReportCheck.setText(R.string.lbl_search_checks);
        }
        // The label is set whether or not the row ends up visible, so it is correct if the flag
        // later turns on and the UI is rebuilt.
        if(preferences.getBoolean("comcheck.view")) {
            mTVReportCheck.setVisibility(View.VISIBLE);
            mLineCheck.setVisibility(View.VISIBLE);
        } else {
            mTVReportCheck.setVisibility(View.GONE);
            mLineCheck.setVisibility(View.GONE);

        }
    }

    private void hideShowTransactionReport() {
        if(preferences.getBoolean("transaction.view")) {
            mTVReportTrans.setVisibility(View.VISIBLE);
            mLineTransaction.setVisibility(View.VISIBLE);
        } else {
            mTVReportTrans.setVisibility(View.GONE);
            mLineTransaction.setVisibility(View.GONE);

        }
    }
    private void hideShowRejectedTransactionReport(){
        if(preferences.getBoolean("transaction.view")) {
            mTVReportRejectedTrans.setVisibility(View.VISIBLE);
            mLineRejectedTransaction.setVisibility(View.VISIBLE);
        } else {
            mTVReportRejectedTrans.setVisibility(View.GONE);
            mLineRejectedTransaction.setVisibility(View.GONE);

        }



    }

@OnClick(R.id.tv_report_transaction)
    void onTransReportClick() {
        Bundle bundle = new Bundle();
        // The current account id travels in the bundle under this key for the transaction screen.
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId());
        // Only this handler stores the from-reports flag as true, and it does so before
        // navigating; the rejected-transaction path leaves it untouched.
        preferences.addOrUpdateBoolean("pref_key_IS_FROM_REPORTS",true);
        ((HomeActivity)getActivity()).onRecentTransactionClick(bundle);
    }

    @OnClick(R.id.tv_report_rejected_transaction)
    void onRejectedTransReportClick(){
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId());
        ((HomeActivity)getActivity()).onRecentRejectedTransactionClick(bundle);

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        //---- When configuration changes, the activity will be destroyed and recreated. However, this fragment will stick
        setRetainInstance(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Both steps repeat on every resume, so returning from a report screen logs the view again
        // and restores the default tab.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.REPORTS);
        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // getView() is cast to ViewGroup, so the layout's root must be a ViewGroup for this
        // rebuild to work.
        populateViewForOrientation(inflater, (ViewGroup)getView());
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup container) {
        // The old children are removed and the layout is inflated into the same container, which
        // becomes the returned root because attaching is implied. initReportsUI then rebinds the
        // fields to the new children and reapplies every visibility flag.
        container.removeAllViewsInLayout();
        View resultView = inflater.inflate(R.layout.fragment_reports, container);
        initReportsUI(resultView);
    }
    @Override
    public void updateTab() {
        ((HomeActivity)getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }
    @OnClick(R.id.tv_report_payment)
    protected void onPaymentReportClick() {
        ((HomeActivity)getActivity()).onPaymentsClick();

    }
    @OnClick(R.id.tv_report_statement)
    protected void onStatementReportClick() {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_FRAGMENT_PROFILE_ID", ElraDorApplication.getAccountId());
        ((HomeActivity)getActivity()).onStatementsClick(bundle);
    }
    @OnClick(R.id.tv_report_search_check)
    protected void onCheckReportClick () {
        // Unlike the transaction and statement handlers, this one passes an empty bundle with no
        // account id.
        Bundle bundle = new Bundle();
        ((HomeActivity)getActivity()).onChecksReportClick(bundle);
    }

}
