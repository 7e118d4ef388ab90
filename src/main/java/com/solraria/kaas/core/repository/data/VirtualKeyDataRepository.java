/*
 * Manages virtual keys across a remote store and a cached store, both produced by
 * VirtualKeyDataSource. It converts entities to VirtualKeyPrivate with VirtualKeyEntityDataMapper
 * and converts them back with VirtualKeyPrivateDataMapper. Reads by id and the local stream use
 * only the cached store, while the full-list stream and refresh go to the remote store and fall
 * back to the cached list on NetworkConnectionException. Create, update and revoke go only to the
 * remote store, and saving a list goes only to the cached store. The three collaborators are
 * written to and read from a Parcel in one fixed order.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.VirtualKeyRevocationResult;
import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataStore;
import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataSource;
import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyEntityDataMapper;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyPrivateDataMapper;
import com.solraria.kaas.core.repository.exception.NetworkConnectionException;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.logging.Plop;

import java.util.List;

import javax.inject.Singleton;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;

import io.reactivex.functions.Function;

@Singleton
public class VirtualKeyDataRepository implements VirtualKeyRepository {

    /**
     * Typed as VirtualKeyDataSource, this field is asked for a store on each
     * createCachedDataStore() or createRemoteDataStore() call rather than having a store kept
     * here.
     */
    private final VirtualKeyDataSource virtualKeyDataStoreFactory;
    private final VirtualKeyEntityDataMapper virtualKeyEntityDataMapper;
    private final VirtualKeyPrivateDataMapper virtualKeyPrivateDataMapper;

    @Inject
    public VirtualKeyDataRepository(VirtualKeyDataSource virtualKeyDataStoreFactory,
                             VirtualKeyEntityDataMapper virtualKeyEntityDataMapper,
                             VirtualKeyPrivateDataMapper virtualKeyPrivateDataMapper) {
        this.virtualKeyDataStoreFactory = virtualKeyDataStoreFactory;
        this.virtualKeyEntityDataMapper = virtualKeyEntityDataMapper;
        this.virtualKeyPrivateDataMapper = virtualKeyPrivateDataMapper;
    }

    /**
     * Every throwable is logged before the check, including ones that are then passed on to Flowable.error.
     */
    @NonNull
    private Function<Throwable, org.reactivestreams.Publisher<? extends List<VirtualKey>>> handleFlowableNetworkConnectionException() {
        return throwable -> {
            Plop.w(throwable);
            if (throwable instanceof NetworkConnectionException) {
                return virtualKeyDataStoreFactory.createCachedDataStore().observeVirtualKeys();
            }
            return Flowable.error(throwable);
        };
    }

    /**
     * Unlike the other two handlers, this one logs nothing, and its fallback is a cached lookup of
     * one id instead of the whole cached list.
     */
    @NonNull
    private Function<Throwable, SingleSource<? extends List<VirtualKey>>> handleNetworkConnectionException(String virtualKeyId) {
        return throwable -> {
            if (throwable instanceof NetworkConnectionException) {
                return virtualKeyDataStoreFactory.createCachedDataStore().findVirtualKeys(virtualKeyId);
            }
            return Single.error(throwable);
        };
    }

    /**
     * This follows the same rule as above, with the local list passed through firstOrError() to match this
     * return type.
     */
    @NonNull
    private Function<Throwable, SingleSource<? extends List<VirtualKey>>> handleSingleNetworkConnectionException() {
        return throwable -> {
            Plop.w(throwable);
            if (throwable instanceof NetworkConnectionException) {
                return virtualKeyDataStoreFactory.createCachedDataStore().observeVirtualKeys().firstOrError();
            }
            return Single.error(throwable);
        };
    }

    @Override
    public void evictAll() {
        virtualKeyDataStoreFactory.createCachedDataStore().clear();
    }

    @Override
    public Single<VirtualKeyPrivate> getVirtualKey(String id, boolean local) {
        // Only the cached store is searched. keys.get(0) keeps the first match, and when the
        // result is empty get(0) throws IndexOutOfBoundsException, which map turns into an error
        // on the returned Single.
        return Single.fromCallable(virtualKeyDataStoreFactory::createCachedDataStore).flatMap(virtualKeyDataStore -> virtualKeyDataStore.findVirtualKeys(id)).map(keys -> keys.get(0)).map(virtualKeyEntityDataMapper::toVirtualKey);
    }

    @Override
    public Single<List<VirtualKeyPrivate>> getVirtualKey(String virtualKeyId) {
        // Returns every cached match for the id as a converted list, so an empty result stays an
        // empty list instead of becoming an error.
        return Single.fromCallable(virtualKeyDataStoreFactory::createCachedDataStore).flatMap(localDataStore -> localDataStore.findVirtualKeys(virtualKeyId)).map(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public Flowable<List<VirtualKeyPrivate>> getLocalVirtualKeys() {
        // This stream is purely local, with no remote call and no error handler, so any failure of
        // the cached store's observeVirtualKeys() reaches the subscriber.
        return Flowable.fromCallable(virtualKeyDataStoreFactory::createCachedDataStore).flatMap(VirtualKeyDataStore::observeVirtualKeys).map(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public Flowable<List<VirtualKeyPrivate>> getVirtualKeys() {
        // The remote stream is created lazily on subscription. On NetworkConnectionException the
        // flow switches to the cached stream for all later emissions, and map converts remote and
        // cached lists alike because it follows the handler.
        return Flowable.fromCallable(virtualKeyDataStoreFactory::createRemoteDataStore).flatMap(VirtualKeyDataStore::observeVirtualKeys).onErrorResumeNext(handleFlowableNetworkConnectionException()).map(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public Single<List<VirtualKeyPrivate>> refreshVirtualKeys() {
        // A one-shot refresh from the remote store; on a network error it answers with the first
        // list the cached stream emits, so callers get the stored keys rather than an error.
        return Single.fromCallable(virtualKeyDataStoreFactory::createRemoteDataStore).flatMap(VirtualKeyDataStore::getVirtualKeys).onErrorResumeNext(handleSingleNetworkConnectionException()).map(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public Single<VirtualKeyPrivate> createVirtualKey(CreateVirtualKeyJsonRequest virtualKey) {
        // createRemoteDataStore() runs when this method is called, because Single.just takes an
        // already built value. No fallback is attached, so network failures reach the caller.
        Single<VirtualKeyDataStore> vks = Single.just(virtualKeyDataStoreFactory.createRemoteDataStore());
        return vks.flatMap(virtualKeyDataStore -> virtualKeyDataStore.createVirtualKey(virtualKey)).map(virtualKeyEntityDataMapper::toVirtualKey);
    }

    @Override
    public Single<VirtualKeyPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest updateVirtualKeyRequest) {
        Single<VirtualKeyDataStore> vks = Single.just(virtualKeyDataStoreFactory.createRemoteDataStore());
        return vks.flatMap(virtualKeyDataStore -> virtualKeyDataStore.updateVirtualKey(updateVirtualKeyRequest)).map(virtualKeyEntityDataMapper::toVirtualKey);
    }

    @Override
    public Single<List<VirtualKeyPrivate>> updateVirtualKeys(List<VirtualKeyPrivate> virtualKeys) {
        // Converts the keys to entities, saves them in the cached store, and maps what
        // saveVirtualKeys emits back to VirtualKeyPrivate, so the result reflects the entities the
        // store returns rather than the input list.
        return Single.just(virtualKeys).map(virtualKeyPrivateDataMapper::toEntities).flatMap(virtualKeyEntities -> virtualKeyDataStoreFactory.createCachedDataStore().saveVirtualKeys(virtualKeyEntities)).map(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.virtualKeyDataStoreFactory, flags);
        dest.writeParcelable(this.virtualKeyEntityDataMapper, flags);
        dest.writeParcelable(this.virtualKeyPrivateDataMapper, flags);
    }

    /**
     * The reads follow writeToParcel's order exactly: data source, then entity mapper, then
     * private mapper; changing one side without the other mixes up the fields.
     */
    protected VirtualKeyDataRepository(Parcel in) {
        this.virtualKeyDataStoreFactory = in.readParcelable(VirtualKeyDataSource.class.getClassLoader());
        this.virtualKeyEntityDataMapper = in.readParcelable(VirtualKeyEntityDataMapper.class.getClassLoader());
        this.virtualKeyPrivateDataMapper = in.readParcelable(VirtualKeyPrivateDataMapper.class.getClassLoader());
    }

    public static final Parcelable.Creator<VirtualKeyDataRepository> CREATOR = new Parcelable.Creator<VirtualKeyDataRepository>() {
        @Override
        public VirtualKeyDataRepository createFromParcel(Parcel source) {
            return new VirtualKeyDataRepository(source);
        }

        @Override
        public VirtualKeyDataRepository[] newArray(int size) {
            return new VirtualKeyDataRepository[size];
        }
    };

    @Override
    public Single<VirtualKeyRevocationResult> revokeVirtualKey(RevokeVirtualKeyJsonRequest virtualKey) {
        Single<VirtualKeyDataStore> vks = Single.just(virtualKeyDataStoreFactory.createRemoteDataStore());
        // The response body is discarded, so every successful emission becomes
        // VirtualKeyRevocationResult.SUCCESSFUL and a failed call arrives only as an error.
        return vks.flatMap(virtualKeyDataStore -> virtualKeyDataStore.revokeVirtualKey(virtualKey)).map(revokeVirtualKeyJsonResponse -> VirtualKeyRevocationResult.SUCCESSFUL);
    }
}
