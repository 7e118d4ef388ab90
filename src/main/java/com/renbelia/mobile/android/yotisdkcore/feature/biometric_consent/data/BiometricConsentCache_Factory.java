/*
 * Creates a new BiometricConsentCache on each get(), backed by whatever SharedPreferences the
 * wrapped provider returns at that moment; create and the constructor only store the provider, so
 * no preferences are fetched until get() runs.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.SharedPreferences;

public final class BiometricConsentCache_Factory implements Factory {
    private final Provider sharedPrefsProvider;

    public BiometricConsentCache_Factory(Provider provider) {
        this.sharedPrefsProvider = provider;
    }

    public static BiometricConsentCache_Factory create(Provider provider) {
        return new BiometricConsentCache_Factory(provider);
    }

    @Override
    public BiometricConsentCache get() {
        return newInstance((SharedPreferences) this.sharedPrefsProvider.get());
    }

    public static BiometricConsentCache newInstance(SharedPreferences sharedPreferences) {
        return new BiometricConsentCache(sharedPreferences);
    }
}
