package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;

import java.util.List;

import sd.A_2;
import sd.i_2;

/**
 * Extends Parcelable, so implementations must supply a CREATOR. The one-argument getVirtualKey
 * yields a list, while the two-argument form yields a single key and takes an updateLocalData
 * flag.
 */
public interface VirtualKeyRepository extends Parcelable {
    A_2<List<VirtualKeyPrivate>> refreshVirtualKeys();

    A_2<List<VirtualKeyPrivate>> getVirtualKey(String virtualKeyId);

    A_2<VirtualKeyPrivate> getVirtualKey(String virtualKeyId, boolean updateLocalData);

    i_2<List<VirtualKeyPrivate>> getVirtualKeys();

    i_2<List<VirtualKeyPrivate>> getLocalVirtualKeys();

    A_2<List<VirtualKeyPrivate>> updateVirtualKeys(List<VirtualKeyPrivate> updatedVks);

    A_2<VirtualKeyPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest request);

    A_2<VirtualKeyPrivate> createVirtualKey(CreateVirtualKeyJsonRequest request);

    A_2<VirtualKeyRevocationResult> revokeVirtualKey(RevokeVirtualKeyJsonRequest request);

    void evictAll();
}
