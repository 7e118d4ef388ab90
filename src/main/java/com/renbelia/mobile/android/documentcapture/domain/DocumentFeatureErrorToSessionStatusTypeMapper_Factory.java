/*
 * Builds a DocumentFeatureErrorToSessionStatusTypeMapper around an ErrorToSessionStatusTypeMapper.
 * get() takes that mapper from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.renbelia.mobile.android.documentcapture.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper;

public final class DocumentFeatureErrorToSessionStatusTypeMapper_Factory implements Factory<DocumentFeatureErrorToSessionStatusTypeMapper> {

    private final Provider<ErrorToSessionStatusTypeMapper> mapperProvider;

    public DocumentFeatureErrorToSessionStatusTypeMapper_Factory(
            Provider<ErrorToSessionStatusTypeMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static DocumentFeatureErrorToSessionStatusTypeMapper_Factory create(
            Provider<ErrorToSessionStatusTypeMapper> mapperProvider) {
        return new DocumentFeatureErrorToSessionStatusTypeMapper_Factory(mapperProvider);
    }

    /**
     * Accepts an already-resolved mapper so callers can build the document mapper without a
     * Provider; unlike the module-based factories, no null check is made here.
     */
    public static DocumentFeatureErrorToSessionStatusTypeMapper newInstance(
            ErrorToSessionStatusTypeMapper superStatusTypeMapper) {
        return new DocumentFeatureErrorToSessionStatusTypeMapper(superStatusTypeMapper);
    }

    @Override
    public DocumentFeatureErrorToSessionStatusTypeMapper get() {
        // A new mapper is constructed on every call.
        return newInstance(mapperProvider.get());
    }
}
