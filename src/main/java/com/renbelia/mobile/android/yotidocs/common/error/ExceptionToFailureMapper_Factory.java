/*
 * Supplies ExceptionToFailureMapper objects for dependency injection. get() delegates to
 * newInstance(), which builds a new mapper on every call, while create() always returns one shared
 * factory.
 */
package com.renbelia.mobile.android.yotidocs.common.error;

import dagger.internal.Factory;
/**
 * <p>Factory class to create a {@link ExceptionToFailureMapper} object.</p>
 */
public final class ExceptionToFailureMapper_Factory implements Factory {

    @Override
    public ExceptionToFailureMapper get() {
        return newInstance();
    }

    public static ExceptionToFailureMapper_Factory create() {
        // The JVM loads the holder class on the first call to create(), so INSTANCE is built
        // lazily and only once.
        return SingletonHolder.INSTANCE;
    }

    public static ExceptionToFailureMapper newInstance() {
        return new ExceptionToFailureMapper();
    }

    private static final class SingletonHolder {

        private static final ExceptionToFailureMapper_Factory INSTANCE = new ExceptionToFailureMapper_Factory();
    }
}
