/*
 * Supplies BiometricConsentStepFactory objects: get() pulls a Session from the held provider and
 * hands it to newInstance, which calls the constructor. Every get() yields a new object, while
 * whether the Session is shared depends on how its binding is scoped.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.remote.model.Session;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.BiometricConsentStepFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BiometricConsentFeatureConfigEntityToViewDataMapper_Factory
        implements Factory<BiometricConsentStepFactory> {
    private final Provider<Session> sessionProvider;

    public BiometricConsentFeatureConfigEntityToViewDataMapper_Factory(
            Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public BiometricConsentStepFactory get() {
        return newInstance(sessionProvider.get());
    }

    public static BiometricConsentFeatureConfigEntityToViewDataMapper_Factory create(
            Provider<Session> sessionProvider) {
        return new BiometricConsentFeatureConfigEntityToViewDataMapper_Factory(sessionProvider);
    }

    /**
     * Static, so a caller that already holds a Session can build the object without going through
     * any provider.
     */
    public static BiometricConsentStepFactory newInstance(Session session) {
        return new BiometricConsentStepFactory(session);
    }
}
