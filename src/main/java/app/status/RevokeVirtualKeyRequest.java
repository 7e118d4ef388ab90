/*
 * Mutable holder of one key id, set and read with no checks; it stays null until set.
 */
package app.status;

/**
 * The key KaasIntf.revokeVirtualKey revokes.
 */
public class RevokeVirtualKeyRequest {

    private String virtualKeyId;

    public String getVirtualKeyId() {
        return virtualKeyId;
    }

    public void setVirtualKeyId(String virtualKeyId) {
        this.virtualKeyId = virtualKeyId;
    }
}
