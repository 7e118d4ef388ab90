/*
 * Supplies DocumentSchemeValidityCheckDataToEntityMapper objects, which take no dependencies.
 * get() delegates to newInstance, so every call builds a fresh mapper while the factory itself is
 * shared.
 */
package com.renbelia.mobile.android.yotisdkcore.validity_checks.data;

import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.mappers.DocumentSchemeValidityCheckDataToEntityMapper;

public final class DocumentSchemeValidityCheckDataToEntityMapper_Factory
        implements Factory<DocumentSchemeValidityCheckDataToEntityMapper> {

    @Override
    public DocumentSchemeValidityCheckDataToEntityMapper get() {
        return newInstance();
    }

    public static DocumentSchemeValidityCheckDataToEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentSchemeValidityCheckDataToEntityMapper newInstance() {
        return new DocumentSchemeValidityCheckDataToEntityMapper();
    }

    /**
     * INSTANCE is created when create() first touches this holder class. JVM class initialisation
     * runs that only once, so all callers of create() share one factory.
     */
    private static final class InstanceHolder {
        private static final DocumentSchemeValidityCheckDataToEntityMapper_Factory INSTANCE =
                new DocumentSchemeValidityCheckDataToEntityMapper_Factory();
    }
}
