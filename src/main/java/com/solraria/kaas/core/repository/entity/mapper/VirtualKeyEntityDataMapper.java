/*
 * Converts stored virtual key entities into the SDK's VirtualKeyPrivate objects. toVirtualKeys
 * runs toVirtualKey on each entity, and toVirtualKey copies each key field across, including the
 * validity and interval dates and the shared device's id, public key and module type.
 * VirtualKeyPrivateDataMapper maps the same fields the other way, so a field added to one mapper
 * needs its pair in the other. The class holds no state, so its Parcelable part writes and reads
 * nothing.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.VirtualKey;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Middleware key entities to the SDK's {@link VirtualKeyPrivate}.
 */
@Singleton
public class VirtualKeyEntityDataMapper implements Parcelable {

    @Inject
    public VirtualKeyEntityDataMapper() {
    }

    /**
     * Some names differ between the models: the entity's version becomes virtualKeyVersion, and
     * its client device public key online flag becomes flagClientDevicePublicKeyOnline. A null
     * entity throws NullPointerException at the first getter.
     */
    public VirtualKeyPrivate toVirtualKey(VirtualKey entity) {
        final VirtualKeyPrivate key = new VirtualKeyPrivate();
        key.setId(entity.getId());
        key.setSerialNumber(entity.getSerialNumber());
        key.setVirtualKeyVersion(entity.getVersion());
        key.setSignatureMiddleware(entity.getSignatureMiddleware());
        key.setServiceUUID(entity.getServiceUuid());
        key.setBluetoothName(entity.getBluetoothName());
        key.setEcuMessageVersion(entity.getEcuMessageVersion());
        key.setValidityStartDate(entity.getValidityStartDate());
        key.setValidityEndDate(entity.getValidityEndDate());
        key.setIntervalStartDate(entity.getIntervalStartDate());
        key.setIntervalEndDate(entity.getIntervalEndDate());
        key.setSharedDeviceId(entity.getSharedDeviceId());
        key.setSharedDevicePublicKey(entity.getSharedDevicePublicKey());
        key.setSharedDeviceModuleType(entity.getSharedDeviceModuleType());
        key.setFlagClientDevicePublicKeyOnline(entity.getClientDevicePublicKeyOnlineFlag());
        key.setClientDeviceActionsAllowed(entity.getClientDeviceActionsAllowed());
        key.setClientDeviceNumberOfActionsAllowed(entity.getClientDeviceNumberOfActionsAllowed());
        key.setDeviceFilterKey(entity.getDeviceFilterKey());
        return key;
    }

    /**
     * Output order matches input, and an empty list gives an empty list.
     */
    public List<VirtualKeyPrivate> toVirtualKeys(List<VirtualKey> entities) {
        final List<VirtualKeyPrivate> keys = new ArrayList<>();
        for (VirtualKey entity : entities) {
            keys.add(toVirtualKey(entity));
        }
        return keys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reading from a parcel only builds a new, equivalent mapper.
     */
    public static final Creator<VirtualKeyEntityDataMapper> CREATOR = new Creator<VirtualKeyEntityDataMapper>() {
        @Override
        public VirtualKeyEntityDataMapper createFromParcel(Parcel in) {
            return new VirtualKeyEntityDataMapper();
        }

        @Override
        public VirtualKeyEntityDataMapper[] newArray(int size) {
            return new VirtualKeyEntityDataMapper[size];
        }
    };
}
