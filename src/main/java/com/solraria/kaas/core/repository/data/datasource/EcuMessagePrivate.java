package com.solraria.kaas.core.repository.data.datasource;

import If.a_2;

import com.solraria.kaas.core.repository.cache.EcuMessageCache;
import com.solraria.kaas.core.repository.entity.EcuMessageEntity;
import com.solraria.kaas.core.repository.net.RestApi;

import java.util.ArrayList;
import java.util.List;

import sd.A_2;
import sd.i_2;

/**
 * Remote-backed source that keeps the EcuMessageCache in step with each server response.
 */
public final class EcuMessagePrivate implements VirtualKeyPrivate {

    private final EcuMessageCache cache;
    private final RestApi api;

    public EcuMessagePrivate(RestApi api, EcuMessageCache cache) {
        this.api = api;
        this.cache = cache;
    }

    /**
     * The result is read back from the cache for contactId after syncing, not taken from the
     * synced list, so it reflects the cache after put and remove.
     */
    @Override
    public final i_2<List<EcuMessageEntity>> getEcuMessages(String contactId) {
        return A_2.d0(api.getEcuMessages(contactId), cache.get(contactId).J(),
                this::syncEcuCommands).Z().K(ecuCommands ->  getCachedEcuMessages(contactId, ecuCommands)).n(A9.a_2.e());
    }

    /**
     * Syncs against every cached entry, not only the listed contacts, so any cached entry absent
     * from this response is removed.
     */
    @Override
    public final A_2<List<EcuMessageEntity>> getEcuMessages(List<String> contactId) {
        return A_2.d0(api.getEcuMessages(contactId), cache.getAll().J(), this::syncEcuCommands);
    }


    /**
     * Only the cache-backed implementation can observe or clear; this one always throws.
     */
    @Override
    public final i_2<List<EcuMessageEntity>> observeEcuMessages() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    // Drops cached entries missing from the remote list, then caches the remote list.
    private List<EcuMessageEntity> syncEcuCommands(List<EcuMessageEntity> remoteEcuCommands,
            List<EcuMessageEntity> localEcuCommands) throws Exception {
        // Entries are matched by getId. Example: cached ids 1, 2 and 3 with remote ids 2, 3 and 4
        // give a removal list of [1], then 2, 3 and 4 are put.
        List<EcuMessageEntity> nonSyncEcuCommands = new ArrayList<>();
        for (EcuMessageEntity q : localEcuCommands) {
            boolean isSynced = false;
            for (EcuMessageEntity t : remoteEcuCommands) {
                if (t.getId() == q.getId()) {
                    isSynced = true;
                    break;
                }
            }
            if (!isSynced) {
                nonSyncEcuCommands.add(q);
            }
        }
        // An empty remote list marks every cached entry stale; remove is skipped when nothing is
        // stale.
        if (!nonSyncEcuCommands.isEmpty()) {
            cache.remove(nonSyncEcuCommands);
        }
        List<EcuMessageEntity> ecuCommands = remoteEcuCommands;
        if (ecuCommands != null) {
            cache.put(ecuCommands);
        }

        return remoteEcuCommands;
    }

    private a_2<List<EcuMessageEntity>> getCachedEcuMessages(String targetId,
            List<EcuMessageEntity> ecuCommandsResponse) throws Exception {

        return cache.get(targetId);
    }

}
