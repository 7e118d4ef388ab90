package com.solraria.kaas.library.command;

import app.config.Settings;

import android.util.Base64;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.SecurityController;

import java.util.ArrayList;
import java.util.List;

import app.ops.BinaryUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

final class VirtualKeySignatureVerifier implements Function {


    private Settings settings;
    private SecurityController securityController;

    VirtualKeySignatureVerifier(Settings settings, SecurityController securityController) {
        this.settings = settings;
        this.securityController = securityController;
    }

    /**
     * Validates the VK signature
     *
     * The following elements are concatenated and verified against the middleware signature:
     *
     *  VirtualKey id
     * 	VirtualKey serial number
     * 	IntervalStartDate (in seconds )
     * 	IntervalEndDate (in secondes )
     * 	SharedDevice Id
     * 	BluetoothName
     * 	sharedDevicePublicKey (decoded from base 64)
     * 	EcuMessageVersion
     * 	ClientDevicePublicKeyOnline (boolean)
     * 	ClientDeviceActionsAllowed
     * 	ClientDeviceNumberOfActionsAllowed
     *
     *
     * @param o VirtualKeyPrivate to validate
     * @return the VirtualKeyPrivate, or an error if the signature is invalid.
     */
    @Override
    public final Object apply(Object o) {
        final VirtualKeyPrivate virtualKey = (VirtualKeyPrivate) o;
        // retrieve middleware public key
        final byte[] key = Base64.decode(settings.getString(Settings.Key.MIDDLEWARE_PUBLIC, null), Base64.DEFAULT);

        // 1. build list for verification data
        final List<byte[]> parts = new ArrayList<>();

        parts.add(virtualKey.getId().getBytes());
        parts.add(BinaryUtils.encodeInt((int) virtualKey.getSerialNumber(), 4));
        parts.add(BinaryUtils.encodeInt((int)(virtualKey.getIntervalStartDate().getMillis()/1000), 4));
        parts.add(BinaryUtils.encodeInt((int)(virtualKey.getIntervalEndDate().getMillis()/1000), 4));
        parts.add(virtualKey.getSharedDeviceId().getBytes());
        parts.add(virtualKey.getBluetoothName().getBytes());
        parts.add(Base64.decode(virtualKey.getSharedDevicePublicKey(), Base64.DEFAULT));
        parts.add(BinaryUtils.encodeInt((int)virtualKey.getEcuMessageVersion(), 1));

        if (virtualKey.isFlagClientDevicePublicKeyOnline()) {
            parts.add(new byte[]{0x01});
        } else {
            parts.add(new byte[]{0x00});
        }

        parts.add(virtualKey.getClientDeviceActionsAllowed().getBytes());
        parts.add(BinaryUtils.encodeInt(virtualKey.getClientDeviceNumberOfActionsAllowed(), 4));

         // 1.2 compute total length of verification data
        int totalLength = 0;
        for (byte[] part : parts) {
            if (part != null) {
                totalLength += part.length;
            }
        }

        // 1.3 build verification data
        byte[] data = new byte[totalLength];
        int copyPos = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, data, copyPos, part.length);
                copyPos += part.length;
            }
        }

        // 2. decode signature for verification
        final byte[] signature = Base64.decode(virtualKey.getSignatureMiddleware(), Base64.DEFAULT);

         // 3. validate virtual key signature
        return securityController.verifyData(key, data, signature)
                .flatMap(signatureOk->verifySignature(virtualKey, signatureOk)).toFlowable();
    }

    private static SingleSource verifySignature(VirtualKeyPrivate virtualKey, Boolean signatureOk) {
        if (signatureOk) {
            // signature verified ok
            return Single.just(virtualKey);
        } else {
            // signature validation problem, raise error
            return Single.error(new com.solraria.kaas.core.security.exception.SecurityException("Invalid virtual key signature"));
        }
    }
}
