package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import sd.A_2;

/**
 * Extends Parcelable. Returns the sync result for the given request.
 */
public interface RtcSyncRepository extends Parcelable {
    A_2<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest rtcSyncJsonRequest);
}
