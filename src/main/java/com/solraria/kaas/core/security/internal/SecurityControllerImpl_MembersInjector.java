/*
 * Fills the dependencies of a SecurityControllerImpl by writing each matching field directly from
 * its own static method, so callers can set the fields one at a time without going through a
 * constructor.
 */
package com.solraria.kaas.core.security.internal;

import Lc.b_2;

import Ud.c_2;

import com.solraria.kaas.core.security.core.EccKeyPairProvider;

public final class SecurityControllerImpl_MembersInjector implements b_2 {
    private c_2 provider;

    /**
     * Each injector assigns the field without a null check, so a later call replaces an earlier
     * value.
     */
    public static void injectKeyManager(SecurityControllerImpl securityController, KeyManager keyManager) {
        securityController.keyManager = keyManager;
    }

    public static void injectCryptoService(SecurityControllerImpl securityController, com.solraria.kaas.core.security.internal.crypto.CryptoService cryptoService) {
        securityController.cryptoService = cryptoService;
    }

    public static void injectSecureStorage(SecurityControllerImpl securityController, com.solraria.kaas.core.security.internal.storage.SecureStorage secureStorage) {
        securityController.secureStorage = secureStorage;
    }

    public static void injectCommandProcessor(SecurityControllerImpl securityController, com.solraria.kaas.core.security.internal.command.CommandProcessor commandProcessor) {
        securityController.commandProcessor = commandProcessor;
    }

    public static void injectStorageSettings(SecurityControllerImpl securityController, com.solraria.kaas.core.security.internal.storage.StorageSettings storageSettings) {
        securityController.storageSettings = storageSettings;
    }

    public static void injectKeyPairProvider(SecurityControllerImpl securityController, EccKeyPairProvider keyPairProvider) {
        securityController.keyPairProvider = keyPairProvider;
    }

    /**
     * The argument is cast to SecurityControllerImpl first, so an object of any other type fails
     * with ClassCastException.
     */
    public final void injectMembers(Object o) {
        SecurityControllerImpl securityController = (SecurityControllerImpl) o;
        throw null;
    }
}
