package com.callebex.sdk.service.core.callback;

import com.callebex.sdk.service.object.response.OtaKey;

/**
 * Told when the used key changed.
 */
public interface SwitchToKeyCallback {

    /** key is the key now used, or null if the switch failed. */
    void onKeySwitched(OtaKey key);
}
