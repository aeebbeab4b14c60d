package com.elrador.com.ui.customview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field for longer free text: whatever input type the layout gives it, it is multi-line, so
 * the text wraps and Enter starts a new line.
 */
public class MultilineEditText extends AppCompatEditText {

    public MultilineEditText(Context context) {
        super(context);
        makeMultiline();
    }

    public MultilineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeMultiline();
    }

    public MultilineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        makeMultiline();
    }

    /**
     * This runs after super() so it sees the inputType the layout attributes applied. Only the
     * text class gets the multi-line flag; number, phone and datetime fields keep their type, and
     * a field that is already multi-line is not set again.
     */
    private void makeMultiline() {
        int inputType = getInputType();
        if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
            setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }
}
