package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.response.OtaKey;

/**
 * Result of an API call: the key was created, or the API error.
 */
public interface CreateKeyCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onKeyCreated(OtaKey key);
}
