/*
 * Converts stored EcuCommand records into VirtualKeyPrivate objects. toVirtualKeys passes each
 * element through toVirtualKey and keeps the non-null results, so null entries are dropped. Most
 * fields are copied directly, each of the four dates becomes a Joda DateTime only when present,
 * and clientDeviceId becomes the virtual key version. VirtualKeyToEcuCommandMapper performs the
 * reverse copy.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.EcuCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class EcuCommandToVirtualKeyMapper implements Parcelable {

    @Inject
    public EcuCommandToVirtualKeyMapper() {

    }

    public List<VirtualKeyPrivate> toVirtualKeys(Collection<EcuCommand> collection) {

        // Results keep input order; an empty collection yields an empty list.
        List<VirtualKeyPrivate> virtualKeys = new ArrayList<>();
        for (EcuCommand ecuCommand : collection) {
            VirtualKeyPrivate virtualKey = toVirtualKey(ecuCommand);

            if (virtualKey != null) {
                virtualKeys.add(virtualKey);
            }
        }
        return virtualKeys;
    }

    public VirtualKeyPrivate toVirtualKey(EcuCommand ecuCommand) {
        // Returned as null for a null command, which toVirtualKeys uses as the signal to skip it.
        VirtualKeyPrivate virtualKey = null;

        if (ecuCommand != null) {
            virtualKey = new VirtualKeyPrivate();
            virtualKey.setId(ecuCommand.getId());
            virtualKey.setClientDeviceActionsAllowed(ecuCommand.getClientDeviceActionsAllowed());
            virtualKey.setClientDeviceNumberOfActionsAllowed(ecuCommand.getClientDeviceNumberOfActionsAllowed());
            virtualKey.setBluetoothName(ecuCommand.getBluetoothName());
            virtualKey.setEcuMessageVersion(ecuCommand.getEcuMessageVersion());
            virtualKey.setFlagClientDevicePublicKeyOnline(ecuCommand.isFlagClientDevicePublicKeyOnline());
            virtualKey.setSerialNumber(ecuCommand.getSerialNumber());
            virtualKey.setSharedDeviceId(ecuCommand.getSharedDeviceId());
            virtualKey.setSharedDeviceModuleType(ecuCommand.getSharedDeviceModuleType());
            virtualKey.setSharedDevicePublicKey(ecuCommand.getSharedDevicePublicKey());
            // Each date is converted only when set, because Joda treats a null instant as the
            // current time; a null date instead leaves the virtual key's date untouched.
            if (ecuCommand.getValidityEndDate() != null) {
                // The Date's millisecond instant is kept, and the DateTime is placed in the
                // default time zone.
                virtualKey.setValidityEndDate(new DateTime(ecuCommand.getValidityEndDate()));
            }
            if (ecuCommand.getValidityStartDate() != null) {
                virtualKey.setValidityStartDate(new DateTime(ecuCommand.getValidityStartDate()));
            }
            if (ecuCommand.getIntervalEndDate() != null) {
                virtualKey.setIntervalEndDate(new DateTime(ecuCommand.getIntervalEndDate()));
            }
            if (ecuCommand.getIntervalStartDate() != null) {
                virtualKey.setIntervalStartDate(new DateTime(ecuCommand.getIntervalStartDate()));
            }
            virtualKey.setSignatureMiddleware(ecuCommand.getSignatureMiddleware());
            // The client device id is stored as the virtual key version, and the reverse mapper
            // reads it back from that same version.
            virtualKey.setVirtualKeyVersion(ecuCommand.getClientDeviceId());
            // A null slot id passes through unchanged here, unlike the reverse direction, which
            // puts -1 in its place.
            virtualKey.setSlotId(ecuCommand.getSlotId());
            virtualKey.setDeviceFilterKey(ecuCommand.getDeviceFilterKey());
            virtualKey.setServiceUUID(ecuCommand.getServiceUUID());
        }

        return virtualKey;
    }

    public static final Creator<EcuCommandToVirtualKeyMapper> CREATOR = new Creator() {
        public EcuCommandToVirtualKeyMapper createFromParcel(Parcel parcel) {
            return new EcuCommandToVirtualKeyMapper((byte) 0);
        }

        public EcuCommandToVirtualKeyMapper[] newArray(int i) {
            return new EcuCommandToVirtualKeyMapper[i];
        }
    };

    protected EcuCommandToVirtualKeyMapper(byte b) {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
