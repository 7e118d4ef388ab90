/*
 * Supplies ReduceDocumentImageSizeInteractor objects, which take no constructor arguments. One
 * shared factory serves every type argument T, while each get() or newInstance() builds a new
 * interactor.
 */
package com.renbelia.mobile.android.documentcapture.domain;

import dagger.internal.Factory;

import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;

public final class ReduceDocumentImageSizeInteractor_Factory<T extends IDocumentEntity> implements Factory<ReduceDocumentImageSizeInteractor<T>> {

    /**
     * The raw shared INSTANCE is returned for any T; this works because the factory has no fields,
     * so its behaviour does not depend on T.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends IDocumentEntity> ReduceDocumentImageSizeInteractor_Factory<T> create() {
        return InstanceHolder.INSTANCE;
    }

    public static <T extends IDocumentEntity> ReduceDocumentImageSizeInteractor<T> newInstance() {
        return new ReduceDocumentImageSizeInteractor<T>();
    }

    @Override
    public ReduceDocumentImageSizeInteractor<T> get() {
        return newInstance();
    }

    // Lazily created shared instance
    private static final class InstanceHolder {
        @SuppressWarnings("rawtypes")
        private static final ReduceDocumentImageSizeInteractor_Factory INSTANCE =
                new ReduceDocumentImageSizeInteractor_Factory<>();
    }
}
