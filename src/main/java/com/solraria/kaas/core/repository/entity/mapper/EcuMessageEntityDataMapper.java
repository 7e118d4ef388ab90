/*
 * Copies ECU message entities into the SDK's EcuMessagePrivate objects field by field: id, serial
 * number, encoded message and shared device id. The class holds no state, so its Parcelable part
 * writes nothing and rebuilds a fresh instance on read.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.repository.entity.EcuMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ECU message entities to the SDK's {@link EcuMessagePrivate}.
 */
@Singleton
public class EcuMessageEntityDataMapper implements Parcelable {

    @Inject
    public EcuMessageEntityDataMapper() {
    }

    /**
     * Builds a new list in input order, with one new message per entity; a null list throws
     * NullPointerException.
     */
    public List<EcuMessagePrivate> toEcuMessages(List<EcuMessage> entities) {
        final List<EcuMessagePrivate> messages = new ArrayList<>();
        for (EcuMessage entity : entities) {
            final EcuMessagePrivate message = new EcuMessagePrivate();
            message.setId(entity.getId());
            message.setSerialNumber(entity.getSerialNumber());
            message.setEncodedMessage(entity.getEncodedMessage());
            message.setSharedDeviceId(entity.getSharedDeviceId());
            messages.add(message);
        }
        return messages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Nothing was written, so reading ignores the parcel and returns a new mapper that behaves
     * like any other.
     */
    public static final Creator<EcuMessageEntityDataMapper> CREATOR = new Creator<EcuMessageEntityDataMapper>() {
        @Override
        public EcuMessageEntityDataMapper createFromParcel(Parcel in) {
            return new EcuMessageEntityDataMapper();
        }

        @Override
        public EcuMessageEntityDataMapper[] newArray(int size) {
            return new EcuMessageEntityDataMapper[size];
        }
    };
}
