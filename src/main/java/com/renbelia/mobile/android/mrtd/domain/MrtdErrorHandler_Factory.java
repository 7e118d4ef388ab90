/*
 * Supplies MrtdErrorHandler instances through Dagger's Factory interface and needs no
 * dependencies. One shared factory object serves all callers, yet every get() builds a new
 * handler.
 */
package com.renbelia.mobile.android.mrtd.domain;

import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.core.MrtdErrorHandler;

public final class MrtdErrorHandler_Factory implements Factory {

    /**
     * The holder's field is created on the first create() call, and the JVM runs class
     * initialization only once.
     */
    private static final class InstanceHolder {
        private static final MrtdErrorHandler_Factory INSTANCE = new MrtdErrorHandler_Factory();
    }

    public static MrtdErrorHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MrtdErrorHandler newInstance() {
        return new MrtdErrorHandler();
    }

    @Override
    public MrtdErrorHandler get() {
        return newInstance();
    }
}
