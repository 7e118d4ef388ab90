/*
 * Lazily creates one shared component, whose single SecurityCore goes to every provider it
 * injects. Each inject call builds a fresh SecureStorage on the provider's context and shares it
 * among the key manager, the initializer and the provider. Every other collaborator is also new
 * per call, except the shared core.
 */
package com.solraria.kaas.core.security.keystore.di;

import android.content.Context;

import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.provider.KeyMaterialManager;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider_MembersInjector;
import com.solraria.kaas.core.security.provider.desfire.DesfireAuthenticator;
import com.solraria.kaas.core.security.provider.storage.SecureStorage;
import com.solraria.kaas.core.security.provider.storage.SecureStorageInitializer;
import com.solraria.kaas.core.security.provider.tls.TlsSessionManager;

/**
 * The security layer's object graph, one per process: builds the security core, storage, key
 * manager and TLS manager on the provider's context and hands them to the provider.
 */
public final class KeyStoreComponent {

    /**
     * Created on first getInstance. The synchronized method keeps two threads from each making
     * one.
     */
    private static KeyStoreComponent instance;

    /**
     * The same core is handed to DesfireAuthenticator, TlsSessionManager and the provider. State
     * set through one of them is therefore seen by the others.
     */
    private final SecurityCore securityCore = new SecurityCore();

    private KeyStoreComponent() {
    }

    public static synchronized KeyStoreComponent getInstance() {
        if (instance == null) {
            instance = new KeyStoreComponent();
        }
        return instance;
    }

    public void inject(KeyStoreSecurityProvider provider) {
        // The provider's context must already be set when inject runs, since every storage object
        // is built on it.
        final Context context = provider.getContext();
        final SecureStorage secureStorage = new SecureStorage(context);
        KeyStoreSecurityProvider_MembersInjector.injectMembers(provider,
                new KeyMaterialManager(secureStorage),
                new DesfireAuthenticator(securityCore),
                secureStorage,
                new SecureStorageInitializer(context, secureStorage),
                securityCore,
                new TlsSessionManager(securityCore));
    }
}
