/*
 * Supplies a DocumentScanFragment with a qualified factory for DocumentScanViewModel, a
 * ScanFragmentFactory and an NfcCaptureLauncher. injectMembers casts the object and calls inject,
 * which draws one value from each of the three providers in constructor order and writes it
 * through a static setter. The setters only assign fields, so none depends on another having run.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.scan;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.DocumentScanViewModelQualifier;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanFragment;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanViewModel;
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureLauncher;

/**
 * Injects the dependencies of {@link DocumentScanFragment}.
 */
public final class DocumentScanFragmentMembersInjector implements MembersInjector {

    private Provider viewModelFactoryProvider;
    private Provider scanFragmentFactoryProvider;
    private Provider nfcLauncherProvider;

    /**
     * Argument order must match the fields. All three providers are raw, so swapping two still
     * compiles, and the mismatch typically shows up as a ClassCastException in inject.
     */
    public DocumentScanFragmentMembersInjector(
            Provider viewModelFactoryProvider, Provider scanFragmentFactoryProvider, Provider nfcLauncherProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.scanFragmentFactoryProvider = scanFragmentFactoryProvider;
        this.nfcLauncherProvider = nfcLauncherProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        inject((DocumentScanFragment) instance);
    }

    public void inject(DocumentScanFragment instance) {
        // Each cast checks only the raw class, so for the factory the DocumentScanViewModel type
        // argument is not verified.
        injectViewModelFactory(instance, (SavedStateViewModelFactory) viewModelFactoryProvider.get());
        injectScanFragmentFactory(instance, (ScanFragmentFactory) scanFragmentFactoryProvider.get());
        injectNfcLauncher(instance, (NfcCaptureLauncher) nfcLauncherProvider.get());
    }

    /**
     * The qualifier marks which SavedStateViewModelFactory binding this field takes.
     */
    @DocumentScanViewModelQualifier
    public static void injectViewModelFactory(
            DocumentScanFragment instance,
            SavedStateViewModelFactory<DocumentScanViewModel> viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectScanFragmentFactory(
            DocumentScanFragment instance, ScanFragmentFactory scanFragmentFactory) {
        instance.scanFragmentFactory = scanFragmentFactory;
    }

    public static void injectNfcLauncher(
            DocumentScanFragment instance, NfcCaptureLauncher nfcLauncher) {
        instance.nfcLauncher = nfcLauncher;
    }
}
