/*
 * get() resolves the document, liveness and biometric consent providers in that order and passes
 * the three results positionally to newInstance, which calls the mapper's constructor. Resolving a
 * part may run that part's own factory and, through it, that factory's dependencies, so a single
 * get() can construct a whole tree of objects. create() and the constructor only store the
 * providers.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.BiometricConsentStepFactory;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.DocumentFeatureConfig;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.LivenessFeatureConfig;
import com.renbelia.mobile.android.yotisdkcore.mapper.SessionConfigurationEntityToViewDataMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Assembles SessionConfigurationEntityToViewDataMapper from the document, liveness and biometric consent parts. Each
 * part comes from its own binding, so whether two session configurations share a part is decided
 * by how those bindings are scoped.
 */
public final class SessionConfigurationEntityToViewDataMapper_Factory
        implements Factory<SessionConfigurationEntityToViewDataMapper> {
    private final Provider<DocumentFeatureConfig> documentFeatureConfigProvider;
    private final Provider<LivenessFeatureConfig> livenessFeatureConfigProvider;
    /**
     * The field name speaks of a feature config, but the type is BiometricConsentStepFactory. That
     * type is what SessionConfigurationEntityToViewDataMapper takes as its third argument.
     */
    private final Provider<BiometricConsentStepFactory> biometricConsentFeatureConfigProvider;

    /**
     * Storing providers rather than values defers the construction of every part until get() is
     * called.
     */
    public SessionConfigurationEntityToViewDataMapper_Factory(
            Provider<DocumentFeatureConfig> documentFeatureConfigProvider,
            Provider<LivenessFeatureConfig> livenessFeatureConfigProvider,
            Provider<BiometricConsentStepFactory> biometricConsentFeatureConfigProvider) {
        this.documentFeatureConfigProvider = documentFeatureConfigProvider;
        this.livenessFeatureConfigProvider = livenessFeatureConfigProvider;
        this.biometricConsentFeatureConfigProvider = biometricConsentFeatureConfigProvider;
    }

    @Override
    public SessionConfigurationEntityToViewDataMapper get() {
        // Because arguments are evaluated left to right, a failure while building
        // DocumentFeatureConfig stops before the liveness or biometric consent parts are resolved.
        return newInstance(documentFeatureConfigProvider.get(),
                livenessFeatureConfigProvider.get(),
                biometricConsentFeatureConfigProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it yields the factory itself, not a
     * mapper.
     */
    public static SessionConfigurationEntityToViewDataMapper_Factory create(
            Provider<DocumentFeatureConfig> documentFeatureConfigProvider,
            Provider<LivenessFeatureConfig> livenessFeatureConfigProvider,
            Provider<BiometricConsentStepFactory> biometricConsentFeatureConfigProvider) {
        return new SessionConfigurationEntityToViewDataMapper_Factory(documentFeatureConfigProvider,
                livenessFeatureConfigProvider,
                biometricConsentFeatureConfigProvider);
    }

    /**
     * Builds the mapper directly from three ready parts. The third parameter receives the
     * BiometricConsentStepFactory that get() draws from the biometric consent provider.
     */
    public static SessionConfigurationEntityToViewDataMapper newInstance(
            DocumentFeatureConfig documentFeatureConfig,
            LivenessFeatureConfig livenessFeatureConfig,
            BiometricConsentStepFactory biometricConsentStepFactory) {
        return new SessionConfigurationEntityToViewDataMapper(documentFeatureConfig,
                livenessFeatureConfig,
                biometricConsentStepFactory);
    }
}
