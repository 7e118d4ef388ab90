/*
 * Supplies DiacriticalMarksSanitizer objects for dependency injection. get() delegates to
 * newInstance(), which creates a new sanitizer on each call, while create() returns a single
 * shared factory.
 */
package com.renbelia.mobile.android.yotidocs.common.text;

import dagger.internal.Factory;
/**
 * <p>Factory class creating a {@link DiacriticalMarksSanitizer} object.</p>
 */
public final class DiacriticalMarksSanitizer_Factory implements Factory {

    @Override
    public DiacriticalMarksSanitizer get() {
        return newInstance();
    }

    public static DiacriticalMarksSanitizer_Factory create() {
        // INSTANCE is created only once, when the JVM first loads the holder class.
        return SingletonHolder.INSTANCE;
    }

    public static DiacriticalMarksSanitizer newInstance() {
        return new DiacriticalMarksSanitizer();
    }

    private static final class SingletonHolder {

        private static final DiacriticalMarksSanitizer_Factory INSTANCE = new DiacriticalMarksSanitizer_Factory();
    }
}
