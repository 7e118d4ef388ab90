/*
 * Binds the app's interfaces to their implementations and builds shared configuration objects from
 * the Application, AppConfig and debug flag given to the constructor. Many methods just return the
 * injected implementation under its interface type, while the rest build or fetch objects.
 * Networking is a chain: provideCertificatePinner feeds provideRepositoryConfig, and
 * provideRepositoryFactory passes that config to RepositoryFactory.INSTANCE.init before the
 * repository and RestApi methods read from that same instance. Security is a shorter chain from
 * provideSecurityConfig to provideSecurityController. Each provider class alongside calls one
 * method of this module.
 */
package com.solraria.kaas.library.internal.di.providers;

import device.DeviceFactory;
import app.ble.StateStore;

import android.app.Application;
import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.HttpLogLevel;
import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.SecurityFactory;

import config.AppConfig;
import controller.DataObserver;
import controller.DefaultDataObserver;
import controller.DefaultVehicleController;
import controller.VehicleController;
import datasource.DataSource;
import datasource.EventSource;
import datasource.VehicleDataSource;
import localsource.DefaultVehicleLocalSource;
import localsource.VehicleLocalSource;
import vehicledata.MouseVehicleDataController;
import vehicledata.RabbitVehicleDataController;
import vehicledata.VehicleDataController;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**
 * Here we define all dependencies using the current app context.
 */
public class AppModule {

    /**
     * Returned unchanged by provideAppConfig, so consumers share the instance passed to the
     * constructor.
     */
    private final AppConfig appConfig;
    /**
     * Used as the Context for StateStore, DeviceFactory and both factory configs, and returned as
     * is by provideContext.
     */
    private final Application application;
    /**
     * Chooses the HTTP logging level in provideRepositoryConfig: true gives BODY and false gives
     * NONE.
     */
    private final boolean debugEnabled;

    /**
     * Only stores the three inputs, so nothing is built until a provider method is called.
     */
    public AppModule(Application application, AppConfig appConfig, boolean debugEnabled) {
        this.application = application;
        this.appConfig = appConfig;
        this.debugEnabled = debugEnabled;
    }

    /**
     * Read by DebugFlags.isDebugEnabled and by provideRepositoryConfig.
     */
    boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * This method and provideMouseVehicleDataController both return VehicleDataController and
     * differ only in the string given to Ud.b_2.
     */
    @Singleton
    @Ud.b_2("RabbitVehicleDataController")
    VehicleDataController provideRabbitVehicleDataController(
      RabbitVehicleDataController rabbitController) {
        return rabbitController;
    }

    @Singleton
    @Ud.b_2("MouseVehicleDataController")
    VehicleDataController provideMouseVehicleDataController(
      MouseVehicleDataController mouseController) {
        return mouseController;
    }

    @Singleton
    DataSource provideDataSource(
      VehicleDataSource dataSource) {
        return dataSource;
    }
  
    @Singleton
    DataObserver provideObserver(DefaultDataObserver observer) {
      return observer;
    }
  
    @Singleton
    DataSource provideVehicleDataSource(
      VehicleDataSource dataSource) {
        return dataSource;
    }
  
    @Singleton
    VehicleLocalSource provideVehicleLocalSource(
      DefaultVehicleLocalSource localSource) {
        return localSource;
    }

    @Singleton
    DataSource provideEventSource(
      EventSource eventSource) {
        return eventSource;
    }

    @Singleton
    VehicleController provideVehicleDataController(
      DefaultVehicleController vehicleController) {
        return vehicleController;
    }

    /**
     * Each repository method and provideRestApi calls a getter on the factory it receives. When
     * that factory comes from provideRepositoryFactory, init has already run with the repository
     * config.
     */
    @Singleton
    VirtualKeyRepository provideVirtualKeyRepository(
      RepositoryFactory factory) {
        return factory.getVirtualKeyRepository();
    }

    @Singleton
    ClientDeviceRepository provideClientDeviceRepository(
      RepositoryFactory factory) {
        return factory.getClientDeviceRepository();
    }

    @Singleton
    EcuCommandRepository provideEcuCommandRepository(
      RepositoryFactory factory) {
        return factory.getEcuCommandRepository();
    }

    @Singleton
    EcuMessageRepository provideEcuMessageRepository(
      RepositoryFactory factory) {
        return factory.getEcuMessageRepository();
    }

    @Singleton
    RtcSyncRepository provideRtcSyncRepository(
      RepositoryFactory factory) {
        return factory.getRtcSyncRepository();
    }

    @Singleton
    RestApi provideRestApi(
      RepositoryFactory factory) {
        return factory.getRestApi();
    }
  
    /**
     * Fetches the controller from the shared SecurityFactory.INSTANCE using the config passed in,
     * such as the one from provideSecurityConfig.
     */
    @Singleton
    SecurityController provideSecurityController(
      SecurityFactory.Config config) {
        return SecurityFactory.INSTANCE.getSecurityController(config);
    }

    /**
     * StateStore.getInstance is given the Application rather than a shorter-lived context.
     */
    @Singleton
    StateStore provideSettings() {
        return StateStore.getInstance(application);
    }

    @Singleton
    AppConfig provideAppConfig() {
        return appConfig;
    }
  
    @Singleton
    Context provideContext() {
      return application;
    }

    /**
     * init is called before the return so that the repository and RestApi getters, which read this
     * same shared INSTANCE, work with the given config.
     */
    @Singleton
    RepositoryFactory provideRepositoryFactory(
      RepositoryFactory.Config config) {
        RepositoryFactory.INSTANCE.init(config);
        return RepositoryFactory.INSTANCE;
    }

    /**
     * Each call builds a new config from the Application, with a TLS handshake timeout of 5
     * seconds.
     */
    @Singleton
    SecurityFactory.Config provideSecurityConfig() {
        SecurityFactory.Config config = new SecurityFactory.Config(application)
                .setTlsHandshakeTimeout(5, TimeUnit.SECONDS);
        return config;
    }

    /**
     * Example: with debugEnabled true the HTTP log level is BODY, and with false it is NONE.
     * Either way each call gets a 15 second timeout and the given pinner attached.
     */
    @Singleton
    RepositoryFactory.Config provideRepositoryConfig(
      CertificatePinner certificatePinner) {
        RepositoryFactory.Config config = new RepositoryFactory.Config(application)
                .setHttpLoggingLevel(isDebugEnabled() ? HttpLogLevel.BODY : HttpLogLevel.NONE)
                .setCallTimeout(15, TimeUnit.SECONDS)
                .addCertificatePinner(certificatePinner);
        return config;
    }

    /**
     * Pins two SHA-256 key hashes for the same host name and passes the strings through as given.
     * A new pinner is built on each call.
     */
    @Singleton
    CertificatePinner provideCertificatePinner() {
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("vehicle-service.example", "sha256/NrE5cYNe9ufBNH/MLZISXTYxFLQNZHUNpMTlA3K62bs=")
                .add("vehicle-service.example", "sha256/dGXZHtkBqCWnoPftHtXQfY8z9BmO2Uc8mF37Vr2nBU0=")
                .build();
        return certificatePinner;
    }

    /**
     * Returns the DeviceFactory that DeviceFactory.getInstance gives for the Application.
     */
    @Singleton
    DeviceFactory provideVersionInfo() {
        return DeviceFactory.getInstance(application);
    }
  
}
