/*
 * Supplies DocumentResultMapper objects, which take no dependencies: create hands back a single
 * shared factory from InstanceHolder, and get() builds a new mapper on each call.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentResultMapper;

public final class TextExtractionExceptionToEntityMapper_Factory implements Factory<DocumentResultMapper> {

    @Override
    public DocumentResultMapper get() {
        return newInstance();
    }

    public static TextExtractionExceptionToEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentResultMapper newInstance() {
        return new DocumentResultMapper();
    }

    /**
     * Loaded on the first create call; the JVM initializes INSTANCE exactly once.
     */
    private static final class InstanceHolder {

        private static final TextExtractionExceptionToEntityMapper_Factory INSTANCE = new TextExtractionExceptionToEntityMapper_Factory();
    }
}
