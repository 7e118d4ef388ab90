package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.response.OtaKey;
import java.util.List;

/**
 * Result of an API call: the keys of this access device were read, or the API error.
 */
public interface GetKeysCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onGetKeys(List<OtaKey> keys);
}
