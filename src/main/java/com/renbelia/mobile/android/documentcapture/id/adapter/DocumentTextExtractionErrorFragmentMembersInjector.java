/*
 * Fills the two injected fields of a DocumentTextExtractionErrorFragment from providers handed in
 * at construction. injectMembers casts the object and passes it to inject, which takes one value
 * from each provider and writes it through a static setter. The setters only assign the field, so
 * they can also be called on their own with any value.
 */
package com.renbelia.mobile.android.documentcapture.id.adapter;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.renbelia.mobile.android.documentcapture.id.navigation.DocumentUploadRepository;
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentTextExtractionErrorFragment;

/**
 * Injects the dependencies of {@link DocumentTextExtractionErrorFragment}.
 */
public final class DocumentTextExtractionErrorFragmentMembersInjector
        implements MembersInjector {

    private Provider viewModelFactoryProvider;
    private Provider errorHelperProvider;

    public DocumentTextExtractionErrorFragmentMembersInjector(Provider viewModelFactoryProvider, Provider errorHelperProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.errorHelperProvider = errorHelperProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // A caller passing an object of another type gets a ClassCastException here, before any
        // field is set.
        inject((DocumentTextExtractionErrorFragment) instance);
    }

    public void inject(DocumentTextExtractionErrorFragment instance) {
        // The providers are raw, so each value is cast here. What get() returns on each call
        // decides whether fragments share one instance.
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());

        injectErrorHelper(instance, (DocumentUploadRepository) errorHelperProvider.get());
    }

    public static void injectViewModelFactory(
            DocumentTextExtractionErrorFragment instance,
            ViewModelProvider.Factory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorHelper(
            DocumentTextExtractionErrorFragment instance,
            DocumentUploadRepository errorHelper
    ) {
        instance.errorHelper = errorHelper;
    }
}
