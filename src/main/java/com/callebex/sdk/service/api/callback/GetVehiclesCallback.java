package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.api.dto.rest.RestVehicle;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import java.util.List;

/**
 * Result of an API call: the vehicles were read, or the API error.
 */
public interface GetVehiclesCallback {

    void onApiError(HttpStatus status, ApiCode code);

    void onGetVehicles(List<RestVehicle> vehicles);
}
