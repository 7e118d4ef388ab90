/*
 * Builds NfcPassportCountriesLocalDataSource objects from an Android Context, a Gson instance and
 * a coroutine context. The three providers are stored at construction, and each get() pulls one
 * value from each and passes them to newInstance in that order. Every call yields a new data
 * source; no instance is kept between calls.
 */
package com.renbelia.mobile.android.documentcapture.id.data.local;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

import com.google.gson.Gson;

import kotlin.coroutines.CoroutineContext;

public final class NfcPassportCountriesLocalDataSource_Factory implements Factory<NfcPassportCountriesLocalDataSource> {

    /**
     * Supplies the Android Context handed first to the data source.
     */
    private final Provider<Context> contextProvider;

    /**
     * Supplies the Gson instance handed second.
     */
    private final Provider<Gson> gsonProvider;

    /**
     * Supplies the Kotlin CoroutineContext handed third to the data source constructor.
     */
    private final Provider<CoroutineContext> coroutineContextProvider;

    public NfcPassportCountriesLocalDataSource_Factory(
            Provider<Context> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<CoroutineContext> coroutineContextProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    public static NfcPassportCountriesLocalDataSource_Factory create(
            Provider<Context> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<CoroutineContext> coroutineContextProvider) {
        return new NfcPassportCountriesLocalDataSource_Factory(contextProvider, gsonProvider, coroutineContextProvider);
    }

    /**
     * Builds the data source directly from ready values; get() delegates here, so both routes wire
     * arguments the same way.
     */
    public static NfcPassportCountriesLocalDataSource newInstance(Context context, Gson gson,
                                                                  CoroutineContext coroutineContext) {
        return new NfcPassportCountriesLocalDataSource(context, gson, coroutineContext);
    }

    @Override
    public NfcPassportCountriesLocalDataSource get() {
        // Asks the providers in order: context, Gson, coroutine context.
        return newInstance(contextProvider.get(), gsonProvider.get(), coroutineContextProvider.get());
    }
}
