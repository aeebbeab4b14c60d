/*
 * Loads a page of rejected transactions for one account, optionally narrowed by filters, and hands
 * the parsed array or an error to the UI listener. The constructors only set fields. In
 * doInBackground, requestType alone decides whether the filtered or the plain query is built, so
 * filter values passed with another type are ignored. Success parses "data" as an array; errors
 * are parsed as a ResponseDTO.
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
import com.elrador.com.model.RejectedTransactionsDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

/**
 * Fetches the rejected transactions (transaction errors) of one account as a
 * RejectedTransactionsDTO array: one page of 50 (1025) or one page of 50 with filters (1026).
 */
public class GetRecentRejectedTransactionsRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener rejectedTransUiListener;
    private final String authorization;
    /**
     * Only compared against ALL_REJECTED_TRANS_BY_FILTER; any other value selects the plain paged
     * query.
     */
    private final int requestType;
    private final String accountId;
    private final int pageNumber;
    /**
     * Filter fields; they stay null unless the filter constructor sets them, and null leaves a
     * filter out of the query.
     */
    private String unitNumber, state, employeeNumber, trailerNumber, cardNumber, startDate, endDate;

    public GetRecentRejectedTransactionsRequest(String accountId, int pageNumber, int requestType,
                                                RequestCallbackListener uiListener, String authorization) {
        this.accountId = accountId;
        this.pageNumber = pageNumber;
        this.requestType = requestType;
        this.rejectedTransUiListener = uiListener;
        this.authorization = authorization;
    }

    /**
     * For the filtered query (1026). Dates go through TimeUtility.formatDateNew, as in the
     * payments report request.
     */
    public GetRecentRejectedTransactionsRequest(String authorization, RequestCallbackListener uiListener, int requestType,
                                                String accountId, int pageNumber, String unitNumber, String state,
                                                String employeeNumber, String trailerNumber, String cardNumber,
                                                String startDate, String endDate) {
        this.authorization = authorization;
        this.rejectedTransUiListener = uiListener;
        this.requestType = requestType;
        this.accountId = accountId;
        this.pageNumber = pageNumber;
        this.unitNumber = unitNumber;
        this.state = state;
        this.employeeNumber = employeeNumber;
        this.trailerNumber = trailerNumber;
        this.cardNumber = cardNumber;
        this.startDate = TimeUtility.formatDateNew(startDate);
        this.endDate = TimeUtility.formatDateNew(endDate);
    }

    /**
     * Each instance executes once, as AsyncTask allows, so a new page or a changed filter needs a
     * new request object.
     */
    @Override
    protected Void doInBackground(Object... params) {
        // Example: a filter-type request built by the filter constructor sends all nine arguments,
        // with unset filters as null. Built by the first constructor instead, the same type would
        // send every filter as null and both dates as null.
        String requestQuery = requestType == AppConstants.ALL_REJECTED_TRANS_BY_FILTER
                ? QueryRequestBuilder.formRejectedTransactionsQuery(accountId, pageNumber, unitNumber, state,
                employeeNumber, trailerNumber, cardNumber, startDate, endDate)
                : QueryRequestBuilder.formRejectedTransactionsQuery(accountId, pageNumber);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery, null, 1,
                authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        // Parsing "data" as an array gives the listener the list. A parse failure, or an exception
        // from the listener itself, ends in onError with code 0.
        try {
            rejectedTransUiListener.onResponseReceived(JsonResponseParser.parseListResponse(response, RejectedTransactionsDTO[].class, "data"));
        } catch (Exception e) {
            Timber.e(e);
            rejectedTransUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // Access denied is flagged only for an "AccessDenied" error code, in any case, and a
            // missing message code falls back to the server_error text. A null error code or an
            // unparsable body throws and takes the catch.
            rejectedTransUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Keeps the HTTP status, clears the access-denied flag and shows the handler's
            // response message.
            rejectedTransUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
