/*
 * Fills four fields of an IdDocumentScanGuidelinesFragment: its qualified view-model factory, its
 * navigation helper, a mapper from failure types to alert tags and a mapper from alert tags to
 * view events. injectMembers casts the object and calls inject, which draws one value from each of
 * the four providers in constructor order and writes it through a static setter. Each setter only
 * assigns a field, so they can be called alone or in any order.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.guidelines;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentScanGuidelinesViewModelQualifier;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesFragment;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewModel;
import com.renbelia.mobile.android.documentcapture.view.DocumentFailureTypeToAlertTagMapper;
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureAlertTagToViewEventMapper;
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentNavigationCoordinatorHelper;

/**
 * Injects the dependencies of {@link IdDocumentScanGuidelinesFragment}.
 */
public final class IdDocumentScanGuidelinesFragmentMembersInjector
        implements MembersInjector {

    /**
     * These are raw providers: each value is cast in inject, so a mismatched binding fails there
     * with ClassCastException.
     */
    private Provider viewModelFactoryProvider;
    private Provider navigationHelperProvider;
    private Provider failureMapperProvider;
    private Provider eventMapperProvider;

    public IdDocumentScanGuidelinesFragmentMembersInjector(
            Provider viewModelFactoryProvider,
            Provider navigationHelperProvider,
            Provider failureMapperProvider,
            Provider eventMapperProvider
    ) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigationHelperProvider = navigationHelperProvider;
        this.failureMapperProvider = failureMapperProvider;
        this.eventMapperProvider = eventMapperProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        inject((IdDocumentScanGuidelinesFragment) instance);
    }

    public void inject(IdDocumentScanGuidelinesFragment instance) {
        injectViewModelFactory(instance, (SavedStateViewModelFactory) viewModelFactoryProvider.get());

        injectNavigationHelper(instance, (DocumentNavigationCoordinatorHelper) navigationHelperProvider.get());

        injectFailureMapper(instance, (DocumentFailureTypeToAlertTagMapper) failureMapperProvider.get());

        injectEventMapper(instance, (DocumentFeatureAlertTagToViewEventMapper) eventMapperProvider.get());
    }

    /**
     * The qualifier annotation records which SavedStateViewModelFactory binding belongs here. The
     * cast in inject does not check the type argument IdDocumentScanGuidelinesViewModel.
     */
    @IdDocumentScanGuidelinesViewModelQualifier
    public static void injectViewModelFactory(
            IdDocumentScanGuidelinesFragment instance,
            SavedStateViewModelFactory<IdDocumentScanGuidelinesViewModel> viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigationHelper(
            IdDocumentScanGuidelinesFragment instance,
            DocumentNavigationCoordinatorHelper navigationHelper
    ) {
        // The helper lands in the fragment field named coordinator, not in a field named after the
        // helper.
        instance.coordinator = navigationHelper;
    }

    public static void injectFailureMapper(
            IdDocumentScanGuidelinesFragment instance,
            DocumentFailureTypeToAlertTagMapper failureMapper
    ) {
        // Field names differ from parameter names here and in injectEventMapper; renaming either
        // side must keep this pairing.
        instance.failureTypeToAlertTagMapper = failureMapper;
    }

    public static void injectEventMapper(
            IdDocumentScanGuidelinesFragment instance,
            DocumentFeatureAlertTagToViewEventMapper eventMapper
    ) {
        instance.alertTagToViewEventMapper = eventMapper;
    }
}
