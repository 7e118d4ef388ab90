/*
 * Singleton holding a VirtualKeyCache and a RestApi that hands out two kinds of
 * VirtualKeyDataStore. createRemoteDataStore returns one built on both the api and the cache, and
 * createCachedDataStore returns one on the cache alone. Both get the same cache instance. Its
 * Parcelable support writes cache and then api, and reads them back in that order.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.cache.VirtualKeyCache;
import com.solraria.kaas.core.repository.net.RestApi;

import javax.inject.Singleton;

@Singleton
public class VirtualKeyDataSource implements Parcelable {

    private final VirtualKeyCache cache;
    private final RestApi api;

    @Inject
    public VirtualKeyDataSource(@NonNull VirtualKeyCache cache,
            @NonNull RestApi api) {
        this.cache = cache;
        this.api = api;
    }

    protected VirtualKeyDataSource(Parcel in) {
        cache = in.readParcelable(VirtualKeyCache.class.getClassLoader());
        api = in.readParcelable(RestApi.class.getClassLoader());
    }

    public static final Creator<VirtualKeyDataSource> CREATOR = new Creator<VirtualKeyDataSource>() {
        @Override
        public VirtualKeyDataSource createFromParcel(Parcel in) {
            return new VirtualKeyDataSource(in);
        }

        @Override
        public VirtualKeyDataSource[] newArray(int size) {
            return new VirtualKeyDataSource[size];
        }
    };

    /**
     * Returns a new store on each call. This is the store to use for create, update, revoke or
     * getVirtualKeys, since the cached store throws for those.
     */
    public VirtualKeyDataStore createRemoteDataStore() {
        return new RemoteVirtualKeyDataStore(api, cache);
    }

    public VirtualKeyDataStore createCachedDataStore() {
        return new CachedVirtualKeyDataStore(cache);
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
