package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Result of an API call: the key's NFC tokens were fetched; tokenAmount is how many are stored now, or the API error.
 */
public interface GenerateTokensCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onTokensGenerated(int tokenAmount);
}
