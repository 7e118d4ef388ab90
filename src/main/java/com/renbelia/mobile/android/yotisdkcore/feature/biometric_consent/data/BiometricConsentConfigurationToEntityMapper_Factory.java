/*
 * Dagger factory for BiometricConsentConfigurationToEntityMapper, which takes no dependencies.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data;

import dagger.internal.Factory;
public final class BiometricConsentConfigurationToEntityMapper_Factory implements Factory {

    /**
     * The JVM initialises INSTANCE the first time create() reads it, so every caller of create()
     * shares one factory without any locking.
     */
    private static final class SingletonHolder {
        private static final BiometricConsentConfigurationToEntityMapper_Factory INSTANCE = new BiometricConsentConfigurationToEntityMapper_Factory();
    }

    @Override
    public BiometricConsentConfigurationToEntityMapper get() {
        return newInstance();
    }

    public static BiometricConsentConfigurationToEntityMapper_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static BiometricConsentConfigurationToEntityMapper newInstance() {
        return new BiometricConsentConfigurationToEntityMapper();
    }
}
