/*
 * Runs one HTTP call stored by createRequestTask() and reports the outcome to a
 * NetworkResponseListener as a Response. processRequest() picks an HttpClientHandler call from the
 * stored method code, parses the returned body into a JSONObject and calls onNetworkResponse. A
 * missing body or any caught exception ends in onNetworkError instead. Status exceptions have
 * their body parsed so the server's error JSON can reach the listener, with code 500 when that
 * body is not JSON. PDF requests take a separate path that wraps the downloaded file's path in
 * JSON. The request lives in instance fields, so one instance holds one request at a time.
 */
package com.elrador.com.gateway.helper;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.util.GsonUtils;
import com.elrador.com.gateway.exception.ClientTimeOutException;
import com.elrador.com.gateway.exception.HttpBadGatewayException;
import com.elrador.com.gateway.exception.HttpBadRequestException;
import com.elrador.com.gateway.exception.HttpForbiddenException;
import com.elrador.com.gateway.exception.HttpInternalErrorException;
import com.elrador.com.gateway.exception.HttpNotFoundException;
import com.elrador.com.gateway.exception.HttpRequestException;
import com.elrador.com.gateway.exception.HttpUnAuthorizedException;
import com.elrador.com.gateway.helper.http.HttpClientHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.model.PdfDocumentDTO;
import com.pelvenex.clientApp.R;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RequestResponseHandler {

    /**
     * Holds one of the METHOD_ codes; any value other than POST, PUT or GET_PDF is sent as a GET.
     */
    private int httpMethod;

    /**
     * Set by createRequestTask(). requestData is sent only for POST and PUT, and authorization is
     * passed to every HttpClientHandler.
     */
    private String requestData, hostUrl, authorization;

    private NetworkResponseListener networkListener;

    /**
     * Request kinds read by processRequest(); METHOD_GET has no branch of its own and falls to the
     * default GET path.
     */
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;
    public static final int METHOD_PUT = 3;
    public static final int METHOD_GET_PDF = 4;

    /**
     * Stores the request parameters on this instance and returns it so callers can chain
     * processRequest(); calling it again overwrites the previous request.
     */
    public RequestResponseHandler createRequestTask(String hostUrl, String requestData, int httpMethod, String authorization,
                                                    NetworkResponseListener networkListener) {
        this.hostUrl = hostUrl;
        this.requestData = requestData;
        this.httpMethod = httpMethod;
        this.networkListener = networkListener;
        this.authorization = authorization;
        return this;
    }

    /**
     * If the listener's onNetworkResponse throws on the success path, the final catch also reports
     * that exception through onNetworkError.
     */
    public void processRequest() {
        Response response = new Response();
        try {
            // Stays null if the handler returns no body; it is checked after the branches.
            StringBuffer json_response = null;
            Timber.i(" Start processing the HTTP request");
            if (httpMethod == METHOD_POST) {
                // POST and PUT send JSON bodies, while GET and PDF use the form-urlencoded content
                // type.
                HttpClientHandler httpHandler = new HttpClientHandler(hostUrl, "application/json", authorization);
                json_response = httpHandler.executePost(requestData);
            } else if (httpMethod == METHOD_PUT) {
                HttpClientHandler httpHandler = new HttpClientHandler(hostUrl, "application/json", authorization);
                json_response = httpHandler.executePut(requestData);
            } else if (httpMethod == METHOD_GET_PDF) {
                HttpClientHandler httpHandler = new HttpClientHandler(hostUrl, "application/x-www-form-urlencoded", authorization);
                File src = httpHandler.executePDF();
                handlePDFResponse(src, response);
                // Returns early because handlePDFResponse notifies the listener itself; falling
                // through would hit the null json_response check and report a 404 as well.
                return;
            } else {
                HttpClientHandler httpHandler = new HttpClientHandler(hostUrl, "application/x-www-form-urlencoded", authorization);
                json_response = httpHandler.executeGet();
            }
            // A null body is treated as not found: code 404 with the communication-error message,
            // sent via onNetworkError.
            if (json_response == null) {
                Timber.v("No response, assuming 404...");
                response.setResponseCode(404);
                response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
                networkListener.onNetworkError(response);
                return;
            }
            // convertToJSONObject returns null for non-JSON text, so a successful call with an
            // unparseable body reaches onNetworkResponse with a null response object.
            response.setResponseObject(convertToJSONObject(json_response.toString()));
            networkListener.onNetworkResponse(response);
            return;
        } catch (HttpBadGatewayException httpException) {
            Timber.e(httpException);
            // Requires a non-null body; a NullPointerException here escapes processRequest()
            // without notifying the listener.
            JSONObject jsonObject = convertToJSONObject(httpException.getResponse().toString());
            if (jsonObject == null) {
                response.setResponseCode(500);
                response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
            } else {
                response.setResponseObject(jsonObject);
            }
        } catch (HttpBadRequestException httpException) {
            Timber.e(httpException);
            JSONObject jsonObject = convertToJSONObject(httpException.getResponse().toString());
            if (jsonObject == null) {
                response.setResponseCode(500);
                response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
            } else {
                // Example: a bad request whose body is {"error":"x"} yields code 400 with that
                // object, while a plain-text body yields code 500.
                response.setResponseCode(400);
                response.setResponseObject(jsonObject);
            }
        } catch (HttpForbiddenException httpException) {
            Timber.e(httpException);
            JSONObject jsonObject = convertToJSONObject(httpException.getResponse().toString());
            if (jsonObject == null) {
                response.setResponseCode(500);
                response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
            } else {
                response.setResponseObject(jsonObject);
            }
        } catch (HttpInternalErrorException httpException) {
            Timber.e(httpException);
            JSONObject jsonObject = convertToJSONObject(httpException.getResponse().toString());
            if (jsonObject == null) {
                response.setResponseCode(500);
                response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
            } else {
                response.setResponseObject(jsonObject);
            }
        } catch (HttpNotFoundException httpException) {
            Timber.e(httpException);
            JSONObject jsonObject = convertToJSONObject(httpException.getResponse().toString());
            if (jsonObject == null) {
                response.setResponseCode(500);
                response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
            } else {
                response.setResponseObject(jsonObject);
            }
        } catch (HttpUnAuthorizedException httpException) {
            Timber.e(httpException);
            JSONObject jsonObject = convertToJSONObject(httpException.getResponse().toString());
            if (jsonObject == null) {
                response.setResponseCode(500);
                response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
            } else {
                response.setResponseObject(jsonObject);
            }
        } catch (ClientTimeOutException | HttpRequestException | IOException httpException) {
            Timber.e(httpException);
            response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
        } catch (Exception e) {
            Timber.e(e);
            response.setResponseMessage(ElraDorApplication.getResString(R.string.communication_error));
        }

        // Reached only from the catch blocks; every success path returns earlier.
        Timber.i(" Error code: %s", response.getResponseCode());
        Timber.i(" Error message: %s", response.getResponseMessage());

        networkListener.onNetworkError(response);
    }

    /**
     * Returns null instead of throwing when the text is not valid JSON, so each caller tests for
     * null.
     */
    private JSONObject convertToJSONObject(String jsonResponse) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Wraps the downloaded file's absolute path in a PdfDocumentDTO, serializes it with Gson and
     * re-parses it as a JSONObject for the listener. Any failure, including a null file, is
     * reported as code 500 with the exception's toString() as the message.
     */
    private void handlePDFResponse(File src, Response response) {
        try {
            response.setResponseObject(new JSONObject(GsonUtils.GSON.toJson(new PdfDocumentDTO().withSrc(src.getAbsolutePath()))));
            networkListener.onNetworkResponse(response);
        } catch (Exception e) {
            response.setResponseCode(500);
            response.setResponseMessage(e.toString());
            networkListener.onNetworkError(response);
        }
    }

}
