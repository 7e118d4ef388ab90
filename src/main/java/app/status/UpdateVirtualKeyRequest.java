/*
 * Mutable holder of a key id and a new validity window, filled by setters and read by getters.
 * There are no checks: any field may stay null, and the start is not compared with the end.
 */
package app.status;

/**
 * What KaasIntf.updateVirtualKey changes on a key.
 */
public class UpdateVirtualKeyRequest {

    /**
     * Names the key to change; it is null until set.
     */
    private String virtualKeyId;
    private org.joda.time.DateTime validityStartDate;
    private org.joda.time.DateTime validityEndDate;

    public String getVirtualKeyId() {
        return virtualKeyId;
    }

    public void setVirtualKeyId(String virtualKeyId) {
        this.virtualKeyId = virtualKeyId;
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
