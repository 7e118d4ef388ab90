/*
 * Wires a MrtdScanViewModel from four collaborators: an NfcEnabledInteractor, start- and
 * stop-listening use cases and an NfcStateReader. The constructor and create() only keep the four
 * providers, and get() resolves all of them and hands the results to newInstance. Every get()
 * therefore yields a new view model with newly requested dependencies. The providers are raw
 * types, so a mix-up in argument order compiles and fails only later, at the casts in get().
 */
package com.renbelia.mobile.android.mrtd.view;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.domain.NfcEnabledInteractor;
import com.renbelia.mobile.android.mrtd.domain.NfcStartListeningUseCase;
import com.renbelia.mobile.android.mrtd.domain.NfcStopListeningUseCase;
import com.renbelia.mobile.android.mrtd.domain.NfcStateReader;

public final class MrtdScanViewModel_Factory implements Factory {
    private final Provider nfcEnabledInteractorProvider;
    private final Provider nfcStartListeningUseCaseProvider;
    private final Provider nfcStateReaderProvider;
    private final Provider nfcStopListeningUseCaseProvider;

    public MrtdScanViewModel_Factory(Provider nfcEnabledInteractorProvider,
                                     Provider nfcStartListeningUseCaseProvider,
                                     Provider nfcStateReaderProvider,
                                     Provider nfcStopListeningUseCaseProvider) {
        this.nfcEnabledInteractorProvider = nfcEnabledInteractorProvider;
        this.nfcStartListeningUseCaseProvider = nfcStartListeningUseCaseProvider;
        this.nfcStateReaderProvider = nfcStateReaderProvider;
        this.nfcStopListeningUseCaseProvider = nfcStopListeningUseCaseProvider;
    }

    /**
     * Arguments must follow the order enabled interactor, start use case, state reader, stop use
     * case; passing two providers swapped surfaces as a ClassCastException in get().
     */
    public static MrtdScanViewModel_Factory create(Provider nfcEnabledInteractorProvider,
                                                   Provider nfcStartListeningUseCaseProvider,
                                                   Provider nfcStateReaderProvider,
                                                   Provider nfcStopListeningUseCaseProvider) {
        return new MrtdScanViewModel_Factory(nfcEnabledInteractorProvider,
                nfcStartListeningUseCaseProvider, nfcStateReaderProvider,
                nfcStopListeningUseCaseProvider);
    }

    public static MrtdScanViewModel newInstance(NfcEnabledInteractor nfcEnabledInteractor,
                                                NfcStartListeningUseCase nfcStartListeningUseCase,
                                                NfcStateReader nfcStateReader,
                                                NfcStopListeningUseCase nfcStopListeningUseCase) {
        return new MrtdScanViewModel(nfcEnabledInteractor, nfcStartListeningUseCase, nfcStateReader,
                nfcStopListeningUseCase);
    }

    @Override
    public MrtdScanViewModel get() {
        // Providers are asked left to right in parameter order; if one throws, those after it are
        // not called and no view model is built.
        return newInstance((NfcEnabledInteractor) nfcEnabledInteractorProvider.get(),
                (NfcStartListeningUseCase) nfcStartListeningUseCaseProvider.get(),
                (NfcStateReader) nfcStateReaderProvider.get(),
                (NfcStopListeningUseCase) nfcStopListeningUseCaseProvider.get());
    }
}
