/*
 * Shows one document, chosen by id from the fragment arguments, inside a WebView built at runtime.
 * onCreateView reads the auth token from preferences, starts GetDocumentRequest and binds the UI.
 * The response arrives through onResponseReceived, which switches to the UI thread, stores the
 * DocumentDetailDTO and loads its HTML contents. Because the DTO is stored, initAgreementUI can
 * reload the same contents when a configuration change re-inflates the layout, without issuing
 * another request.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetDocumentRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.DocumentDetailDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class DocumentsFragment extends BaseFragment implements RequestCallbackListener {
    /**
     * Passed to loadDataWithBaseURL along with TYPE_MIME, so the HTML string is read as UTF-8.
     */
    private static final String TYPE_ENCODING = "UTF-8";
    private static final String TYPE_MIME = "text/html; charset=utf-8";
    /**
     * Overwritten in onCreate with the values stored under INTENT_EXTRA_REQUIRED_DOC and
     * INTENT_EXTRA_REQUIRED_DOC_NAME in the fragment arguments.
     */
    private String requiredDocId = "";
    private String requiredDocName = "";
    /**
     * Null until a successful response arrives; once set, it lets initAgreementUI redraw the
     * document without a new request.
     */
    private DocumentDetailDTO documentDetailDTO;


    //UI references
    @BindView(R.id.header)
    RelativeLayout mHeader;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;
    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.ll_agreement_webview)
    RelativeLayout mScrollViewAgreement;
    @BindView(R.id.ll_agreement_btn)
    LinearLayout mRelBtn;
    @BindView(R.id.btn_agreement_accept)
    Button mBtnAccept;
    @BindView(R.id.btn_agreement_decline)
    Button mBtnDecline;

    /**
     * Read from preferences in onCreateView just before the request that carries it is started.
     */
    private String authorization;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requiredDocId = getArguments().getString("INTENT_EXTRA_REQUIRED_DOC");
        requiredDocName = getArguments().getString("INTENT_EXTRA_REQUIRED_DOC_NAME");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_documents, container, false);

        authorization = preferences.getKeyString("AUTHTOKEN");

        // The request starts before the views are bound; its result is applied later, through
        // onResponseReceived.
        startNetworkOperationToGetDocument(requiredDocId);

        initAgreementUI(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.VIEW_DOCUMENT);
        updateTab();
    }

    private void initAgreementUI(View view) {

        // Bind the view using butterknife
        ButterKnife.bind(this, view);
        mHeader.setVisibility(View.VISIBLE);
        mTxtHeaderLable.setText(requiredDocName);

        /*Declaration form*/
        mRelBtn.setVisibility(View.GONE);

        // On first creation the DTO is still null, so contents load here only when the layout is
        // rebuilt after a response has arrived.
        if (documentDetailDTO != null)
            loadDocument(documentDetailDTO.getContents());


    }

    /* Header back Icon*/
    @OnClick(R.id.img_header_back)
    public void onBackClick() {
        // Pops the most recent entry from the activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void startNetworkOperationToGetDocument(String requiredDocID) {

        // Order of checks: no network shows an error dialog, an exceeded idle time shows the
        // timeout dialog and sends nothing, and only otherwise is the access time refreshed, the
        // loader shown and the request run.
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {

            // Check if device is idle
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {

                // Update the last WS access time
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();

                new GetDocumentRequest(requiredDocID, authorization, this).execute();

            }

        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }

    }

    @Override
    public void onResponseReceived(final ResponseDTO responseData) {
        // The callback may arrive after the fragment is detached, so it does nothing unless an
        // activity is attached and the fragment is added; view work is posted to the UI thread.
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();

                    // On failure the loader is hidden and the document area stays as it was.
                    if (!responseData.isSuccess())
                        return;

                    // The response object is cast to DocumentDetailDTO, so this request must
                    // produce that type on success.
                    documentDetailDTO = (DocumentDetailDTO) responseData.getResponseObj();
                    loadDocument(documentDetailDTO.getContents());


                }
            });
        }
    }

    @Override
    public void onError(int responseCode, Boolean alertRequired, String title, String errResponseJson) {
        // Error reporting is left to the inherited handleRequestError.
        handleRequestError(responseCode, alertRequired, title, errResponseJson);
    }

    @Override
    public void onError(String strResponseCode, String serverErrrorCode, ResponseDTO responseDTO) {

    }


    private void loadDocument(final String contents) {
        // Setting the document to the webview.
        mScrollViewAgreement.removeAllViews();
        WebView webView = new WebView(getActivity());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            // Links tapped inside the document load in this same WebView; returning true marks the
            // navigation as handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are only logged, and the user sees no message.
                Timber.e("onReceivedError     %s", error);
            }
        });
        // With a null base URL the HTML string loads directly, so relative links inside it have no
        // base to resolve against.
        webView.loadDataWithBaseURL(null, contents,TYPE_MIME,TYPE_ENCODING,null);
        mScrollViewAgreement.addView(webView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the first-creation setup but starts no new request: initAgreementUI reloads the
        // document from the stored DTO if one exists.
        ViewGroup parent = (ViewGroup) getView();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        populateViewForOrientation(inflater, parent);
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup container) {
        // Inflating with container as root attaches the new tree to the fragment's existing root
        // view.
        container.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.activity_documents, container);
        initAgreementUI(view);
    }

    @Override
    public void updateTab() {
        // For the tax price document the current tab is left unchanged; every other document
        // selects the default tab.
        if (requiredDocId.equalsIgnoreCase(getResources().getString(R.string.tcs_documents_service_ex_tax_price_id))) {
            return;
        }
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }
}
