package com.elrador.com.ui.listener;

/**
 * Lets screens ask their host to mark a bottom tab as selected, by the tab's code (e.g. 1107).
 */
public interface OnTabChange {
    /**
     * tab is the tab's code, such as 1107, not its position in the bar.
     */
    void setTabView(int tab);
}
