/*
 * Holds one address, as four lines of text plus a postcode, together with its latitude and
 * longitude. Each field is read and written on its own through getters and setters. No rule ties
 * the fields together, so a partly filled address is allowed. Being Serializable, a whole location
 * can be put into an Intent or Bundle extra.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;

/**
 * The address and coordinates that every stored location has.
 */
public class LocationBaseModel implements Serializable {

    private String line1;
    private String line2;
    private String city;
    private String county;
    private String postcode;
    /**
     * These are primitive doubles, so a coordinate that was never set reads as 0.0 rather than
     * null.
     */
    private double lat;
    private double lng;

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
