package com.renbelia.mobile.android.documentcapture.id.data.remote;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.documentcapture.id.api.DocumentApi;

/**
 * Builds a new ScanConfigurationService around a DocumentApi on each get().
 */
public final class ScanConfigurationService_Factory implements e_2<ScanConfigurationService> {

    private final c_2<DocumentApi> apiProvider;

    /**
     * Only the provider is stored here. The DocumentApi is not fetched until get() runs.
     */
    public ScanConfigurationService_Factory(c_2<DocumentApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ScanConfigurationService_Factory create(c_2<DocumentApi> apiProvider) {
        return new ScanConfigurationService_Factory(apiProvider);
    }

    public static ScanConfigurationService newInstance(DocumentApi api) {
        return new ScanConfigurationService(api);
    }

    @Override
    public ScanConfigurationService get() {
        return newInstance(apiProvider.get());
    }
}
