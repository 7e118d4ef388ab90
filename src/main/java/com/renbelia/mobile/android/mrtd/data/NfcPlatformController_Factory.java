/*
 * Builds NfcPlatformController objects from providers of an MrtdAuthentication, an
 * MrtdReaderProducer and an NfcEventMapper. get() resolves all three and hands them to
 * newInstance, which calls the controller constructor in the same argument order.
 */
package com.renbelia.mobile.android.mrtd.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.renbelia.mobile.android.mrtd.reader.NfcEventMapper;
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication;

public final class NfcPlatformController_Factory implements Factory<NfcPlatformController> {
    private final Provider<MrtdAuthentication> authenticationProvider;

    private final Provider<MrtdReaderProducer> readerProducerProvider;

    private final Provider<NfcEventMapper> eventMapperProvider;

    public NfcPlatformController_Factory(Provider<MrtdAuthentication> authenticationProvider,
            Provider<MrtdReaderProducer> readerProducerProvider, Provider<NfcEventMapper> eventMapperProvider) {
        this.authenticationProvider = authenticationProvider;
        this.readerProducerProvider = readerProducerProvider;
        this.eventMapperProvider = eventMapperProvider;
    }

    @Override
    public NfcPlatformController get() {
        // Builds a new controller on every call. MrtdComponent wraps this factory in DoubleCheck,
        // so there it runs at most once per component, and the authentication, producer and mapper
        // fetched here stay bound to that one controller.
        return newInstance(authenticationProvider.get(), readerProducerProvider.get(), eventMapperProvider.get());
    }

    public static NfcPlatformController_Factory create(Provider<MrtdAuthentication> authenticationProvider,
            Provider<MrtdReaderProducer> readerProducerProvider, Provider<NfcEventMapper> eventMapperProvider) {
        return new NfcPlatformController_Factory(authenticationProvider, readerProducerProvider, eventMapperProvider);
    }

    public static NfcPlatformController newInstance(MrtdAuthentication authentication,
            MrtdReaderProducer readerProducer, NfcEventMapper eventMapper) {
        return new NfcPlatformController(authentication, readerProducer, eventMapper);
    }
}
