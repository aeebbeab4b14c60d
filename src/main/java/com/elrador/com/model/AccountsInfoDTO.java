/*
 * Carries one account's details (identifiers, amounts as strings, and nested company, discount and
 * balance objects) and can be passed between Android components as a Parcelable. writeToParcel
 * writes the eight fields in a fixed order, and the Parcel constructor, called through CREATOR,
 * reads them back in that same order. The two sequences must stay aligned: a Parcel holds no field
 * names, so one mismatch shifts every later value.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h>AccountsInfoDTO</h>
 * <p>
 * <p>
 * To get/set AccountsInfoDTO Details
 * </p>
 */
public class AccountsInfoDTO implements Parcelable {

    private String id;
    private String accountNumber;
    /**
     * totalOwed and creditAvailable also exist inside BalancesDTO; the copies here and those in
     * balances are separate fields, and nothing in this class keeps them equal.
     */
    private String totalOwed;
    private String creditAvailable;
    private CompanyDTO company;
    private DiscountDTO discounts;
    private String type;
    private BalancesDTO balances;

    public AccountsInfoDTO() {

    }

    protected AccountsInfoDTO(Parcel in) {
        id = in.readString();
        accountNumber = in.readString();
        totalOwed = in.readString();
        creditAvailable = in.readString();
        // Each nested object is read with its own class's loader so its CREATOR can be found; a
        // null written by writeParcelable comes back as null.
        company = in.readParcelable(CompanyDTO.class.getClassLoader());
        discounts = in.readParcelable(DiscountDTO.class.getClassLoader());
        type = in.readString();
        balances = in.readParcelable(BalancesDTO.class.getClassLoader());
    }

    /**
     * Android looks up this exact public static field name to rebuild instances, and newArray
     * backs creation of typed arrays.
     */
    public static final Creator<AccountsInfoDTO> CREATOR = new Creator<AccountsInfoDTO>() {
        @Override
        public AccountsInfoDTO createFromParcel(Parcel in) {
            return new AccountsInfoDTO(in);
        }

        @Override
        public AccountsInfoDTO[] newArray(int size) {
            return new AccountsInfoDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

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

    public CompanyDTO getCompany() {
        return company;
    }

    public void setCompany(CompanyDTO company) {
        this.company = company;
    }

    public DiscountDTO getDiscounts() {
        return discounts;
    }

    public void setDiscounts(DiscountDTO discounts) {
        this.discounts = discounts;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BalancesDTO getBalances() {
        return balances;
    }

    public void setBalances(BalancesDTO balances) {
        this.balances = balances;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(accountNumber);
        dest.writeString(totalOwed);
        dest.writeString(creditAvailable);
        dest.writeParcelable(company, flags);
        dest.writeParcelable(discounts, flags);
        dest.writeString(type);
        dest.writeParcelable(balances, flags);
    }
}
