/*
 * Holds an account company's id, name and location and carries them across a Parcel. writeToParcel
 * and the Parcel constructor move the three strings in one fixed order.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h>CompanyDTO</h>
 * <p>
 * <p>
 * The company of an account, as held inside AccountsInfoDTO and AccountDTO; parcelable so it
 * travels with them.
 * </p>
 */
public class CompanyDTO implements Parcelable {

    private String id;
    private String name;
    private String location;

    /**
     * No setters exist, so outside the Parcel path the fields stay null unless a JSON library
     * fills them reflectively.
     */
    public CompanyDTO() {

    }

    /**
     * Reads must follow writeToParcel exactly (id, name, location); reordering either side
     * silently swaps values.
     */
    protected CompanyDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        location = in.readString();
    }

    public static final Creator<CompanyDTO> CREATOR = new Creator<CompanyDTO>() {
        @Override
        public CompanyDTO createFromParcel(Parcel in) {
            return new CompanyDTO(in);
        }

        @Override
        public CompanyDTO[] newArray(int size) {
            return new CompanyDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(location);
    }
}
