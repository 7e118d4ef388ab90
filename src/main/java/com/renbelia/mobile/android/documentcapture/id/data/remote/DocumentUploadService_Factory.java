package com.renbelia.mobile.android.documentcapture.id.data.remote;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.documentcapture.id.api.DocumentApi;
import com.renbelia.mobile.android.remote.MultiPartBodyFactory;
import com.renbelia.mobile.android.remote.UploadProgressCalculator;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService;

/**
 * Assembles a DocumentUploadService from six providers, including a String token and a Boolean
 * debug flag.
 */
public final class DocumentUploadService_Factory implements e_2<DocumentUploadService> {

    private final c_2<MultiPartBodyFactory> bodyFactoryProvider;

    private final c_2<DocumentApi> apiProvider;

    private final c_2<SdkCoreApiService> apiServiceProvider;

    private final c_2<UploadProgressCalculator> progressCalculatorProvider;

    /**
     * The token is read on every get(). If the provider later returns a different value, only
     * services built after that see it.
     */
    private final c_2<String> tokenProvider;

    /**
     * This value is unboxed to boolean when passed to newInstance, so a null from this provider
     * throws NullPointerException inside get().
     */
    private final c_2<Boolean> debugProvider;

    public DocumentUploadService_Factory(
            c_2<MultiPartBodyFactory> bodyFactoryProvider,
            c_2<DocumentApi> apiProvider,
            c_2<SdkCoreApiService> apiServiceProvider,
            c_2<UploadProgressCalculator> progressCalculatorProvider,
            c_2<String> tokenProvider,
            c_2<Boolean> debugProvider
    ) {
        this.bodyFactoryProvider = bodyFactoryProvider;
        this.apiProvider = apiProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.progressCalculatorProvider = progressCalculatorProvider;
        this.tokenProvider = tokenProvider;
        this.debugProvider = debugProvider;
    }

    public static DocumentUploadService_Factory create(
            c_2<MultiPartBodyFactory> bodyFactoryProvider,
            c_2<DocumentApi> apiProvider,
            c_2<SdkCoreApiService> apiServiceProvider,
            c_2<UploadProgressCalculator> progressCalculatorProvider,
            c_2<String> tokenProvider,
            c_2<Boolean> debugProvider
                                                      ) {
        return new DocumentUploadService_Factory(bodyFactoryProvider, apiProvider, apiServiceProvider, progressCalculatorProvider, tokenProvider, debugProvider);
    }

    /**
     * Only the token is a String and only debug is a boolean, so the type of each argument slot is
     * checked by the compiler.
     */
    public static DocumentUploadService newInstance(MultiPartBodyFactory bodyFactory,
                                                    DocumentApi api, SdkCoreApiService apiService,
                                                    UploadProgressCalculator progressCalculator,
                                                    String token, boolean debug) {
        return new DocumentUploadService(bodyFactory, api, apiService, progressCalculator, token, debug);
    }

    @Override
    public DocumentUploadService get() {
        // Each call builds a new service and reads every provider again.
        return newInstance(bodyFactoryProvider.get(),
                apiProvider.get(),
                apiServiceProvider.get(),
                progressCalculatorProvider.get(),
                tokenProvider.get(),
                debugProvider.get()
        );
    }
}
