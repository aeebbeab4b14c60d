/*
 * Holds one card limit (amount, unit, type and reset schedule as strings) plus a map from String
 * keys to Boolean flags, and travels across Parcels as an element of CardDetailDTO's limits list.
 * The Parcel constructor reads the five strings and then the map, in the order writeToParcel
 * writes them.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * <h>CardLimitsDTO</h>
 * <p>
 * <p>
 * To get/set Card Limit details.
 * </p>
 */
public class CardLimitsDTO implements Parcelable {
    private String unitOfMeasure;
    private String resetFrequency;
    private String limit;
    private String limitType;
    private String resetDays;
    /**
     * Starts empty for new objects; after a Parcel round trip it holds whatever readSerializable
     * returned, including null if null was written.
     */
    private HashMap<String, Boolean> editWeeklyStatusDTO = new HashMap<>();

    public CardLimitsDTO() {

    }

    protected CardLimitsDTO(Parcel in) {
        unitOfMeasure = in.readString();
        resetFrequency = in.readString();
        limit = in.readString();
        limitType = in.readString();
        resetDays = in.readString();
        // The map goes through Java serialization rather than Parcel's typed calls. The cast back
        // to HashMap<String, Boolean> is unchecked, so the element types rest on what
        // writeToParcel stored.
        editWeeklyStatusDTO = (HashMap<String, Boolean>) in.readSerializable();
    }

    public static final Creator<CardLimitsDTO> CREATOR = new Creator<CardLimitsDTO>() {
        @Override
        public CardLimitsDTO createFromParcel(Parcel in) {
            return new CardLimitsDTO(in);
        }

        @Override
        public CardLimitsDTO[] newArray(int size) {
            return new CardLimitsDTO[size];
        }
    };

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public String getResetFrequency() {
        return resetFrequency;
    }

    public void setResetFrequency(String resetFrequency) {
        this.resetFrequency = resetFrequency;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public String getResetDays() {
        return resetDays;
    }

    public void setResetDays(String resetDays) {
        this.resetDays = resetDays;
    }

    public HashMap<String, Boolean> getEditWeeklyStatusDTO() {
        return editWeeklyStatusDTO;
    }

    public void setEditWeeklyStatusDTO(HashMap<String, Boolean> editWeeklyStatusDTO) {
        this.editWeeklyStatusDTO = editWeeklyStatusDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitOfMeasure);
        dest.writeString(resetFrequency);
        dest.writeString(limit);
        dest.writeString(limitType);
        dest.writeString(resetDays);
        // Must remain the last write, matching the read at the end of the Parcel constructor.
        dest.writeSerializable(editWeeklyStatusDTO);
    }
}
