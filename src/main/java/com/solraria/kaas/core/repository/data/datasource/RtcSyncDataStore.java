/*
 * Contract with one operation that sends an RtcSyncJsonRequest and yields a single RtcSyncPrivate
 * result.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import io.reactivex.Single;

public interface RtcSyncDataStore {

    Single<RtcSyncPrivate> syncRtc(RtcSyncJsonRequest request);

}
