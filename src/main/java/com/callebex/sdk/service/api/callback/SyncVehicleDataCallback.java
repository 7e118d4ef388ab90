package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Result of an API call: the vehicle data read over Bluetooth was sent; count readings, or the API error.
 */
public interface SyncVehicleDataCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onVehicleDataSynced(int count);
}
