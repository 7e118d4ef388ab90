package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Result of an API call: the session is open, or the API error.
 */
public interface AuthenticateCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onAuthenticated();
}
