/*
 * Fills two fields of a YotiSdk instance from providers. injectMembers casts its argument and
 * calls injectDependencies, which fetches one value from each provider and writes it through the
 * static setters. The setters can also be called directly to assign a single field.
 */
package com.renbelia.mobile.android.yotisdkcore.di;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbelia.mobile.android.yotisdkcore.YotiSdk;
import com.renbelia.mobile.android.yotisdkcore.core.SessionStatusProvider;
import com.renbelia.mobile.android.yotisdkcore.injection.ConsentTarget;

public final class YotiSdkMembersInjector implements MembersInjector {

    private Provider sessionStatusProviderSource;
    private Provider consentTargetSource;

    public YotiSdkMembersInjector(Provider sessionStatusProviderSource, Provider consentTargetSource) {
        this.sessionStatusProviderSource = sessionStatusProviderSource;
        this.consentTargetSource = consentTargetSource;
    }

    public void injectDependencies(YotiSdk instance) {
        // Every call asks both providers again, so repeated injection may assign new objects. A
        // provider that returns the wrong type fails the cast with ClassCastException.
        setSessionStatusProvider(instance, (SessionStatusProvider) sessionStatusProviderSource.get());
        setConsentTarget(instance,
                (ConsentTarget.ConsentTargetHolder) consentTargetSource.get());
    }

    public static void setSessionStatusProvider(YotiSdk instance, SessionStatusProvider sessionStatusProvider) {
        instance.sessionStatusProvider = sessionStatusProvider;
    }

    public static void setConsentTarget(YotiSdk instance, ConsentTarget.ConsentTargetHolder consentTarget) {
        instance.consentTarget = consentTarget;
    }

    public void injectMembers(Object o) {
        // Passing anything other than a YotiSdk throws ClassCastException here.
        injectDependencies((YotiSdk) o);
    }
}
