/*
 * Assigns a MrtdGuidelinesFragment's view-model factory from the provider held since construction.
 * inject asks the provider each time, and injectMembers routes untyped callers into inject.
 */
package com.renbelia.mobile.android.mrtd.di2;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.mrtd.view.MrtdGuidelinesFragment;

public final class MrtdGuidelinesFragment_MembersInjector implements MembersInjector {
    private Provider viewModelFactoryProvider;

    public MrtdGuidelinesFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The provider is asked before the field is touched, so a null fragment fails with
     * NullPointerException only after get() has run.
     */
    public void inject(MrtdGuidelinesFragment mrtdGuidelinesFragment) {
        injectViewModelFactory(mrtdGuidelinesFragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public void injectMembers(Object obj) {
        inject((MrtdGuidelinesFragment) obj);
    }

    public static void injectViewModelFactory(MrtdGuidelinesFragment mrtdGuidelinesFragment,
                                              ViewModelProvider.Factory factory) {
        mrtdGuidelinesFragment.viewModelFactory = factory;
    }
}
