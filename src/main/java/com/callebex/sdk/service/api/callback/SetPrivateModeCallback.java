package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Result of an API call: the key's private mode was set, or the API error.
 */
public interface SetPrivateModeCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onPrivateModeSet(boolean privateMode);
}
