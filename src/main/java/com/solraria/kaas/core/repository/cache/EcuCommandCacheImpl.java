package com.solraria.kaas.core.repository.cache;

import android.os.Parcel;

import com.solraria.kaas.core.repository.entity.EcuCommandEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;

/**
 * EcuCommandCache kept for the process (see VirtualKeyCacheImpl for why not the Room tables).
 */
public final class EcuCommandCacheImpl implements EcuCommandCache {

    /**
     * Pending commands in insertion order, and duplicates are allowed. Every access goes through a
     * method synchronised on this instance.
     */
    private final List<EcuCommandEntity> commands = new ArrayList<>();

    @Override
    public Single<List<EcuCommandEntity>> getAll() {
        // fromCallable defers the copy until subscription, so each subscriber gets the list as it
        // stands then, and later inserts or deletes do not change a list already emitted.
        return Single.fromCallable(this::snapshot);
    }

    private synchronized List<EcuCommandEntity> snapshot() {
        return new ArrayList<>(commands);
    }

    @Override
    public synchronized void insertAll(EcuCommandEntity... entities) {
        commands.addAll(Arrays.asList(entities));
    }

    @Override
    public synchronized void deleteAll(EcuCommandEntity... entities) {
        // Each entity removes at most one stored entry. Calling delete re-enters the lock this
        // thread already holds, which Java monitors allow.
        for (EcuCommandEntity entity : entities) {
            delete(entity);
        }
    }

    @Override
    public synchronized void delete(EcuCommandEntity entity) {
        for (int i = 0; i < commands.size(); i++) {
            final EcuCommandEntity stored = commands.get(i);
            // An entry matches when it is the same object, or when both its encoded command and
            // shared device id are non-null and equal to the argument's. Only the first match
            // goes, so two equal entries need two deletes.
            if (stored == entity || (stored.getEncodedCommand() != null && stored.getEncodedCommand().equals(entity.getEncodedCommand())
                    && stored.getSharedDeviceId() != null && stored.getSharedDeviceId().equals(entity.getSharedDeviceId()))) {
                commands.remove(i);
                return;
            }
        }
    }

    @Override
    public synchronized void clear() {
        commands.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so an instance rebuilt from a parcel starts with an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<EcuCommandCacheImpl> CREATOR = new Creator<EcuCommandCacheImpl>() {
        @Override
        public EcuCommandCacheImpl createFromParcel(Parcel in) {
            return new EcuCommandCacheImpl();
        }

        @Override
        public EcuCommandCacheImpl[] newArray(int size) {
            return new EcuCommandCacheImpl[size];
        }
    };
}
