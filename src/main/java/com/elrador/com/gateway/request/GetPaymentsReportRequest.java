/*
 * Loads the payments of an account, either all of them or a filtered subset, and hands the parsed
 * list or an error to a UI callback. The chosen constructor sets requestType. The filtered form
 * also sets the date range, source type and amount bounds. doInBackground passes requestType to
 * getRequestQuery, which picks the query builder. The GET goes to RequestResponseHandler with this
 * task as its listener, and the reply arrives through onNetworkResponse, which parses a
 * PaymentsDTO array, or through onNetworkError.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.request.requestbuilder.QueryRequestBuilder;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.PaymentsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetPaymentsReportRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final String accountId;
    private final RequestCallbackListener paymentReportUiListener;
    /**
     * Selects the query in getRequestQuery. Any value other than the two handled constants gives
     * the unfiltered query.
     */
    private final int requestType;
    /**
     * Left null by the short constructor. The long constructor sets them, but a date that is not
     * given stays null.
     */
    private String sourceType, minimumAmount, maximumAmount, fromDate, toDate;
    private final String authorization;

    /**
     * Meant for the unfiltered report. If requestType is the filter constant anyway, the filter
     * query is built with every filter value null.
     */
    public GetPaymentsReportRequest(String accountId, int requestType, RequestCallbackListener paymentReportUiListener,String authorization){

        this.requestType = requestType;
        this.authorization=authorization;
        this.accountId = accountId;
        this.paymentReportUiListener = paymentReportUiListener;
    }

    public GetPaymentsReportRequest(String accountId, int requestType, String startDate, String endDate, String sourceType, String minimumAmount, String maximumAmount, RequestCallbackListener paymentReportUiListener, String authorization){

        this.requestType = requestType;
        this.authorization=authorization;
        this.accountId = accountId;
        this.paymentReportUiListener = paymentReportUiListener;
        // Dates are reformatted with TimeUtility.formatDateNew only when present. A null start or
        // end date reaches the query builder as null.
        if(startDate!=null){
            this.fromDate = TimeUtility.formatDateNew(startDate);
        }
        if(endDate!=null){
            this.toDate = TimeUtility.formatDateNew(endDate);
        }
        // Source type and amounts are stored as given, with no formatting or range check.
        this.sourceType = sourceType;
        this.minimumAmount = minimumAmount;
        this.maximumAmount = maximumAmount;
    }

    @Override
    protected   Void doInBackground(Object... param) {

        // The field's value is passed as the argument, so the switch sees the type fixed at
        // construction.
        String requestQuery = getRequestQuery(requestType);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery , null, 1,authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    private String getRequestQuery(int requestType){
        switch(requestType){

            case AppConstants.ALL_PAYMENTS_REQUEST: {
            return QueryRequestBuilder.formGetPaymentsQuery(accountId);
            }
            // 1020 filters the payments by date range, source and amount
            case AppConstants.ALL_PAYMENTS_BY_FILTER_REQUEST:{
                return QueryRequestBuilder.formGetPaymentsByFilterQuery(accountId, fromDate, toDate, sourceType, minimumAmount, maximumAmount);
            }
            // Any other request type, for example 0, falls back to the full payment list for the
            // account.
            default:{
                return QueryRequestBuilder.formGetPaymentsQuery(accountId);
            }
        }

    }

    @Override
    public void onNetworkResponse(Response response) {

        Timber.i("onNetworkResponse");
        try {
            // The data field is read as PaymentsDTO[], whether the query was filtered or not.
            paymentReportUiListener.onResponseReceived(JsonResponseParser.parseListResponse(response, PaymentsDTO[].class, "data"));
        }
        catch (Exception e) {
            Timber.e(e);
            // Code 0 with generic strings marks a reply that arrived but could not be handled.
            paymentReportUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops),ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }
    }

    @Override
    public void onNetworkError(Response response) {

        Timber.e("onNetworkError");
        try{
            ResponseDTO responseDTO = (ResponseDTO) JsonResponseParser.parseResponse(response,ResponseDTO.class);
            // Access denied is true only for an AccessDenied error code, with case ignored. A null
            // errorMsgCode becomes server_error.
            paymentReportUiListener.onError(response.getResponseCode(),(responseDTO.getErrorCode().equalsIgnoreCase ("AccessDenied"))?true: false,responseDTO.getErrorMsgCode()!=null ? responseDTO.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        }
        catch(Exception e){
            // Reached when the error body cannot be parsed or has no error code. The HTTP status
            // is kept.
            paymentReportUiListener.onError(response.getResponseCode(), false,ElraDorApplication.getResString(R.string.lbl_oops),response.getResponseMessage());
            Timber.e(e);
        }

    }
}
