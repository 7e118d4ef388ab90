/*
 * Exposes the public ECU command DAO of a RepositoryDatabase behind PublicEcuCommandSource,
 * passing each call straight through. Reads return the DAO's i_2 values unchanged, with no
 * wrapping. Writes take Lists and turn them into arrays for the DAO. As with the private source,
 * parceling keeps no state, and an unparceled copy takes its DAO from RepositoryDatabaseInstance.
 */
package com.solraria.kaas.core.repository.cache;

import Ud.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.repository.RepositoryDatabaseInstance;
import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

import java.util.List;

import javax.inject.Singleton;

import sd.i_2;

@Singleton
public final class EcuCommandPublic implements PublicEcuCommandSource {
    private final com.solraria.kaas.core.repository.cache.dao.PublicEcuCommandDao dao;

    @a_2
    public EcuCommandPublic(RepositoryDatabase repositoryDatabase) {
        this.dao = repositoryDatabase.publicEcuCommandDao();
    }

    @Override
    public final i_2<List<com.solraria.kaas.core.repository.entity.PublicEcuCommand>> getByKey(String key) {
        return dao.getByKey(key);
    }

    @Override
    public final i_2<List<com.solraria.kaas.core.repository.entity.PublicEcuCommand>> getAll() {
        return dao.getAll();
    }

    @Override
    public final void delete(List<com.solraria.kaas.core.repository.entity.PublicEcuCommand> ecuCommandPublics) {
        // toArray with an array sized to the list fills and returns that array, so the DAO
        // receives every element in list order; an empty list gives an empty array.
        dao.delete(ecuCommandPublics.toArray(new com.solraria.kaas.core.repository.entity.PublicEcuCommand[ecuCommandPublics.size()]));
    }

    @Override
    public final void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public final void insert(List<com.solraria.kaas.core.repository.entity.PublicEcuCommand> ecuCommandPublics) {
        dao.insert(ecuCommandPublics.toArray(new com.solraria.kaas.core.repository.entity.PublicEcuCommand[ecuCommandPublics.size()]));
    }

    public static final Parcelable.Creator<EcuCommandPublic> CREATOR
            = new Parcelable.Creator<EcuCommandPublic>() {
        @Override
        public EcuCommandPublic createFromParcel(Parcel in) {
            return new EcuCommandPublic();
        }

        @Override
        public EcuCommandPublic[] newArray(int size) {
            return new EcuCommandPublic[size];
        }
    };

    protected EcuCommandPublic() {
        dao = RepositoryDatabaseInstance.INSTANCE.getRepositoryDatabase().publicEcuCommandDao();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Nothing is written; CREATOR ignores the parcel and reattaches the DAO from the shared
     * database, so no field survives the round trip.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Empty
    }
}
