package com.callebex.sdk.service.core.callback;

import com.callebex.sdk.service.CalleBexService;

/**
 * Told once the SDK's service is bound.
 */
public interface ServiceStateCallback {

    void onServiceReady(CalleBexService service);
}
