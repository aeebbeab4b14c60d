/*
 * Builds a dialog without a title around the custom_progress_bar layout through view binding. The
 * message can be set as a string or as a string resource.
 */
package com.elrador.com.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.StringRes;

import com.pelvenex.clientApp.databinding.CustomProgressBarBinding;

/**
 * The blocking loader: a title-less dialog showing the custom_progress_bar layout, whose message
 * line (dialog_message) the callers set.
 */
public class CustomProgressDialog extends Dialog {

    private final CustomProgressBarBinding binding;

    public CustomProgressDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CustomProgressBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Changes only the message text; the dialog's visibility is left to the caller.
     */
    public void setProgressMessage(String message) {
        binding.dialogMessage.setText(message);
    }

    /**
     * Resolves the resource id to text through the TextView.
     */
    public void setProgressMessage(@StringRes int messageId) {
        binding.dialogMessage.setText(messageId);
    }
}
