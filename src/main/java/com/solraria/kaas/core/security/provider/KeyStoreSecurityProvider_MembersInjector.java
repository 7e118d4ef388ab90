/*
 * Writes the six collaborators straight into KeyStoreSecurityProvider's fields.
 * KeyStoreComponent.inject calls it once it has built them.
 */
package com.solraria.kaas.core.security.provider;

import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.provider.desfire.DesfireAuthenticator;
import com.solraria.kaas.core.security.provider.storage.SecureStorage;
import com.solraria.kaas.core.security.provider.storage.SecureStorageInitializer;
import com.solraria.kaas.core.security.provider.tls.TlsSessionManager;

/**
 * Sets KeyStoreSecurityProvider's injected fields (KeyStoreComponent).
 */
public final class KeyStoreSecurityProvider_MembersInjector {

    private KeyStoreSecurityProvider_MembersInjector() {
    }

    /**
     * Only assigns and does no checks, so any null argument becomes a null field. Each parameter
     * has a distinct type, so the compiler rejects arguments passed in the wrong order.
     */
    public static void injectMembers(KeyStoreSecurityProvider instance, KeyMaterialManager keyMaterialManager,
                                     DesfireAuthenticator desfireAuthenticator, SecureStorage secureStorage,
                                     SecureStorageInitializer secureStorageInitializer, SecurityCore securityCore,
                                     TlsSessionManager tlsSessionManager) {
        instance.keyMaterialManager = keyMaterialManager;
        instance.desfireAuthenticator = desfireAuthenticator;
        instance.secureStorage = secureStorage;
        instance.secureStorageInitializer = secureStorageInitializer;
        instance.securityCore = securityCore;
        instance.tlsSessionManager = tlsSessionManager;
    }
}
