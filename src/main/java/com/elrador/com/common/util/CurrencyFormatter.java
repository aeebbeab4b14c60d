/*
 * Trims what the user types into an EditText as a money amount and writes the result back.
 * afterTextChanged records the cursor, formatUsNumber cuts the part before the point to the
 * configured length and the part after it to two digits while adjusting the cursor, then the text
 * is set again and any listener is told of the edit. The mFormatting flag stops the nested
 * callback that setting the text causes.
 */
package com.elrador.com.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.elrador.com.ui.listener.ITextChangeListener;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class CurrencyFormatter implements TextWatcher {

    private final WeakReference<EditText> mWeakEditText;
    private ITextChangeListener iListener;
    private boolean mFormatting;
    private int selectionPos = 0;
    /**
     * Maximum characters before the decimal point, or of the whole text when there is no point.
     */
    private final int lenght;

    /**
     * Instantiates a new currency formatter.
     *
     * @param editText        the edit text
     * @param maxCharacterSize - maximum character size
     */
    public CurrencyFormatter(WeakReference<EditText> editText, int maxCharacterSize) {
        mWeakEditText = editText;
        lenght = maxCharacterSize;
    }

    public CurrencyFormatter(WeakReference<EditText> editText, ITextChangeListener iTextChangeListener, int maxCharacterSize) {
        mWeakEditText = editText;
        iListener = iTextChangeListener;
        lenght = maxCharacterSize;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int start, int before, int count) {
        Timber.i("====>= ");
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        if (mWeakEditText == null || mFormatting) {
            return;
        }
        // Set before setText, which fires this watcher again; the early return above then skips
        // that nested pass.
        mFormatting = true;

        selectionPos = mWeakEditText.get().getSelectionEnd();
        String usFormattedStr = formatUsNumber(arg0);
        try {
            if (usFormattedStr != null) {
                mWeakEditText.get().setText(usFormattedStr);
                mWeakEditText.get().setTextKeepState(usFormattedStr);
                // A cursor past the end of the new text makes setSelection throw; the catch keeps
                // the trimmed text already set and skips the cursor move.
                mWeakEditText.get().setSelection(selectionPos);
            }
        } catch (IndexOutOfBoundsException e) {
            Timber.i(e, e.toString());
        }
        mFormatting = false;
        if (iListener != null) {
            iListener.onEdit();
        }
    }

    private String formatUsNumber(Editable e) {
        String formatted;
        formatted = e.toString();
        if (formatted.contains(".")) {
            String numberValue = formatted.substring(0, formatted.indexOf("."));
            // The fraction keeps its point, so a length of 3 means the point plus two digits: with
            // a length of 5, 123456.789 becomes 12345.78.
            String decimalValue = formatted.substring(formatted.indexOf("."), formatted.length());
            Timber.d(numberValue + ">>>>" + decimalValue);
            if (numberValue.length() > lenght) {
                numberValue = numberValue.substring(0, lenght);
                // Moves the cursor back by the one character assumed just typed when it sat past
                // the cut.
                if (selectionPos > lenght) {
                    selectionPos--;
                }
            }
            if (decimalValue.length() > 3) {
                decimalValue = decimalValue.substring(0, 3);
                if (selectionPos - numberValue.length() > 3) {
                    selectionPos--;
                }
            }
            formatted = numberValue + decimalValue;
        } else {

            if(e.length() > lenght){
                formatted = formatted.substring(0, lenght);
                if(selectionPos > lenght){
                    selectionPos--;
                }
                Timber.d(formatted);
            }

        }
        return formatted;
    }

}
