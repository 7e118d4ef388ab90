/*
 * Copies a private key record field by field into a new VirtualKey, either for one key or for a
 * whole list. KeyProvider and VirtualKeyUpdater are both served by this same mapping.
 */
package app.mapping;

import app.status.VirtualKey;

import com.solraria.kaas.core.VirtualKeyPrivate;

import java.util.ArrayList;
import java.util.List;

import key.KeyProvider;

/**
 * Maps the SDK's private key records to the public VirtualKey the integrator sees.
 */
public class VirtualKeyMapper implements KeyProvider, virtualkey.VirtualKeyUpdater {

    public VirtualKey toKey(VirtualKeyPrivate key) {
        final VirtualKey virtualKey = new VirtualKey();
        virtualKey.setId(key.getId());
        // Some fields change name: the shared device id becomes the vehicle id, the online
        // public-key flag becomes enableUserAuthenticated, and the client-device action fields
        // become the allowed mask and count.
        virtualKey.setVehicleId(key.getSharedDeviceId());
        virtualKey.setBluetoothName(key.getBluetoothName());
        virtualKey.setVirtualKeyVersion(key.getVirtualKeyVersion());
        virtualKey.setSerialNumber(key.getSerialNumber());
        virtualKey.setValidityStartDate(key.getValidityStartDate());
        virtualKey.setValidityEndDate(key.getValidityEndDate());
        virtualKey.setEnableUserAuthenticated(key.isFlagClientDevicePublicKeyOnline());
        virtualKey.setActionsAllowedMask(key.getClientDeviceActionsAllowed());
        virtualKey.setNumberOfActionsAllowed(key.getClientDeviceNumberOfActionsAllowed());
        virtualKey.setSharedDeviceModuleType(key.getSharedDeviceModuleType());
        return virtualKey;
    }

    /**
     * Keeps the list's order and size. An empty list gives an empty list, and a null list throws
     * NullPointerException at the loop.
     */
    public List<VirtualKey> toKeys(List<VirtualKeyPrivate> keys) {
        final List<VirtualKey> virtualKeys = new ArrayList<>();
        for (VirtualKeyPrivate key : keys) {
            virtualKeys.add(toKey(key));
        }
        return virtualKeys;
    }

    @Override
    public VirtualKey toVirtualKey(VirtualKeyPrivate virtualKey) {
        return toKey(virtualKey);
    }
}
