/*
 * Mutable holder for two strings, licence and profile, each null until its setter is called; the
 * setters do no validation.
 */
package uk.co.obrinor.models.helpers;

public class FaceRecScores {
    private String licence;
    private String profile;

    public String getLicence() {
        return licence;
    }

    public String getProfile() {
        return profile;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
