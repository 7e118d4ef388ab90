/*
 * Assembles the object graph that gives a StepTrackerLauncher its StepTrackerCoreSession, using
 * Dagger's runtime helpers. A caller gets a builder, supplies the four required modules, and calls
 * build, which fills in the optional modules and creates the private component implementation.
 * That implementation wires every provider once, in its constructor, in dependency order.
 * Providers wrapped in DoubleCheck act as per-component singletons, so the session, Gson, OkHttp
 * client, API services and core session are shared by everything that depends on them. inject then
 * pulls the single core session from that graph and hands it to the launcher.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import com.renbelia.mobile.android.remote.ApiServiceFactory_Factory;
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationDataToEntityMapper_Factory;
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationEntityToDataMapper_Factory;
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationLocalDataSource_Factory;
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationRepository_Factory;
import com.renbelia.mobile.android.remote.di.IpTrackingModule;
import com.renbelia.mobile.android.remote.di.IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory;
import com.renbelia.mobile.android.remote.di.NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesGsonFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesOkHttpClientFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesServiceLocationFactory;
import com.renbelia.mobile.android.remote.di.RemoteModule_ProvidesSessionFactory;
import com.renbelia.mobile.android.remote.interceptor.MetadataInterceptor_Factory;
import com.renbelia.mobile.android.remote.interceptor.SessionIdInterceptor_Factory;
import com.renbelia.mobile.android.remote.interceptor.TypedLoggingInterceptor_Factory;
import com.renbelia.mobile.android.remote.ip_tracking.data.IpRepository_Factory;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipIpRemoteDataSource_Factory;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyIpRemoteDataSource_Factory;
import com.renbelia.mobile.android.remote.ip_tracking.domain.GetIpAddressUseCase_Factory;
import com.renbelia.mobile.android.remote.model.DeviceMetadata_Factory_Factory;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_ApplicationContextFactory;
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule;
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule_ProvidesFeatureSessionScopeFactory;
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.CoroutineContextModule_IoCoroutineContextFactory;
import com.renbelia.mobile.android.yotisdkcore.core.data.ObjectiveTypeDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepository_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.di.ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SdkCoreApiServiceModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SdkCoreApiServiceModule_ProvidesApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionTokenApiServiceModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionTokenApiServiceModule_ProvidesApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentCache_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentConfigurationToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.ApplicantProfileDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.data.LivenessResourceConfigurationToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.StepTrackerComponent;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.SessionModuleProvider;
import com.renbelia.mobile.android.yotisdkcore.membersinjection.StepTrackerLauncherMembersInjector;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.SessionTokenRepository_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenService_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.di.StepTrackerCoreSession;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.di.StepTrackerCoreSession_Factory;

/**
 * Only a holder: the private constructor blocks instances, and builder is the sole entry point to
 * a component.
 */
public final class DaggerStepTrackerLauncherComponent {
  private DaggerStepTrackerLauncherComponent() {
  }

  /**
   * Each call returns a new, empty builder, so components built from separate builders share no
   * scoped instances.
   */
  public static DaggerStepTrackerLauncherComponentBuilder builder() {
    return new DaggerStepTrackerLauncherComponentBuilder();
  }

  /**
   * Collects the modules before build; the setters return the builder so calls can be chained in
   * any order.
   */
  public static final class DaggerStepTrackerLauncherComponentBuilder {
    private CoroutineScopeModule coroutineScopeModule;

    /**
     * Only build assigns this field, and only when it is still null, so each component gets a new
     * SessionModuleProvider.
     */
    private SessionModuleProvider sdkCoreComponent;

    private SessionConfigurationModule sessionConfigurationModule;

    private CommonModule commonModule;

    private RemoteModule remoteModule;

    /**
     * Like ipTrackingModule below, this has no setter and is created inside build whenever it is
     * still null.
     */
    private SdkCoreApiServiceModule sdkCoreApiServiceModule;

    private SessionTokenApiServiceModule sessionTokenApiServiceModule;

    private IpTrackingModule ipTrackingModule;

    /**
     * Private so that only the enclosing class's builder method can create a builder.
     */
    private DaggerStepTrackerLauncherComponentBuilder() {
    }

    /**
     * A null argument fails at once with NullPointerException through checkNotNull, rather than
     * later in build.
     */
    public DaggerStepTrackerLauncherComponentBuilder setCoroutineScopeModule(
        CoroutineScopeModule coroutineScopeModule) {
      this.coroutineScopeModule = Preconditions.checkNotNull(coroutineScopeModule);
      return this;
    }

    /**
     * Required: build throws if this was never set; passing null here throws NullPointerException
     * straight away.
     */
    public DaggerStepTrackerLauncherComponentBuilder setSessionConfigurationModule(
        SessionConfigurationModule sessionConfigurationModule) {
      this.sessionConfigurationModule = Preconditions.checkNotNull(sessionConfigurationModule);
      return this;
    }

    /**
     * Required: the application context provider reads from this module, and build rejects a
     * builder that lacks it.
     */
    public DaggerStepTrackerLauncherComponentBuilder setCommonModule(
        CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Required: it supplies the service location, session, Gson, interceptors, OkHttp client and
     * response adapter factory.
     */
    public DaggerStepTrackerLauncherComponentBuilder setRemoteModule(
        RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    /**
     * Fills in defaults, checks the required modules, and then wires the graph; calling it twice
     * on one builder produces two independent graphs that share the same module objects.
     */
    public StepTrackerComponent build() {
      // SessionModuleProvider has a no-argument constructor, so a missing one is created here
      // instead of failing.
      if (sdkCoreComponent == null) {
        this.sdkCoreComponent = new SessionModuleProvider();
      }
      // checkBuilderRequirement throws IllegalStateException naming CommonModule if
      // setCommonModule was never called.
      Preconditions.checkBuilderRequirement(commonModule, CommonModule.class);
      // The two API service modules are made with their default constructors when unset, as is
      // IpTrackingModule further down.
      if (sdkCoreApiServiceModule == null) {
        this.sdkCoreApiServiceModule = new SdkCoreApiServiceModule();
      }
      if (sessionTokenApiServiceModule == null) {
        this.sessionTokenApiServiceModule = new SessionTokenApiServiceModule();
      }
      // The session configuration, coroutine scope and remote modules have no defaults, so any one
      // of them left unset stops the build here with IllegalStateException.
      Preconditions.checkBuilderRequirement(sessionConfigurationModule, SessionConfigurationModule.class);
      Preconditions.checkBuilderRequirement(coroutineScopeModule, CoroutineScopeModule.class);
      Preconditions.checkBuilderRequirement(remoteModule, RemoteModule.class);
      if (ipTrackingModule == null) {
        this.ipTrackingModule = new IpTrackingModule();
      }
      // By this point every argument is non-null: each one either passed a requirement check or
      // was defaulted above.
      return new StepTrackerLauncherComponentImpl(sdkCoreComponent, commonModule, sdkCoreApiServiceModule, sessionTokenApiServiceModule, sessionConfigurationModule, coroutineScopeModule, remoteModule, ipTrackingModule);
    }
  }

  /**
   * Holds one provider per binding; the graph is fixed after construction, and nothing is built
   * until a provider's get is called.
   */
  private static final class StepTrackerLauncherComponentImpl implements StepTrackerComponent {
    private final StepTrackerLauncherComponentImpl stepTrackerLauncherComponentImpl = this;

    /**
     * The fields are raw Provider types, so get returns Object and callers cast; this is why
     * initialize suppresses unchecked warnings.
     */
    private Provider applicationContextProvider;

    private Provider providesServiceLocationProvider;

    private Provider apiServiceFactoryProvider;

    private Provider typedLoggingInterceptorProvider;

    private Provider provideLoggingInterceptorProvider;

    /**
     * Scoped session shared by the session-id interceptor, the auth interceptor and the device
     * metadata factory.
     */
    private Provider sessionProvider;

    private Provider sessionIdInterceptorProvider;

    private Provider provideSessionInterceptorProvider;

    private Provider providesGsonProvider;

    private Provider providesIcanhazipApiServiceProvider;

    private Provider icanhazipIpRemoteDataSourceProvider;

    private Provider providesIpifyApiServiceProvider;

    private Provider ipifyIpRemoteDataSourceProvider;

    private Provider providesInnerIpRemoteDataSourceProvider;

    private Provider providesIpRemoteDataSourceProvider;

    private Provider providesIpCacheDataSourceProvider;

    private Provider providesFeatureSessionScopeProvider;

    /**
     * Unscoped factory for IpRepository; only the scoped wrapper below calls it, so the component
     * still ends up with a single repository.
     */
    private Provider ipRepositoryProvider;

    private Provider providesIpRepositoryProvider;

    private Provider providesNetworkConfigurationPreferencesProvider;

    private Provider networkConfigurationLocalDataSourceProvider;

    private Provider networkConfigurationRepositoryProvider;

    private Provider providesNetworkConfigurationRepositoryProvider;

    private Provider getIpAddressUseCaseProvider;

    private Provider deviceMetadataFactoryProvider;

    private Provider metadataInterceptorProvider;

    private Provider provideMetadataInterceptorProvider;

    private Provider provideAuthInterceptorProvider;

    /**
     * Set of the four interceptors that the OkHttp client provider receives.
     */
    private Provider setOfInterceptorProvider;

    private Provider providesOkHttpClientProvider;

    private Provider providesNetworkResponseAdapterFactoryProvider;

    private Provider providesSessionTokenApiServiceProvider;

    private Provider deleteSessionTokenServiceProvider;

    private Provider sessionTokenRepositoryProvider;

    private Provider providesApiServiceProvider;

    private Provider sessionConfigurationServiceProvider;

    private Provider providesConfigurationPreferences$yoti_sdk_core_productionReleaseProvider;

    private Provider sessionConfigurationCacheDataStoreProvider;

    private Provider providesSessionConfigurationDataStoreProvider;

    private Provider providesBiometricConsentPreferencesProvider;

    private Provider biometricConsentCacheProvider;

    private Provider taskToEntityMapperProvider;

    private Provider documentResourceConfigurationToEntityMapperProvider;

    private Provider sessionConfigurationDataToEntityMapperProvider;

    private Provider sessionConfigurationRepositoryProvider;

    private Provider stepTrackerDependenciesProvider;

    private Provider stepTrackerDependencyProvider;

    /**
     * Memoized, so every launcher injected by one component receives the same
     * StepTrackerCoreSession.
     */
    private Provider stepTrackerCoreSessionProvider;

    /**
     * All wiring happens in initialize; the constructor keeps no module references of its own
     * beyond what the providers capture.
     */
    private StepTrackerLauncherComponentImpl(SessionModuleProvider sessionModuleProvider,
        CommonModule commonModuleParam, SdkCoreApiServiceModule sdkCoreApiServiceModuleParam,
        SessionTokenApiServiceModule sessionTokenApiServiceModuleParam,
        SessionConfigurationModule sessionConfigurationModuleParam,
        CoroutineScopeModule coroutineScopeModuleParam, RemoteModule remoteModuleParam,
        IpTrackingModule ipTrackingModule) {

      initialize(sessionModuleProvider, commonModuleParam, sdkCoreApiServiceModuleParam, sessionTokenApiServiceModuleParam, sessionConfigurationModuleParam, coroutineScopeModuleParam, remoteModuleParam, ipTrackingModule);

    }

    /**
     * Each assignment reads fields set on earlier lines, so the order is a dependency order:
     * moving a line above one it depends on would pass a null provider into a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SessionModuleProvider sessionModuleProvider,
        final CommonModule commonModuleParam,
        final SdkCoreApiServiceModule sdkCoreApiServiceModuleParam,
        final SessionTokenApiServiceModule sessionTokenApiServiceModuleParam,
        final SessionConfigurationModule sessionConfigurationModuleParam,
        final CoroutineScopeModule coroutineScopeModuleParam, final RemoteModule remoteModuleParam,
        final IpTrackingModule ipTrackingModule) {
      // DoubleCheck memoizes the first get, so the context is fetched from CommonModule at most
      // once per component.
      this.applicationContextProvider = DoubleCheck.provider(CommonModule_ApplicationContextFactory.create(commonModuleParam));
      // Unscoped: each get asks RemoteModule for the service location again.
      this.providesServiceLocationProvider = RemoteModule_ProvidesServiceLocationFactory.create(remoteModuleParam);
      // Builds on the two providers just assigned, which is why they must come first; many later
      // providers depend on this one.
      this.apiServiceFactoryProvider = ApiServiceFactory_Factory.create(providesServiceLocationProvider, applicationContextProvider);
      this.typedLoggingInterceptorProvider = TypedLoggingInterceptor_Factory.create(apiServiceFactoryProvider);
      this.provideLoggingInterceptorProvider = RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, typedLoggingInterceptorProvider);
      // Scoping here matters because three later bindings must see the same session object.
      this.sessionProvider = DoubleCheck.provider(RemoteModule_ProvidesSessionFactory.create(remoteModuleParam));
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(sessionProvider);
      this.provideSessionInterceptorProvider = RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, sessionIdInterceptorProvider);
      // One Gson instance is shared by both IP API services, the network configuration local store
      // and the session configuration cache.
      this.providesGsonProvider = DoubleCheck.provider(RemoteModule_ProvidesGsonFactory.create(remoteModuleParam, apiServiceFactoryProvider));
      // The IP lookup services are built from Gson and context, not from the OkHttp client below,
      // so the metadata interceptor that needs the IP address does not depend on the client it is
      // installed into.
      this.providesIcanhazipApiServiceProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory.create(ipTrackingModule, providesGsonProvider, applicationContextProvider));
      this.icanhazipIpRemoteDataSourceProvider = IcanhazipIpRemoteDataSource_Factory.create(providesIcanhazipApiServiceProvider);
      this.providesIpifyApiServiceProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory.create(ipTrackingModule, providesGsonProvider, applicationContextProvider));
      this.ipifyIpRemoteDataSourceProvider = IpifyIpRemoteDataSource_Factory.create(providesIpifyApiServiceProvider);
      // Combines the two lookup sources into one inner remote data source, which the next line
      // wraps again.
      this.providesInnerIpRemoteDataSourceProvider = IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModule, icanhazipIpRemoteDataSourceProvider, ipifyIpRemoteDataSourceProvider);
      this.providesIpRemoteDataSourceProvider = IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModule, providesInnerIpRemoteDataSourceProvider);
      this.providesIpCacheDataSourceProvider = IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory.create(ipTrackingModule);
      // Scoped coroutine scope for the feature session, shared by every IpRepository this graph
      // creates.
      this.providesFeatureSessionScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvidesFeatureSessionScopeFactory.create(coroutineScopeModuleParam));
      this.ipRepositoryProvider = IpRepository_Factory.create(providesIpRemoteDataSourceProvider, providesIpCacheDataSourceProvider, providesFeatureSessionScopeProvider);
      // Wrapping the unscoped factory in DoubleCheck means the first get builds one IpRepository,
      // and every later get returns that same instance.
      this.providesIpRepositoryProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory.create(ipTrackingModule, ipRepositoryProvider));
      this.providesNetworkConfigurationPreferencesProvider = DoubleCheck.provider(NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory.create(applicationContextProvider));
      // The local data source reads stored preferences with Gson and runs on the IO coroutine
      // context supplied by CoroutineContextModule.
      this.networkConfigurationLocalDataSourceProvider = NetworkConfigurationLocalDataSource_Factory.create(providesNetworkConfigurationPreferencesProvider, providesGsonProvider, CoroutineContextModule_IoCoroutineContextFactory.create());
      this.networkConfigurationRepositoryProvider = NetworkConfigurationRepository_Factory.create(networkConfigurationLocalDataSourceProvider, NetworkConfigurationDataToEntityMapper_Factory.create(), NetworkConfigurationEntityToDataMapper_Factory.create());
      this.providesNetworkConfigurationRepositoryProvider = NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory.create(networkConfigurationRepositoryProvider);
      this.getIpAddressUseCaseProvider = GetIpAddressUseCase_Factory.create(providesIpRepositoryProvider, providesNetworkConfigurationRepositoryProvider);
      // Device metadata combines the shared session with the IP address use case, and the metadata
      // interceptor on the next line is built from it.
      this.deviceMetadataFactoryProvider = DeviceMetadata_Factory_Factory.create(sessionProvider, getIpAddressUseCaseProvider);
      this.metadataInterceptorProvider = MetadataInterceptor_Factory.create(deviceMetadataFactoryProvider);
      this.provideMetadataInterceptorProvider = RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, metadataInterceptorProvider);
      // Auth interceptor built from the API service factory and the shared session; it is the
      // fourth provider added to the interceptor set.
      this.provideAuthInterceptorProvider = RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, apiServiceFactoryProvider, sessionProvider);
      // Interceptors handed to the OkHttp client
      this.setOfInterceptorProvider = SetFactory.builder(4, 0).addProvider(provideLoggingInterceptorProvider).addProvider(provideSessionInterceptorProvider).addProvider(provideMetadataInterceptorProvider).addProvider(provideAuthInterceptorProvider).build();
      // builder(4, 0) sizes the set for four single-element providers and no collection providers,
      // matching the four addProvider calls; the client is scoped, so both API services below
      // share one client and one interceptor set.
      this.providesOkHttpClientProvider = DoubleCheck.provider(RemoteModule_ProvidesOkHttpClientFactory.create(remoteModuleParam, apiServiceFactoryProvider, setOfInterceptorProvider));
      this.providesNetworkResponseAdapterFactoryProvider = RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory.create(remoteModuleParam);
      // Retrofit-style service for session tokens, built from the shared factory, client and
      // adapter factory; it is scoped, so the delete service always reuses it.
      this.providesSessionTokenApiServiceProvider = DoubleCheck.provider(SessionTokenApiServiceModule_ProvidesApiServiceFactory.create(sessionTokenApiServiceModuleParam, apiServiceFactoryProvider, providesOkHttpClientProvider, providesNetworkResponseAdapterFactoryProvider));
      this.deleteSessionTokenServiceProvider = DeleteSessionTokenService_Factory.create(providesSessionTokenApiServiceProvider);
      this.sessionTokenRepositoryProvider = SessionTokenRepository_Factory.create(deleteSessionTokenServiceProvider, RemoteErrorToYdsErrorMapper_Factory.create());
      // The core API service uses the same client as the session token service; only the module
      // that builds it differs.
      this.providesApiServiceProvider = DoubleCheck.provider(SdkCoreApiServiceModule_ProvidesApiServiceFactory.create(sdkCoreApiServiceModuleParam, apiServiceFactoryProvider, providesOkHttpClientProvider, providesNetworkResponseAdapterFactoryProvider));
      this.sessionConfigurationServiceProvider = SessionConfigurationService_Factory.create(providesApiServiceProvider);
      // Preferences come from the session configuration module passed to the builder, and are
      // memoized so the cache store always sees one preferences object.
      this.providesConfigurationPreferences$yoti_sdk_core_productionReleaseProvider = DoubleCheck.provider(ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory.create(sessionConfigurationModuleParam));
      this.sessionConfigurationCacheDataStoreProvider = SessionConfigurationCacheDataStore_Factory.create(providesConfigurationPreferences$yoti_sdk_core_productionReleaseProvider, providesGsonProvider);
      // The cache store is wrapped by the module's own binding and scoped, so the repository below
      // always talks to one data store.
      this.providesSessionConfigurationDataStoreProvider = DoubleCheck.provider(SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory.create(sessionConfigurationModuleParam, sessionConfigurationCacheDataStoreProvider));
      this.providesBiometricConsentPreferencesProvider = DoubleCheck.provider(BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory.create(applicationContextProvider));
      this.biometricConsentCacheProvider = BiometricConsentCache_Factory.create(providesBiometricConsentPreferencesProvider);
      this.taskToEntityMapperProvider = TaskToEntityMapper_Factory.create(StateTypeToEntityMapper_Factory.create());
      this.documentResourceConfigurationToEntityMapperProvider = DocumentResourceConfigurationToEntityMapper_Factory.create(DocumentTypeDataToEntityMapper_Factory.create(), ObjectiveTypeDataToEntityMapper_Factory.create(), taskToEntityMapperProvider, ApplicantProfileDataToEntityMapper_Factory.create());
      this.sessionConfigurationDataToEntityMapperProvider = SessionConfigurationDataToEntityMapper_Factory.create(documentResourceConfigurationToEntityMapperProvider, LivenessResourceConfigurationToEntityMapper_Factory.create(), BiometricConsentConfigurationToEntityMapper_Factory.create());
      // The repository combines the remote service, the cached data store, the biometric consent
      // cache, the mapper chain and an error mapper that turns remote errors into YdsErrors.
      this.sessionConfigurationRepositoryProvider = SessionConfigurationRepository_Factory.create(sessionConfigurationServiceProvider, providesSessionConfigurationDataStoreProvider, biometricConsentCacheProvider, sessionConfigurationDataToEntityMapperProvider, RemoteErrorToYdsErrorMapper_Factory.create());
      // Bundles the session token and session configuration repositories for the step tracker.
      this.stepTrackerDependenciesProvider = StepTrackerDependencyProvider_Factory.create(sessionTokenRepositoryProvider, sessionConfigurationRepositoryProvider);
      // The SessionModuleProvider from the builder is the module object that exposes the bundle as
      // the step tracker dependency.
      this.stepTrackerDependencyProvider = StepTrackerModule_ProvidesStepTrackerDependencyProviderFactory.create(sessionModuleProvider, stepTrackerDependenciesProvider);
      // Last in the chain and scoped, so the first inject call builds the entire dependency tree
      // above, and later calls reuse it.
      this.stepTrackerCoreSessionProvider = DoubleCheck.provider(StepTrackerCoreSession_Factory.create(applicationContextProvider, stepTrackerDependencyProvider));
    }

    /**
     * The only entry point after build: it fills the launcher's fields from this component's
     * graph.
     */
    @Override
    public void inject(StepTrackerLauncher stepTrackerLauncher) {
      injectLauncherFields(stepTrackerLauncher);
    }

    /**
     * Returns the same instance it was given, after its field has been set.
     */
    private StepTrackerLauncher injectLauncherFields(StepTrackerLauncher instance) {
      // The cast is needed because the provider field is raw; the first get on this provider
      // builds the session through every provider it depends on.
      StepTrackerLauncherMembersInjector.injectComponent(instance, (StepTrackerCoreSession) stepTrackerCoreSessionProvider.get());
      return instance;
    }
  }
}
