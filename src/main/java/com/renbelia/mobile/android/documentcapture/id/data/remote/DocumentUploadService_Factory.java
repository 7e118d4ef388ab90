/*
 * Builds DocumentUploadService objects from a multipart body factory, the document API, the core
 * API service, an upload progress calculator, a token string and a debug flag. The six providers
 * are stored at construction and queried only inside get(), which passes their values to
 * newInstance in declaration order. Each get() creates a new service from freshly fetched values.
 * The debug flag arrives as a boxed Boolean, but newInstance takes a primitive boolean, so get()
 * unboxes it.
 */
package com.renbelia.mobile.android.documentcapture.id.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.api.DocumentApi;
import com.renbelia.mobile.android.remote.MultiPartBodyFactory;
import com.renbelia.mobile.android.remote.UploadProgressCalculator;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService;

public final class DocumentUploadService_Factory implements Factory<DocumentUploadService> {

    private final Provider<MultiPartBodyFactory> bodyFactoryProvider;

    private final Provider<DocumentApi> apiProvider;

    private final Provider<SdkCoreApiService> apiServiceProvider;

    private final Provider<UploadProgressCalculator> progressCalculatorProvider;

    /**
     * Provides the token as a plain String; it is the only String dependency, so its fifth
     * position alone ties it to the constructor's token parameter.
     */
    private final Provider<String> tokenProvider;

    /**
     * Provides the debug flag boxed; a null value here makes get() throw NullPointerException when
     * it unboxes the value for newInstance.
     */
    private final Provider<Boolean> debugProvider;

    public DocumentUploadService_Factory(
            Provider<MultiPartBodyFactory> bodyFactoryProvider,
            Provider<DocumentApi> apiProvider,
            Provider<SdkCoreApiService> apiServiceProvider,
            Provider<UploadProgressCalculator> progressCalculatorProvider,
            Provider<String> tokenProvider,
            Provider<Boolean> debugProvider
    ) {
        this.bodyFactoryProvider = bodyFactoryProvider;
        this.apiProvider = apiProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.progressCalculatorProvider = progressCalculatorProvider;
        this.tokenProvider = tokenProvider;
        this.debugProvider = debugProvider;
    }

    public static DocumentUploadService_Factory create(
            Provider<MultiPartBodyFactory> bodyFactoryProvider,
            Provider<DocumentApi> apiProvider,
            Provider<SdkCoreApiService> apiServiceProvider,
            Provider<UploadProgressCalculator> progressCalculatorProvider,
            Provider<String> tokenProvider,
            Provider<Boolean> debugProvider
                                                      ) {
        return new DocumentUploadService_Factory(bodyFactoryProvider, apiProvider, apiServiceProvider, progressCalculatorProvider, tokenProvider, debugProvider);
    }

    /**
     * Takes debug as a primitive, so direct callers cannot pass null, unlike the boxed provider
     * route through get().
     */
    public static DocumentUploadService newInstance(MultiPartBodyFactory bodyFactory,
                                                    DocumentApi api, SdkCoreApiService apiService,
                                                    UploadProgressCalculator progressCalculator,
                                                    String token, boolean debug) {
        return new DocumentUploadService(bodyFactory, api, apiService, progressCalculator, token, debug);
    }

    /**
     * The providers are asked in declaration order; the debug value is fetched last and unboxed
     * just before construction.
     */
    @Override
    public DocumentUploadService get() {
        return newInstance(bodyFactoryProvider.get(),
                apiProvider.get(),
                apiServiceProvider.get(),
                progressCalculatorProvider.get(),
                tokenProvider.get(),
                debugProvider.get()
        );
    }
}
