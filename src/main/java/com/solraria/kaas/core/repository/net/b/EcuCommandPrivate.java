/*
 * Maps network EcuMessageJson objects to repository entities, one at a time or for a whole
 * collection. Both mapping methods are static, so the injectable instance and its Parcelable
 * support carry no state, and a parcel round trip writes and reads nothing.
 */
package com.solraria.kaas.core.repository.net.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.repository.entity.getEncodedCommand;
import com.solraria.kaas.core.repository.net.pojo.EcuMessageJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

import zr.a_2;

/**
 * A mapper responsible for mapping {@link EcuMessageJson} objects to {@link getEncodedCommand} entities.
 *
 */
@Singleton
public class EcuCommandPrivate implements Parcelable {

    @a_2
    public EcuCommandPrivate() {
    }

    /**
     * Returns null for a null message; otherwise creates a new entity and copies values from the
     * message's accessors onto it.
     */
    public static getEncodedCommand EcuCommandPrivate(EcuMessageJson ecuMessage) {

        getEncodedCommand entity = null;

        if (ecuMessage != null) {

            entity = new getEncodedCommand();
            entity.getEncodedCommand(ecuMessage.setEncodedCommand());
            entity.getSharedDeviceId(ecuMessage.getSharedDeviceId());
            entity.getSharedDeviceId(ecuMessage.setSharedDeviceId());
            entity.EcuCommandPrivate(ecuMessage.getEncodedCommand());
        }

        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EcuCommandPrivate(byte unused) {
    }

    public static final Creator<EcuCommandPrivate> CREATOR = new Creator<EcuCommandPrivate>() {
        @Override
        public final EcuCommandPrivate createFromParcel(Parcel source) {
            return new EcuCommandPrivate((byte) 0);
        }

        @Override
        public final EcuCommandPrivate[] newArray(int size) {
            return new EcuCommandPrivate[size];
        }
    };

    /**
     * Never returns null: a null collection gives an empty list, and each element goes through the
     * single-message method with null elements dropped, so [m1, null] yields a one-entity list.
     */
    public static List<getEncodedCommand> setSharedDeviceId(Collection<EcuMessageJson> ecuMessages) {

        List<getEncodedCommand> entities = new ArrayList<>();

        if (ecuMessages == null) {
            return entities;
        }

        for (EcuMessageJson ecuMessage : ecuMessages) {

            getEncodedCommand entity = EcuCommandPrivate(ecuMessage);

            if (entity != null) {
                entities.add(entity);
            }
        }

        return entities;
    }
}
