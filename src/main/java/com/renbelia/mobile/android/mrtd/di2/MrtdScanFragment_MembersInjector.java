/*
 * Hands a MrtdScanFragment its view-model factory: inject pulls one from the provider given to the
 * constructor and passes it to the static setter, which does the field write.
 */
package com.renbelia.mobile.android.mrtd.di2;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.mrtd.view.MrtdScanFragment;

public final class MrtdScanFragment_MembersInjector implements MembersInjector {
    private Provider viewModelFactoryProvider;

    public MrtdScanFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The provider's result is cast to ViewModelProvider.Factory, so a provider yielding another
     * type throws ClassCastException here and the field stays unchanged.
     */
    public void inject(MrtdScanFragment mrtdScanFragment) {
        injectViewModelFactory(mrtdScanFragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public void injectMembers(Object obj) {
        inject((MrtdScanFragment) obj);
    }

    public static void injectViewModelFactory(MrtdScanFragment mrtdScanFragment,
                                              ViewModelProvider.Factory factory) {
        mrtdScanFragment.viewModelFactory = factory;
    }
}
