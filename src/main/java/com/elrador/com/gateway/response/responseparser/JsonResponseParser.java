package com.elrador.com.gateway.response.responseparser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.elrador.com.gateway.exception.ResponseParseException;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.util.RequestConstants;
import com.elrador.com.model.ResponseDTO;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * To convert a server response into a ResponseDTO
 */
public final class JsonResponseParser {

    /**
     * To make a static class which prevents instantiation
     */
    private JsonResponseParser() {
    }

    /**
     * To get the response from the response object
     *
     * @param response Response object which is sent back from the server after getting input-stream
     * @return generic response object after setting the response
     * @throws ResponseParseException If JSON cannot be converted to response object
     */
    public static ResponseDTO parseGenericResponse(Response response) throws ResponseParseException {
        // A response carrying the errors key is always read as a ResponseDTO, whatever the caller
        // expected; any other body counts as success with no payload read.
        try {
            Gson gson = new GsonBuilder().create();
            JSONObject jsonObject = response.getResponseObject();
            ResponseDTO responseDTO = new ResponseDTO();
            // Only the presence of the errors key is checked, so an errors key holding null or an
            // empty array still takes the error path.
            if (jsonObject.has(RequestConstants.KEY_ERRORS))
                responseDTO = gson.fromJson(jsonObject.toString(), ResponseDTO.class);
            else
                responseDTO.setSuccess(true);
            return responseDTO;
        } catch (JsonSyntaxException e) {
            // Only JSON syntax failures are wrapped; a null response or a null response object
            // escapes as an unchecked exception.
            throw new ResponseParseException(e);
        }
    }

    /**
     * To get the response from the response object
     *
     * @param response      Response object which is sent back from the server after getting
     *                      input-stream
     * @param responseClass Response class name to be passed at runtime
     * @return response object after setting the response
     * @throws ResponseParseException If JSON cannot be converted to response object
     */
    public static ResponseDTO parseResponse(Response response, Class<?> responseClass) throws ResponseParseException {
        // Same error check as the generic parser, but a success body is mapped whole onto the
        // given class and stored as the response object.
        try {
            Gson gson = new GsonBuilder().create();
            JSONObject jsonObject = response.getResponseObject();
            ResponseDTO responseDTO = new ResponseDTO();
            // The caller casts the response object back to responseClass, so the class passed here
            // must match what the caller reads.
            if (jsonObject.has(RequestConstants.KEY_ERRORS))
                responseDTO = gson.fromJson(jsonObject.toString(), ResponseDTO.class);
            else
                responseDTO.setResponseObj(gson.fromJson(jsonObject.toString(), responseClass));
            return responseDTO;
        } catch (JsonSyntaxException e) {
            throw new ResponseParseException(e);
        }
    }

    /**
     * To get the response from the response object based on given key-name
     *
     * @param response      Response object which is sent back from the server after getting
     *                      input-stream
     * @param responseClass Response class name to be passed at runtime
     * @param keyName       Key of the JSON object to convert
     * @return response object after setting the response
     * @throws ResponseParseException If JSON cannot be converted to response object
     */
    public static ResponseDTO parseResponse(Response response, Class<?> responseClass, String
            keyName) throws ResponseParseException {
        // On success only the object under keyName is mapped; a missing key or a value that is not
        // an object raises JSONException, which becomes a ResponseParseException.
        try {
            Gson gson = new GsonBuilder().create();
            JSONObject jsonObject = response.getResponseObject();
            ResponseDTO responseDTO = new ResponseDTO();
            if (jsonObject.has(RequestConstants.KEY_ERRORS))
                responseDTO = gson.fromJson(jsonObject.toString(), ResponseDTO.class);
            else
                responseDTO.setResponseObj(gson.fromJson(jsonObject.getJSONObject(keyName)
                        .toString(), responseClass));
            return responseDTO;
        } catch (JsonSyntaxException | JSONException e) {
            throw new ResponseParseException(e);
        }
    }

    /**
     * To get the listResponse using key from the response object based on given key-name
     *
     * @param response      Response object which is sent back from the server after getting
     *                      input-stream
     * @param responseClass Response class name to be passed at runtime
     * @param keyName       Key of the JSON array to convert
     * @return listResponse object after setting the response
     * @throws ResponseParseException If JSON cannot be converted to response object
     */
    public static ResponseDTO parseListResponse(Response response, Class<?> responseClass, String
            keyName) throws ResponseParseException {
        // On success the array under keyName is mapped, so responseClass must be an array type or
        // a type Gson can fill from a JSON array.
        try {
            Gson gson = new GsonBuilder().create();
            JSONObject jsonObject = response.getResponseObject();
            ResponseDTO responseDTO = new ResponseDTO();
            if (jsonObject.has(RequestConstants.KEY_ERRORS))
                responseDTO = gson.fromJson(jsonObject.toString(), ResponseDTO.class);
            else
                responseDTO.setResponseObj(gson.fromJson(jsonObject.getJSONArray(keyName)
                        .toString(), responseClass));
            // Logs the payload, which is null when the errors path was taken.
            Timber.d("ResponseDTO: %s", responseDTO.getResponseObj());
            return responseDTO;
        } catch (JsonSyntaxException | JSONException e) {
            throw new ResponseParseException(e);
        }

    }
}
