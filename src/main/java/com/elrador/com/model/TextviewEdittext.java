package com.elrador.com.model;

import android.widget.EditText;
import android.widget.TextView;

/**
 * <h>TextviewEdittext</h>
 * <p>
 * <p>
 * Holds a label textview and the edittext it labels
 * </p>
 */
public class TextviewEdittext {
    /**
     * Holds references to live views; keeping an instance past its screen keeps those views in
     * memory.
     */
    private final TextView textView;
    /**
     * Both are final, so a rebuilt layout needs a new instance.
     */
    private final EditText editText;

    public TextviewEdittext(TextView textView, EditText editText) {
        this.textView = textView;
        this.editText = editText;
    }

    public TextView getTextView() {
        return textView;
    }

    public EditText getEditText() {
        return editText;
    }
}
