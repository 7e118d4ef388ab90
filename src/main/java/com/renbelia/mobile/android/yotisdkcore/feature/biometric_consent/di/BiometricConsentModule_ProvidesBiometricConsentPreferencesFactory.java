package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies the biometric consent SharedPreferences, built by the module from the Context the
 * provider gives.
 */
public final class BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory implements e_2 {
    private final c_2 applicationContextProvider;

    public BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory(c_2 provider) {
        this.applicationContextProvider = provider;
    }

    public static BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory create(c_2 provider) {
        return new BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory(provider);
    }

    @Override
    public SharedPreferences get() {
        // The provider's value must be a Context, or ClassCastException is thrown. Each get() call
        // asks the module again.
        return providesBiometricConsentPreferences((Context) this.applicationContextProvider.get());
    }

    public static SharedPreferences providesBiometricConsentPreferences(Context context) {
        // The module's result goes through i_2.d before the cast.
        return (SharedPreferences) i_2.d(BiometricConsentModule.INSTANCE.providesBiometricConsentPreferences(context));
    }
}
