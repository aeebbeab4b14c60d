package com.elrador.com.model;

/**
 * <h>AllNotificationsSettingsStatusDTO</h>
 * <p>
 * <p>
 * Holds the enabled status for all notifications
 * </p>
 */
public class AllNotificationsSettingsStatusDTO {

    /**
     * Kept as a string rather than a boolean, so the value is sent in whatever form the caller
     * gives.
     */
    private String enabled;

    public AllNotificationsSettingsStatusDTO(String enabled) {
        setEnabled(enabled);
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
