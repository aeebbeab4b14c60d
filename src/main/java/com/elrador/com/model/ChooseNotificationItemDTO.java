package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h>ChooseNotificationItemDTO</h>
 * <p>
 * <p>
 * A delivery method offered in the notification method chooser and whether it is selected;
 * parcelable so the list can be passed in a Bundle.
 * </p>
 */
public class ChooseNotificationItemDTO implements Parcelable {

    private String name;
    private boolean selected;

    public ChooseNotificationItemDTO(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    protected ChooseNotificationItemDTO(Parcel in) {
        name = in.readString();
        // Stored as one byte, 1 or 0; must stay after readString to match the write order.
        selected = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when rebuilding items from a Bundle, so it must stay public
     * static final.
     */
    public static final Creator<ChooseNotificationItemDTO> CREATOR = new Creator<ChooseNotificationItemDTO>() {
        @Override
        public ChooseNotificationItemDTO createFromParcel(Parcel in) {
            return new ChooseNotificationItemDTO(in);
        }

        @Override
        public ChooseNotificationItemDTO[] newArray(int size) {
            return new ChooseNotificationItemDTO[size];
        }
    };

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only selected can change; the chooser toggles it while the name stays fixed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order of the Parcel constructor: name first, then the selected byte.
        dest.writeString(name);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
