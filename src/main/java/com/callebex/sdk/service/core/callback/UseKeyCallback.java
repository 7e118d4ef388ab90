package com.callebex.sdk.service.core.callback;

import com.callebex.sdk.service.object.response.OtaKey;

/**
 * Told when a key is the used key.
 */
public interface UseKeyCallback {

    void onKeyUsed(OtaKey key);
}
