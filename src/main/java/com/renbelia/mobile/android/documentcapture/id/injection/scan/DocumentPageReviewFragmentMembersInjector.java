/*
 * Gives a DocumentPageReviewFragment its qualified view-model factory for DocumentReviewViewModel
 * and a ScanBitmapLoader. injectMembers casts the object and calls inject, which takes one value
 * from each provider, factory first, and writes it through a static setter that only assigns the
 * field.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.scan;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.DocumentReviewViewModelQualifier;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentPageReviewFragment;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentReviewViewModel;
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanBitmapLoader;

/**
 * Injects the dependencies of {@link DocumentPageReviewFragment}.
 */
public final class DocumentPageReviewFragmentMembersInjector
        implements MembersInjector {

    private Provider viewModelFactoryProvider;
    private Provider scanBitmapLoaderProvider;

    public DocumentPageReviewFragmentMembersInjector(
            Provider viewModelFactoryProvider, Provider scanBitmapLoaderProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.scanBitmapLoaderProvider = scanBitmapLoaderProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        inject((DocumentPageReviewFragment) instance);
    }

    public void inject(DocumentPageReviewFragment instance) {
        // The raw provider's value is cast to SavedStateViewModelFactory without its type
        // argument, so the view-model type is not checked at run time.
        injectViewModelFactory(instance, (SavedStateViewModelFactory) viewModelFactoryProvider.get());

        injectScanBitmapLoader(instance, (ScanBitmapLoader) scanBitmapLoaderProvider.get());
    }

    /**
     * The qualifier tells which SavedStateViewModelFactory binding feeds this field, separating it
     * from factories for other view models.
     */
    @DocumentReviewViewModelQualifier
    public static void injectViewModelFactory(
            DocumentPageReviewFragment instance,
            SavedStateViewModelFactory<DocumentReviewViewModel> viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectScanBitmapLoader(
            DocumentPageReviewFragment instance, ScanBitmapLoader scanBitmapLoader) {
        instance.scanBitmapLoader = scanBitmapLoader;
    }
}
