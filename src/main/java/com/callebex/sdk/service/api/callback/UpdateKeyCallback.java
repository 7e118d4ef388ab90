package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.response.OtaKey;

/**
 * Result of an API call: the key was updated, or the API error.
 */
public interface UpdateKeyCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onKeyUpdated(OtaKey key);
}
