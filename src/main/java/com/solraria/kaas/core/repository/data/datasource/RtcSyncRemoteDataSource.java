/*
 * Fetches RTC sync data from the server: getRtcSync passes the request straight to RestApi and
 * returns its Single unchanged, with no caching, mapping or error handling of its own.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import io.reactivex.Single;

public final class RtcSyncRemoteDataSource implements RtcSyncDataSource
{
	// region Constructors

	public RtcSyncRemoteDataSource(RestApi restApi)
	{
		this.restApi = restApi;
	}

	// endregion

	// region Fields

	private final RestApi restApi;

	// endregion

	@Override
	public final Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest request)
	{
		return restApi.getRtcSync(request);
	}
}
