/*
 * Supplies PunctuationMarksSanitizer objects for dependency injection. get() delegates to
 * newInstance(), which creates a new sanitizer on each call, while create() returns a single
 * shared factory.
 */
package com.renbelia.mobile.android.yotidocs.common.text;

import dagger.internal.Factory;
/**
 * <p>Factory class creating a {@link PunctuationMarksSanitizer} object.</p>
 */
public final class PunctuationMarksSanitizer_Factory implements Factory {

    @Override
    public PunctuationMarksSanitizer get() {
        return newInstance();
    }

    public static PunctuationMarksSanitizer_Factory create() {
        // INSTANCE is created only once, when the JVM first loads the holder class.
        return SingletonHolder.INSTANCE;
    }

    public static PunctuationMarksSanitizer newInstance() {
        return new PunctuationMarksSanitizer();
    }

    private static final class SingletonHolder {

        private static final PunctuationMarksSanitizer_Factory INSTANCE = new PunctuationMarksSanitizer_Factory();
    }
}
