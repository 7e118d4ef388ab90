/*
 * Builds UploadExceptionToEntityMapper objects from two collaborators: a DocumentResultMapper and
 * a mapper from data errors to the SDK error type. The providers are stored up front and queried
 * only when get() runs, which passes the exception mapper first and the error mapper second to
 * newInstance. No result is cached, so each get() gives a new mapper and asks both providers
 * again.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentResultMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.UploadExceptionToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper;

public final class UploadExceptionToEntityMapper_Factory implements Factory<UploadExceptionToEntityMapper> {

    /**
     * Supplies the DocumentResultMapper given as the first constructor argument.
     */
    private final Provider<DocumentResultMapper> exceptionMapperProvider;

    /**
     * Supplies the data-error mapper given as the second constructor argument.
     */
    private final Provider<DataErrorToYdsErrorMapper> errorMapperProvider;

    public UploadExceptionToEntityMapper_Factory(
            Provider<DocumentResultMapper> exceptionMapperProvider,
            Provider<DataErrorToYdsErrorMapper> errorMapperProvider) {
        this.exceptionMapperProvider = exceptionMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static UploadExceptionToEntityMapper_Factory create(
            Provider<DocumentResultMapper> exceptionMapperProvider,
            Provider<DataErrorToYdsErrorMapper> errorMapperProvider) {
        return new UploadExceptionToEntityMapper_Factory(exceptionMapperProvider, errorMapperProvider);
    }

    public static UploadExceptionToEntityMapper newInstance(DocumentResultMapper exceptionMapper,
                                                            DataErrorToYdsErrorMapper errorMapper) {
        // Argument order follows the constructor; the two types differ, so a swap is rejected at
        // compile time.
        return new UploadExceptionToEntityMapper(exceptionMapper, errorMapper);
    }

    /**
     * The exception mapper provider is asked before the error mapper provider; if the first
     * throws, the second is never called.
     */
    @Override
    public UploadExceptionToEntityMapper get() {
        return newInstance(exceptionMapperProvider.get(), errorMapperProvider.get());
    }
}
