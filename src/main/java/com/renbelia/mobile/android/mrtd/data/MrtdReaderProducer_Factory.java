/*
 * Builds MrtdReaderProducer objects from four providers that supply a LocalBroadcastManager, a
 * ReaderQueue, an MrtdController and an MrtdReader. The constructor only stores the providers.
 * get() pulls one value from each and passes them to the static newInstance, which can also be
 * called directly with ready objects.
 */
package com.renbelia.mobile.android.mrtd.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.renbelia.mobile.android.mrtd.reader.MrtdController;
import com.renbelia.mobile.android.mrtd.reader.MrtdReader;
import com.renbelia.mobile.android.mrtd.reader.ReaderQueue;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public final class MrtdReaderProducer_Factory implements Factory<MrtdReaderProducer> {
    private final Provider<LocalBroadcastManager> broadcastManagerProvider;

    private final Provider<ReaderQueue> readerQueueProvider;

    private final Provider<MrtdController> controllerProvider;

    private final Provider<MrtdReader> readerProvider;

    public MrtdReaderProducer_Factory(Provider<LocalBroadcastManager> broadcastManagerProvider, Provider<ReaderQueue> readerQueueProvider, Provider<MrtdController> controllerProvider, Provider<MrtdReader> readerProvider) {
        this.broadcastManagerProvider = broadcastManagerProvider;
        this.readerQueueProvider = readerQueueProvider;
        this.controllerProvider = controllerProvider;
        this.readerProvider = readerProvider;
    }

    @Override
    public MrtdReaderProducer get() {
        // Nothing is cached: every get() asks each provider once, in constructor order, and
        // returns a new producer. In MrtdComponent the queue, controller and reader factories
        // build new objects each time, so no two producers share them.
        return newInstance(broadcastManagerProvider.get(), readerQueueProvider.get(), controllerProvider.get(), readerProvider.get());
    }

    /**
     * Returns a new factory on each call, unlike the singleton factories, because it holds the
     * caller's providers.
     */
    public static MrtdReaderProducer_Factory create(Provider<LocalBroadcastManager> broadcastManagerProvider,
            Provider<ReaderQueue> readerQueueProvider, Provider<MrtdController> controllerProvider,
            Provider<MrtdReader> readerProvider) {
        return new MrtdReaderProducer_Factory(broadcastManagerProvider, readerQueueProvider, controllerProvider, readerProvider);
    }

    public static MrtdReaderProducer newInstance(LocalBroadcastManager broadcastManager,
            ReaderQueue readerQueue, MrtdController controller, MrtdReader reader) {
        return new MrtdReaderProducer(broadcastManager, readerQueue, controller, reader);
    }
}
