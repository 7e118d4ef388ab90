package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data;

import Ud.c_2;

import Wc.e_2;

import android.content.SharedPreferences;

/**
 * Creates one BiometricConsentCache per get() call, each over the SharedPreferences the provider
 * returns at that moment.
 */
public final class BiometricConsentCache_Factory implements e_2 {
    private final c_2 sharedPrefsProvider;

    public BiometricConsentCache_Factory(c_2 provider) {
        this.sharedPrefsProvider = provider;
    }

    public static BiometricConsentCache_Factory create(c_2 provider) {
        return new BiometricConsentCache_Factory(provider);
    }

    @Override
    public BiometricConsentCache get() {
        // A value that is not SharedPreferences throws ClassCastException here.
        return newInstance((SharedPreferences) this.sharedPrefsProvider.get());
    }

    public static BiometricConsentCache newInstance(SharedPreferences sharedPreferences) {
        return new BiometricConsentCache(sharedPreferences);
    }
}
