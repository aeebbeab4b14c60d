/*
 * Loads the list of cards for an account in the background, either unfiltered or narrowed by
 * several optional filter values. The constructor that is used decides which fields are filled.
 * The requestType given to it decides, in getRequestQuery, which query QueryRequestBuilder
 * produces. doInBackground appends that query to the fixed REST base address and runs it through a
 * new RequestResponseHandler, with this object as the listener. Success is parsed as an array of
 * CardDto taken from the data node. Failure is parsed as a ResponseDTO. Both outcomes go to the
 * RequestCallbackListener.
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
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.http.dto.CardDto;
import com.pelvenex.clientApp.R;

import timber.log.Timber;

public class GetCardsRequest extends AsyncTask<Object,Void,Void> implements NetworkResponseListener{

    private final RequestCallbackListener cardsUiListener ;
    private final String authorization;
    private final String accountId;
    private final int requestType;
    /**
     * These five filter values are not final because only the long constructor assigns them. With
     * the short constructor they stay null.
     */
    private  String unitNumber;
    private  String employeeNumber;
    private String trailerNumber;
    private String cardNumber;
    private String cardStatus;


    /**
     * Short form for the unfiltered query. If it is given ALL_CARDS_BY_FILTER_REQUEST, the filter
     * query is still built, but with every filter value null.
     */
    public GetCardsRequest(
            String accountId,
            int requestType,
            RequestCallbackListener cardsUiListener,
            String authorization) {
        this.requestType=requestType;
        this.authorization = authorization;
        this.accountId = accountId;
        this.cardsUiListener = cardsUiListener;
    }

    /**
     * Long form that carries the filter values. They are used only when requestType equals
     * ALL_CARDS_BY_FILTER_REQUEST; for any other type they are ignored.
     */
    public GetCardsRequest(
            String accountId,
            int requestType,
            RequestCallbackListener cardsUiListener,
            String authorization,
            String unitNumber,
            String employeeNumber,
            String trailerNumber,
            String cardNumber,
            String cardStatus
            ) {
        this.requestType=requestType;
        this.authorization = authorization;
        this.accountId = accountId;
        this.cardsUiListener = cardsUiListener;
        this.unitNumber = unitNumber;
        this.employeeNumber = employeeNumber;
        this.trailerNumber = trailerNumber;
        this.cardNumber = cardNumber;
        this.cardStatus = cardStatus;

    }


    @Override
    protected Void doInBackground(Object... objects) {
        String requestQuery=getRequestQuery(requestType);
        RequestResponseHandler requestResponseHandler=new RequestResponseHandler();
        requestResponseHandler.createRequestTask("https://ws.fleetgateway.example/tcs/rest/" + requestQuery,null,
                1, authorization,this);
        requestResponseHandler.processRequest();
        return null;
    }

    /**
     * Java matches the case label no matter where default sits, so the order here does not change
     * the result. A requestType equal to ALL_CARDS_BY_FILTER_REQUEST gives the filter query, and
     * every other value, including 0, falls to formGetCardsQuery(accountId).
     */
    private String getRequestQuery(int requestType) {
        switch (requestType){
            default:
                return  QueryRequestBuilder.
                        formGetCardsQuery(accountId);
            case AppConstants.ALL_CARDS_BY_FILTER_REQUEST:
                return QueryRequestBuilder.formGetCardsFilterQuery(accountId,unitNumber,employeeNumber,trailerNumber,cardNumber,cardStatus);
        }
    }

    @Override
    public void onNetworkResponse(Response response) {
        Timber.i("onNetworkResponse");
        try {
            // parseListResponse reads the data node as a CardDto array. A parse error, or an
            // exception from onResponseReceived, is reported below with code 0.
            cardsUiListener.onResponseReceived(JsonResponseParser.parseListResponse(response, CardDto[].class,"data"));
        } catch (Exception e) {
            Timber.e(e);
            cardsUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));
        }
    }

    @Override
    public void onNetworkError(Response response) {
        Timber.e("onNetworkError");
        try {
            ResponseDTO responseDTO = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // The HTTP code is passed through unchanged. The flag is set only for the AccessDenied
            // error code, compared without regard to case, and a missing message code is replaced
            // by the server_error string.
            cardsUiListener.onError(response.getResponseCode(),
                    responseDTO.getErrorCode().equalsIgnoreCase("AccessDenied"),
                    responseDTO.getErrorMsgCode() != null ? responseDTO.getErrorMsgCode() :
                            ElraDorApplication.getResString(R.string.server_error),responseDTO.getErrorMsgDetails());
        } catch (Exception e) {
            // Fallback when the error body cannot be read as a ResponseDTO or has no error code.
            // It uses the generic oops title and the response message.
            cardsUiListener.onError(
                    response.getResponseCode(), false,
                    ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }


}
