/*
 * Sends a client device update to the server by handing the request straight to RestApi, so the
 * returned Single and its Boolean result are exactly those of restApi.updateClientDevice.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import io.reactivex.Single;

public final class ClientDeviceRemoteDataSource implements ClientDeviceDataSource
{
	// region Constructors

	public ClientDeviceRemoteDataSource(RestApi restApi)
	{
		this.restApi = restApi;
	}

	// endregion

	// region Fields

	private final RestApi restApi;

	// endregion

	@Override
	public final Single<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest clientDevice)
	{
		return restApi.updateClientDevice(clientDevice);
	}
}
