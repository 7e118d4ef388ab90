/*
 * Sets a MrtdReadFragment's view-model factory from the stored provider, and the static setter can
 * also be used on its own to assign a factory directly.
 */
package com.renbelia.mobile.android.mrtd.di2;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.mrtd.view.MrtdReadFragment;

public final class MrtdReadFragment_MembersInjector implements MembersInjector {
    private Provider viewModelFactoryProvider;

    public MrtdReadFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public void inject(MrtdReadFragment mrtdReadFragment) {
        injectViewModelFactory(mrtdReadFragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    /**
     * An argument that is not a MrtdReadFragment fails the cast with ClassCastException.
     */
    public void injectMembers(Object obj) {
        inject((MrtdReadFragment) obj);
    }

    /**
     * Assigns without checks, overwriting any factory the fragment already holds.
     */
    public static void injectViewModelFactory(MrtdReadFragment mrtdReadFragment, ViewModelProvider.Factory factory) {
        mrtdReadFragment.viewModelFactory = factory;
    }
}
