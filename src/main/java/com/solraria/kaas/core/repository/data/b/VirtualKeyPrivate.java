/*
 * Declares one operation, getSharedDeviceId, which takes an RtcSyncJsonRequest and returns an a0_2
 * of RtcSyncPrivate.
 */
package com.solraria.kaas.core.repository.data.b;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import xq.a0_2;

public interface VirtualKeyPrivate {
  a0_2<RtcSyncPrivate> getSharedDeviceId(RtcSyncJsonRequest request);
}
