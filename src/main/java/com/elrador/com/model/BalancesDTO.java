/*
 * Holds five balance figures for an account, each as a String, and moves them across Android
 * Parcels. writeToParcel and the Parcel constructor handle the fields in the same order, totalOwed
 * through todaysActivity, and that order alone pairs each written value with its field.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h>BalancesDTO</h>
 * <p/>
 * <p>
 * To get/set BalancesDTO
 * </p>
 */
public class BalancesDTO implements Parcelable {

    /**
     * All amounts stay as text; no number parsing or formatting happens here, so callers convert
     * them.
     */
    private String totalOwed;
    private String creditAvailable;
    private String creditLine;
    private String statementActivity;
    private String todaysActivity;

    public BalancesDTO() {

    }

    protected BalancesDTO(Parcel in) {
        // Reads must match the writes in writeToParcel one for one; a null string written there
        // comes back as null here.
        totalOwed = in.readString();
        creditAvailable = in.readString();
        creditLine = in.readString();
        statementActivity = in.readString();
        todaysActivity = in.readString();
    }

    public static final Creator<BalancesDTO> CREATOR = new Creator<BalancesDTO>() {
        @Override
        public BalancesDTO createFromParcel(Parcel in) {
            return new BalancesDTO(in);
        }

        @Override
        public BalancesDTO[] newArray(int size) {
            return new BalancesDTO[size];
        }
    };

    public String getTotalOwed() {
        return totalOwed;
    }

    public void setTotalOwed(String totalOwed) {
        this.totalOwed = totalOwed;
    }

    public String getCreditAvailable() {
        return creditAvailable;
    }

    public void setCreditAvailable(String creditAvailable) {
        this.creditAvailable = creditAvailable;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getStatementActivity() {
        return statementActivity;
    }

    public void setStatementActivity(String statementActivity) {
        this.statementActivity = statementActivity;
    }

    public String getTodaysActivity() {
        return todaysActivity;
    }

    public void setTodaysActivity(String todaysActivity) {
        this.todaysActivity = todaysActivity;
    }

    /**
     * 0 signals that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalOwed);
        dest.writeString(creditAvailable);
        dest.writeString(creditLine);
        dest.writeString(statementActivity);
        dest.writeString(todaysActivity);
    }
}
