/*
 * Singleton holder of an EcuMessageCache and a RestApi that builds VirtualKeyPrivate views over
 * them. getVirtualKey gives a network-syncing EcuMessagePrivate and getCachedVirtualKey a
 * cache-only one. Each is new per call and all share the same cache. It is also Parcelable,
 * writing and reading its two fields in the same order.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.cache.EcuMessageCache;
import com.solraria.kaas.core.repository.net.RestApi;

import javax.inject.Singleton;

@Singleton
public class EcuMessageDataSource implements Parcelable {

    private final EcuMessageCache cache;
    private final RestApi api;

    @Inject
    public EcuMessageDataSource(@NonNull EcuMessageCache cache,
            @NonNull RestApi api) {
        this.cache = cache;
        this.api = api;
    }

    protected EcuMessageDataSource(Parcel in) {
        // Read order must match writeToParcel, cache first and then api, or restoring mixes them
        // up.
        cache = in.readParcelable(EcuMessageCache.class.getClassLoader());
        api = in.readParcelable(RestApi.class.getClassLoader());
    }

    public static final Creator<EcuMessageDataSource> CREATOR = new Creator<EcuMessageDataSource>() {
        @Override
        public EcuMessageDataSource createFromParcel(Parcel in) {
            return new EcuMessageDataSource(in);
        }

        @Override
        public EcuMessageDataSource[] newArray(int size) {
            return new EcuMessageDataSource[size];
        }
    };

    public final VirtualKeyPrivate getVirtualKey() {
        // The argument order is api first, then cache, which matches the EcuMessagePrivate
        // constructor, the reverse of this class's fields.
        return new EcuMessagePrivate(api, cache);
    }

    public VirtualKeyPrivate getCachedVirtualKey() {
        return new CachedVirtualKeyPrivate(cache);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(cache, i);
        parcel.writeParcelable(api, i);
    }
}
