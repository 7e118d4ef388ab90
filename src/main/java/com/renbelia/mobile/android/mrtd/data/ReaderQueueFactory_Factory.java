/*
 * Supplies ReaderQueue objects; each get() or newInstance() call constructs a new queue with no
 * arguments.
 */
package com.renbelia.mobile.android.mrtd.data;

import dagger.internal.Factory;

import com.renbelia.mobile.android.mrtd.reader.ReaderQueue;

public final class ReaderQueueFactory_Factory implements Factory<ReaderQueue> {
    @Override
    public ReaderQueue get() {
        return newInstance();
    }

    public static ReaderQueueFactory_Factory create() {
        return ReaderQueueFactory_Factory.SingletonHolder.INSTANCE;
    }

    public static ReaderQueue newInstance() {
        return new ReaderQueue();
    }

    /**
     * The JVM creates this instance lazily on the first create() call, and every later caller
     * shares it.
     */
    private static final class SingletonHolder {
        private static final ReaderQueueFactory_Factory INSTANCE = new ReaderQueueFactory_Factory();
    }
}
