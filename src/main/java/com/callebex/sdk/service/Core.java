package com.callebex.sdk.service;

import com.callebex.sdk.service.api.callback.AuthenticateCallback;
import com.callebex.sdk.service.core.callback.UseKeyCallback;
import com.callebex.sdk.service.object.request.OtaSessionRequest;
import com.callebex.sdk.service.object.response.OtaKey;

/**
 * The SDK's session: the phone's access device token, and the session opened with it.
 */
public interface Core {

    void openSession(OtaSessionRequest request, AuthenticateCallback callback);

    void closeSession();

    String getAccessDeviceToken();

    /** @param generateNew true makes and keeps a new token first */
    String getAccessDeviceToken(boolean generateNew);

    /** Makes key the used key; the callback gets the key now used, or null if the switch failed. */
    void useKey(OtaKey key, UseKeyCallback useKeyCallback);
}
