/*
 * Supplies an IdDocumentCaptureActivity with its start-destination resolver and its view-model
 * factory provider. injectMembers casts the object and calls injectActivity, which takes one value
 * from each provider and writes it through a static setter. The setters only assign fields, so
 * each can be used alone.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.activity;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentStartDestinationResolver;

/**
 * Injects the dependencies of {@link IdDocumentCaptureActivity}.
 */
public final class IdDocumentCaptureActivityMembersInjector
        implements MembersInjector {

    private Provider startDestinationResolverProvider;
    private Provider viewModelFactoryProvider;

    public IdDocumentCaptureActivityMembersInjector(Provider startDestinationResolverProvider, Provider viewModelFactoryProvider) {
        this.startDestinationResolverProvider = startDestinationResolverProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Sets the resolver first, then the factory provider. Neither setter reads the other field, so
     * this order has no effect on the result.
     */
    public void injectActivity(IdDocumentCaptureActivity instance) {
        setStartDestinationResolver(instance, (DocumentStartDestinationResolver) startDestinationResolverProvider.get());
        // The provider is raw, so a value of the wrong type surfaces as a ClassCastException at
        // this cast rather than at construction.
        setViewModelFactoryProvider(instance,
                (SavedStateHandleHolderViewModelFactoryProvider) viewModelFactoryProvider.get());
    }

    public static void setStartDestinationResolver(
            IdDocumentCaptureActivity instance,
            DocumentStartDestinationResolver startDestinationResolver
    ) {
        instance.startDestinationResolver = startDestinationResolver;
    }

    public static void setViewModelFactoryProvider(
            IdDocumentCaptureActivity instance,
            SavedStateHandleHolderViewModelFactoryProvider viewModelFactoryProvider
    ) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectActivity((IdDocumentCaptureActivity) instance);
    }
}
