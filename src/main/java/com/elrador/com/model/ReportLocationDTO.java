package com.elrador.com.model;

/**
 * Body of a fuel-stop problem report (ReportLocationRequest): the stop and what the driver wrote.
 */
public class ReportLocationDTO {
    /**
     * There are no getters; both fields are sent by name as JSON keys.
     */
    private String truckstopId;
    private String feedbackText;

    public void setTruckstopId(String truckstopId) {
        this.truckstopId = truckstopId;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }
}
