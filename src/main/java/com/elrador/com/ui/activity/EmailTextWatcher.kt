/*
 * Stops the watched field from holding spaces. A leading space empties the field, and a space
 * anywhere else puts back the text from before the edit, with the cursor at the end. Nothing else
 * is changed.
 */
package com.elrador.com.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import timber.log.Timber

class EmailTextWatcher(private val currentEmailId: EditText) : TextWatcher {
    var strBeforeChange = ""

    override fun beforeTextChanged(str: CharSequence, start: Int, count: Int, after: Int) {
        // This snapshot is taken before every edit, so onTextChanged can put it back. The setText
        // calls below also re-enter the watcher, but the text they set has no space, so the
        // watcher stops there.
        strBeforeChange = str.toString()
    }

    override fun afterTextChanged(s: Editable) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val strOnChange = s.toString()
        Timber.i(strOnChange)
        if (s.isNotEmpty() && strOnChange.startsWith(" ")) {
            Timber.v("Cannot begin with space")
            currentEmailId.setText("")
        } else if (s.isNotEmpty() && s.contains(" ")) {
            // Example: typing a space after "ab" gives "ab ", which contains a space, so the field
            // goes back to "ab".
            currentEmailId.setText(strBeforeChange)
            currentEmailId.setSelection(currentEmailId.length())
            Timber.v("Doesn't contain space, good to go!")
        }
    }
}
