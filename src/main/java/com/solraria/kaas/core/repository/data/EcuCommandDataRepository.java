package com.solraria.kaas.core.repository.data;

import Ud.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.data.datasource.EcuCommandDataStoreFactory;
import com.solraria.kaas.core.repository.entity.EcuCommandEntity;

import java.util.List;

import javax.inject.Singleton;

import sd.A_2;

/**
 * Each operation asks the factory for the data store again, and only the factory is held and
 * written to a parcel.
 */
@Singleton
public class EcuCommandDataRepository implements EcuCommandRepository {

    private final EcuCommandDataStoreFactory ecuCommandDataStoreFactory;

    @a_2
    public EcuCommandDataRepository(EcuCommandDataStoreFactory ecuCommandDataStoreFactory) {
        this.ecuCommandDataStoreFactory = ecuCommandDataStoreFactory;
    }

    @Override
    public void evictAll() {
        ecuCommandDataStoreFactory.getEcuCommandDataStore().clear();
    }

    @Override
    public A_2<List<EcuCommandEntity>> getAll() {
        return ecuCommandDataStoreFactory.getEcuCommandDataStore().getAll();
    }

    @Override
    public A_2<Boolean> sendEcuCommands(List<EcuCommandPrivate> commandPrivates) {
        return ecuCommandDataStoreFactory.getEcuCommandDataStore().saveAll(commandPrivates);
    }

    @Override
    public A_2<Boolean> syncUpEcuCommands() {
        return ecuCommandDataStoreFactory.getEcuCommandDataStore().syncUp();
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the factory is written, and the Parcel constructor below must read fields in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ecuCommandDataStoreFactory, flags);
    }

    /**
     * The factory class's loader is used so the written factory type can be resolved when reading
     * back.
     */
    protected EcuCommandDataRepository(Parcel in) {
        this.ecuCommandDataStoreFactory = in.readParcelable(EcuCommandDataStoreFactory.class.getClassLoader());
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
