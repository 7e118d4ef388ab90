package com.solraria.kaas.core.repository.data;

import Ud.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.VirtualKeyRevocationResult;
import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataStore;
import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataStoreFactory;
import com.solraria.kaas.core.repository.entity.VirtualKeyEntity;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyEntityDataMapper;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyPrivateDataMapper;
import com.solraria.kaas.core.repository.exception.NetworkConnectionException;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.logging.Plop;

import java.util.List;

import javax.inject.Singleton;

import sd.A_2;
import sd.E_2;
import sd.i_2;

import yd.o_2;

/**
 * getVirtualKeys and refreshVirtualKeys use the remote store and fall back to local data only on a
 * NetworkConnectionException. Create, update and revoke use the remote store with no fallback,
 * while the other reads and updateVirtualKeys use only the local store.
 */
@Singleton
public class VirtualKeyDataRepository implements VirtualKeyRepository {

    private final VirtualKeyDataStoreFactory virtualKeyDataStoreFactory;
    private final VirtualKeyEntityDataMapper virtualKeyEntityDataMapper;
    private final VirtualKeyPrivateDataMapper virtualKeyPrivateDataMapper;

    @a_2
    public VirtualKeyDataRepository(VirtualKeyDataStoreFactory virtualKeyDataStoreFactory,
                             VirtualKeyEntityDataMapper virtualKeyEntityDataMapper,
                             VirtualKeyPrivateDataMapper virtualKeyPrivateDataMapper) {
        this.virtualKeyDataStoreFactory = virtualKeyDataStoreFactory;
        this.virtualKeyEntityDataMapper = virtualKeyEntityDataMapper;
        this.virtualKeyPrivateDataMapper = virtualKeyPrivateDataMapper;
    }

    /**
     * Every throwable is logged before the check, including ones that are then passed on to i_2.G.
     */
    @NonNull
    private o_2<Throwable, If.a_2<? extends List<VirtualKeyEntity>>> handleFlowableNetworkConnectionException() {
        return (o_2<Throwable, If.a_2<? extends List<VirtualKeyEntity>>>) throwable -> {
            Plop.w(throwable);
            if (throwable instanceof NetworkConnectionException) {
                return virtualKeyDataStoreFactory.getLocalDataStore().getAll();
            }
            return i_2.G(throwable);
        };
    }

    @NonNull
    private o_2<Throwable, E_2<? extends List<VirtualKeyEntity>>> handleNetworkConnectionException(String serialNumber) {
        return (o_2<Throwable, E_2<? extends List<VirtualKeyEntity>>>) throwable -> {
            if (throwable instanceof NetworkConnectionException) {
                return virtualKeyDataStoreFactory.getLocalDataStore().getVirtualKey(serialNumber);
            }
            return A_2.u(throwable);
        };
    }

    /**
     * This follows the same rule as above, with the local list passed through J() to match this
     * return type.
     */
    @NonNull
    private o_2<Throwable, E_2<? extends List<VirtualKeyEntity>>> handleSingleNetworkConnectionException() {
        return (o_2<Throwable, E_2<? extends List<VirtualKeyEntity>>>) throwable -> {
            Plop.w(throwable);
            if (throwable instanceof NetworkConnectionException) {
                return virtualKeyDataStoreFactory.getLocalDataStore().getAll().J();
            }
            return A_2.u(throwable);
        };
    }

    @Override
    public void evictAll() {
        virtualKeyDataStoreFactory.getLocalDataStore().clear();
    }

    @Override
    public A_2<VirtualKeyPrivate> getVirtualKey(String id, boolean local) {
        return A_2.D(virtualKeyDataStoreFactory::getLocalDataStore).x(virtualKeyDataStore -> virtualKeyDataStore.getVirtualKey(id, local)).G(virtualKeyEntityDataMapper::toVirtualKey);
    }

    @Override
    public A_2<List<VirtualKeyPrivate>> getVirtualKey(String serialNumber) {
        return A_2.D(virtualKeyDataStoreFactory::getLocalDataStore).x(localDataStore -> localDataStore.getVirtualKey(serialNumber)).G(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public i_2<List<VirtualKeyPrivate>> getLocalVirtualKeys() {
        return i_2.P(virtualKeyDataStoreFactory::getLocalDataStore).K(VirtualKeyDataStore::getAll).U(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public i_2<List<VirtualKeyPrivate>> getVirtualKeys() {
        return i_2.P(virtualKeyDataStoreFactory::getRemoteDataStore).K(VirtualKeyDataStore::getAll).c0(handleFlowableNetworkConnectionException()).U(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public A_2<List<VirtualKeyPrivate>> refreshVirtualKeys() {
        return A_2.D(virtualKeyDataStoreFactory::getRemoteDataStore).x(VirtualKeyDataStore::refresh).M(handleSingleNetworkConnectionException()).G(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public A_2<VirtualKeyPrivate> createVirtualKey(CreateVirtualKeyJsonRequest virtualKey) {
        // getRemoteDataStore() runs as soon as this method is called, not when the result is used.
        A_2<VirtualKeyDataStore> vks = A_2.F(virtualKeyDataStoreFactory.getRemoteDataStore());
        return vks.x(virtualKeyDataStore -> virtualKeyDataStore.create(virtualKey)).G(virtualKeyEntityDataMapper::toVirtualKey);
    }

    @Override
    public A_2<VirtualKeyPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest updateVirtualKeyRequest) {
        A_2<VirtualKeyDataStore> vks = A_2.F(virtualKeyDataStoreFactory.getRemoteDataStore());
        return vks.x(virtualKeyDataStore -> virtualKeyDataStore.update(updateVirtualKeyRequest)).G(virtualKeyEntityDataMapper::toVirtualKey);
    }

    @Override
    public A_2<List<VirtualKeyPrivate>> updateVirtualKeys(List<VirtualKeyPrivate> virtualKeys) {
        return A_2.F(virtualKeys).G(virtualKeyPrivateDataMapper::toEntities).x(virtualKeyEntities -> virtualKeyDataStoreFactory.getLocalDataStore().updateAll(virtualKeyEntities)).G(virtualKeyEntityDataMapper::toVirtualKeys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.virtualKeyDataStoreFactory, flags);
        dest.writeParcelable(this.virtualKeyEntityDataMapper, flags);
        dest.writeParcelable(this.virtualKeyPrivateDataMapper, flags);
    }

    protected VirtualKeyDataRepository(Parcel in) {
        this.virtualKeyDataStoreFactory = in.readParcelable(VirtualKeyDataStoreFactory.class.getClassLoader());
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
    public A_2<VirtualKeyRevocationResult> revokeVirtualKey(RevokeVirtualKeyJsonRequest virtualKey) {
        A_2<VirtualKeyDataStore> vks = A_2.F(virtualKeyDataStoreFactory.getRemoteDataStore());
        // Any response from revoke maps to SUCCESSFUL, so a failed revoke shows up only as an
        // error from the store call.
        return vks.x(virtualKeyDataStore -> virtualKeyDataStore.revoke(virtualKey)).G(revokeVirtualKeyJsonResponse -> VirtualKeyRevocationResult.SUCCESSFUL);
    }
}
