/*
 * Wraps one RestApi and builds a new remote RTC sync source over it on each request. It survives
 * parcelling by writing that RestApi as a Parcelable and reading it back into a new factory.
 */
package com.solraria.kaas.core.repository.data.datasource;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.repository.net.RestApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands RtcSyncDataRepository its data source: the middleware.
 */
@Singleton
public class RtcSyncDataStoreFactory implements Parcelable {

    private final RestApi api;

    @Inject
    public RtcSyncDataStoreFactory(RestApi api) {
        this.api = api;
    }

    /**
     * Each call gives a new source, but all of them share the factory's RestApi.
     */
    public RtcSyncDataSource getRtcSyncDataStore() {
        return new RtcSyncRemoteDataSource(api);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This compiles only because RestApi is a Parcelable. The factory writes nothing else, so
        // createFromParcel reads exactly this one value.
        dest.writeParcelable(api, flags);
    }

    public static final Creator<RtcSyncDataStoreFactory> CREATOR = new Creator<RtcSyncDataStoreFactory>() {
        @Override
        public RtcSyncDataStoreFactory createFromParcel(Parcel in) {
            // The read uses RestApi's class loader, and the result is cast back to RestApi. If the
            // written value was null, the factory is rebuilt around null.
            return new RtcSyncDataStoreFactory((RestApi) in.readParcelable(RestApi.class.getClassLoader()));
        }

        @Override
        public RtcSyncDataStoreFactory[] newArray(int size) {
            return new RtcSyncDataStoreFactory[size];
        }
    };
}
