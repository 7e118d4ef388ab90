package com.renbelia.mobile.android.mrtd.view;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.mrtd.domain.NfcEnabledInteractor;
import com.renbelia.mobile.android.mrtd.domain.NfcStartListeningUseCase;
import com.renbelia.mobile.android.mrtd.domain.NfcStopListeningUseCase;
import com.renbelia.mobile.android.mrtd.domain.NfcStateReader;

/**
 * Builds a new MrtdScanViewModel on every get() and caches no instance, so a caller that needs one
 * shared view model must hold it.
 */
public final class MrtdScanViewModel_Factory implements e_2 {
    private final c_2 nfcEnabledInteractorProvider;
    private final c_2 nfcStartListeningUseCaseProvider;
    private final c_2 nfcStateReaderProvider;
    private final c_2 nfcStopListeningUseCaseProvider;

    /**
     * The order is enabled check, start, state reader, stop, matching newInstance. All four share
     * one type, so swapped arguments compile but make get() throw ClassCastException.
     */
    public MrtdScanViewModel_Factory(c_2 nfcEnabledInteractorProvider,
                                     c_2 nfcStartListeningUseCaseProvider,
                                     c_2 nfcStateReaderProvider,
                                     c_2 nfcStopListeningUseCaseProvider) {
        this.nfcEnabledInteractorProvider = nfcEnabledInteractorProvider;
        this.nfcStartListeningUseCaseProvider = nfcStartListeningUseCaseProvider;
        this.nfcStateReaderProvider = nfcStateReaderProvider;
        this.nfcStopListeningUseCaseProvider = nfcStopListeningUseCaseProvider;
    }

    public static MrtdScanViewModel_Factory create(c_2 nfcEnabledInteractorProvider,
                                                   c_2 nfcStartListeningUseCaseProvider,
                                                   c_2 nfcStateReaderProvider,
                                                   c_2 nfcStopListeningUseCaseProvider) {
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
        // Sources are read in argument order, and a failed cast on any one stops the build before
        // the view model exists.
        return newInstance((NfcEnabledInteractor) nfcEnabledInteractorProvider.get(),
                (NfcStartListeningUseCase) nfcStartListeningUseCaseProvider.get(),
                (NfcStateReader) nfcStateReaderProvider.get(),
                (NfcStopListeningUseCase) nfcStopListeningUseCaseProvider.get());
    }
}
