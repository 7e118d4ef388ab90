/*
 * Fetches an RTC sync result by passing the request to the data store that RtcSyncDataStoreFactory
 * returns, and hands back that store's Single<RtcSyncPrivate> with no mapping and no fallback. The
 * factory is the only state the repository holds, and it is also what gets written to and read
 * from a Parcel.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.data.datasource.RtcSyncDataStoreFactory;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import javax.inject.Singleton;

import io.reactivex.Single;

@Singleton
public class RtcSyncDataRepository implements RtcSyncRepository {


    private final RtcSyncDataStoreFactory rtcSyncDataStoreFactory;

    @Inject
    public RtcSyncDataRepository(RtcSyncDataStoreFactory rtcSyncDataStoreFactory) {
        this.rtcSyncDataStoreFactory = rtcSyncDataStoreFactory;
    }

    @Override
    public Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest request) {
        // Nothing here catches errors, so failures from the returned Single reach the subscriber
        // unchanged.
        return rtcSyncDataStoreFactory.getRtcSyncDataStore().getRtcSync(request);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.rtcSyncDataStoreFactory, flags);
    }

    /**
     * Rebuilds the repository from the single parcelable that writeToParcel stores; CREATOR calls
     * this when the Parcel is unpacked.
     */
    protected RtcSyncDataRepository(Parcel in) {
        this.rtcSyncDataStoreFactory = in.readParcelable(RtcSyncDataStoreFactory.class.getClassLoader());
    }

    public static final Parcelable.Creator<RtcSyncDataRepository> CREATOR = new Parcelable.Creator<RtcSyncDataRepository>() {
        @Override
        public RtcSyncDataRepository createFromParcel(Parcel source) {
            return new RtcSyncDataRepository(source);
        }

        @Override
        public RtcSyncDataRepository[] newArray(int size) {
            return new RtcSyncDataRepository[size];
        }
    };
}
