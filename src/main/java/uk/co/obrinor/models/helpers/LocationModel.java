/*
 * Adds an id and a postcode prefix to the address and coordinates inherited from
 * LocationBaseModel.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;

public class LocationModel extends LocationBaseModel implements Serializable {

    /**
     * Defaults of 0 and "" let a LocationModel built with no arguments, as User.toString builds
     * for a missing primary location, still print these two fields.
     */
    private long id = 0;
    private String postcode_prefix = "";

    public long getId() {
        return id;
    }

    public String getPostcode_prefix() {
        return postcode_prefix;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPostcode_prefix(String postcode_prefix) {
        this.postcode_prefix = postcode_prefix;
    }

    /**
     * The inherited parts come through their getters, such as getLine1 and getLat, so that part of
     * the output depends on LocationBaseModel.
     */
    @Override
    public String toString() {
        return "LocationModel{" +
                "id=" + id +
                ", postcode_prefix='" + postcode_prefix + '\'' +
                ", line1='" + getLine1() + '\'' +
                ", line2='" + getLine2() + '\'' +
                ", city='" + getCity() + '\'' +
                ", county='" + getCounty() + '\'' +
                ", postcode='" + getPostcode() + '\'' +
                ", lat=" + getLat() +
                ", lng=" + getLng() +
                '}';
    }
}
