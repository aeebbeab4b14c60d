/*
 * Gets the filter options for an account's payment report and passes the parsed
 * PaymentReportFilterDTO or an error to a UI callback. doInBackground builds the query from the
 * account ID, gives RequestResponseHandler a GET that calls this task back, and sends it. On
 * success a single object is read from the data field. Errors are mapped from a ResponseDTO body,
 * with generic strings when that body cannot be read.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.PaymentReportFilterDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetPaymentsReportFilterRequest  extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    /**
     * Used only to build the filter query.
     */
    private final String accountId;
    private final RequestCallbackListener paymentFilterUiListener;
    private final String authorization;

    public GetPaymentsReportFilterRequest(String accountId, RequestCallbackListener paymentFilterUiListener,String authorization){

        this.authorization=authorization;
        this.accountId = accountId;
        this.paymentFilterUiListener = paymentFilterUiListener;
    }

    @Override
    protected Void doInBackground(Object... param) {

        String requestQuery = getRequestQuery();
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery , null, 1,authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    private String getRequestQuery(){
        return QueryRequestBuilder.formGetPaymentsFilterQuery(accountId);
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {

            // A single filter object, not a list, is parsed from the data field.
            paymentFilterUiListener.onResponseReceived(JsonResponseParser.parseResponse(response, PaymentReportFilterDTO.class, "data"));
        }
        catch (Exception e) {
            // Unlike the other requests here, a parse failure reports
            // AppConstants.NO_DETAILS_FOUND instead of 0 as the code.
            Timber.e(e);
            // 10017 marks an internal error of the payment filter request
            paymentFilterUiListener.onError(AppConstants.NO_DETAILS_FOUND, false, ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try{
            ResponseDTO responseDTO = (ResponseDTO) JsonResponseParser.parseResponse(response,ResponseDTO.class);
            // Access denied is set only for an AccessDenied error code, with case ignored. A
            // missing errorMsgCode is replaced with server_error.
            paymentFilterUiListener.onError(response.getResponseCode(),(responseDTO.getErrorCode().equalsIgnoreCase ("AccessDenied"))?true: false,responseDTO.getErrorMsgCode()!=null ? responseDTO.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        }
        catch(Exception e){
            // Covers an unreadable error body or a null error code, keeping the HTTP status and
            // the raw response message.
            paymentFilterUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops),response.getResponseMessage());
            Timber.e(e);
        }

    }
}
