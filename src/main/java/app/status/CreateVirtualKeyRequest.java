/*
 * Mutable holder of the device a key is shared with and the key's validity window, filled by
 * setters and read by getters. Nothing is checked: any field may stay null, and the start is not
 * compared with the end.
 */
package app.status;

/**
 * What KaasIntf.createVirtualKey asks the middleware for.
 */
public class CreateVirtualKeyRequest {

    private String sharedDeviceId;
    /**
     * A Joda date-time, which carries its own zone.
     */
    private org.joda.time.DateTime validityStartDate;
    private org.joda.time.DateTime validityEndDate;

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    public org.joda.time.DateTime getValidityStartDate() {
        return validityStartDate;
    }

    public void setValidityStartDate(org.joda.time.DateTime validityStartDate) {
        this.validityStartDate = validityStartDate;
    }

    public org.joda.time.DateTime getValidityEndDate() {
        return validityEndDate;
    }

    public void setValidityEndDate(org.joda.time.DateTime validityEndDate) {
        this.validityEndDate = validityEndDate;
    }
}
