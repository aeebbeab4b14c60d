/*
 * Loads the list of statements, either all of them or those within a date range, on an AsyncTask
 * worker thread. requestType picks which query QueryRequestBuilder produces. The optional dates
 * are converted by TimeUtility when the object is constructed, so they are ready when the query is
 * built. The response's "data" array is parsed into StatementsDTO items and passed to the UI
 * callback. Failures are reported through onError with a status code, an access-denied flag and
 * two display strings.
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
import com.elrador.com.model.StatementsDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetStatementsReportRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener {

    private final RequestCallbackListener stmtReportUiListener;
    private final String authorization;
    private final int requestType;
    /**
     * The date fields are not final because each is assigned only when a non-null value is given
     * to the date-range constructor. Otherwise both stay null.
     */
    private String fromDate;
    private String toDate;

    /**
     * With this constructor no dates are stored, so the query builder would receive null for both
     * ends if the filter type were chosen.
     */
    public GetStatementsReportRequest(int requestType,
                                      RequestCallbackListener uiListener, String authorization) {
        this.requestType = requestType;
        this.authorization = authorization;
        this.stmtReportUiListener = uiListener;

    }

    public GetStatementsReportRequest(int requestType, String fromDate, String toDate,
                                      RequestCallbackListener uiListener, String authorization) {
        this.requestType = requestType;
        this.authorization = authorization;
        this.stmtReportUiListener = uiListener;

        // Each date is reformatted on its own, so a caller can supply just one end of the range.
        // The other end then stays null.
        if (fromDate != null)
            this.fromDate = TimeUtility.formatDateNew(fromDate);

        if (toDate != null)
            this.toDate = TimeUtility.formatDateNew(toDate);
    }

    @Override
    protected Void doInBackground(Object... params) {
        // The query is built inside doInBackground, after construction, so it always uses the
        // already-formatted dates.
        String requestQuery = getRequestQuery(requestType);
        RequestResponseHandler handler = new RequestResponseHandler();
        handler.createRequestTask("https://ws.service.example/rest/" + requestQuery, null, 1,
                authorization, this);

        handler.processRequest();
        return null;
    }

    // 1022 filters statements by date range; 1021 and anything else fetch all statements
    private String getRequestQuery(int requestType) {
        String query;
        switch (requestType) {
            case AppConstants.ALL_STATEMENTS_BY_FILTER_REQUEST:
                // The dates go to the builder exactly as stored: already run through
                // formatDateNew, or null.
                query = QueryRequestBuilder.formGetStatementsByFilterQuery(fromDate, toDate);
                break;
            case AppConstants.ALL_STATEMENTS_REQUEST:
            default:
                query = QueryRequestBuilder.formGetStatementsQuery();
                break;
        }
        return query;
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // The list parser maps the "data" array to StatementsDTO[]. An exception from parsing
            // or from the listener ends in onError with code 0.
            ResponseDTO arrayList = JsonResponseParser.parseListResponse(response,
                    StatementsDTO[].class, "data");

            stmtReportUiListener.onResponseReceived(arrayList);
        } catch (Exception exception) {
            Timber.e(exception);
            stmtReportUiListener.onError(0, false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO errorDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The access-denied flag is set only when the error code matches "AccessDenied"
            // ignoring case. A null message code becomes the server-error string.
            stmtReportUiListener.onError(response.getResponseCode(),
                    errorDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    errorDTO.getErrorMsgCode() != null ? errorDTO.getErrorMsgCode() : ElraDorApplication.getResString(R.string.server_error),
                    errorDTO.getErrorMsgDetails());
        } catch (Exception exception) {
            // This covers an unparseable error body or a failure reading its fields. It keeps the
            // HTTP code and uses the response message as the detail.
            stmtReportUiListener.onError(response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops),
                    response.getResponseMessage());
            Timber.e(exception);
        }
    }

}
