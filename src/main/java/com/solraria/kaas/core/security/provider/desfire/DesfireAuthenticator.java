package com.solraria.kaas.core.security.provider.desfire;

import com.solraria.kaas.core.security.DesfireAuthenticationState;
import com.solraria.kaas.core.security.DesfireCommunication;
import com.solraria.kaas.core.security.core.DesfireStateInfo;
import com.solraria.kaas.core.security.core.SecurityCore;

import io.reactivex.Single;

/**
 * DESFire authentication of the card-emulation key. Nothing in the SDK's public calls starts it
 * (KaasIntf has no DESFire call); its exchange with a reader is not built, so authenticate fails.
 */
public class DesfireAuthenticator {

    private final SecurityCore securityCore;

    public DesfireAuthenticator(SecurityCore securityCore) {
        this.securityCore = securityCore;
    }

    public void resetAuthentication() {
        securityCore.setDesfireState(new DesfireStateInfo(DesfireStateInfo.Status.NOT_AUTHENTICATED,
                DesfireStateInfo.Error.NO_ERROR));
    }

    public Single<DesfireAuthenticationState> authenticate(byte[] sharedDevicePublicKey, byte[] privateKey,
                                                            byte[] credentials, DesfireCommunication communication) {
        return Single.error(new UnsupportedOperationException("DESFire authentication is not built"));
    }
}
