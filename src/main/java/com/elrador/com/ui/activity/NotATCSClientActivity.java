/*
 * Shows a server-supplied HTML document to someone who is not yet a client, with actions to call,
 * send an email or start creating an account. onCreate requests the document through
 * GetNotATCSClientDocRequest and binds the views. onResponseReceived stores the returned DTO and
 * renders its contents in a new WebView inside the container layout; the call/email row is
 * revealed once the page finishes. A configuration change inflates the layout again and rebinds,
 * reusing the stored DTO instead of fetching again. A KILL_PARENT_ACTIVITY result from the
 * create-account screen closes this screen too.
 */
package com.elrador.com.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.EmailUtility;
import com.elrador.com.common.util.PhoneUtility;
import com.elrador.com.gateway.request.GetNotATCSClientDocRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.NotATCSClientDocDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.pelvenex.clientApp.R;

public class NotATCSClientActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.header)
    RelativeLayout mHeader;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.ll_call_email)
    LinearLayout mLinBtn;
    @BindView(R.id.ll_not_a_tcs_client_webview)
    RelativeLayout mScrollViewNotTCSClient;
    @BindView(R.id.tv_not_tcs_client_call)
    TextView mTvNotATCSClientCall;
    @BindView(R.id.tv_not_tcs_client_email)
    TextView mTvNotATCSClientEmail;
    @BindView(R.id.btn_not_tcs_client_create_acc)
    TextView mBtnNotATCSClientCreateAcc;

    /**
     * Last document received successfully. It is null until a successful response arrives, and it
     * is kept so initAgreementUI can render it again after the layout is rebuilt.
     */
    NotATCSClientDocDTO notATCSClientDocDTO = null;
    private final String authorization = null;

    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        // Phones are locked to portrait before the layout is set; other devices keep their default
        // orientation and can rotate.
        boolean isPhone = getResources().getBoolean(R.bool.isPhone);
        if (isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_not_a_tcs_client);
        startNetworkOperationToGetDocument();
        initAgreementUI();
    }

    private void initAgreementUI() {
        // Binding runs on every call because setContentView in onConfigurationChanged replaces
        // every view, which would leave earlier references pointing at detached views.
        ButterKnife.bind(this);
        mTxtHeaderLable.setText(R.string.not_a_tcs_client_header);
        // The create-account button is forced visible each time, whatever the layout's default is.
        mBtnNotATCSClientCreateAcc.setVisibility(View.VISIBLE);
        // The document is rendered here only if one has already been received, as when
        // onConfigurationChanged rebuilds the layout after a successful response.
        if (notATCSClientDocDTO != null) {
            loadDocument(notATCSClientDocDTO.getContents());
        }
    }

    @OnClick(R.id.img_header_back)
    public void onBackClick() {
        finish();
    }

    private void startNetworkOperationToGetDocument() {
        // When offline, no loader is shown and no request is made; only the no-data error dialog
        // appears, and the screen stays without a document.
        if (ConnectionUtility.isNetworkAvailable(getApplicationContext())) {
            showLoader();
            new GetNotATCSClientDocRequest(authorization, this).execute();
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @Override
    public void onError(String title, String message, ResponseDTO responseDTO) {

    }

    @Override
    public void onResponseReceived(final ResponseDTO responseData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoader();
                // A failed response only dismisses the loader; the stored DTO keeps its previous
                // value and nothing is rendered.
                if (!responseData.isSuccess()) {
                    return;
                }
                // The cast requires the request's response object to be a NotATCSClientDocDTO.
                notATCSClientDocDTO = (NotATCSClientDocDTO) responseData.getResponseObj();
                loadDocument(notATCSClientDocDTO.getContents());
            }
        });
    }

    @Override
    public void onError(int requestType, Boolean isTechnicalAlertRequired, String title, String message) {
        handleResponseError(requestType, isTechnicalAlertRequired, title, message);
    }

    private void loadDocument(String contents) {
        // The container is cleared first, so each load replaces the old WebView instead of
        // stacking a second one beside it.
        mScrollViewNotTCSClient.removeAllViews();
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A no-argument Handler uses the calling thread's looper. onPageFinished runs on
                // the UI thread, so the row is shown there about 50 ms after the page reports it
                // has finished.
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLinBtn.setVisibility(View.VISIBLE);
                    }
                }, 50);
            }
        });
        // With a null encoding, the data is not base64-decoded. The charset in the MIME type makes
        // WebView read the HTML as UTF-8.
        webView.loadData(contents, "text/html; charset=utf-8", null);
        mScrollViewNotTCSClient.addView(webView);
    }

    @OnClick({R.id.tv_not_tcs_client_call, R.id.tv_not_tcs_client_email, R.id.btn_not_tcs_client_create_acc})
    void onClickNotTCSClient(View view) {
        String msgToDisplay = null;
        switch (view.getId()) {
            case R.id.tv_not_tcs_client_call:
                String isCallFeatureAvailable = PhoneUtility.isCallFeatureAvailable(NotATCSClientActivity.this);
                // Only the exact string "YES" allows a call. Any other returned string becomes the
                // message of the error dialog in the else branch.
                if ("YES".equals(isCallFeatureAvailable)) {
                    showAlertDialog(getString(R.string.call_tcs_other_inqiries_number), (view1) -> {
                        // btn_right dials the number from resources and logs a confirmation, while
                        // btn_left only logs the decline. Both then dismiss the dialog.
                        if (view1.getId() == R.id.btn_right) {
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ANONYMOUS_CALL_TCS_CONFIRMED);
                            PhoneUtility.makeCall(NotATCSClientActivity.this, getString(R.string.tcs_other_inquire_phone_no));
                            getDialog().dismiss();
                        } else if (view1.getId() == R.id.btn_left) {
                            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ANONYMOUS_CALL_TCS_DECLINED);
                            getDialog().dismiss();
                        }
                    }, R.drawable.call_big_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_call));
                } else {
                    showAlertDialog(getResources().getString(R.string.Call_not_Supported), isCallFeatureAvailable, null, true, R.drawable.erorr_ico_mp);
                    ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ANONYMOUS_CALL_TCS_FAILURE);
                }
                break;
            case R.id.tv_not_tcs_client_email:
                // The contact address comes from a string resource and is handed to
                // EmailUtility.sendEmail.
                msgToDisplay = getResources().getString(R.string.contact_tcs_email_id);
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ANONYMOUS_EMAIL_TCS);
                EmailUtility.sendEmail(NotATCSClientActivity.this,msgToDisplay);
                break;
            case R.id.btn_not_tcs_client_create_acc:
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.JOIN_DRIVERS_CORNER);
                Intent intent = new Intent(NotATCSClientActivity.this, CreateAccountActivity.class);
                // Request code 1001 is set here, but onActivityResult checks only the result code.
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result equal to AppConstants.KILL_PARENT_ACTIVITY finishes this activity as well,
        // whatever the request code; other results leave it open.
        if (resultCode == AppConstants.KILL_PARENT_ACTIVITY){
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_not_a_tcs_client);
        initAgreementUI();
    }
}
