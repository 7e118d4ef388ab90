/*
 * Serializable licence record: number, type, issue and expiry dates, a check code and a check
 * status. Number, type and issue date are reached through camelCase "License" names such as
 * getLicenseNumber, while expiry date, check code and status keep the snake_case field names, so
 * both styles are needed to reach every field.
 */
package uk.co.obrinor.models.helpers;

import java.io.Serializable;
import java.util.Date;

public class LicenseDetailsModel implements Serializable {

    private String licence_number;
    private Date licence_issue_date;
    private String licence_type;
    private Date licence_expiry_date;
    private String dvla_check_code;
    private String licence_check_status;

    public String getDvla_check_code() {
        return dvla_check_code;
    }

    public String getLicence_check_status() {
        return licence_check_status;
    }

    public Date getLicence_expiry_date() {
        return licence_expiry_date;
    }

    public Date getLicenseIssueDate() {
        return licence_issue_date;
    }


    public String getLicenseNumber() {
        return licence_number;
    }

    public String getLicenseType() {
        return licence_type;
    }

    public void setDvla_check_code(String dvla_check_code) {
        this.dvla_check_code = dvla_check_code;
    }

    public void setLicence_check_status(String licence_check_status) {
        this.licence_check_status = licence_check_status;
    }

    public void setLicence_expiry_date(Date licence_expiry_date) {
        this.licence_expiry_date = licence_expiry_date;
    }

    public void setLicenseIssueDate(Date licence_issue_date) {
        this.licence_issue_date = licence_issue_date;
    }

    public void setLicenseNumber(String licence_number) {
        this.licence_number = licence_number;
    }

    public void setLicenseType(String licence_type) {
        this.licence_type = licence_type;
    }

    /**
     * Calls toString() on licence_issue_date, so the issue date must be set first, while a null
     * expiry date or null string prints as 'null'; the check code and check status are not
     * printed.
     */
    @Override
    public String toString() {
        return "LicenseDetailsModel{" +
                "licence_number='" + licence_number + '\'' +
                ", licence_issue_date=" + licence_issue_date.toString() +
                ", licence_type='" + licence_type + '\'' +
                ", licence_expiry_date='" + licence_expiry_date + '\'' +
                '}';
    }
}
