/*
 * Holds the company's shipping address in five strings that can be read, edited and sent through a
 * Parcel. The Parcel constructor and writeToParcel must handle the fields in the same order, or
 * values land in the wrong fields. The setters let the address editor change parts in place before
 * the object is passed on.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h>OrderSupplyAddressDTO</h>
 * <p>
 * <p>
 * The company's shipping address, read under "address" of companies/current and passed to the
 * address editor in a Bundle.
 * </p>
 */
public class OrderSupplyAddressDTO implements Parcelable {

    private String streetLine1;
    private String streetLine2;
    private String city;
    private String state;
    private String zip;

    /**
     * Leaves all five fields null until the setters or deserialization fill them.
     */
    public OrderSupplyAddressDTO() {

    }

    /**
     * Reads must follow the order of writeToParcel: both street lines, city, state, then zip.
     */
    protected OrderSupplyAddressDTO(Parcel in) {
        streetLine1 = in.readString();
        streetLine2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel; renaming or
     * removing it breaks unparceling.
     */
    public static final Creator<OrderSupplyAddressDTO> CREATOR = new Creator<OrderSupplyAddressDTO>() {
        @Override
        public OrderSupplyAddressDTO createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so read order is defined in one place.
            return new OrderSupplyAddressDTO(in);
        }

        @Override
        public OrderSupplyAddressDTO[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel array handling.
            return new OrderSupplyAddressDTO[size];
        }
    };

    public String getStreetLine1() {
        return streetLine1;
    }

    /**
     * Each setter replaces one part only; the other four keep their current values.
     */
    public void setStreetLine1(String streetLine1) {
        this.streetLine1 = streetLine1;
    }

    public String getStreetLine2() {
        return streetLine2;
    }

    public void setStreetLine2(String streetLine2) {
        this.streetLine2 = streetLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so unset parts survive
        // the round trip as null.
        dest.writeString(streetLine1);
        dest.writeString(streetLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
    }
}
