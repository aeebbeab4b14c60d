/*
 * Posts a feedback DTO, which may carry an attached file, to the feedback endpoint and reports the
 * result to a UI listener. Before sending, doInBackground rewrites the serialized JSON: escaped
 * newlines are removed from the file value, which is then padded with '=' to a length divisible by
 * four, while the JSON around it is kept unchanged. Results come back through the
 * NetworkResponseListener callbacks, and success passes null to the listener. generateNoteOnSD is
 * a separate helper that writes a text file under external storage.
 */
package com.elrador.com.gateway.request;

import android.os.AsyncTask;
import android.os.Environment;

import com.google.gson.Gson;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.gateway.helper.RequestResponseHandler;
import com.elrador.com.gateway.listener.NetworkResponseListener;
import com.elrador.com.gateway.response.Response;
import com.elrador.com.gateway.response.responseparser.JsonResponseParser;
import com.elrador.com.model.FeedbackRequestDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.pelvenex.clientApp.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import timber.log.Timber;

public class FeedbackRequest extends AsyncTask<Object, Void, Void> implements NetworkResponseListener
{

    private final FeedbackRequestDTO feedbackRequestDTO;
    private final RequestCallbackListener feedbackUiListener;
    private final String authorization;

    public FeedbackRequest(FeedbackRequestDTO feedbackRequestDTO, String authorization, RequestCallbackListener feedbackUiListener)
    {
        this.feedbackRequestDTO = feedbackRequestDTO;
        this.feedbackUiListener = feedbackUiListener;
        this.authorization = authorization;

    }

    @Override
    protected Void doInBackground(Object... params)
    {
        RequestResponseHandler requestResponse = new RequestResponseHandler();
        String data = new Gson().toJson(feedbackRequestDTO);
        int dataLength = data.length();
        String fileData, bodyFile, footerFile, resultData;
        // This is a plain substring check, so "fileData" appearing anywhere in the JSON, even
        // inside another value, takes this branch.
        if (data.contains("fileData"))
        {
            // cut the attached file value out of the JSON, strip escaped newlines and pad it to a multiple of 4
            int start = data.lastIndexOf("fileData") + 11;
            // Subtracting 3 steps back over the quote, comma and quote before "fileName", so end
            // lands on the closing quote of the file value; this requires fileName to be the field
            // that comes right after fileData in the JSON.
            int end = data.lastIndexOf("fileName") - 3;


            fileData = data.substring(start, end);
            // bodyFile ends with the opening quote and footerFile begins with the closing quote,
            // so joining them around the new value rebuilds valid JSON.
            bodyFile = data.substring(0, start);
            footerFile = data.substring(end, dataLength);

            long startNanoTime = System.nanoTime();
            // The regex matches a backslash followed by n, the form Gson writes for a newline
            // inside a string, so line breaks in the value are dropped.
            fileData = fileData.replaceAll("\\\\n", "");
            long stopNanoTime = System.nanoTime();

            int rem = fileData.length();
            // Pads to a multiple of four: a value of 10 characters gets two '=' to reach 12, and a
            // value of 12 is left as it is.
            while (rem % 4 != 0)
            {
                fileData += '=';
                rem++;
            }

            resultData = bodyFile + fileData + footerFile;
        } else
        {
            resultData = data;
        }
        // The endpoint is fixed, with no query part.
        requestResponse.createRequestTask("https://ws.service.example/tcs/rest/feedback", resultData, 2, authorization, this);

        requestResponse.processRequest();
        return null;
    }

    @Override
    public void onNetworkResponse(Response response)
    {
        Timber.i("onNetworkResponse");
        try
        {
            // No body is parsed on success; the listener receives null, and a listener exception
            // becomes an internal-error onError with code 0.
            feedbackUiListener.onResponseReceived(null);
        } catch (Exception e)
        {
            Timber.e(e);
            feedbackUiListener.onError(0, false, ElraDorApplication.getResString(R.string.lbl_oops), ElraDorApplication.getResString(R.string.err_msg_internal_error));

        }
    }

    /**
     * Writes sBody to a file named sFileName in a Notes directory on external storage, creating
     * the directory when it does not exist. An IOException is printed and not passed on.
     */
    public void generateNoteOnSD(String sFileName, String sBody)
    {
        try
        {
            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists())
            {
                root.mkdirs();
            }
            File gpxfile = new File(root, sFileName);
            // FileWriter without an append flag replaces any existing file of that name, so append
            // below writes into an empty file.
            FileWriter writer = new FileWriter(gpxfile);
            writer.append(sBody);

            writer.flush();
            writer.close();

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkError(Response response)
    {
        Timber.e("onNetworkError");
        try
        {
            ResponseDTO errResponse = JsonResponseParser.parseResponse(response, ResponseDTO.class);
            // AccessDenied in any case sets the boolean; a missing message code uses the
            // server-error resource string.
            feedbackUiListener.onError(response.getResponseCode(), errResponse.getErrorCode().equalsIgnoreCase("AccessDenied"), errResponse.getErrorMsgCode()!=null?errResponse.getErrorMsgCode():ElraDorApplication.getResString(R.string.server_error), errResponse.getErrorMsgDetails());
        } catch (Exception e)
        {
            // Reached on an unparseable body or a null error code; the HTTP code and message from
            // the Response are passed on.
            feedbackUiListener.onError(response.getResponseCode(), false ,ElraDorApplication.getResString(R.string.lbl_oops), response.getResponseMessage());
            Timber.e(e);
        }
    }
}
