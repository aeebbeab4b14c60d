/*
 * Pairs a product name with a selected flag and makes the pair Parcelable so it can be passed
 * between Android components. The only public constructor needs both values. The protected
 * constructor rebuilds an object from a parcel and is reached through CREATOR.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterProductSelectionDTO implements Parcelable {

    private String mName;
    private boolean mSelected;

    public FilterProductSelectionDTO(String mName, boolean mSelected) {
        this.mName = mName;
        this.mSelected = mSelected;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public boolean ismSelected() {
        return mSelected;
    }

    public void setmSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        // The flag travels as one byte, 1 for true and 0 for false. The reading constructor turns
        // any nonzero byte back into true, so the two sides must stay in step.
        dest.writeByte(this.mSelected ? (byte) 1 : (byte) 0);
    }

    protected FilterProductSelectionDTO(Parcel in) {
        this.mName = in.readString();
        this.mSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FilterProductSelectionDTO> CREATOR = new Parcelable.Creator<FilterProductSelectionDTO>() {
        @Override
        public FilterProductSelectionDTO createFromParcel(Parcel source) {
            return new FilterProductSelectionDTO(source);
        }

        @Override
        public FilterProductSelectionDTO[] newArray(int size) {
            return new FilterProductSelectionDTO[size];
        }
    };
}
