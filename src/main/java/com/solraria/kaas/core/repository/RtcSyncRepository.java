/*
 * Contract for a single RTC sync: an RtcSyncJsonRequest goes in and a Single emits the
 * RtcSyncPrivate result. Implementations are Parcelable.
 */
package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import io.reactivex.Single;

public interface RtcSyncRepository extends Parcelable {
    Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest rtcSyncJsonRequest);
}
