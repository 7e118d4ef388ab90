package uk.co.obrinor.models.helpers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A badge the server gives a user or vehicle, such as "fast_responder".
 */
public class Badges implements Serializable {

    @SerializedName("name")
    private String badgeName;

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }
}
