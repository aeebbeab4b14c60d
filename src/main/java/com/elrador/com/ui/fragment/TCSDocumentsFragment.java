/*
 * Lists documents fetched from a web service, shows only those whose hidden flag is "N", and opens
 * the tapped one through HomeActivity. The fetch starts in onCreate, before any view exists, with
 * this fragment as its own request callback. The response fills tcsDocumentsList, which is
 * filtered into documentsListtoDisplay, the list the adapter wraps, and the adapter is then
 * notified. The instance is retained across configuration changes, and onConfigurationChanged
 * inflates a new layout into the existing root and binds a new adapter to the same display list.
 */
package com.elrador.com.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetTCSDocumentsRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.TCSDocumentsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.TCSDocumentsAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class TCSDocumentsFragment extends BaseFragment implements RequestCallbackListener {

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;

    @BindView(R.id.lv_tcs_documents_list)
    ListView mLVTCSDocumentList;

    /**
     * Holds the full response, including hidden documents.
     */
    private final ArrayList<TCSDocumentsDTO> tcsDocumentsList = new ArrayList<>();
    /**
     * Holds the filtered documents that the adapter shows and that onItemClick indexes.
     */
    private final ArrayList<TCSDocumentsDTO> documentsListtoDisplay = new ArrayList<>();
    private TCSDocumentsAdapter mTCSDocumentsAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance rather than once per view, so rotation does not refetch
        // while the instance is retained.
        fetchDocuments();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_tcs_documents, container, false);
        initSettingsUI(view);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                boolean isConsume = false;
                // Back is always consumed; the home screen loads only when isMoreScreen() is
                // false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Timber.i("onKey Back listener is working!!!");
                    if (!ElraDorApplication.isMoreScreen()) {
                        ((HomeActivity) getActivity()).loadHomeScreen();
                    }
                    isConsume = true;
                }
                return isConsume;
            }
        });
        return view;
    }

    @OnClick(R.id.img_header_back)
    public void onHomeClick(final View view) {
        CommonUtility.hideSoftKeyboard(getActivity(), view);
        ((HomeActivity) getActivity()).onHomeClick();
    }

    private void initSettingsUI(final View view) {
        ButterKnife.bind(this, view);
        // Whether the header's back image is shown as a home icon or removed from the layout
        // depends on a preference.
        if (CommonUtility.showHomeIcon(preferences)) {
            mImgHeaderBack.setVisibility(View.VISIBLE);
            mImgHeaderBack.setImageResource(getHomeIcon());
        } else {
            mImgHeaderBack.setVisibility(View.GONE);
        }
        mTxtHeaderLable.setText(R.string.header_tcs_document);
        mTCSDocumentsAdapter = new TCSDocumentsAdapter(getActivity(), R.layout.tcs_documents_row_item, documentsListtoDisplay);
        mLVTCSDocumentList.setAdapter(mTCSDocumentsAdapter);
    }

    @OnItemClick(R.id.lv_tcs_documents_list)
    public void onItemClick(final int position) {
        // The position indexes the filtered list, matching the rows the adapter shows.
        final String docuemntId = documentsListtoDisplay.get(position).getId();
        final String docuemntName = documentsListtoDisplay.get(position).getName();

        final Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC", docuemntId);
        bundle.putString("INTENT_EXTRA_REQUIRED_DOC_NAME", docuemntName);
        // Open the selected document
        ((HomeActivity) getActivity()).onDocumentsClick(bundle);
    }

    /**
     * Keeps non-null documents whose hidden flag is exactly "N" (case-sensitive), so "Y" or "n" is
     * left out, and appends them to documentsListtoDisplay.
     */
    private void getDocumentsToDisplay() {
        for (final TCSDocumentsDTO tcsDocument : tcsDocumentsList) {
            if (tcsDocument != null && tcsDocument.getHidden().equals("N")) {
                documentsListtoDisplay.add(tcsDocument);
            }
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.TCS_DOCUMENTS);
        updateTab();
    }

    private void fetchDocuments() {
        if (ConnectionUtility.isNetworkAvailable(getActivity())) {
            if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                showTimeOutDialog();
            } else {
                TimeUtility.updateLastWsAccessTime(preferences);
                showLoader();
                // This fragment receives the result through its own onResponseReceived and
                // onError.
                new GetTCSDocumentsRequest(this, preferences.getKeyString("AUTHTOKEN")).execute();
            }
        } else {
            showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data, R.string.err_code_a1_no_data);
        }
    }

    @Override
    public void onResponseReceived(final ResponseDTO responseDTO) {
        // The response may arrive after the fragment has left its activity or off the UI thread,
        // hence the check and the hop to the UI thread.
        if (isFragmentAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                    tcsDocumentsList.clear();
                    // The response object must be a TCSDocumentsDTO array for this cast to
                    // succeed.
                    tcsDocumentsList.addAll(Arrays.asList((TCSDocumentsDTO[]) responseDTO.getResponseObj()));
                    getDocumentsToDisplay();
                    if (getActivity() != null) {
                        mTCSDocumentsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onError(final int statusCode, final Boolean errorFlag, final String errorCode, final String errorMessage) {
        // Passes the error straight to the base handler, without the availability check or
        // UI-thread hop that the success path uses.
        handleRequestError(statusCode, errorFlag, errorCode, errorMessage);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        populateViewForOrientation(LayoutInflater.from(getActivity()), (ViewGroup) getView());
    }

    private void populateViewForOrientation(final LayoutInflater inflater, final ViewGroup viewGroup) {
        // Removes the old children, since inflating with this root attaches the new layout to it.
        viewGroup.removeAllViewsInLayout();
        initSettingsUI(inflater.inflate(R.layout.fragment_tcs_documents, viewGroup));
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }

    @Override
    public void onError(final String errorCode, final String errorMessage, final ResponseDTO responseDTO) {

    }

}
