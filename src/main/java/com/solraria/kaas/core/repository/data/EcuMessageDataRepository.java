/*
 * Supplies ECU messages by pulling entity lists from a store chosen through EcuMessageDataSource
 * and converting them with EcuMessageEntityDataMapper. Lookups by an id list or by a shared device
 * id use the store from getVirtualKey(), while the parameterless stream reads the one from
 * getCachedVirtualKey(). When a lookup fails with NetworkConnectionException, the two private
 * handlers switch to the cached store's message stream. Because each handler sits before map,
 * cached lists and fresh lists are converted the same way. Both collaborators are written to a
 * Parcel in a fixed order and read back in that same order.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.data.datasource.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.data.datasource.EcuMessageDataSource;
import com.solraria.kaas.core.repository.entity.EcuMessage;
import com.solraria.kaas.core.repository.entity.mapper.EcuMessageEntityDataMapper;
import com.solraria.kaas.core.repository.exception.NetworkConnectionException;

import java.util.List;

import javax.inject.Singleton;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;

import io.reactivex.functions.Function;

@Singleton
public class EcuMessageDataRepository implements EcuMessageRepository {

    /**
     * Typed as an EcuMessageDataSource, this field yields both the store from getVirtualKey() and
     * the cached store used as the fallback.
     */
    private final EcuMessageDataSource ecuMessageDataStoreFactory;
    private final EcuMessageEntityDataMapper ecuMessageEntityDataMapper;

    @Inject
    public EcuMessageDataRepository(EcuMessageDataSource ecuMessageDataStoreFactory,
            EcuMessageEntityDataMapper ecuMessageEntityDataMapper) {
        this.ecuMessageDataStoreFactory = ecuMessageDataStoreFactory;
        this.ecuMessageEntityDataMapper = ecuMessageEntityDataMapper;
    }

    /**
     * Any throwable other than NetworkConnectionException goes to Flowable.error unchanged, so callers
     * still see it.
     */
    @NonNull
    private Function<Throwable, org.reactivestreams.Publisher<? extends List<EcuMessage>>> handleFlowableNetworkConnectionException() {
        return throwable -> {
            if (throwable instanceof NetworkConnectionException) {
                return ecuMessageDataStoreFactory.getCachedVirtualKey().observeEcuMessages();
            }
            return Flowable.error(throwable);
        };
    }

    /**
     * This follows the same rule as above, but the fallback list goes through firstOrError() to match this
     * return type.
     */
    @NonNull
    private Function<Throwable, SingleSource<? extends List<EcuMessage>>> handleSingleNetworkConnectionException() {
        return throwable -> {
            if (throwable instanceof NetworkConnectionException) {
                return ecuMessageDataStoreFactory.getCachedVirtualKey().observeEcuMessages().firstOrError();
            }
            return Single.error(throwable);
        };
    }

    @Override
    public void evictAll() {
        ecuMessageDataStoreFactory.getCachedVirtualKey().clear();
    }

    @Override
    public Single<List<EcuMessagePrivate>> getEcuMessages(List<String> ids) {
        // Single.just evaluates getVirtualKey() as soon as this method is called, not on
        // subscription, so an exception from it is thrown to the caller instead of reaching
        // onErrorResumeNext. Errors raised by the mapper come after the handler and pass through
        // unchanged.
        return Single.just(ecuMessageDataStoreFactory.getVirtualKey()).flatMap(ecuMessageDataStore -> ecuMessageDataStore.getEcuMessages(ids))
                .onErrorResumeNext(handleSingleNetworkConnectionException())
                .map(ecuMessageEntityDataMapper::toEcuMessages);
    }

    @Override
    public Flowable<List<EcuMessagePrivate>> getEcuMessages() {
        // fromCallable defers getCachedVirtualKey() until subscription. On
        // NetworkConnectionException the handler subscribes again to the same cached store's
        // observeEcuMessages(), and that resumed stream is not itself guarded by the handler.
        return Flowable.fromCallable(ecuMessageDataStoreFactory::getCachedVirtualKey)
                .flatMap(VirtualKeyPrivate::observeEcuMessages)
                .onErrorResumeNext(handleFlowableNetworkConnectionException())
                .map(ecuMessageEntityDataMapper::toEcuMessages);
    }

    @Override
    public Flowable<List<EcuMessagePrivate>> getEcuMessages(String sharedDeviceId) {
        // Unlike the id-list variant, the store is fetched lazily on each subscription through
        // fromCallable, and every list the shared-device lookup emits is mapped on its own.
        return Flowable.fromCallable(ecuMessageDataStoreFactory::getVirtualKey)
                .flatMap(ecuMessageDataStore -> ecuMessageDataStore.getEcuMessages(sharedDeviceId))
                .onErrorResumeNext(handleFlowableNetworkConnectionException())
                .map(ecuMessageEntityDataMapper::toEcuMessages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ecuMessageDataStoreFactory, flags);
        dest.writeParcelable(this.ecuMessageEntityDataMapper, flags);
    }

    /**
     * Reads the data source first and then the mapper, matching the write order in writeToParcel;
     * reordering only one side would assign the two objects to the wrong fields.
     */
    protected EcuMessageDataRepository(Parcel in) {
        this.ecuMessageDataStoreFactory = in.readParcelable(EcuMessageDataSource.class.getClassLoader());
        this.ecuMessageEntityDataMapper = in.readParcelable(EcuMessageEntityDataMapper.class.getClassLoader());
    }

    public static final Parcelable.Creator<EcuMessageDataRepository> CREATOR = new Parcelable.Creator<EcuMessageDataRepository>() {
        @Override
        public EcuMessageDataRepository createFromParcel(Parcel source) {
            return new EcuMessageDataRepository(source);
        }

        @Override
        public EcuMessageDataRepository[] newArray(int size) {
            return new EcuMessageDataRepository[size];
        }
    };
}
