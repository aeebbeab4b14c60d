/*
 * Describes a card (its id, driver and vehicle references, spending limits, authorized products,
 * status and linked account) and makes it a Parcelable. The private Parcel constructor, reached
 * only through CREATOR, reads fields in the order writeToParcel writes them, which differs from
 * the order the fields are declared in. Nested values travel as a typed list of CardLimitsDTO, a
 * string list and an AccountDTO parcelable.
 */
package com.elrador.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <h>CardDetailDTO</h>
 * <p>
 * <p>
 * To get/set The card details.
 * </p>
 */
public class CardDetailDTO implements Parcelable {

    private String id;
    private String driverName;
    /**
     * Null after the no-argument constructor until set; the Parcel path rebuilds it through
     * CardLimitsDTO.CREATOR.
     */
    private ArrayList<CardLimitsDTO> limits;
    private String last4CardNumbers;
    private String mileage;
    private String unitNumber;
    private String cardStock;
    private String trailerNumber;
    private String railProvider;

    public CardDetailDTO() {

    }

    public String getDriverName() {
        // Returns an empty string in place of null, so a card with no driver name yields blank
        // text; every other getter returns its field as is.
        return driverName == null ? "" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRailProvider() {
        return railProvider;
    }

    public void setRailProvider(String railProvider) {
        this.railProvider = railProvider;
    }

    /**
     * Declared between methods; where a field sits in the class has no bearing on parcel order,
     * which only the read and write methods fix.
     */
    private AccountDTO account;
    /**
     * Starts as an empty list for objects built with the no-argument constructor. The Parcel
     * constructor replaces it with whatever createStringArrayList returns, which is null when a
     * null list was written.
     */
    private ArrayList<String> authorizedProducts = new ArrayList<>();
    private String employeeNumber;
    private String type;
    private String cardStatus;

    private CardDetailDTO(Parcel in) {
        id = in.readString();
        // Pairs with writeTypedList in writeToParcel; each element is rebuilt with CardLimitsDTO's
        // own Parcel constructor.
        limits = in.createTypedArrayList(CardLimitsDTO.CREATOR);
        last4CardNumbers = in.readString();
        mileage = in.readString();
        unitNumber = in.readString();
        cardStock = in.readString();
        trailerNumber = in.readString();
        account = in.readParcelable(AccountDTO.class.getClassLoader());
        authorizedProducts = in.createStringArrayList();
        employeeNumber = in.readString();
        type = in.readString();
        cardStatus = in.readString();
        // railProvider and driverName sit last in both read and write; a new field must take the
        // same position in both methods.
        railProvider=in.readString();
        driverName=in.readString();
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<CardLimitsDTO> getLimits() {
        return limits;
    }

    public void setLimits(ArrayList<CardLimitsDTO> limits) {
        this.limits = limits;
    }

    public String getLast4CardNumbers() {
        return last4CardNumbers;
    }

    public void setLast4CardNumbers(String last4CardNumbers) {
        this.last4CardNumbers = last4CardNumbers;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getCardStock() {
        return cardStock;
    }

    public void setCardStock(String cardStock) {
        this.cardStock = cardStock;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public ArrayList<String> getAuthorizedProducts() {
        return authorizedProducts;
    }

    public void setAuthorizedProducts(ArrayList<String> authorizedProducts) {
        this.authorizedProducts = authorizedProducts;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getTrailerNumber() {
        return trailerNumber;
    }

    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(limits);
        dest.writeString(last4CardNumbers);
        dest.writeString(mileage);
        dest.writeString(unitNumber);
        dest.writeString(cardStock);
        dest.writeString(trailerNumber);
        dest.writeParcelable(account, flags);
        dest.writeStringList(authorizedProducts);
        dest.writeString(employeeNumber);
        dest.writeString(type);
        dest.writeString(cardStatus);
        dest.writeString(railProvider);
        dest.writeString(driverName);
    }

    public static final Creator<CardDetailDTO> CREATOR = new Creator<CardDetailDTO>() {
        @Override
        public CardDetailDTO createFromParcel(Parcel in) {
            return new CardDetailDTO(in);
        }

        @Override
        public CardDetailDTO[] newArray(int size) {
            return new CardDetailDTO[size];
        }
    };
}
