package com.solraria.kaas.core.repository.data.datasource;

import org.reactivestreams.Publisher;

import com.solraria.kaas.core.repository.cache.EcuMessageCache;
import com.solraria.kaas.core.repository.entity.EcuMessage;
import com.solraria.kaas.core.repository.net.RestApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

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
     * The result is read back from the cache for sharedDeviceId after syncing, not taken from the
     * synced list, so it reflects the cache after put and remove.
     */
    @Override
    public final Flowable<List<EcuMessage>> getEcuMessages(String sharedDeviceId) {
        return Single.zip(api.getEcuMessages(sharedDeviceId), cache.get(sharedDeviceId).firstOrError(),
                this::syncEcuCommands).toFlowable().flatMap(ecuCommands ->  getCachedEcuMessages(sharedDeviceId, ecuCommands)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Syncs against every cached entry, not only the listed devices, so any cached entry absent
     * from this response is removed.
     */
    @Override
    public final Single<List<EcuMessage>> getEcuMessages(List<String> sharedDeviceIds) {
        return Single.zip(api.getEcuMessages(sharedDeviceIds), cache.getAll().firstOrError(), this::syncEcuCommands);
    }


    /**
     * Only the cache-backed implementation can observe or clear; this one always throws.
     */
    @Override
    public final Flowable<List<EcuMessage>> observeEcuMessages() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    // Drops cached entries missing from the remote list, then caches the remote list.
    private List<EcuMessage> syncEcuCommands(List<EcuMessage> remoteEcuCommands,
            List<EcuMessage> localEcuCommands) throws Exception {
        // Entries are matched by getId. Example: cached ids 1, 2 and 3 with remote ids 2, 3 and 4
        // give a removal list of [1], then 2, 3 and 4 are put.
        List<EcuMessage> nonSyncEcuCommands = new ArrayList<>();
        for (EcuMessage q : localEcuCommands) {
            boolean isSynced = false;
            for (EcuMessage t : remoteEcuCommands) {
                if (java.util.Objects.equals(t.getId(), q.getId())) {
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
        if (remoteEcuCommands != null) {
            cache.put(remoteEcuCommands);
        }

        return remoteEcuCommands;
    }

    private Publisher<List<EcuMessage>> getCachedEcuMessages(String sharedDeviceId,
            List<EcuMessage> ecuCommandsResponse) throws Exception {

        return cache.get(sharedDeviceId);
    }

}
