/*
 * Mutable request body naming the shared device a new virtual key is for and the start and end of
 * its validity, both kept as text. Each field stays null until its setter is called.
 */
package com.solraria.kaas.core.repository.net.request;

/**
 * Body of POST mobilevkapi/1/virtualkeys.
 */
public class CreateVirtualKeyJsonRequest {

    private String sharedDeviceId;
    private String validityStartDate;
    private String validityEndDate;

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    public String getValidityStartDate() {
        return validityStartDate;
    }

    public void setValidityStartDate(String validityStartDate) {
        this.validityStartDate = validityStartDate;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public void setValidityEndDate(String validityEndDate) {
        this.validityEndDate = validityEndDate;
    }
}
