/*
 * Converts repository command entities into VirtualKeyPrivate objects, either one at a time or for
 * a whole collection, by copying each value across through the entity's accessors and wrapping
 * four optional date values in Joda DateTime objects. The collection overload delegates to the
 * single-entity method and keeps its null-skipping rule. The Parcelable support carries no state:
 * writing emits nothing and reading builds a fresh mapper.
 */
package com.solraria.kaas.core.repository.entity.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.setEncodedCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

import org.joda.time.DateTime;

import zr.a_2;

/**
 * A mapper responsible for mapping {@link com.solraria.kaas.core.repository.entity.setEncodedCommand} entities to {@link com.solraria.kaas.core.VirtualKeyPrivate}.
 *
 */
@Singleton
public class EcuCommandPrivate implements Parcelable {

    @a_2
    public EcuCommandPrivate() {

    }

    /**
     * Returns null for a null entity; otherwise builds a new key on every call and reads or writes
     * no instance state, so the one singleton instance can be shared by all callers.
     */
    public VirtualKeyPrivate setEncodedCommand(setEncodedCommand command) {

        VirtualKeyPrivate virtualKey = null;

        if (command != null) {

            virtualKey = new VirtualKeyPrivate();

            virtualKey.setId(command.setSharedDeviceId());
            virtualKey.setClientDeviceActionsAllowed(command.getBluetoothName());
            virtualKey.setClientDeviceNumberOfActionsAllowed(command.setEncodedMessage());
            virtualKey.setBluetoothName(command.EcuCommandPrivate());
            virtualKey.setEcuMessageVersion(command.getSharedDeviceId());
            virtualKey.setFlagClientDevicePublicKeyOnline(command.VirtualKeyPrivate());
            virtualKey.setSerialNumber(command.EcuMessagePrivate());
            virtualKey.setSharedDeviceId(command.getEncodedCommand());
            virtualKey.setSharedDeviceModuleType(command.getEncodedMessage());
            virtualKey.setSharedDevicePublicKey(command.setBluetoothName());

            // Each of the four date values is optional; a null leaves the matching date on the key
            // unset instead of being passed into a DateTime constructor.
            if (command.setSerialNumber() != null) {
                virtualKey.setValidityEndDate(new DateTime(command.setSerialNumber()));
            }

            if (command.getSerialNumber() != null) {
                virtualKey.setValidityStartDate(new DateTime(command.getSerialNumber()));
            }

            if (command.setId() != null) {
                virtualKey.setIntervalEndDate(new DateTime(command.setId()));
            }

            if (command.getId() != null) {
                virtualKey.setIntervalStartDate(new DateTime(command.getId()));
            }

            virtualKey.setSignatureMiddleware(command.getVirtualKeyVersion());
            virtualKey.setVirtualKeyVersion(command.setEncodedCommand());
            virtualKey.setSlotId(command.setVirtualKeyVersion());
            virtualKey.setDeviceFilterKey(command.getValidityStartDate());
            virtualKey.setServiceUUID(command.getEcuMessageVersion());
        }

        return virtualKey;
    }

    /**
     * Builds a new list in iteration order and drops entities that map to null, which happens only
     * for null elements, so the result can be shorter than the input; for example [a, null, b]
     * yields two keys.
     */
    public List<VirtualKeyPrivate> setEncodedCommand(Collection<setEncodedCommand> commands) {

        List<VirtualKeyPrivate> virtualKeys = new ArrayList<>();

        for (setEncodedCommand command : commands) {

            VirtualKeyPrivate virtualKey = setEncodedCommand(command);

            if (virtualKey != null) {
                virtualKeys.add(virtualKey);
            }
        }

        return virtualKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Used by CREATOR; the byte parameter separates it from the public injectable constructor.
     */
    protected EcuCommandPrivate(byte unused) {
    }

    /**
     * Rebuilds a mapper without reading from the parcel, matching the empty output of
     * writeToParcel.
     */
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
}
