/*
 * Supplies DocumentScanInteractor objects through the Dagger Factory interface. The constructor
 * keeps a repository provider and a flow type provider. Each get call fetches an
 * INfcStateRepository and an NfcFlowTypeSource from them and hands both to newInstance, which
 * constructs the interactor.
 */
package com.renbelia.mobile.android.documentcapture.id.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository;
import com.renbelia.mobile.android.documentcapture.id.nfc.NfcFlowTypeSource;

public final class GetNfcFlowTypeInteractor_Factory implements Factory {
    private final Provider flowTypeSourceProvider;
    private final Provider repositoryProvider;

    /**
     * The first argument is the repository provider and the second the flow type provider, the
     * reverse of the field declaration order; create passes them through in the same order.
     */
    public GetNfcFlowTypeInteractor_Factory(Provider provider, Provider provider2) {
        this.repositoryProvider = provider;
        this.flowTypeSourceProvider = provider2;
    }

    public static GetNfcFlowTypeInteractor_Factory create(Provider provider, Provider provider2) {
        return new GetNfcFlowTypeInteractor_Factory(provider, provider2);
    }

    public static DocumentScanInteractor newInstance(INfcStateRepository iNfcStateRepository, NfcFlowTypeSource nfcFlowTypeSource) {
        return new DocumentScanInteractor(iNfcStateRepository, nfcFlowTypeSource);
    }

    @Override
    public DocumentScanInteractor get() {
        // Providers are queried on every call, so each get builds a new DocumentScanInteractor.
        return newInstance((INfcStateRepository) this.repositoryProvider.get(), (NfcFlowTypeSource) this.flowTypeSourceProvider.get());
    }
}
