package com.renbelia.mobile.android.documentcapture.id.data;

import Wc.e_2;

import Ud.c_2;

import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentResultMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.UploadExceptionToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper;

/**
 * Combines a DocumentResultMapper and a DataErrorToYdsErrorMapper into a new
 * UploadExceptionToEntityMapper on every get().
 */
public final class UploadExceptionToEntityMapper_Factory implements e_2<UploadExceptionToEntityMapper> {

    private final c_2<DocumentResultMapper> exceptionMapperProvider;

    private final c_2<DataErrorToYdsErrorMapper> errorMapperProvider;

    public UploadExceptionToEntityMapper_Factory(
            c_2<DocumentResultMapper> exceptionMapperProvider,
            c_2<DataErrorToYdsErrorMapper> errorMapperProvider) {
        this.exceptionMapperProvider = exceptionMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static UploadExceptionToEntityMapper_Factory create(
            c_2<DocumentResultMapper> exceptionMapperProvider,
            c_2<DataErrorToYdsErrorMapper> errorMapperProvider) {
        return new UploadExceptionToEntityMapper_Factory(exceptionMapperProvider, errorMapperProvider);
    }

    /**
     * Takes the exception mapper first and the error mapper second, matching the constructor. The
     * two types differ, so swapping them fails to compile.
     */
    public static UploadExceptionToEntityMapper newInstance(DocumentResultMapper exceptionMapper,
                                                            DataErrorToYdsErrorMapper errorMapper) {
        return new UploadExceptionToEntityMapper(exceptionMapper, errorMapper);
    }

    @Override
    public UploadExceptionToEntityMapper get() {
        // Both providers are read on each call, the exception mapper first.
        return newInstance(exceptionMapperProvider.get(), errorMapperProvider.get());
    }
}
