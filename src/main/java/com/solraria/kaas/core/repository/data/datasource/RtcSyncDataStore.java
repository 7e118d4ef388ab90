package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import sd.A_2;

/**
 * One RTC request per syncRtc call, yielding RtcSyncPrivate.
 */
public interface RtcSyncDataStore {

    A_2<RtcSyncPrivate> syncRtc(RtcSyncJsonRequest request);

}
