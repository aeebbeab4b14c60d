/*
 * Shows a web page whose URL and header title come from the fragment's arguments, with JavaScript
 * enabled and a loader shown while each page loads. The header back image pops the activity's
 * fragment back stack. On a configuration change it inflates the layout again into its existing
 * root view and rebinds, which reloads the URL. On resume it records a screen view and selects the
 * default tab in the host activity.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

public class WebViewWithLinkFragment extends BaseFragment{

    protected static final String TAG = "WebViewWithLinkFragment";

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;
    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @BindView(R.id.webView_link)
    WebView webView;

    /**
     * Both values are read in onCreate, which runs before onCreateView, so they are set when the
     * UI is built; either may be null if its argument key is absent.
     */
    private String linkUrl;
    private String tittle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, or this line throws.
        this.tittle = getArguments().getString("INTENT_EXTRA_FRAGMENT_WEBVIEW_HEADER");
        this.linkUrl = getArguments().getString("INTENT_EXTRA_FRAGMENT_WEBVIEW_LINK_URL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_webview_link_fragment, container, false);
        initWebViewLinkUI(view);
        return  view;
    }

    private void initWebViewLinkUI(View view) {
        // Binds again on every call, including the rebuild after a configuration change, so the
        // fields point at the newest views.
        ButterKnife.bind(this, view);

        // A missing title falls back to the announcements string resource.
        mTxtHeaderLable.setText(tittle==null ? getString(R.string.tcs_announcements) : tittle);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(linkUrl);
        // The loader starts at every page start and hides at every page finish, so links followed
        // inside the view toggle it as well.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoader();
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoader();
                super.onPageFinished(view, url);
            }
        });
    }


    @OnClick({ R.id.img_header_back })
    protected void onBackClick(){
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps linkUrl and tittle in place when the activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.WEB_VIEW);
        updateTab();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // getView returns the root inflated in onCreateView, so that layout's root must be a
        // ViewGroup for this cast.
        ViewGroup container = (ViewGroup) getView();
        populateViewForOrientation(inflater, container);
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup container) {
        // Old children are removed first, and the layout is then inflated and attached inside the
        // same root.
        container.removeAllViewsInLayout();

        View view = inflater.inflate(R.layout.fragment_webview_link_fragment, container);
        initWebViewLinkUI(view);
    }

    @Override
    public void updateTab() {
        // Assumes the host is HomeActivity; any other activity throws ClassCastException.
        HomeActivity mActivity = (HomeActivity) getActivity();
        mActivity.setTabView(AppConstants.TAB_DEFAULT);
    }
}
