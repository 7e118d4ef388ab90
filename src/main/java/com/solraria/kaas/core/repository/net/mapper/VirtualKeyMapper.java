/*
 * Copies a VirtualKeyJson field by field into a VirtualKey entity through a static method and
 * returns null for null input. Some fields change names on the way. The JSON's access-device
 * public key flag, allowed actions and action count land on client-device setters.
 * getVirtualKeyVersion feeds setVersion, and getServiceUUID feeds setServiceUuid. The instance has
 * no state, so parceling writes nothing.
 */
package com.solraria.kaas.core.repository.net.mapper;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.net.pojo.VirtualKeyJson;

import javax.inject.Singleton;

@Singleton
public class VirtualKeyMapper implements Parcelable {
    @Inject
    public VirtualKeyMapper() {
    }

    @Nullable
    public static VirtualKey toEntity(@Nullable VirtualKeyJson dto) {
        VirtualKey entity = null;

        // Values pass through unchanged, with no validation, conversion or defaults applied.
        if (dto != null) {
            entity = new VirtualKey();
            entity.setId(dto.getId());
            entity.setSerialNumber(dto.getSerialNumber());
            entity.setVersion(dto.getVirtualKeyVersion());
            entity.setSignatureMiddleware(dto.getSignatureMiddleware());
            entity.setServiceUuid(dto.getServiceUUID());
            entity.setBluetoothName(dto.getBluetoothName());
            entity.setEcuMessageVersion(dto.getEcuMessageVersion());
            entity.setValidityStartDate(dto.getValidityStartDate());
            entity.setValidityEndDate(dto.getValidityEndDate());
            entity.setIntervalStartDate(dto.getIntervalStartDate());
            entity.setIntervalEndDate(dto.getIntervalEndDate());
            entity.setSharedDeviceId(dto.getSharedDeviceId());
            entity.setSharedDevicePublicKey(dto.getSharedDevicePublicKey());
            entity.setSharedDeviceModuleType(dto.getSharedDeviceModuleType());
            entity.setClientDevicePublicKeyOnlineFlag(dto.isFlagAccessDevicePublicKeyOnline());
            entity.setClientDeviceActionsAllowed(dto.getAccessDeviceActionsAllowed());
            entity.setClientDeviceNumberOfActionsAllowed(dto.getAccessDeviceNumberOfActionsAllowed());
            entity.setDeviceFilterKey(dto.getDeviceFilterKey());
        }
        return entity;
    }

    /**
     * Used only by CREATOR; the byte argument is ignored.
     */
    protected VirtualKeyMapper(byte b) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<VirtualKeyMapper> CREATOR = new Creator<VirtualKeyMapper>() {
        @Override
        public VirtualKeyMapper createFromParcel(Parcel in) {
            return new VirtualKeyMapper((byte) 0);
        }

        @Override
        public VirtualKeyMapper[] newArray(int size) {
            return new VirtualKeyMapper[size];
        }
    };

}
