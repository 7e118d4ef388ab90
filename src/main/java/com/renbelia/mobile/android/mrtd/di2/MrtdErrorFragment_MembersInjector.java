/*
 * Assigns a MrtdErrorFragment's view-model factory from the provider given at construction,
 * fetching a value from it again on every inject call.
 */
package com.renbelia.mobile.android.mrtd.di2;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.mrtd.view.MrtdErrorFragment;

public final class MrtdErrorFragment_MembersInjector implements MembersInjector {
    private Provider viewModelFactoryProvider;

    public MrtdErrorFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public void inject(MrtdErrorFragment mrtdErrorFragment) {
        injectViewModelFactory(mrtdErrorFragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    /**
     * The cast throws ClassCastException for any other type, before the provider is consulted.
     */
    public void injectMembers(Object obj) {
        inject((MrtdErrorFragment) obj);
    }

    /**
     * Writes the field as given, without a null check, so a null factory from a provider ends up
     * in the fragment.
     */
    public static void injectViewModelFactory(MrtdErrorFragment mrtdErrorFragment, ViewModelProvider.Factory factory) {
        mrtdErrorFragment.viewModelFactory = factory;
    }
}
