/*
 * Carries three discount totals as strings and lets Android pass them between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the fields in one fixed order. CREATOR
 * is what the framework calls to rebuild an instance from a parcel.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DiscountDTO implements Parcelable {

    private String yearlyDiscounts;
    /**
     * Java field names cannot start with a digit, so this annotation is what makes Gson map the
     * JSON key "30DayDiscounts" onto this field.
     */
    @SerializedName("30DayDiscounts")
    private String thirtyDayDiscounts;
    private String lifetimeDiscounts;

    public String getYearlyDiscounts() {
        return yearlyDiscounts;
    }

    public void setYearlyDiscounts(String yearlyDiscounts) {
        this.yearlyDiscounts = yearlyDiscounts;
    }

    public String getThirtyDayDiscounts() {
        return thirtyDayDiscounts;
    }

    public void setThirtyDayDiscounts(String thirtyDayDiscounts) {
        this.thirtyDayDiscounts = thirtyDayDiscounts;
    }

    public String getLifetimeDiscounts() {
        return lifetimeDiscounts;
    }

    public void setLifetimeDiscounts(String lifetimeDiscounts) {
        this.lifetimeDiscounts = lifetimeDiscounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (yearly, thirty-day, lifetime) must match the read order in the Parcel
        // constructor; swapping either side would put values in the wrong fields without raising
        // any error.
        dest.writeString(this.yearlyDiscounts);
        dest.writeString(this.thirtyDayDiscounts);
        dest.writeString(this.lifetimeDiscounts);
    }

    public DiscountDTO() {
    }

    protected DiscountDTO(Parcel in) {
        this.yearlyDiscounts = in.readString();
        this.thirtyDayDiscounts = in.readString();
        this.lifetimeDiscounts = in.readString();
    }

    public static final Parcelable.Creator<DiscountDTO> CREATOR = new Parcelable.Creator<DiscountDTO>() {
        @Override
        public DiscountDTO createFromParcel(Parcel source) {
            return new DiscountDTO(source);
        }

        @Override
        public DiscountDTO[] newArray(int size) {
            return new DiscountDTO[size];
        }
    };
}
