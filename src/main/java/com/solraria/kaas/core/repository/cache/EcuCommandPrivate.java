/*
 * Exposes the private ECU command DAO of a RepositoryDatabase behind PrivateEcuCommandSource,
 * forwarding every call to that one DAO. getAll hands A_2.D a method reference rather than a
 * result, so the query runs when A_2 invokes it, not here. The class is Parcelable but carries no
 * state: a parcel round trip rebuilds it through the protected constructor, which takes the DAO
 * from the process-wide RepositoryDatabaseInstance.
 */
package com.solraria.kaas.core.repository.cache;

import Ud.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.repository.RepositoryDatabaseInstance;
import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

import java.util.List;

import javax.inject.Singleton;

import sd.A_2;

@Singleton
public final class EcuCommandPrivate implements PrivateEcuCommandSource {
    /**
     * The only state, fixed at construction, which is why writeToParcel has nothing to write.
     */
    private final com.solraria.kaas.core.repository.cache.dao.PrivateEcuCommandDao dao;

    @a_2
    public EcuCommandPrivate(RepositoryDatabase repositoryDatabase) {
        this.dao = repositoryDatabase.privateEcuCommandDao();
    }


    @Override
    public final A_2<List<com.solraria.kaas.core.repository.entity.PrivateEcuCommand>> getAll() {
        return A_2.D(dao::getAll);
    }

    @Override
    public final void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public final void insert(com.solraria.kaas.core.repository.entity.PrivateEcuCommand... commandPrivates) {
        dao.insert(commandPrivates);
    }

    @Override
    public final void delete(com.solraria.kaas.core.repository.entity.PrivateEcuCommand... commandPrivates) {
        dao.delete(commandPrivates);
    }

    /**
     * Restores instances without reading the parcel, matching writeToParcel, which writes nothing.
     */
    public static final Parcelable.Creator<EcuCommandPrivate> CREATOR
            = new Parcelable.Creator<EcuCommandPrivate>() {
        @Override
        public EcuCommandPrivate createFromParcel(Parcel in) {
            return new EcuCommandPrivate();
        }

        @Override
        public EcuCommandPrivate[] newArray(int size) {
            return new EcuCommandPrivate[size];
        }
    };

    protected EcuCommandPrivate() {
        dao = RepositoryDatabaseInstance.INSTANCE.getRepositoryDatabase().privateEcuCommandDao();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // EMPTY
    }
}
