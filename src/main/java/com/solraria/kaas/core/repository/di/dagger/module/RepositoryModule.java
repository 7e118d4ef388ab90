/*
 * Keeps the context, HTTP log level, retry count, timeout, certificate pinner and throwables given
 * to its constructor, and exposes them through provide methods that the factory classes in this
 * package call. Most of the other provide methods return their implementation argument unchanged
 * as its interface type. provideRepositoryDatabase is the one method that builds an object: a Room
 * database that it also registers with RepositoryDatabaseInstance.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.b_2;

import android.content.Context;

import androidx.room.Room;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.HttpLogLevel;
import com.solraria.kaas.core.repository.RepositoryDatabaseInstance;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;
import com.solraria.kaas.core.repository.data.ClientDeviceDataRepository;
import com.solraria.kaas.core.repository.data.EcuCommandDataRepository;
import com.solraria.kaas.core.repository.data.EcuMessageDataRepository;
import com.solraria.kaas.core.repository.data.RtcSyncDataRepository;
import com.solraria.kaas.core.repository.data.VirtualKeyDataRepository;
import com.solraria.kaas.core.repository.net.RestApi;

import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

public class RepositoryModule {

    /**
     * A fixed-size list view over the constructor's array: element changes made in the array show
     * through it, and add or remove throw UnsupportedOperationException.
     */
    private final List<Throwable> throwables;
    private final Context context;
    private final int retryNumber;
    private final long timeout;
    private final HttpLogLevel logLevel;
    private final CertificatePinner certificatePinner;

    /**
     * Each argument is stored as given with no checks; only a null throwables array fails here,
     * with NullPointerException from Arrays.asList.
     */
    public RepositoryModule(
            Context context,
            HttpLogLevel httpLogLevel,
            int retryNumber,
            Throwable[] throwables,
            long timeout,
            CertificatePinner certificatePinner
    ) {
        this.context = context;
        this.retryNumber = retryNumber;
        this.timeout = timeout;
        this.logLevel = httpLogLevel;
        this.certificatePinner = certificatePinner;
        this.throwables = Arrays.asList(throwables);
    }

    /**
     * The data repository is returned as its ClientDeviceRepository interface with no wrapping, so
     * callers share the object passed in.
     */
    @Singleton
    ClientDeviceRepository provideClientDeviceRepository(ClientDeviceDataRepository implementation) {
        return implementation;
    }

    CertificatePinner provideCertificatePinner() {
        return this.certificatePinner;
    }

    @Singleton
    protected EcuCommandRepository provideEcuCommandRepository(EcuCommandDataRepository implementation) {
        return implementation;
    }

    /**
     * Returns the constructor's timeout unchanged; nothing here fixes its unit or range, and
     * TimeoutCallFactory reads it on each get.
     */
    @b_2("timeout_call")
    long provideTimeoutCall() {
        return timeout;
    }

    @Singleton
    protected RtcSyncRepository provideRtcSyncRepository(RtcSyncDataRepository implementation) {
        return implementation;
    }

    @Singleton
    RepositoryDatabase provideRepositoryDatabase() {
        // Builds a Room database stored under the name "kaas-repository", passes FIRST_MIGRATION
        // and SECOND_MIGRATION to b, then calls e and casts the result of d to RepositoryDatabase.
        RepositoryDatabase db = (RepositoryDatabase) Room.databaseBuilder(
                this.context,
                RepositoryDatabase.class, "kaas-repository")
                .b(RepositoryDatabase.FIRST_MIGRATION, RepositoryDatabase.SECOND_MIGRATION)
                .e()
                .d();
        // The database is registered with RepositoryDatabaseInstance before it is returned; this
        // method keeps no reference of its own, so each call builds and registers a new object.
        RepositoryDatabaseInstance.INSTANCE.init(db);
        return db;
    }

    @Singleton
    protected RestApi provideRestApi(com.solraria.kaas.core.repository.net.RestApiImpl implementation) {
        return implementation;
    }

    @Singleton
    protected EcuMessageRepository provideEcuMessageRepository(EcuMessageDataRepository implementation) {
        return implementation;
    }

    @Singleton
    protected com.solraria.kaas.core.repository.cache.SharedDeviceIdCache provideCacheSharedDeviceId(com.solraria.kaas.core.repository.cache.SharedDeviceIdCacheImpl implementation) {
        return implementation;
    }

    @Singleton
    com.solraria.kaas.core.repository.cache.SerialNumberCache provideCacheSerialNumber(com.solraria.kaas.core.repository.cache.SerialNumberCacheImpl implementation) {
        return implementation;
    }

    /**
     * Returns the constructor's retry count as given, so zero or negative values reach callers
     * unchanged.
     */
    @b_2("retry_number")
    int provideRetryNumber() {
        return this.retryNumber;
    }

    @Singleton
    VirtualKeyRepository provideVirtualKeyRepository(VirtualKeyDataRepository implementation) {
        return implementation;
    }

    @Singleton
    com.solraria.kaas.core.repository.cache.EcuMessageCache provideCacheEcuMessage(com.solraria.kaas.core.repository.cache.EcuMessageCacheImpl implementation) {
        return implementation;
    }

    HttpLogLevel provideHttpLogLevel() {
        return logLevel;
    }

    Context provideContext() {
        return this.context;
    }

    /**
     * Returns the same list object on every call, so all callers see one shared view of the
     * constructor's array.
     */
    List<Throwable> provideThrowables() {
        return this.throwables;
    }
}
