/*
 * Records seven yes/no flags for a user's profile, each with a getter and setter and no logic
 * between them.
 */
package uk.co.obrinor.models.helpers;

public class ProfileComplete {
    /**
     * Boxed Boolean, unlike most flags here, so it can be null as well as true or false; it stays
     * null until set.
     */
    private Boolean dvla_check_code;
    private boolean email_verified;
    private boolean licence_images;
    private boolean mobile_number;
    private boolean personal_details;
    /**
     * Also boxed, so it has the same three states as dvla_check_code.
     */
    private Boolean self_declaration;
    private boolean selfie;

    /**
     * Returns the boxed value as is; using it directly in an if condition unboxes it and throws
     * NullPointerException while it is still null.
     */
    public Boolean isDvla_check_code() {
        return dvla_check_code;
    }

    public boolean isEmail_verified() {
        return email_verified;
    }

    public boolean isLicence_images() {
        return licence_images;
    }

    public boolean isMobile_number() {
        return mobile_number;
    }

    public boolean isPersonal_details() {
        return personal_details;
    }

    public Boolean isSelf_declaration() {
        return self_declaration;
    }

    public boolean isSelfie() {
        return selfie;
    }

    public void setDvla_check_code(Boolean dvla_check_code) {
        this.dvla_check_code = dvla_check_code;
    }

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
    }

    public void setLicence_images(boolean licence_images) {
        this.licence_images = licence_images;
    }

    public void setMobile_number(boolean mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setPersonal_details(boolean personal_details) {
        this.personal_details = personal_details;
    }

    public void setSelf_declaration(Boolean self_declaration) {
        this.self_declaration = self_declaration;
    }

    public void setSelfie(boolean selfie) {
        this.selfie = selfie;
    }
}
