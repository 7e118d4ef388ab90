package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Result of an API call: the key's private mode was read, or the API error.
 */
public interface GetPrivateModeCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onPrivateModeStatus(boolean privateMode);
}
