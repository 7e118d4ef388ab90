/*
 * Routes ECU command operations to a synchronizer built by the injected EcuCommandSyncParcel:
 * clearing and loading local entities, synchronizing a given list of commands, and syncing
 * everything through syncAll(). Each method asks for a new synchronizer through
 * createSynchronizer() and returns its result directly, with no mapping or error handling here.
 * The repository can also be written to and rebuilt from a Parcel, carrying only the
 * EcuCommandSyncParcel.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.data.datasource.EcuCommandSyncParcel;
import com.solraria.kaas.core.repository.entity.EcuCommandEntity;

import java.util.List;

import javax.inject.Singleton;

import io.reactivex.Single;

@Singleton
public class EcuCommandDataRepository implements EcuCommandRepository {

    private final EcuCommandSyncParcel ecuCommandDataStoreFactory;

    @Inject
    public EcuCommandDataRepository(EcuCommandSyncParcel ecuCommandDataStoreFactory) {
        this.ecuCommandDataStoreFactory = ecuCommandDataStoreFactory;
    }

    @Override
    public void evictAll() {
        // clear() runs synchronously when evictAll is called, and anything it returns is
        // discarded.
        ecuCommandDataStoreFactory.createSynchronizer().clear();
    }

    @Override
    public Single<List<EcuCommandEntity>> getAll() {
        return ecuCommandDataStoreFactory.createSynchronizer().loadLocal();
    }

    @Override
    public Single<Boolean> sendEcuCommands(List<EcuCommandPrivate> commandPrivates) {
        return ecuCommandDataStoreFactory.createSynchronizer().synchronize(commandPrivates);
    }

    @Override
    public Single<Boolean> syncUpEcuCommands() {
        return ecuCommandDataStoreFactory.createSynchronizer().syncAll();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ecuCommandDataStoreFactory, flags);
    }

    /**
     * Reads back the one parcelable that writeToParcel stores, so this read must change in step
     * with that write if fields are added.
     */
    protected EcuCommandDataRepository(Parcel in) {
        this.ecuCommandDataStoreFactory = in.readParcelable(EcuCommandSyncParcel.class.getClassLoader());
    }

    public static final Parcelable.Creator<EcuCommandDataRepository> CREATOR = new Parcelable.Creator<EcuCommandDataRepository>() {
        @Override
        public EcuCommandDataRepository createFromParcel(Parcel source) {
            return new EcuCommandDataRepository(source);
        }

        @Override
        public EcuCommandDataRepository[] newArray(int size) {
            return new EcuCommandDataRepository[size];
        }
    };
}
