/*
 * Fills the sessionStatus and clearBiometricConsentInteractor fields of a
 * ConsentTarget.ConsentTargetHolder after the holder exists, rather than through its constructor.
 * injectMembers accepts any Object and casts it, then injectFields pulls one value from each
 * provider and writes them through the static setters, session status first. The setters only
 * assign, so they can also be called directly with values obtained elsewhere.
 */
package com.renbelia.mobile.android.yotisdkcore.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor;

public final class SessionConsentMembersInjector implements MembersInjector {
    private Provider clearBiometricConsentInteractorProvider;
    private Provider sessionStatusProvider;

    public SessionConsentMembersInjector(Provider clearBiometricConsentInteractorProvider, Provider sessionStatusProvider) {
        this.clearBiometricConsentInteractorProvider = clearBiometricConsentInteractorProvider;
        this.sessionStatusProvider = sessionStatusProvider;
    }

    /**
     * Passing anything other than a ConsentTargetHolder throws ClassCastException before any field
     * is set.
     */
    public void injectMembers(Object instance) {
        injectFields((ConsentTarget.ConsentTargetHolder) instance);
    }

    public void injectFields(ConsentTarget.ConsentTargetHolder instance) {
        setSessionStatus(instance, (SessionStatus) this.sessionStatusProvider.get());
        setClearBiometricConsentInteractor(instance, (ClearBiometricConsentInteractor) this.clearBiometricConsentInteractorProvider.get());
    }

    public static void setSessionStatus(ConsentTarget.ConsentTargetHolder instance, SessionStatus sessionStatus) {
        instance.sessionStatus = sessionStatus;
    }

    public static void setClearBiometricConsentInteractor(ConsentTarget.ConsentTargetHolder instance, ClearBiometricConsentInteractor clearBiometricConsentInteractor) {
        instance.clearBiometricConsentInteractor = clearBiometricConsentInteractor;
    }
}
