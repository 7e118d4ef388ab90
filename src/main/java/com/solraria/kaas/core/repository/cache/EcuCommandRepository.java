/*
 * Stores private ECU command entities through one DAO, keyed by a string plus a back-fill flag,
 * and adds logic on top of plain forwarding. Single reads go through A_2.D with a lambda and turn
 * a missing row into VirtualKeyNotFoundException; list reads pass on the DAO result. save and the
 * List insert both go through upsert. upsert looks up the existing row first, then chooses between
 * insert and update, carrying over a stored validity start date when the incoming one is absent or
 * negative. Parceling keeps no state; an unparceled copy takes its DAO from
 * RepositoryDatabaseInstance.
 */
package com.solraria.kaas.core.repository.cache;

import Ud.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.RepositoryDatabaseInstance;
import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;
import com.solraria.kaas.core.repository.exception.VirtualKeyNotFoundException;

import java.util.List;

import javax.inject.Singleton;

import sd.A_2;
import sd.i_2;

@Singleton
public final class EcuCommandRepository implements EcuCommandRepositoryContract {
    private final com.solraria.kaas.core.repository.cache.dao.EcuCommandPrivateDao dao;

    @a_2
    public EcuCommandRepository(RepositoryDatabase repositoryDatabase) {
        this.dao = repositoryDatabase.ecuCommandPrivateDao();
    }

    /**
     * Runs inside the lambda given to A_2.D, so its exception is raised when A_2 runs that lambda,
     * not when getByKey returns.
     */
    private com.solraria.kaas.core.repository.entity.EcuCommandPrivate queryByKey(String key, boolean isBackFill) throws Exception {
        com.solraria.kaas.core.repository.entity.EcuCommandPrivate ecuCommandPrivate = dao.getByKey(key, isBackFill);
        if (ecuCommandPrivate == null) {
            throw new VirtualKeyNotFoundException("No virtual key found");
        }

        return ecuCommandPrivate;
    }

    @Override
    public final A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> getByKey(@NonNull String key, boolean isBackFill) {
        return A_2.D(() -> queryByKey(key, isBackFill));
    }

    @Override
    public final i_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> getAll() {
        return dao.getAll();
    }


    /**
     * The lookup uses both the entity's key and its back-fill flag, so rows that share a key but
     * differ in flag are kept apart. When the stored date is carried over, the caller's object is
     * changed in place.
     */
    private void upsert(com.solraria.kaas.core.repository.entity.EcuCommandPrivate ecuCommandPrivate) {
        com.solraria.kaas.core.repository.entity.EcuCommandPrivate savedEcuCommandPrivate = dao.getByKey(
                ecuCommandPrivate.getKey(),
                ecuCommandPrivate.isBackFill()
        );
        if (savedEcuCommandPrivate == null) {
            dao.insert(ecuCommandPrivate);
        } else {
            Number ecuCommandPrivateValidityStartDate = ecuCommandPrivate.getValidityStartDate();
            Number savedEcuCommandPrivateValidityStartDate = savedEcuCommandPrivate.getValidityStartDate();

            // Keep the stored validity start date when the new one is missing or negative
            if (ecuCommandPrivateValidityStartDate == null || ecuCommandPrivateValidityStartDate.intValue() < 0) {
                // Example: an incoming date of null or -1 with a stored 1700 makes the update
                // write 1700. If the stored date is also null or negative, the incoming value is
                // written as is.
                if (savedEcuCommandPrivateValidityStartDate != null && savedEcuCommandPrivateValidityStartDate.intValue() >= 0) {
                    ecuCommandPrivate.setValidityStartDate(savedEcuCommandPrivate.getValidityStartDate());
                }
            }

            // Runs in both date cases, so a row found by the lookup is updated, never inserted a
            // second time.
            dao.update(ecuCommandPrivate);
        }
    }

    @Override
    public final void save(com.solraria.kaas.core.repository.entity.EcuCommandPrivate ecuCommandPrivate) {
        upsert(ecuCommandPrivate);
    }

    @Override
    public final void update(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> ecuCommandPrivates, List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> updatedEcuCommandPrivates) {
        dao.update(ecuCommandPrivates, updatedEcuCommandPrivates);
    }

    @Override
    public final void delete(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> ecuCommandPrivates) {
        dao.delete(ecuCommandPrivates.toArray(new com.solraria.kaas.core.repository.entity.EcuCommandPrivate[ecuCommandPrivates.size()]));
    }

    @Override
    public final void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public final void insert(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> ecuCommandPrivates) {
        // Each element goes through upsert in turn, with one lookup and one write apiece, rather
        // than one bulk DAO insert; an empty list does nothing.
        for (com.solraria.kaas.core.repository.entity.EcuCommandPrivate ecuCommandPrivate : ecuCommandPrivates.toArray(new com.solraria.kaas.core.repository.entity.EcuCommandPrivate[ecuCommandPrivates.size()])) {
            upsert(ecuCommandPrivate);
        }
    }

    @Override
    public final A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> getListByKey(@NonNull String key) {
        return A_2.D(() -> queryListByKey(key));
    }

    /**
     * Unlike queryByKey, this adds no not-found check, so whatever the DAO returns for an unknown
     * key reaches the caller.
     */
    private List queryListByKey(String key) throws Exception {
        return dao.getListByKey(key);
    }

    public static final Parcelable.Creator<EcuCommandRepository> CREATOR
            = new Parcelable.Creator<EcuCommandRepository>() {
        @Override
        public EcuCommandRepository createFromParcel(Parcel in) {
            return new EcuCommandRepository();
        }

        @Override
        public EcuCommandRepository[] newArray(int size) {
            return new EcuCommandRepository[size];
        }
    };

    protected EcuCommandRepository() {
        dao = RepositoryDatabaseInstance.INSTANCE.getRepositoryDatabase().ecuCommandPrivateDao();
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
