/*
 * Shows one HTML document in a WebView and records whether the user agrees to it. onCreate reads
 * the document id, the sign-in flag and the stored token, then fetches the document when a network
 * is present. The same id and token are used by the fetch, by the acceptance request, and by the
 * token check in continueLogin. isFromLogin decides three things: whether the back arrow shows,
 * whether declining logs out, and whether accepting goes on through the login flow or just closes
 * the screen.
 */
package com.elrador.com.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.gateway.request.DocumentAcceptRequest;
import com.elrador.com.gateway.request.GetDocumentRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.DocumentAcceptRequestDTO;
import com.elrador.com.model.DocumentDetailDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.http.TcsRestService;
import com.elrador.http.dto.ResponseDto;
import com.elrador.http.dto.VerifyTokenDto;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.AuthenticationManager;
import com.pelvenex.clientApp.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A document the user must accept after signing in (AuthenticationManager.afterLogin passes its id
 * in INTENT_EXTRA_REQUIRED_DOC). Accept agrees to it and continues the login through afterLogin
 * with the user's current profiles and remaining required documents, so any further document
 * opens next; decline logs out.
 */
public class DocumentsActivity extends BaseActivity {
    /**
     * Passed to loadDataWithBaseURL together with TYPE_MIME, so the document string is read as
     * UTF-8 HTML.
     */
    private static final String TYPE_ENCODING = "UTF-8";
    private static final String TYPE_MIME = "text/html; charset=utf-8";

    /**
     * Holds at most one WebView, because loadDocument clears it before adding a new one.
     */
    private RelativeLayout mDocumentContainer;
    /**
     * Null when the intent lacks the extra; it is sent as-is to both GetDocumentRequest and
     * DocumentAcceptRequest.
     */
    private String requiredDocId;
    /**
     * Defaults to false, so a caller that omits the extra gets the plain view-and-close behaviour.
     */
    private boolean isFromLogin;
    /**
     * The session token read from preferences; it authorises both document requests and is checked
     * again in continueLogin to find the user id.
     */
    private String authorization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.isPhone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_documents);
        requiredDocId = getIntent().getStringExtra("INTENT_EXTRA_REQUIRED_DOC");
        isFromLogin = getIntent().getBooleanExtra("INTENT_EXTRA_IS_FROM_LOGIN", false);
        authorization = getPreferences().getKeyString("AUTHTOKEN");

        mDocumentContainer = findViewById(R.id.ll_agreement_webview);
        ((TextView) findViewById(R.id.txt_header_tittle)).setText(R.string.terms);
        View back = findViewById(R.id.img_header_back);
        // From sign-in the document has to be accepted or declined; there is no way back.
        back.setVisibility(isFromLogin ? View.GONE : View.VISIBLE);
        back.setOnClickListener(v -> finish());
        findViewById(R.id.btn_agreement_accept).setOnClickListener(v -> onAcceptClick());
        findViewById(R.id.btn_agreement_decline).setOnClickListener(v -> onDeclineClick());

        // When offline, no request is made: the error dialog shows over an empty container, and
        // Accept still works once a network returns.
        if (ConnectionUtility.isNetworkAvailable(getApplicationContext())) {
            showLoader();
            new GetDocumentRequest(requiredDocId, authorization, new RequestCallbackListener() {
                @Override
                public void onResponseReceived(final ResponseDTO responseDTO) {
                    // runOnUiThread keeps the loader and WebView changes on the main thread,
                    // whichever thread the callback arrives on.
                    runOnUiThread(() -> {
                        hideLoader();
                        // A response that is not a success only hides the loader, and the
                        // container stays empty.
                        if (responseDTO.isSuccess()) {
                            loadDocument(((DocumentDetailDTO) responseDTO.getResponseObj()).getContents());
                        }
                    });
                }

                @Override
                public void onError(int code, Boolean accessDenied, String title, String message) {
                    // Coded errors go to the inherited handler; the loader is not hidden here.
                    handleResponseError(code, accessDenied, title, message);
                }

                @Override
                public void onError(String title, String message, ResponseDTO responseDTO) {
                }
            }).execute();
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    private void loadDocument(String contents) {
        // Without this, a second load would stack a new WebView under the old one.
        mDocumentContainer.removeAllViews();
        WebView webView = new WebView(this);
        // With a WebViewClient set, links inside the document open in this WebView and are not
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadDataWithBaseURL(null, contents, TYPE_MIME, TYPE_ENCODING, null);
        mDocumentContainer.addView(webView);
    }

    private void onAcceptClick() {
        // The event is logged on every tap, including when the network check below stops the
        // request.
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ACCEPTED_TERMS);
        if (!ConnectionUtility.isNetworkAvailable(getApplicationContext())) {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
            return;
        }
        showLoader();
        DocumentAcceptRequestDTO accept = new DocumentAcceptRequestDTO();
        // The body carries only the agreed flag; the document is identified by requiredDocId in
        // the request.
        accept.setAgreed(true);
        new DocumentAcceptRequest(requiredDocId, accept, authorization, new RequestCallbackListener() {
            @Override
            public void onResponseReceived(ResponseDTO responseDTO) {
                // The next step starts activities and hides the loader, so it is moved to the main
                // thread.
                runOnUiThread(() -> continueLogin());
            }

            @Override
            public void onError(int code, Boolean accessDenied, String title, String message) {
                handleResponseError(code, accessDenied, title, message);
            }

            @Override
            public void onError(String title, String message, ResponseDTO responseDTO) {
            }
        }).execute();
    }

    /**
     * The login is continued by AuthenticationManager.afterLogin, fed as at sign-in with the user's
     * profiles and the required documents still open. The user id comes from the session token.
     * The profile chosen at sign-in is handed on for PinRegisterActivity to switch to.
     */
    private void continueLogin() {
        // Outside sign-in, accepting only closes the screen and returns to whoever opened it.
        if (!isFromLogin) {
            hideLoader();
            finish();
            return;
        }
        TcsRestService tcsRestService = ElraDorApplication.from(this).getTcsRestService();
        AuthenticationManager authenticationManager = new AuthenticationManager(tcsRestService, getPreferences());
        // Read before the asynchronous chain so the subscriber can pass it on unchanged.
        String profileId = getIntent().getStringExtra("INTENT_EXTRA_IS_PROFILE_ID_FROM_LOGIN");
        // The chain verifies the token to get the user id, then fetches profiles and required
        // documents, and zip waits for both. afterLogin returns an observable of the next Intent,
        // which is flattened. subscribeOn keeps all network calls off the main thread, and
        // observeOn brings the result back to it. A failure at any step goes to
        // handleHttpResponseError.
        tcsRestService.verifyAuthToken(new VerifyTokenDto.Request(authorization))
                .map(res -> res.getData().getPayload().getInfo().normalize().getUserId())
                .flatMap(userId -> Observable.zip(
                        tcsRestService.getUserProfiles(userId, TcsRestService.Companion.bearer(authorization)).map(ResponseDto::getData),
                        tcsRestService.getUserRequiredDocs(userId, TcsRestService.Companion.bearer(authorization)).map(ResponseDto::getData),
                        (profiles, requiredDocs) -> authenticationManager.afterLogin(this, profiles, requiredDocs, null)))
                .flatMap(intent -> intent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> {
                    hideLoader();
                    // An id that afterLogin already put on the intent wins. For example, if
                    // sign-in chose profile "p1" and the intent has no such extra, "p1" is added;
                    // if the intent has one, it is kept.
                    if (profileId != null && !intent.hasExtra("INTENT_EXTRA_IS_PROFILE_ID_FROM_LOGIN")) {
                        intent.putExtra("INTENT_EXTRA_IS_PROFILE_ID_FROM_LOGIN", profileId);
                    }
                    startActivity(intent);
                    // Finishing keeps this document out of the back stack of the screen that
                    // follows.
                    finish();
                }, this::handleHttpResponseError);
    }

    private void onDeclineClick() {
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.DECLINED_TERMS);
        // Logging out only applies at sign-in; otherwise declining just closes, like the back
        // arrow.
        if (isFromLogin) {
            CommonUtility.logout(this, getPreferences());
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // At sign-in the back key counts as a decline, so the user cannot leave without logging
        // out.
        if (isFromLogin) {
            onDeclineClick();
        } else {
            super.onBackPressed();
        }
    }
}
