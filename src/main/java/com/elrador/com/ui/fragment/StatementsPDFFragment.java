/*
 * Downloads one statement PDF by its ID and shows it, with a header that tracks the current page
 * and a button that shares a copy. onCreate reads the statement ID, date and account from the
 * arguments and the auth token from preferences. onCreateView then sends the request and binds the
 * views. The reply comes back through onResponseReceived, which hands the returned file path to
 * loadDocument on the UI thread. Sharing copies the file that loadDocument recorded into a new
 * shareable file, so it depends on the document having arrived.
 */
package com.elrador.com.ui.fragment;

import android.app.Activity;
import android.net.Uri;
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

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FileUtils;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.request.GetStatementsPDFRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.PdfDocumentDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.file.AdvancedFileProvider;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.io.File;
import java.io.FileInputStream;

import kotlin.Pair;

/**
 * StatementsPDFFragment class is used to display PDF simple fragment with
 * different options like Share as PDF.
 */
public class StatementsPDFFragment extends BaseFragment implements RequestCallbackListener {

  protected static final String TAG = StatementsPDFFragment.class.getSimpleName();
  private String statementId;
  private String statementDate;
  private String statementAccount;
  /**
   * Set by loadDocument; stays null until a response has been loaded.
   */
  private File downloadedFile;
  private String authorization;
  /**
   * Read from the isPhone resource; picks which share icon is shown.
   */
  private boolean isPhone;
  @BindView(R.id.header)
  RelativeLayout mHeader;
  @BindView(R.id.img_header_back)
  ImageView mImgHeaderBack;
  @BindView(R.id.txt_header_tittle)
  TextView mTxtHeaderLable;
  @BindView(R.id.img_header_filter)
  ImageView mImgSharePDF;
  @BindView(R.id.pdfView)
  PDFView pdfView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isPhone = getActivity().getResources().getBoolean(R.bool.isPhone);
    authorization = preferences.getKeyString("AUTHTOKEN");
    // The arguments are read without a null check, so the fragment must be created with an
    // arguments bundle holding these keys.
    statementId = getArguments().getString("INTENT_STATEMENTS_ID");
    statementDate = getArguments().getString("INTENT_STATEMENTS_DATE");
    statementAccount = getArguments().getString("INTENT_STATEMENTS_ACCOUNT");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_statement_pdf, container, false);

    // The request is sent on every onCreateView, just before the views are bound by the next line.
    startNetworkOperationToGetDocument();
    initAgreementUI(view);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    updateTab();

    ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.PDF_STATEMENT);
  }

  private void initAgreementUI(View view) {
    ButterKnife.bind(this, view);
    mTxtHeaderLable.setText(R.string.statement_report_details_header);
    mImgHeaderBack.setVisibility(View.VISIBLE);
    mImgSharePDF.setVisibility(View.VISIBLE);
    mImgSharePDF
        .setImageResource(isPhone ? R.drawable.share_btn_mp : R.drawable.share_btn_tpl);
  }

  private void startNetworkOperationToGetDocument() {
    // Offline shows the no-data error. If the idle time is exceeded, an alert whose button logs
    // out is shown and no request is sent. Only otherwise is the access time refreshed, the loader
    // shown, and the request sent with this fragment as the callback.
    if (ConnectionUtility.isNetworkAvailable(getActivity())) {
      if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
        showAlertDialog(
            getResources().getString(R.string.lbl_oops),
            getResources().getString(R.string.server_timeout_error),
            view -> {
              dialog.dismiss();
              CommonUtility.logout(getActivity(), preferences);
            },
            true,
            R.drawable.erorr_ico_mp);
        return;
      }
      TimeUtility.updateLastWsAccessTime(preferences);
      showLoader();
      new GetStatementsPDFRequest(statementId, this, authorization).execute();
    } else {
      showErrorDialog(R.string.err_title_a1_no_data, R.string.err_msg_a1_no_data,
          R.string.err_code_a1_no_data);
    }
  }

  @OnClick(R.id.img_header_back)
  void onBackClick() {
    removeBackStack();
  }

  @OnClick(R.id.img_header_filter)
  void onSharePdfClick() {
    try {
      // The file name embeds account and date, e.g. account X and date Y give Statement_X_Y_.pdf;
      // a null value is written as "null".
      Pair<File, Uri> pair = AdvancedFileProvider.createNewFile(
          getActivity(),
          AdvancedFileProvider.Bucket.STATEMENTS,
          String.format("Statement_%s_%s_.pdf", statementAccount, statementDate));

      // A null Pair becomes an exception, so the catch below shows the same internal-error alert
      // as any other failure.
      if (pair == null) {
        throw new RuntimeException("Failed to created shareable file!");
      }
      File sharableFile = pair.component1();
      Uri sharableUri = pair.component2();
      // Before any document has loaded, downloadedFile is null and the FileInputStream constructor
      // throws, which also ends in the error alert.
      FileUtils.copy(new FileInputStream(downloadedFile), sharableFile);

      CommonUtility.sharePdfFile(getActivity(), sharableUri);
    } catch (Exception e) {
      showAlertDialog(R.string.We_are_sorry,
          R.string.err_msg_internal_error,
          null, true, R.drawable.erorr_ico_mp);
    }
  }

  @Override
  public void onResponseReceived(ResponseDTO response) {
    Activity activity = getActivity();
    // Views are touched only inside runOnUiThread. If the activity is null or
    // isFragmentAvailable() is false, the response is ignored and the loader is not hidden here.
    if (activity != null && isFragmentAvailable()) {
      activity.runOnUiThread(() -> {
        hideLoader();
        // The response object must be a PdfDocumentDTO; any other type throws a ClassCastException
        // at this cast.
        loadDocument((PdfDocumentDTO) response.getResponseObj());
      });
    }
  }

  @Override
  public void onError(int errCode, Boolean isPopup, String errCategory, String errMsg) {
    // Error handling is passed to the inherited handleRequestError.
    handleRequestError(errCode, isPopup, errCategory, errMsg);
  }

  @Override
  public void onError(String headerMsg, String descMsgCode, ResponseDTO response) {

  }

  private void loadDocument(PdfDocumentDTO document) {
    // getSrc() is used as a local file path; the same File is what sharing copies later.
    downloadedFile = new File(document.getSrc());
    pdfView
        .fromFile(downloadedFile)
        .enableSwipe(true)
        .onPageChange((page, pageCount) -> {
          mTxtHeaderLable.setText(
              getString(R.string.statement_report_details_header_with_page_number, (page + 1),
                  pageCount));
        })
        .load();
  }

  @Override
  public void updateTab() {
    ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
  }
}
