/*
 * Immutable request to select a virtual key by its identifier, built through the static create
 * factory.
 */
package app.status;

import lombok.Getter;

public class SelectVirtualKeyRequest {

    @Getter
    private final String virtualKeyId;

    @Getter
    private final VirtualKey virtualKey;

    /**
     * This is the only constructor, and it leaves virtualKey null, so every request holds just the
     * id and toString prints null for the key.
     */
    private SelectVirtualKeyRequest(String virtualKeyId) {
        this.virtualKeyId = virtualKeyId;
        virtualKey = null;
    }

    public static SelectVirtualKeyRequest create(String virtualKeyId) {
        return new SelectVirtualKeyRequest(virtualKeyId);
    }

    @Override
    public String toString() {
        return "SelectVirtualKeyRequest{" +
                "\n\tvirtualKey=" + virtualKey +
                ",\n\tvirtualKeyId='" + virtualKeyId + '\'' +
                "\n}";
    }
}
