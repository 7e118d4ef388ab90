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
    private Provider reviewHelperProvider;

    public DocumentPageReviewFragmentMembersInjector(
            Provider viewModelFactoryProvider, Provider reviewHelperProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.reviewHelperProvider = reviewHelperProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        inject((DocumentPageReviewFragment) instance);
    }

    /**
     * The factory is set before the bitmap loader, each from a fresh get().
     */
    public void inject(DocumentPageReviewFragment instance) {
        injectViewModelFactory(instance, (SavedStateViewModelFactory) viewModelFactoryProvider.get());

        injectReviewHelper(instance, (ScanBitmapLoader) reviewHelperProvider.get());
    }

    /**
     * The type argument is not checked at runtime, so the source must supply a factory for
     * DocumentReviewViewModel.
     */
    @DocumentReviewViewModelQualifier
    public static void injectViewModelFactory(
            DocumentPageReviewFragment instance,
            SavedStateViewModelFactory<DocumentReviewViewModel> viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectReviewHelper(
            DocumentPageReviewFragment instance, ScanBitmapLoader reviewHelper) {
        // The ScanBitmapLoader is stored in the field named reviewHelper.
        instance.reviewHelper = reviewHelper;
    }
}
