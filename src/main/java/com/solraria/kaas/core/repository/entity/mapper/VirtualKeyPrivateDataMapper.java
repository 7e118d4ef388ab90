/*
 * Converts the SDK's VirtualKeyPrivate objects back into virtual key entities for storage,
 * mirroring VirtualKeyEntityDataMapper field for field. toEntities calls toEntity once per key and
 * keeps their order. The class holds no state; its Parcelable methods write nothing and create a
 * fresh mapper on read.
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
 * The SDK's {@link VirtualKeyPrivate} back to key entities, to store them.
 */
@Singleton
public class VirtualKeyPrivateDataMapper implements Parcelable {

    @Inject
    public VirtualKeyPrivateDataMapper() {
    }

    /**
     * Each value is copied unchanged except the shared device module type, which the entity stores
     * as the enum constant's name.
     */
    public VirtualKey toEntity(VirtualKeyPrivate key) {
        final VirtualKey entity = new VirtualKey();
        entity.setId(key.getId());
        entity.setSerialNumber(key.getSerialNumber());
        entity.setVersion(key.getVirtualKeyVersion());
        entity.setSignatureMiddleware(key.getSignatureMiddleware());
        entity.setServiceUuid(key.getServiceUUID());
        entity.setBluetoothName(key.getBluetoothName());
        entity.setEcuMessageVersion(key.getEcuMessageVersion());
        entity.setValidityStartDate(key.getValidityStartDate());
        entity.setValidityEndDate(key.getValidityEndDate());
        entity.setIntervalStartDate(key.getIntervalStartDate());
        entity.setIntervalEndDate(key.getIntervalEndDate());
        entity.setSharedDeviceId(key.getSharedDeviceId());
        entity.setSharedDevicePublicKey(key.getSharedDevicePublicKey());
        // Without the null check, name() on a missing module type would throw
        // NullPointerException; a key without a type is stored with null instead.
        entity.setSharedDeviceModuleType(key.getSharedDeviceModuleType() == null ? null : key.getSharedDeviceModuleType().name());
        // The private model exposes this flag through an is-getter, while the entity setter uses
        // the flag-suffixed name.
        entity.setClientDevicePublicKeyOnlineFlag(key.isFlagClientDevicePublicKeyOnline());
        entity.setClientDeviceActionsAllowed(key.getClientDeviceActionsAllowed());
        entity.setClientDeviceNumberOfActionsAllowed(key.getClientDeviceNumberOfActionsAllowed());
        entity.setDeviceFilterKey(key.getDeviceFilterKey());
        return entity;
    }

    /**
     * A null list throws NullPointerException; an empty one gives an empty list.
     */
    public List<VirtualKey> toEntities(List<VirtualKeyPrivate> keys) {
        final List<VirtualKey> entities = new ArrayList<>();
        for (VirtualKeyPrivate key : keys) {
            entities.add(toEntity(key));
        }
        return entities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reading ignores the parcel and returns a new mapper.
     */
    public static final Creator<VirtualKeyPrivateDataMapper> CREATOR = new Creator<VirtualKeyPrivateDataMapper>() {
        @Override
        public VirtualKeyPrivateDataMapper createFromParcel(Parcel in) {
            return new VirtualKeyPrivateDataMapper();
        }

        @Override
        public VirtualKeyPrivateDataMapper[] newArray(int size) {
            return new VirtualKeyPrivateDataMapper[size];
        }
    };
}
