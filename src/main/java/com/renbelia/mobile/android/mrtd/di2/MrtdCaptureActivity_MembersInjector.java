/*
 * Fills the view-model factory and NFC dispatcher fields of a MrtdCaptureActivity from two
 * providers held since construction. Callers reach it through the untyped injectMembers, the typed
 * inject, or the two static setters, which write one field each. Each inject call asks both
 * providers for new values.
 */
package com.renbelia.mobile.android.mrtd.di2;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.mrtd.nfc.NfcDispatcher;
import com.renbelia.mobile.android.mrtd.view.MrtdCaptureActivity;

public final class MrtdCaptureActivity_MembersInjector implements MembersInjector {
    private Provider viewModelFactoryProvider;
    private Provider nfcDispatcherProvider;

    public MrtdCaptureActivity_MembersInjector(Provider viewModelFactoryProvider, Provider nfcDispatcherProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.nfcDispatcherProvider = nfcDispatcherProvider;
    }

    /**
     * The cast makes any argument that is not a MrtdCaptureActivity fail with ClassCastException
     * before either provider is asked.
     */
    public void injectMembers(Object instance) {
        inject((MrtdCaptureActivity) instance);
    }

    /**
     * The view-model factory is assigned before the NFC dispatcher, so if its lookup throws,
     * nfcDispatcher is left untouched.
     */
    public void inject(MrtdCaptureActivity mrtdCaptureActivity) {
        injectViewModelFactory(mrtdCaptureActivity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectNfcDispatcher(mrtdCaptureActivity, (NfcDispatcher) nfcDispatcherProvider.get());
    }

    public static void injectViewModelFactory(MrtdCaptureActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Static so a caller can set the dispatcher directly without a provider; it writes the field
     * as given, null included.
     */
    public static void injectNfcDispatcher(MrtdCaptureActivity instance, NfcDispatcher nfcDispatcher) {
        instance.nfcDispatcher = nfcDispatcher;
    }
}
