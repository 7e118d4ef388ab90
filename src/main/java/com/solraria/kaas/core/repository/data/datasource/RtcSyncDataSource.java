package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import io.reactivex.Single;

/**
 * Where the clock messages for a box's RTC requests come from.
 */
public interface RtcSyncDataSource {

    Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest request);
}
