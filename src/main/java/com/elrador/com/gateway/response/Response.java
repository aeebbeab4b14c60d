package com.elrador.com.gateway.response;

import org.json.JSONObject;

/**
 * Outcome of one gateway HTTP call as RequestResponseHandler fills it: the status code it set (0
 * when none was set), a message for the user, and the JSON object body (null when the body was
 * not JSON).
 */
public class Response {
    /**
     * Stays 0 when the handler sets no status.
     */
    private int responseCode;
    private String responseMessage;
    /**
     * Null when the body was not a JSON object, so readers must check or catch.
     */
    private JSONObject responseObject;

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * The setters do no checks; any value, null included, is stored.
     */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public JSONObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(JSONObject responseObject) {
        this.responseObject = responseObject;
    }
}
