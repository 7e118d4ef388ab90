package com.solraria.kaas.core.repository;

import javax.inject.Inject;

import dagger.internal.Preconditions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.data.ClientDeviceDataRepository;
import com.solraria.kaas.core.repository.data.factory.DaggerDataFactoryComponent;
import com.solraria.kaas.core.repository.di.dagger.RepositoryComponentHolder;
import com.solraria.kaas.core.repository.net.RestApi;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Enum singleton: INSTANCE holds the repositories that are shared through the getters.
 */
public enum RepositoryFactory {

    INSTANCE;
    /**
     * Package-private so the members injector can assign it. Stays null until injection fills it.
     */
    @Inject
    RestApi restApi;
    @Inject
    ClientDeviceDataRepository clientDeviceRepository;
    @Inject
    EcuCommandRepository ecuCommandRepository;
    @Inject
    EcuMessageRepository ecuMessageRepository;
    @Inject
    RtcSyncRepository rtcSyncRepository;
    @Inject
    VirtualKeyRepository virtualKeyRepository;

    /**
     * Lets init run its setup once, no matter how many times it is called.
     */
    AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Get the repository instance for data operations withe the {@link com.solraria.kaas.core.VirtualKeyPrivate}
     *
     * @return {@link VirtualKeyRepository}
     */
    public final VirtualKeyRepository getVirtualKeyRepository() {
        // Each getter throws instead of returning null, so use before init fails at the call site.
        if (virtualKeyRepository == null) {
            throw new IllegalStateException("Call RepositoryFactory#init() first");
        }
        return virtualKeyRepository;
    }

    /**
     * Get the repository instance for data operations with the {@link com.solraria.kaas.core.EcuMessagePrivate}.
     *
     * @return {@link EcuMessageRepository}
     */
    public final EcuMessageRepository getEcuMessageRepository() {
        if (ecuMessageRepository == null) {
            throw new IllegalStateException("Call RepositoryFactory#init() first");
        }
        return ecuMessageRepository;
    }

    /**
     * Get the repository instance for data operations with the {@link com.solraria.kaas.core.EcuCommandPrivate}.
     *
     * @return {@link EcuCommandRepository}
     */
    public final EcuCommandRepository getEcuCommandRepository() {
        if (ecuCommandRepository == null) {
            throw new IllegalStateException("Call RepositoryFactory#init() first");
        }
        return ecuCommandRepository;
    }

    /**
     * Get the repository instance for client device data operations.
     *
     * @return {@link com.solraria.kaas.core.repository.data.ClientDeviceDataRepository}
     */
    public final ClientDeviceDataRepository getClientDeviceRepository() {
        if (clientDeviceRepository == null) {
            throw new IllegalStateException("Call RepositoryFactory#init() first");
        }
        return clientDeviceRepository;
    }

    public final RestApi getRestApi() {
        if (restApi == null) {
            throw new IllegalStateException("Call RepositoryFactory#init() first");
        }
        return restApi;
    }

    /**
     * Get the repository instance for data operations with the {@link RtcSyncPrivate}.
     *
     * @return {@link RtcSyncRepository}
     */
    public final RtcSyncRepository getRtcSyncRepository() {
        if (rtcSyncRepository == null) {
            throw new IllegalStateException("Call RepositoryFactory#init() first");
        }
        return rtcSyncRepository;
    }

    /**
     * Initialize the repository data.
     *
     * @param config mandatory {@link Config} class.
     */
    public final void init(@NonNull Config config) {
        // The lock and getAndSet together allow only the first call to build the repositories.
        // Later calls return without effect, whatever Config they pass.
        synchronized (this) {
            if (!initialized.getAndSet(true)) {
                RepositoryComponentHolder.initialize(config.context,
                        config.httpLogLevel,
                        config.retryNumber,
                        config.throwableClasses,
                        config.callTimeout,
                        config.certificatePinner
                );
                RepositoryComponentHolder.getComponent().inject(this);
                DaggerDataFactoryComponent dataFactoryComponent = new DaggerDataFactoryComponent();
                dataFactoryComponent.getEcuCommandRepository();
                dataFactoryComponent.getClientDeviceRepository();
            }
        }
    }

    /**
     * Initialize the repository data.
     *
     * @param context {@link Context#getApplicationContext()}
     */
    public final void init(@NonNull Context context) {
        // Uses every Config default: no retries, a 10 second timeout, NONE logging and an empty
        // pinner.
        init(new RepositoryFactory.Config(context));
    }

    /**
     * Builder-style options for init. Each setter returns this so calls can be chained.
     */
    public static class Config {

        private final Context context;
        private int retryNumber = 0;
        private Throwable[] throwableClasses;
        /**
         * In milliseconds: 10000 is 10 seconds.
         */
        private long callTimeout = 10000;
        private HttpLogLevel httpLogLevel = HttpLogLevel.NONE;
        private CertificatePinner certificatePinner;

        public Config(@NonNull Context context) {
            this.context = Preconditions.checkNotNull(context, "Application cannot be null");
            // By default the pinner is built with no pins at all.
            certificatePinner = new CertificatePinner.Builder().build();
            throwableClasses = new Throwable[0]; // Default value will not retry any exception
        }

        /**
         * Add a {@link CertificatePinner} for certificate pinning.
         *
         * @param certificatePinner the pins used for SSL pinning.
         */
        public Config addCertificatePinner(@NonNull CertificatePinner certificatePinner) {
            this.certificatePinner = Preconditions.checkNotNull(certificatePinner, "Certificate Pinner cannot be null");
            return this;
        }

        /**
         * Set the retry strategy: the number of retry calls and an optional list of exceptions
         * that the repository client should retry.
         *
         * @param retryNumber      any value between {@code 0} and {@code 4}.
         * @param throwableClasses exceptions to retry; none of them may be null.
         * @throws IllegalArgumentException If the retryNumber is not within the accepted values.
         */
        public Config setRetryStrategy(int retryNumber, @NonNull Throwable... throwableClasses) {
            // Accepts 0 to 4 inclusive, so -1 and 5 are both rejected.
            if (retryNumber < 0 || retryNumber > 4) {
                throw new IllegalArgumentException("The retry value should be between 0 and 4");
            }
            this.retryNumber = retryNumber;
            // An empty throwable list keeps the one already set. Passing only a number changes the
            // retry count and nothing else.
            if (throwableClasses.length != 0) {
                for (Throwable throwable : throwableClasses) {
                    Preconditions.checkNotNull(throwable, "Invalid null throwable");
                }
                this.throwableClasses = throwableClasses;
            }
            return this;
        }

        /**
         * Configure how the http requests should be logged.
         * By default {@link HttpLogLevel#NONE} is used.
         *
         * @param httpLogLevel level of logging.
         * @return {@link Config}
         */
        public Config setHttpLoggingLevel(@NonNull HttpLogLevel httpLogLevel) {
            this.httpLogLevel = Preconditions.checkNotNull(httpLogLevel, "Log level cannot be null");
            return this;
        }

        /**
         * The Call timeout will be for each request. This means that each request will have up to
         * the given time to finish. By default, if you don't set it, the timeout set is {@code 10} seconds.
         *
         * @param timeOutValue any value between {@code 0} and {@code 60} seconds.
         * @throws IllegalArgumentException If the timeOutValue is not within the accepted values.
         */
        public Config setCallTimeout(int timeOutValue, @NonNull TimeUnit timeUnit) {
            Preconditions.checkNotNull(timeUnit, "TimeUnit cannot be null");
            // The range is checked on whole seconds, and toSeconds truncates. So 60500 ms passes
            // as 60 s and is stored as 60500 ms, while any negative value is rejected.
            if (timeUnit.toSeconds(timeOutValue) < 0 || timeUnit.toSeconds(timeOutValue) > 60) {
                throw new IllegalArgumentException("The timeout value should be between 0 and 60 seconds");
            }
            // Stored in milliseconds: 30 SECONDS becomes 30000.
            callTimeout = timeUnit.toMillis(timeOutValue);
            return this;
        }
    }
}
