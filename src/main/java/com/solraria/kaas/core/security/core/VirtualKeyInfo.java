package com.solraria.kaas.core.security.core;

import com.solraria.kaas.core.VirtualKeyPrivate;

/**
 * What the TLS session says about the key it opens with: the key id the vehicle looks the key up
 * by, and its slot.
 */
public class VirtualKeyInfo {

    private final String id;
    private final int slotId;

    private VirtualKeyInfo(String id, int slotId) {
        this.id = id;
        this.slotId = slotId;
    }

    public static VirtualKeyInfo from(VirtualKeyPrivate virtualKey) {
        return new VirtualKeyInfo(virtualKey.getId(), virtualKey.getSlotId() == null ? 0 : virtualKey.getSlotId());
    }

    public String getId() {
        return id;
    }

    public int getSlotId() {
        return slotId;
    }
}
