package com.elrador.com.model;

/**
 * <h>CardLostDTO</h>
 * <p/>
 * <p>
 * Holds the card status param
 * </p>
 */
public class CardLostDTO {
    /**
     * The only field, sent as the card status change.
     */
    private String cardStatus;

    public CardLostDTO(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }
}
