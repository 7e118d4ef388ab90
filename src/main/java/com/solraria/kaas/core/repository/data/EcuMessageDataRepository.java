package com.solraria.kaas.core.repository.data;

import Ud.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.data.datasource.EcuMessageDataStore;
import com.solraria.kaas.core.repository.data.datasource.EcuMessageDataStoreFactory;
import com.solraria.kaas.core.repository.entity.EcuMessageEntity;
import com.solraria.kaas.core.repository.entity.mapper.EcuMessageEntityDataMapper;
import com.solraria.kaas.core.repository.exception.NetworkConnectionException;

import java.util.List;

import javax.inject.Singleton;

import sd.A_2;
import sd.E_2;
import sd.i_2;

import yd.o_2;

/**
 * A NetworkConnectionException on any read is answered with the remote store's full list, not with
 * an error.
 */
@Singleton
public class EcuMessageDataRepository implements EcuMessageRepository {

    private final EcuMessageDataStoreFactory ecuMessageDataStoreFactory;
    private final EcuMessageEntityDataMapper ecuMessageEntityDataMapper;

    @a_2
    public EcuMessageDataRepository(EcuMessageDataStoreFactory ecuMessageDataStoreFactory,
            EcuMessageEntityDataMapper ecuMessageEntityDataMapper) {
        this.ecuMessageDataStoreFactory = ecuMessageDataStoreFactory;
        this.ecuMessageEntityDataMapper = ecuMessageEntityDataMapper;
    }

    /**
     * Any throwable other than NetworkConnectionException goes to i_2.G unchanged, so callers
     * still see it.
     */
    @NonNull
    private o_2<Throwable, If.a_2<? extends List<EcuMessageEntity>>> handleFlowableNetworkConnectionException() {
        return (o_2<Throwable, If.a_2<? extends List<EcuMessageEntity>>>) throwable -> {
            if (throwable instanceof NetworkConnectionException) {
                return ecuMessageDataStoreFactory.getRemoteEcuMessageDataStore().getAll();
            }
            return i_2.G(throwable);
        };
    }

    /**
     * This follows the same rule as above, but the fallback list goes through J() to match this
     * return type.
     */
    @NonNull
    private o_2<Throwable, E_2<? extends List<EcuMessageEntity>>> handleSingleNetworkConnectionException() {
        return (o_2<Throwable, E_2<? extends List<EcuMessageEntity>>>) throwable -> {
            if (throwable instanceof NetworkConnectionException) {
                return ecuMessageDataStoreFactory.getRemoteEcuMessageDataStore().getAll().J();
            }
            return A_2.u(throwable);
        };
    }

    @Override
    public void evictAll() {
        ecuMessageDataStoreFactory.getRemoteEcuMessageDataStore().clear();
    }

    @Override
    public A_2<List<EcuMessagePrivate>> getEcuMessages(List<String> ids) {
        return A_2.F(ecuMessageDataStoreFactory.getLocalEcuMessageDataStore()).x(ecuMessageDataStore -> ecuMessageDataStore.getEcuMessagesByIds(ids))
                .M(handleSingleNetworkConnectionException())
                .G(ecuMessageEntityDataMapper::toEcuMessages);
    }

    @Override
    public i_2<List<EcuMessagePrivate>> getEcuMessages() {
        return i_2.P(ecuMessageDataStoreFactory::getRemoteEcuMessageDataStore)
                .K(EcuMessageDataStore::getAll)
                .c0(handleFlowableNetworkConnectionException())
                .U(ecuMessageEntityDataMapper::toEcuMessages);
    }

    @Override
    public i_2<List<EcuMessagePrivate>> getEcuMessages(String featureId) {
        return i_2.P(ecuMessageDataStoreFactory::getRemoteEcuMessageDataStore)
                .K(ecuMessageDataStore -> ecuMessageDataStore.getEcuMessagesFor(featureId))
                .c0(handleFlowableNetworkConnectionException())
                .U(ecuMessageEntityDataMapper::toEcuMessages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: the factory first, then the mapper.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ecuMessageDataStoreFactory, flags);
        dest.writeParcelable(this.ecuMessageEntityDataMapper, flags);
    }

    protected EcuMessageDataRepository(Parcel in) {
        this.ecuMessageDataStoreFactory = in.readParcelable(EcuMessageDataStoreFactory.class.getClassLoader());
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
