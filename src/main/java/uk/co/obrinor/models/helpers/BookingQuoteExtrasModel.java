package uk.co.obrinor.models.helpers;

import java.io.Serializable;

/**
 * One priced extra of a quote or booking (the legacy form of HiyaBookingQuoteExtrasModel).
 */
public class BookingQuoteExtrasModel implements Serializable {

    private float amount;
    private String description;

    public BookingQuoteExtrasModel(float amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    public float getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}
