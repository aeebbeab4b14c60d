/*
 * Sends HTTP GET, POST and PUT requests to one routed URL with a fixed agent header and an
 * optional bearer token, and returns the response body as text or, for a PDF download, as a temp
 * file in the app cache. Each execute method opens its own HttpURLConnection, sets 60-second
 * connect and read timeouts, and treats only status 200 as success. For other statuses the error
 * body is read first. Statuses 400, 401, 403, 404, 500 and 502 then become typed exceptions
 * carrying that body, 503 and 504 become exceptions without it, and any other status yields null.
 * The connection is disconnected in a finally block.
 */
package com.elrador.com.gateway.helper.http;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.ConnectionConstants;
import com.elrador.com.gateway.exception.ClientTimeOutException;
import com.elrador.com.gateway.exception.HttpBadGatewayException;
import com.elrador.com.gateway.exception.HttpBadRequestException;
import com.elrador.com.gateway.exception.HttpForbiddenException;
import com.elrador.com.gateway.exception.HttpInternalErrorException;
import com.elrador.com.gateway.exception.HttpNotFoundException;
import com.elrador.com.gateway.exception.HttpRequestException;
import com.elrador.com.gateway.exception.HttpUnAuthorizedException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Holds only final per-target settings, so one instance can serve several calls against the same
 * URL, and each call builds a fresh connection.
 */
public class HttpClientHandler {

    /**
     * Sent as a custom request header, paired with HEADER_VALUE, on every request this class
     * makes.
     */
    private static final String HEADER_AGENT = "TCS-Location";
    private static final String HEADER_VALUE = "Mobile App";
    /**
     * 1,048,576 bytes, the size of the copy buffer allocated per download in handlePDFResponse; a
     * single read may fill less than all of it.
     */
    private static final int MEGABYTE = 1024 * 1024;

    private final String serverUrl;
    private final String contentType;
    private final String authorization;

    /**
     * The URL passes through ConnectionConstants.route once here, so every execute method uses the
     * routed form. contentType becomes the content-type header on GET, POST and PUT but not on the
     * PDF request, and a null authorization leaves the Authorization header out.
     */
    public HttpClientHandler(String serverUrl, String contentType, String authorization) {
        this.serverUrl = ConnectionConstants.route(serverUrl);
        this.contentType = contentType;
        this.authorization = authorization;
    }

    /**
     * getErrorStream returns null when there is no error body, for example on a 2xx status other
     * than 200. Substituting an empty stream lets callers read it in the same loop and get an
     * empty body instead of a NullPointerException.
     */
    private static InputStream errorStreamOf(HttpURLConnection connection) {
        InputStream errorStream = connection.getErrorStream();
        return errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0]);
    }


    /**
     * Returns the body of a 200 response. For 201, errorStreamOf yields an empty stream, the
     * switch has no matching case, the finally block disconnects, and null is returned.
     */
    public StringBuffer executeGet() throws ClientTimeOutException, HttpRequestException, IOException, HttpBadGatewayException, HttpInternalErrorException, HttpUnAuthorizedException, HttpForbiddenException, HttpNotFoundException, HttpBadRequestException {


        // new URL throws MalformedURLException, an IOException, before any connection exists, so
        // the finally block below is not involved for a bad URL.
        URL myUrl = new URL(serverUrl);
        // Create connection
        HttpURLConnection connection = ((HttpURLConnection) myUrl.openConnection());
        BufferedReader in = null;
        try {
            Timber.d("GET URL: %s", serverUrl);
            // A timeout surfaces as an IOException. ClientTimeOutException is thrown only for an
            // HTTP 504 status.
            connection.setConnectTimeout(60000 /* milliseconds */);
            connection.setReadTimeout(60000 /* milliseconds */);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("content-type", contentType);
            connection.setRequestProperty(HEADER_AGENT, HEADER_VALUE);
            if(authorization != null) {
                connection.setRequestProperty("Authorization", "Bearer " + authorization);
            }
            // The first getResponseCode call sends the request and reads the status line, and
            // later calls return the cached code, so calling it several times does not resend.
            Timber.i("Response Code %s", connection.getResponseCode());
            StringBuffer response = new StringBuffer();

            // getInputStream throws IOException on error statuses, so every non-200 code must read
            // through errorStreamOf instead.
            if (connection.getResponseCode() == 200) {
                in = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));

            } else {

                    in = new BufferedReader(
                            new InputStreamReader(errorStreamOf(connection)));

            }

            // readLine strips line terminators, so a body of "a\nb" comes back as "ab"; callers
            // get the lines joined with no separator.
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            // This close runs only on the normal path. If readLine throws, the exception
            // propagates and the finally block still disconnects.
            in.close();

            Timber.d("Content length: %s", response.length());
            // The full body is logged at info level, error bodies included.
            Timber.i("onNetworkResponse: %s", response);

            if (connection.getResponseCode() == 200) {
                return response;
            }

            // 403 maps to HttpUnAuthorizedException, the same type as 401, so callers cannot tell
            // the two apart by type. Each exception wraps a fresh Exception as its cause, which
            // records this stack rather than an underlying failure.
            switch (connection.getResponseCode()) {
                case 400:
                    throw new HttpBadRequestException(response,new Exception());
                case 401:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 403:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 404:
                    throw new HttpNotFoundException(response,new Exception());
                case 500:
                    throw new HttpInternalErrorException(response,new Exception());
                case 502:
                    throw new HttpBadGatewayException(response,new Exception());
                case 503:
                    throw new HttpRequestException(new Exception());
                case 504:
                    throw new ClientTimeOutException( new Exception());

            }
        }

        finally
        {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only for a non-200 status missing from the switch, because success returns above
        // and every listed code throws.
        return null;

    }




    /**
     * Copies the stream into a new download*.pdf file in the application cache directory and
     * returns it. If creating or writing fails, it logs and returns null, and a file that was
     * already created may keep partial content. The caller's stream is not closed here.
     */
    private File handlePDFResponse(InputStream inputStream) {
        FileOutputStream fileOutputStream = null;

        try {


            File file = File.createTempFile("download", ".pdf", ElraDorApplication.getContext().getCacheDir());
            // Only asks for deletion when the virtual machine exits; until then the file stays in
            // the cache directory.
            file.deleteOnExit();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[MEGABYTE];

            int bytesRead ;
            // read returns -1 at end of stream, which ends the loop. Only the returned count is
            // written, so a short final read of 200 bytes writes those 200 bytes and not the stale
            // rest of the buffer.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            // Closing before the return flushes the file, so the caller sees complete content. The
            // second close in finally has no effect on an already closed FileOutputStream.
            fileOutputStream.close();
            return file;
        } catch (Exception e) {
            Timber.e(e, "Failed to write file to drive.");
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    //skip
                }
            }
        }
        return null;
    }


    /**
     * No request method is set, so HttpURLConnection uses its default GET, and no content-type
     * header is sent. Error statuses map to exceptions as in executeGet, and any unlisted status
     * returns null.
     */
    public File executePDF() throws ClientTimeOutException, HttpRequestException, IOException, HttpBadGatewayException, HttpInternalErrorException, HttpUnAuthorizedException, HttpForbiddenException, HttpNotFoundException, HttpBadRequestException {

        URL myUrl = new URL(serverUrl);
        // Create connection
        HttpURLConnection connection = ((HttpURLConnection) myUrl.openConnection());
        BufferedReader in;
        try {
            Timber.d("GET URL: %s", serverUrl);
            connection.setConnectTimeout(60000 /* milliseconds */);
            connection.setReadTimeout(60000 /* milliseconds */);
            connection.setRequestProperty(HEADER_AGENT, HEADER_VALUE);
            if(authorization != null) {
                connection.setRequestProperty("Authorization", "Bearer " + authorization);
            }
            // Headers must all be set before this point, because setRequestProperty after
            // connecting throws IllegalStateException.
            connection.connect();

            Timber.i("Response Code %s", connection.getResponseCode());
            StringBuffer response = new StringBuffer();

            // The error body is read only for non-200 statuses, so on success the input stream
            // stays unread for handlePDFResponse.
            if (connection.getResponseCode() != 200) {
                in = new BufferedReader(
                        new InputStreamReader(errorStreamOf(connection)));


                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                Timber.d("Content length: %s", response.length());
                Timber.i("onNetworkResponse: %s", response);
            }



            // Case 200 writes the whole body to disk before the finally block disconnects, so the
            // returned file holds the complete download. handlePDFResponse can still return null
            // if writing fails.
            switch (connection.getResponseCode()) {
                case 200:
                    return handlePDFResponse(connection.getInputStream());
                case 500:
                    throw new HttpInternalErrorException(response, new Exception());
                case 400:
                    throw new HttpBadRequestException(response,new Exception());
                case 401:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 403:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 404:
                    throw new HttpNotFoundException(response,new Exception());
                case 502:
                    throw new HttpBadGatewayException(response,new Exception());
                case 503:
                    throw new HttpRequestException(new Exception());
                case 504:
                    throw new ClientTimeOutException( new Exception());

            }
        }


        finally
        {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;

    }

    /**
     * Sends json as the request body and returns the body of a 200 response. Other statuses read
     * the error body and map to exceptions as in executeGet, with null for unlisted ones. A null
     * json throws NullPointerException at getBytes, after getOutputStream has already connected,
     * and finally still disconnects.
     */
    public StringBuffer executePost(String json) throws ClientTimeOutException, HttpRequestException, IOException, HttpBadGatewayException, HttpInternalErrorException, HttpUnAuthorizedException, HttpForbiddenException, HttpNotFoundException, HttpBadRequestException {

        Timber.d("POST URL: %s", serverUrl);
        // The full request body is logged at debug level.
        Timber.d("POST Data: %s", json);

        URL myUrl = new URL(serverUrl);
        HttpURLConnection connection = (HttpURLConnection) myUrl.openConnection();
        BufferedReader reader ;
        try {

            connection.setRequestMethod("POST");
            connection.setConnectTimeout(60000 /* milliseconds */);
            connection.setReadTimeout(60000 /* milliseconds */);
            connection.setRequestProperty("content-type", contentType);
            connection.setRequestProperty(HEADER_AGENT, HEADER_VALUE);
            if(authorization != null) {
                connection.setRequestProperty("Authorization", "Bearer " + authorization);
            }


            // Must be set before getOutputStream, which otherwise throws ProtocolException, and
            // before the connection is made.
            connection.setDoOutput(true);

            OutputStream os = connection.getOutputStream();
            // getBytes uses the platform default charset, so the bytes sent for non-ASCII text
            // depend on it; no charset is set here apart from whatever contentType holds.
            os.write(json.getBytes());
            os.flush();
            os.close();

            // The body must be fully written and the stream closed before this call, which
            // completes the request and reads the status.
            Timber.i("Response Code %s", connection.getResponseCode());
            StringBuffer response = new StringBuffer();

            // Unlike executeGet and executePut, success returns from inside this branch, so the
            // switch below only sees non-200 codes.
            if (connection.getResponseCode() == 200) {

                   reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));


                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    response.append(inputLine);
                }
                reader.close();

                Timber.d("Content length: %s", response.length());
                Timber.i("onNetworkResponse: %s", response);

                return response;
            } else {
                    reader = new BufferedReader(new InputStreamReader(errorStreamOf(connection)));


                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    response.append(inputLine);
                }
                reader.close();

                Timber.d("Content length: %s", response.length());
                Timber.i("onNetworkResponse: %s", response);


            }
            switch (connection.getResponseCode()) {
                case 400:
                    throw new HttpBadRequestException(response,new Exception());
                case 401:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 403:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 404:
                    throw new HttpNotFoundException(response,new Exception());
                case 500:
                    throw new HttpInternalErrorException(response,new Exception());
                case 502:
                    throw new HttpBadGatewayException(response,new Exception());
                case 503:
                    throw new HttpRequestException(new Exception());
                case 504:
                    throw new ClientTimeOutException( new Exception());

            }
        }

        finally
        {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return null;
    }

    /**
     * Follows the same flow as executePost with method PUT: the body is written, the status is
     * read, a 200 body is returned, listed error statuses throw, and anything else gives null.
     */
    public StringBuffer executePut(String json) throws ClientTimeOutException, HttpRequestException, IOException, HttpBadGatewayException, HttpInternalErrorException, HttpUnAuthorizedException, HttpForbiddenException, HttpNotFoundException, HttpBadRequestException {

        Timber.d("PUT URL: %s", serverUrl);
        Timber.d("PUT Data: %s", json);

        URL myUrl = new URL(serverUrl);
        HttpURLConnection connection = (HttpURLConnection) myUrl.openConnection();
        BufferedReader in;
        try {

            connection.setRequestMethod("PUT");
            connection.setConnectTimeout(60000 /* milliseconds */);
            connection.setReadTimeout(60000 /* milliseconds */);
            connection.setRequestProperty("content-type", contentType);
            connection.setRequestProperty(HEADER_AGENT, HEADER_VALUE);

            if(authorization != null) {
                connection.setRequestProperty("Authorization", "Bearer " + authorization);
            }

            connection.setDoOutput(true);
            OutputStream os = connection.getOutputStream();
            os.write(json.getBytes());
            os.flush();
            os.close();

            Timber.i("Response Code %s", connection.getResponseCode());
            StringBuffer response = new StringBuffer();

            // This branch only chooses the stream. Reading, closing and logging happen once below
            // for both outcomes, and the status is checked again before the switch.
            if (connection.getResponseCode() == 200) {

                    in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));

            } else {
                    in = new BufferedReader(new InputStreamReader(errorStreamOf(connection)));

            }


            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();

            Timber.d("Content length: %s", response.length());
            Timber.i("onNetworkResponse: %s", response);

            if (connection.getResponseCode() == 200) {

                return response;
            }
            // Uses the same mapping as the other methods, with 403 sharing
            // HttpUnAuthorizedException with 401.
            switch (connection.getResponseCode()) {

                case 400:
                    throw new HttpBadRequestException(response,new Exception());
                case 401:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 403:
                    throw new HttpUnAuthorizedException(response,new Exception());
                case 404:
                    throw new HttpNotFoundException(response,new Exception());
                case 500:
                    throw new HttpInternalErrorException(response,new Exception());
                case 502:
                    throw new HttpBadGatewayException(response,new Exception());
                case 503:
                    throw new HttpRequestException(new Exception());
                case 504:
                    throw new ClientTimeOutException( new Exception());

            }
        }

        finally
        {
            // Runs after the return value or exception is decided, closing the connection for
            // every outcome, including IOExceptions from writing or reading.
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached only for a status outside 200 and the switch cases, such as 201 or 204.
        return null;
    }
}
