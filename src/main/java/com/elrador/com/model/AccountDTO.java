package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h>AccountDTO</h>
 * <p>
 * <p>
 * The account a card belongs to, as held inside CardDetailDTO; parcelable so it travels with the
 * card details between screens.
 * </p>
 */
public class AccountDTO implements Parcelable {

    private String id;
    private CompanyDTO company;

    public AccountDTO() {

    }

    /**
     * Must read in the order writeToParcel writes: id, then company. Changing one side alone
     * garbles the data.
     */
    protected AccountDTO(Parcel in) {
        id = in.readString();
        // CompanyDTO's class loader lets the parcel recreate the nested object.
        company = in.readParcelable(CompanyDTO.class.getClassLoader());
    }

    public static final Creator<AccountDTO> CREATOR = new Creator<AccountDTO>() {
        @Override
        public AccountDTO createFromParcel(Parcel in) {
            return new AccountDTO(in);
        }

        @Override
        public AccountDTO[] newArray(int size) {
            return new AccountDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public CompanyDTO getCompany() {
        return company;
    }

    @Override
    public int describeContents() {
        // 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(company, flags);
    }
}
