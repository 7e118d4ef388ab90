/*
 * Builds ScanConfigurationService objects around the document API. The constructor and create keep
 * the API provider, and each get() fetches an API instance and wraps it in a new service through
 * newInstance.
 */
package com.renbelia.mobile.android.documentcapture.id.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.api.DocumentApi;

public final class ScanConfigurationService_Factory implements Factory<ScanConfigurationService> {

    private final Provider<DocumentApi> apiProvider;

    public ScanConfigurationService_Factory(Provider<DocumentApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ScanConfigurationService_Factory create(Provider<DocumentApi> apiProvider) {
        return new ScanConfigurationService_Factory(apiProvider);
    }

    /**
     * Lets a caller that already holds a DocumentApi build the service directly; get() takes the
     * same path after asking the provider.
     */
    public static ScanConfigurationService newInstance(DocumentApi api) {
        return new ScanConfigurationService(api);
    }

    @Override
    public ScanConfigurationService get() {
        return newInstance(apiProvider.get());
    }
}
