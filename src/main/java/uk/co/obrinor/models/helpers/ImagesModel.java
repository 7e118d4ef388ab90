/*
 * Serializable set of URLs for one image at several sizes, plus an id and a primary flag; Gson
 * reads and writes the size fields under the keys given in their SerializedName annotations.
 */
package uk.co.obrinor.models.helpers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImagesModel implements Serializable {

    private Long id;
    /**
     * Renaming the field leaves the key "300" unchanged, while editing the annotation changes the
     * key.
     */
    @SerializedName("300")
    private String small = "";
    @SerializedName("600")
    private String medium = "";
    @SerializedName("1200")
    private String large = "";
    /**
     * Starts null, unlike the other URL fields, which start empty.
     */
    @SerializedName("600c")
    private String mediumCropped;
    private Boolean primary = false;

    public Long getId() {
        return id;
    }

    public String getLarge() {
        return large;
    }

    public String getMedium() {
        return medium;
    }

    public String getMediumCropped() {
        return mediumCropped;
    }

    public Boolean getPrimary() {
        return primary;
    }

    /**
     * Returns mediumCropped when it is non-null and non-empty, otherwise small; with mediumCropped
     * "x" and small "y" it returns "x", so getSmall can differ from what setSmall stored.
     */
    public String getSmall() {
        return mediumCropped != null && !mediumCropped.equals("") ? mediumCropped : small;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setMediumCropped(String mediumCropped) {
        this.mediumCropped = mediumCropped;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    /**
     * Prints small directly rather than through getSmall, and leaves out mediumCropped.
     */
    @Override
    public String toString() {
        return "ImagesModel{" +
                "id='" + id + '\'' +
                ", 300='" + small + '\'' +
                ", 600='" + medium + '\'' +
                ", 1200='" + large + '\'' +
                ", primary=" + primary +
                '}';
    }

}
