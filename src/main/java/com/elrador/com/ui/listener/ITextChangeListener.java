package com.elrador.com.ui.listener;

/**
 * Told each time a formatter has rewritten the text of the field it watches.
 */
public interface ITextChangeListener {
    /**
     * Called after the formatter has rewritten the text, so the field already holds the new value.
     */
    void onEdit();
}
