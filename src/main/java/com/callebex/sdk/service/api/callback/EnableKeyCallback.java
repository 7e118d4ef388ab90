package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.response.OtaKey;

/**
 * Result of an API call: the key is enabled on this phone, or the API error.
 */
public interface EnableKeyCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onEnableKey(OtaKey key);
}
