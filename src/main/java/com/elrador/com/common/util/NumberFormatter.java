/*
 * Reformats a numeric EditText while the user types. It strips and regroups the integer part with
 * CommonUtility.getDoubleNumberFormat, caps its length, keeps at most two decimals and then puts
 * the cursor back. afterTextChanged drives the work: it reads the cursor, calls formatUsNumber
 * (which may move selectionPos back when it trims), shifts the cursor for the separators, and
 * writes the text back. mFormatting stops the nested afterTextChanged call that setText triggers.
 */
package com.elrador.com.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.elrador.com.ui.listener.ITextChangeListener;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Utility class for formatting of number field.
 */
public class NumberFormatter implements TextWatcher {

    /**
     * Maximum length of the integer part, or of the whole value when there is no decimal point.
     */
    private final int lenght;
    private final WeakReference<EditText> mWeakEditText;
    private ITextChangeListener iListener;
    private boolean mFormatting;
    /**
     * Cursor position shared between afterTextChanged and formatUsNumber, which lowers it by one
     * when a cap drops a character.
     */
    private int selectionPos = 0;

    public NumberFormatter(WeakReference<EditText> WeakEditText, int lenght) {
        this.mWeakEditText = WeakEditText;
        this.lenght = lenght;
    }

    public NumberFormatter(WeakReference<EditText> WeakEditText,
                           ITextChangeListener iListener, int lenght) {
        this.mWeakEditText = WeakEditText;
        this.iListener = iListener;
        this.lenght = lenght;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.i("====>= ");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Without the flag, the setText calls below would fire this watcher again and format the
        // same text over and over.
        if (mWeakEditText != null && !mFormatting) {
            mFormatting = true;
            selectionPos = mWeakEditText.get().getSelectionEnd();
            String userInput = formatUsNumber(editable);
            // Only when the cursor was at the end, it moves right by the number of commas in the
            // result. For example, "1234" with the cursor at 4 becomes "1,234" with the cursor at
            // 5.
            if (selectionPos == mWeakEditText.get().length()) {
                int countC = countOccurrences(userInput, ',');
                selectionPos = selectionPos + countC;
            }

            if (userInput != null) {
                try {
                    mWeakEditText.get().setText(userInput);
                    mWeakEditText.get().setTextKeepState(userInput);
                    mWeakEditText.get().setSelection(selectionPos);
                    mFormatting = false;
                } catch (IndexOutOfBoundsException e) {
                    mFormatting = false;
                    mWeakEditText.get().setSelection(userInput.length());
                    Timber.i(e.toString());
                }
            }
            // The listener is notified on every pass that is not a nested one.
            if (iListener != null) {
                iListener.onEdit();
            }
        }
    }

    /**
     * Linear count of one character, used to shift the cursor past inserted separators.
     */
    private static int countOccurrences(String haystack, char needle) {
        int count = 0;
        for (int i = 0; i < haystack.length(); i++) {
            if (haystack.charAt(i) == needle) {
                count++;
            }
        }
        return count;
    }

    private String formatUsNumber(Editable text) {

        String value = text.toString();

        // With a decimal point, the text is split at the first '.'. The integer part is cleaned,
        // parsed and regrouped, and the fraction keeps the dot and the digits as typed.
        if (value.contains(".")) {

            String comma_value = value.substring(0, value.indexOf("."));
            if (!comma_value.isEmpty()) {
                comma_value = comma_value.replace(",", "")
                        .replace(" ", "");
                // Expects only digits, commas and spaces here; any other character makes
                // parseDouble throw NumberFormatException.
                double parsed = Double.parseDouble(comma_value);
                comma_value = CommonUtility.getDoubleNumberFormat(parsed);
            }

            String point_value = value.substring(value.indexOf("."), value.length());
            Timber.d(comma_value + ">>>>" + point_value);

            // This cap is applied after grouping, so commas count toward lenght.
            if (comma_value.length() > lenght) {
                comma_value = comma_value.substring(0, lenght);
                if (selectionPos > lenght) {
                    selectionPos = selectionPos - 1;
                }
            }

            // point_value includes the dot, so 3 keeps the dot and two digits; for example ".345"
            // becomes ".34".
            if (point_value.length() > 3) {
                point_value = point_value.substring(0, 3);
                if ((selectionPos - comma_value.length()) > 3) {
                    selectionPos = selectionPos - 1;
                }
            }
            value = comma_value + point_value;
        } else {
            // Without a decimal point, the text is truncated before commas are stripped, so
            // existing commas count toward the cap. With lenght 5, "1,2345" becomes "1,234", and
            // the digits 1234 are then regrouped.
            if (value.length() > lenght) {
                value = value.substring(0, lenght);

                if (selectionPos > lenght) {
                    selectionPos = selectionPos - 1;
                }

                Timber.d(value);
                value = value.replace(",", "")
                        .replace(" ", "");
                double parsed = Double.parseDouble(value);
                value = CommonUtility.getDoubleNumberFormat(parsed);
            } else {
                // An empty field is returned as is, because parseDouble would throw on "".
                if(!value.isEmpty()) {
                    value = value.replace(",", "")
                            .replace(" ", "");
                    double parsed = Double.parseDouble(value);
                    value = CommonUtility.getDoubleNumberFormat(parsed);
                }
            }
        }
        return value;
    }
}
