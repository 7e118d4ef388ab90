package uk.co.obrinor.models.helpers;

import java.io.Serializable;

/**
 * How far a search result lies from the searched place (the legacy form of HiyaDistanceModel).
 */
public class DistanceModel implements Serializable {

    private double miles;

    public double getMiles() {
        return miles;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }
}
