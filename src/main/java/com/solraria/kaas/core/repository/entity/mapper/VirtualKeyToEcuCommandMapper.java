/*
 * Converts VirtualKeyPrivate objects back into EcuCommand records, mirroring
 * EcuCommandToVirtualKeyMapper. Each non-null key yields one command with its fields copied: the
 * module type is stored as text, dates are stored only when present, the virtual key version
 * becomes clientDeviceId, and a missing slot is replaced by -1. Null keys are skipped, and the
 * Parcelable part carries no data.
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

@Singleton
public class VirtualKeyToEcuCommandMapper implements Parcelable {

    @Inject
    public VirtualKeyToEcuCommandMapper() {

    }

    public List<EcuCommand> toEcuCommands(Collection<VirtualKeyPrivate> virtualKeys) {
        // An empty collection gives an empty list; output order follows the input.
        List<EcuCommand> ecuCommands = new ArrayList<>();
        for (VirtualKeyPrivate virtualKey : virtualKeys) {
            // Reset for each element, so a null key leaves it null and the check below skips that
            // key.
            EcuCommand ecuCommand = null;

            if (virtualKey != null) {
                ecuCommand = new EcuCommand();
                ecuCommand.setId(virtualKey.getId());
                ecuCommand.setClientDeviceActionsAllowed(virtualKey.getClientDeviceActionsAllowed());
                ecuCommand.setClientDeviceNumberOfActionsAllowed(virtualKey.getClientDeviceNumberOfActionsAllowed());
                ecuCommand.setBluetoothName(virtualKey.getBluetoothName());
                ecuCommand.setEcuMessageVersion(virtualKey.getEcuMessageVersion());
                ecuCommand.setFlagClientDevicePublicKeyOnline(virtualKey.isFlagClientDevicePublicKeyOnline());
                ecuCommand.setSerialNumber(virtualKey.getSerialNumber());
                ecuCommand.setSharedDeviceId(virtualKey.getSharedDeviceId());
                // The module type must be non-null here because toString is called on it; the
                // command stores its text form.
                ecuCommand.setSharedDeviceModuleType(virtualKey.getSharedDeviceModuleType()
                        .toString());
                ecuCommand.setSharedDevicePublicKey(virtualKey.getSharedDevicePublicKey());
                // A null date is left unset, so the matching Date field of the command stays null.
                if (virtualKey.getValidityEndDate() != null) {
                    ecuCommand.setValidityEndDate(virtualKey.getValidityEndDate().k());
                }
                if (virtualKey.getValidityStartDate() != null) {
                    ecuCommand.setValidityStartDate(virtualKey.getValidityStartDate().k());
                }
                if (virtualKey.getIntervalEndDate() != null) {
                    ecuCommand.setIntervalEndDate(virtualKey.getIntervalEndDate().k());
                }
                if (virtualKey.getIntervalStartDate() != null) {
                    ecuCommand.setIntervalStartDate(virtualKey.getIntervalStartDate().k());
                }
                ecuCommand.setSignatureMiddleware(virtualKey.getSignatureMiddleware());
                // The version number goes into clientDeviceId, which is the field the forward
                // mapper reads back as the version.
                ecuCommand.setClientDeviceId(virtualKey.getVirtualKeyVersion());
                // A present slot is copied unchanged; a missing slot becomes -1, so for example a
                // key with no slot yields a command whose slot id is -1 rather than null.
                if (virtualKey.getSlotId() != null) {
                    ecuCommand.setSlotId(virtualKey.getSlotId());
                } else {
                    ecuCommand.setSlotId(-1);
                }
                ecuCommand.setServiceUUID(virtualKey.getServiceUUID());
                ecuCommand.setDeviceFilterKey(virtualKey.getDeviceFilterKey());
            }

            if (ecuCommand != null) {
                ecuCommands.add(ecuCommand);
            }
        }
        return ecuCommands;
    }

    public static final Creator<VirtualKeyToEcuCommandMapper> CREATOR = new Creator() {
        public VirtualKeyToEcuCommandMapper createFromParcel(Parcel parcel) {
            return new VirtualKeyToEcuCommandMapper((byte) 0);
        }

        public VirtualKeyToEcuCommandMapper[] newArray(int i) {
            return new VirtualKeyToEcuCommandMapper[i];
        }
    };

    protected VirtualKeyToEcuCommandMapper(byte b) {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
