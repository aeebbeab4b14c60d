package com.elrador.com.ui.listener;

import com.elrador.com.model.ResponseDTO;

/**
 * Callbacks a gateway request task reports its result to; the calls may arrive on a background
 * thread.
 */
public interface RequestCallbackListener {

    /**
     * The parsed result; its response object holds the DTO (or DTO array) the request reads.
     */
    void onResponseReceived(ResponseDTO responseDTO);

    /**
     * A failed request: the HTTP code (0 for a local failure), whether the server denied access,
     * the title and the message to show.
     */
    void onError(int code, Boolean accessDenied, String title, String message);

    /**
     * A failed request whose error body carries per-field errors in responseDTO.
     */
    void onError(String title, String message, ResponseDTO responseDTO);
}
