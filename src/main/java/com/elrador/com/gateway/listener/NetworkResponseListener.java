/*
 * Callback pair through which a request task reports success or failure.
 */
package com.elrador.com.gateway.listener;

import com.elrador.com.gateway.response.Response;

public interface NetworkResponseListener
{
    void onNetworkResponse(Response response);

    void onNetworkError(Response response);
}
