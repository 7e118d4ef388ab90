/*
 * Provides the SharedPreferences used for biometric consent by handing the application Context to
 * BiometricConsentModule; the context is fetched from its provider on every get(), and a null
 * result from the module makes Preconditions.checkNotNullFromProvides throw a
 * NullPointerException.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;

public final class BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory implements Factory {
    private final Provider applicationContextProvider;

    public BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory(Provider provider) {
        this.applicationContextProvider = provider;
    }

    public static BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory create(Provider provider) {
        return new BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory(provider);
    }

    @Override
    public SharedPreferences get() {
        return providesBiometricConsentPreferences((Context) this.applicationContextProvider.get());
    }

    /**
     * Which preferences are returned is decided inside the module; this method only forwards the
     * context and checks the result.
     */
    public static SharedPreferences providesBiometricConsentPreferences(Context context) {
        return Preconditions.checkNotNullFromProvides(BiometricConsentModule.INSTANCE.providesBiometricConsentPreferences(context));
    }
}
