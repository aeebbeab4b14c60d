/*
 * Requests transaction sets for one account on the AsyncTask background thread and hands the
 * parsed list or an error to the UI listener. Each of the three constructors fills a different
 * subset of fields, and getRequestQuery picks the query builder from requestType alone. The
 * constructor therefore has to match the type: a type needing fields the chosen constructor never
 * set gets them as null or 0. Success and error replies are handled as in the other gateway
 * requests.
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
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.TransactionsDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Fetches transaction sets of one account and delivers them as a TransactionsDTO array. The
 * request type picks the query: 1011 one page of 50, 1012 one page of 50 with filters, 1014 the
 * transactions not yet on a statement, 1015 those since a start date, 1016 the first 20 (home).
 */
public class GetRecentTransactionsRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {
    private final RequestCallbackListener transactionsUiListener;
    private final String authorization;
    private final int requestType;
    private final String accountId;
    /**
     * Not final because the start-date constructor never assigns it, and Java requires a final
     * field to be set in every constructor; after that constructor it stays 0.
     */
    private int pageNumber;
    /**
     * Filter fields; they stay null unless the filter constructor sets them, and null leaves a
     * filter out of the query.
     */
    private String unitNumber, state, employeeNumber, trailerNumber, cardNumber, startDate, endDate;
    /**
     * Set only by the filter constructor; null after the other two.
     */
    private ArrayList<String> productCodes;

    /**
     * For the paged (1011), unbilled (1014) and home (1016) queries.
     */
    public GetRecentTransactionsRequest(String accountId, int pageNumber, int requestType,
                                        RequestCallbackListener uiListener, String authorization) {
        this.accountId = accountId;
        this.pageNumber = pageNumber;
        this.requestType = requestType;
        this.transactionsUiListener = uiListener;
        this.authorization = authorization;
    }

    /**
     * For the transactions since startDate (1015); the date is sent as given.
     */
    public GetRecentTransactionsRequest(String accountId, String startDate, int requestType,
                                        RequestCallbackListener uiListener, String authorization) {
        this.accountId = accountId;
        // pageNumber is left at 0 here; only getRequestQuery's paged branches would read it.
        this.startDate = startDate;
        this.requestType = requestType;
        this.transactionsUiListener = uiListener;
        this.authorization = authorization;
    }

    /**
     * For the filtered query (1012). Dates go through TimeUtility.formatDateNew, as in the
     * payments report request.
     */
    public GetRecentTransactionsRequest(String authorization, RequestCallbackListener uiListener, int requestType,
                                        String accountId, int pageNumber, String unitNumber,
                                        ArrayList<String> productCodes, String state, String employeeNumber,
                                        String trailerNumber, String cardNumber, String startDate, String endDate) {
        this.authorization = authorization;
        this.transactionsUiListener = uiListener;
        this.requestType = requestType;
        this.accountId = accountId;
        this.pageNumber = pageNumber;
        this.unitNumber = unitNumber;
        this.productCodes = productCodes;
        this.state = state;
        this.employeeNumber = employeeNumber;
        this.trailerNumber = trailerNumber;
        this.cardNumber = cardNumber;
        this.startDate = TimeUtility.formatDateNew(startDate);
        this.endDate = TimeUtility.formatDateNew(endDate);
    }

    /**
     * Each instance executes once, as AsyncTask allows, so every new page or filter needs a new
     * request.
     */
    @Override
    protected Void doInBackground(Object... params) {
        String requestQuery = getRequestQuery(requestType);
        RequestResponseHandler requestResponseHandler = new RequestResponseHandler();
        // request type 1 is an HTTP GET
        requestResponseHandler.createRequestTask("https://ws.clientportal.example/api/rest/" + requestQuery, null, 1,
                authorization, this);
        requestResponseHandler.processRequest();
        return null;
    }

    /**
     * An unrecognised type reaches the shared default label and builds the plain paged query from
     * accountId and pageNumber, the same as RECENT_TRANSACTIONS_REQUEST.
     */
    private String getRequestQuery(int requestType) {
        switch (requestType) {
            case AppConstants.RECENT_TRANSACTIONS_FILTER_REQUEST:
                return QueryRequestBuilder.formTransactionsQuery(accountId, pageNumber, unitNumber, productCodes,
                        state, employeeNumber, trailerNumber, cardNumber, startDate, endDate);
            case AppConstants.STATEMENTS_TRANSACTIONS_REQUEST:
                return QueryRequestBuilder.formStatementTransactionsQuery(accountId);
            case AppConstants.TODAYS_TRANSACTIONS_REQUEST:
                // startDate is whatever the constructor stored: raw from the start-date
                // constructor, formatted by formatDateNew from the filter constructor.
                return QueryRequestBuilder.formTodaysTransactionsQuery(accountId, startDate);
            case AppConstants.RECENT_TRANSACTIONS_REQUEST_FIVE:
                return QueryRequestBuilder.formTransactionsQueryforFive(accountId);
            case AppConstants.RECENT_TRANSACTIONS_REQUEST:
            default:
                return QueryRequestBuilder.formTransactionsQuery(accountId, pageNumber);
        }
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // "data" must be a JSON array of transaction sets; an empty array gives an empty list.
            transactionsUiListener.onResponseReceived(JsonResponseParser.parseListResponse(response, TransactionsDTO[].class, "data"));
        } catch (Exception e) {
            // Code 0 separates a parse failure from an HTTP error. An exception thrown by the
            // listener's own onResponseReceived also lands here, so onError can follow a success
            // call.
            Timber.e(e);
            transactionsUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The flag is true only for an "AccessDenied" error code in any case, and the
            // server_error text is used when no message code comes back. A null error code throws
            // into the catch.
            transactionsUiListener.onError(response.getResponseCode(), responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"), responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error), responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Fallback for an unparsable error body: the HTTP status is kept, access denied is
            // false and the handler's message is shown.
            transactionsUiListener.onError(response.getResponseCode(), false, ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
