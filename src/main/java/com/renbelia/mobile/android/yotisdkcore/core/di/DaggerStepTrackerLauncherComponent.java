/*
 * Builds the object graph that fills a ConsentTarget.ConsentTargetHolder with a session status and
 * an interactor that clears biometric consent. A Builder collects module instances. It supplies
 * defaults for the session-status and IP-tracking modules and rejects a missing common,
 * coroutine-scope or remote module. build() hands the modules to the component, whose constructor
 * wires a chain of providers once: the logging, session, metadata and auth interceptors, the
 * OkHttp client, Gson and the IP-lookup chain. Each inject call then assembles fresh consent and
 * session-status objects from private factory methods, reusing only the values the cached
 * providers hold.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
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
import com.renbelia.mobile.android.remote.di.NetworkConfigurationModule;
import com.renbelia.mobile.android.remote.di.NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory;
import com.renbelia.mobile.android.remote.di.NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory;
import com.renbelia.mobile.android.remote.di.RemoteDebugModule;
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
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.CoroutineContextModule;
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.CoroutineContextModule_IoCoroutineContextFactory;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.injection.ConsentTarget;
import com.renbelia.mobile.android.yotisdkcore.injection.SessionConsentMembersInjector;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentApiService;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentCache;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.GiveBiometricConsentService;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule_ProvidesApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.IBiometricConsentRepository;

import okhttp3.OkHttpClient;

/**
 * Has no instances; builder() is the only way in, and the component it yields is the private
 * nested implementation.
 */
public final class DaggerStepTrackerLauncherComponent {
  private DaggerStepTrackerLauncherComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds every provider for the life of the component. Providers wrapped in DoubleCheck.provider
   * run their factory on the first get() and return that same value afterwards. These are the
   * context, the session, Gson, both IP API services, the feature-session scope, the wrapped IP
   * repository, the network-configuration and biometric-consent preferences and the OkHttp client,
   * all shared by every injection through one component. A component built by another build() call
   * gets its own.
   */
  private static final class StepTrackerLauncherComponentImpl implements StepTrackerLauncherComponent {
    /**
     * Kept after construction because api() and createApiServiceFactory() call RemoteModule's
     * static provides methods with it on every injection, long after initialize() has run.
     */
    private final RemoteModule remoteModule;

    private final StepTrackerLauncherComponentImpl self = this;

    /**
     * Provider fields are raw, so each get() result is cast where it is used, as with the
     * (Context) cast in createApiServiceFactory().
     */
    private Provider applicationContextProvider;

    private Provider typedLoggingInterceptorProvider;

    private Provider apiServiceFactoryProvider;

    private Provider serviceLocationProvider;

    private Provider loggingInterceptorProvider;

    private Provider sessionProvider;

    private Provider sessionIdInterceptorProvider;

    private Provider sessionInterceptorProvider;

    private Provider metadataInterceptorFactoryProvider;

    private Provider deviceMetadataProvider;

    private Provider metadataInterceptorProvider;

    private Provider authInterceptorProvider;

    private Provider setOfInterceptorProvider;

    private Provider okHttpClientProvider;

    private Provider gsonProvider;

    private Provider icanhazipApiServiceProvider;

    private Provider icanhazipIpRemoteDataSourceProvider;

    private Provider ipifyApiServiceProvider;

    private Provider ipifyIpRemoteDataSourceProvider;

    private Provider innerIpRemoteDataSourceProvider;

    private Provider ipRemoteDataSourceProvider;

    private Provider ipCacheDataSourceProvider;

    private Provider featureSessionScopeProvider;

    private Provider ipRepositoryProvider;

    /**
     * Second stage of the IP repository: IpTrackingModule receives the plain IpRepository from
     * ipRepositoryProvider, and the DoubleCheck wrapper keeps what it returns. GetIpAddressUseCase
     * therefore sees one repository per component, even though ipRepositoryProvider itself is not
     * wrapped here.
     */
    private Provider ipRepositoryProvider2;

    private Provider networkConfigurationPreferencesProvider;

    private Provider networkConfigurationLocalDataSourceProvider;

    private Provider networkConfigurationRepositoryProvider;

    /**
     * Passes networkConfigurationRepositoryProvider through NetworkConfigurationModule's static
     * provides method; neither stage is wrapped in DoubleCheck, so this component keeps no
     * repository between gets.
     */
    private Provider networkConfigurationRepositoryProvider2;

    private Provider getIpAddressUseCaseProvider;

    private Provider biometricConsentPreferencesProvider;

    /**
     * Read after construction by sessionStatusRepository() and sessionStatusPreferences(); it is
     * non-null because build() supplies a default when none was set.
     */
    private final SessionStatusModule sessionStatusModule;

    private StepTrackerLauncherComponentImpl(SessionStatusModule sessionStatusModuleParam,
        CommonModule commonModuleParam, CoroutineScopeModule coroutineScopeModuleParam,
        RemoteModule remoteModuleParam, IpTrackingModule ipTrackingModuleParam) {
      // Both modules are stored before initialize() runs. initialize() reads only its parameters,
      // but the private factory methods read these fields later.
      this.sessionStatusModule = sessionStatusModuleParam;
      this.remoteModule = remoteModuleParam;
      initialize(sessionStatusModuleParam, commonModuleParam, coroutineScopeModuleParam, remoteModuleParam, ipTrackingModuleParam);
    }

    /**
     * Builds a new ApiServiceFactory on each call instead of reading apiServiceFactoryProvider.
     * The service location comes straight from RemoteModule, and the context comes from the cached
     * application-context provider, which is the only part reused across calls.
     */
    private ApiServiceFactory createApiServiceFactory() {
      return new ApiServiceFactory(RemoteModule_ProvidesServiceLocationFactory.providesServiceLocation(remoteModule), (Context) applicationContextProvider.get());
    }

    /**
     * Sets both members through SessionConsentMembersInjector. Each call to sessionStatus() and
     * clearBiometricConsentInteractor() builds a whole new object chain. Injecting the same holder
     * twice therefore replaces both values with new instances, which share only the cached
     * context, biometric-consent preferences, OkHttp client and Gson.
     */
    private ConsentTarget.ConsentTargetHolder injectMembers(
        ConsentTarget.ConsentTargetHolder instance) {
      SessionConsentMembersInjector.setSessionStatus(instance, sessionStatus());
      SessionConsentMembersInjector.setClearBiometricConsentInteractor(instance, clearBiometricConsentInteractor());
      return instance;
    }

    /**
     * Order matters here: each factory captures the Provider references passed to it when it is
     * created, and a field not yet assigned is still null. For example, moving the
     * sessionIdInterceptorProvider line above the sessionProvider line would hand the interceptor
     * factory a null provider, which fails only when it is first queried.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SessionStatusModule sessionStatusModuleParam,
        final CommonModule commonModuleParam, final CoroutineScopeModule coroutineScopeModuleParam,
        final RemoteModule remoteModuleParam, final IpTrackingModule ipTrackingModuleParam) {
      // Cached because many branches read it: ApiServiceFactory, both IP API services and all
      // three preference sources (network configuration, biometric consent and session status).
      this.applicationContextProvider = DoubleCheck.provider(CommonModule_ApplicationContextFactory.create(commonModuleParam));
      this.serviceLocationProvider = RemoteModule_ProvidesServiceLocationFactory.create(remoteModuleParam);
      // This provider feeds the logging and auth interceptors, Gson and the OkHttp client, while
      // api() builds its own ApiServiceFactory through createApiServiceFactory().
      this.apiServiceFactoryProvider = ApiServiceFactory_Factory.create(serviceLocationProvider, applicationContextProvider);
      this.typedLoggingInterceptorProvider = TypedLoggingInterceptor_Factory.create(apiServiceFactoryProvider);
      this.loggingInterceptorProvider = RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, typedLoggingInterceptorProvider);
      // Cached so that the session-ID interceptor, the device metadata and the auth interceptor
      // all read the same session object.
      this.sessionProvider = DoubleCheck.provider(RemoteModule_ProvidesSessionFactory.create(remoteModuleParam));
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(sessionProvider);
      this.sessionInterceptorProvider = RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, sessionIdInterceptorProvider);
      // Gson depends on the ApiServiceFactory provider; once cached it is shared by both IP API
      // services, the network-configuration local data source and api().
      this.gsonProvider = DoubleCheck.provider(RemoteModule_ProvidesGsonFactory.create(remoteModuleParam, apiServiceFactoryProvider));
      // Both IP API services are built from Gson and the context only, not from this component's
      // okHttpClientProvider, so the IP lookup reached from the metadata interceptor does not
      // depend on the client that interceptor belongs to.
      this.icanhazipApiServiceProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory.create(ipTrackingModuleParam, gsonProvider, applicationContextProvider));
      this.icanhazipIpRemoteDataSourceProvider = IcanhazipIpRemoteDataSource_Factory.create(icanhazipApiServiceProvider);
      this.ipifyApiServiceProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory.create(ipTrackingModuleParam, gsonProvider, applicationContextProvider));
      this.ipifyIpRemoteDataSourceProvider = IpifyIpRemoteDataSource_Factory.create(ipifyApiServiceProvider);
      // Combines the icanhazip and ipify data sources into one inner source, which
      // IpTrackingModule wraps again on the next line as the remote source used by IpRepository.
      this.innerIpRemoteDataSourceProvider = IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModuleParam, icanhazipIpRemoteDataSourceProvider, ipifyIpRemoteDataSourceProvider);
      this.ipRemoteDataSourceProvider = IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModuleParam, innerIpRemoteDataSourceProvider);
      this.ipCacheDataSourceProvider = IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory.create(ipTrackingModuleParam);
      // Cached, so every IpRepository built from ipRepositoryProvider receives the same
      // feature-session scope.
      this.featureSessionScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvidesFeatureSessionScopeFactory.create(coroutineScopeModuleParam));
      this.ipRepositoryProvider = IpRepository_Factory.create(ipRemoteDataSourceProvider, ipCacheDataSourceProvider, featureSessionScopeProvider);
      this.ipRepositoryProvider2 = DoubleCheck.provider(IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory.create(ipTrackingModuleParam, ipRepositoryProvider));
      this.networkConfigurationPreferencesProvider = DoubleCheck.provider(NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory.create(applicationContextProvider));
      // The IO coroutine context factory is created without a module instance, which matches the
      // Builder's coroutineContextModule() setter discarding its argument. The
      // network-configuration preference and repository factories and the two mappers likewise
      // take no module.
      this.networkConfigurationLocalDataSourceProvider = NetworkConfigurationLocalDataSource_Factory.create(networkConfigurationPreferencesProvider, gsonProvider, CoroutineContextModule_IoCoroutineContextFactory.create());
      this.networkConfigurationRepositoryProvider = NetworkConfigurationRepository_Factory.create(networkConfigurationLocalDataSourceProvider, NetworkConfigurationDataToEntityMapper_Factory.create(), NetworkConfigurationEntityToDataMapper_Factory.create());
      this.networkConfigurationRepositoryProvider2 = NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory.create(networkConfigurationRepositoryProvider);
      this.getIpAddressUseCaseProvider = GetIpAddressUseCase_Factory.create(ipRepositoryProvider2, networkConfigurationRepositoryProvider2);
      // Device metadata combines the cached session with GetIpAddressUseCase, so the metadata
      // interceptor reaches the whole IP-lookup and network-configuration chain wired above.
      this.deviceMetadataProvider = DeviceMetadata_Factory_Factory.create(sessionProvider, getIpAddressUseCaseProvider);
      this.metadataInterceptorFactoryProvider = MetadataInterceptor_Factory.create(deviceMetadataProvider);
      this.metadataInterceptorProvider = RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, metadataInterceptorFactoryProvider);
      // The auth interceptor takes the ApiServiceFactory provider and the same cached session as
      // the session-ID interceptor.
      this.authInterceptorProvider = RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, apiServiceFactoryProvider, sessionProvider);
      // Interceptors handed to the OkHttp client
      this.setOfInterceptorProvider = SetFactory.builder(4, 0)
          .addProvider(loggingInterceptorProvider)
          .addProvider(sessionInterceptorProvider)
          .addProvider(metadataInterceptorProvider)
          .addProvider(authInterceptorProvider)
          .build();
      // The set above is sized for four single providers and no collection providers. The client
      // is built on its first get(), which is when that set is first resolved. Later gets return
      // the same client, so the interceptors inside it stay fixed for the component's life.
      this.okHttpClientProvider = DoubleCheck.provider(RemoteModule_ProvidesOkHttpClientFactory.create(remoteModuleParam, apiServiceFactoryProvider, setOfInterceptorProvider));
      // Cached, so every BiometricConsentCache built by separate injections wraps the same
      // SharedPreferences object.
      this.biometricConsentPreferencesProvider = DoubleCheck.provider(BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory.create(applicationContextProvider));
    }

    /**
     * Each call yields a new BiometricConsentApiService. It is built from a fresh
     * ApiServiceFactory, the cached OkHttp client and Gson, and a network-response adapter factory
     * obtained from RemoteModule on that call.
     */
    private BiometricConsentApiService api() {
      return BiometricConsentModule_ProvidesApiServiceFactory.providesApiService(createApiServiceFactory(), (OkHttpClient) okHttpClientProvider.get(), RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory.providesNetworkResponseAdapterFactory(remoteModule), (Gson) gsonProvider.get());
    }

    private BiometricConsentCache biometricConsentCache() {
      return new BiometricConsentCache((SharedPreferences) biometricConsentPreferencesProvider.get());
    }

    /**
     * Wires a new repository from a new consent service, a new cache over the shared preferences
     * and a new RemoteErrorToYdsErrorMapper.
     */
    private BiometricConsentRepository biometricConsentRepository() {
      return new BiometricConsentRepository(giveBiometricConsentService(), biometricConsentCache(), new RemoteErrorToYdsErrorMapper());
    }

    /**
     * Top of the consent chain used by injection. The interactor wraps the
     * IBiometricConsentRepository from BiometricConsentModule, which wraps
     * BiometricConsentRepository, which uses GiveBiometricConsentService over api(). Nothing in
     * this chain is kept between calls except what the cached providers hold.
     */
    private ClearBiometricConsentInteractor clearBiometricConsentInteractor() {
      return new ClearBiometricConsentInteractor(iBiometricConsentRepository());
    }

    private GiveBiometricConsentService giveBiometricConsentService() {
      return new GiveBiometricConsentService(api());
    }

    private IBiometricConsentRepository iBiometricConsentRepository() {
      return BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory.providesBiometricConsentRepository(biometricConsentRepository());
    }

    /**
     * Passes the concrete SessionStatusRepository through SessionStatusModule to obtain the
     * ISessionStatusRepository that SessionStatus is built with.
     */
    private ISessionStatusRepository sessionStatusRepository() {
      return SessionStatusModule_SessionStatusRepositoryFactory.sessionStatusRepository(sessionStatusModule, sessionStatusRepositoryImpl());
    }

    /**
     * Each call builds a new SessionStatus over a new repository chain, so each inject makes
     * exactly one.
     */
    private com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus sessionStatus() {
      return new com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus(sessionStatusRepository());
    }

    private SessionStatusRepository sessionStatusRepositoryImpl() {
      return new SessionStatusRepository(sessionStatusPreferences());
    }

    /**
     * Not cached, unlike the biometric-consent preferences: each call asks SessionStatusModule
     * again, passing the cached application context.
     */
    private SharedPreferences sessionStatusPreferences() {
      return SessionStatusModule_SessionStatusPreferencesFactory.sessionStatusPreferences(sessionStatusModule, (Context) applicationContextProvider.get());
    }

    /**
     * The component's only entry point; it returns nothing and fills the given holder in place.
     */
    @Override
    public void inject(ConsentTarget.ConsentTargetHolder consentTargetHolder) {
      injectMembers(consentTargetHolder);
    }
  }

  /**
   * Collects module instances, and every setter returns this for chaining. build() may be called
   * more than once; each call produces a separate component from the modules stored at that
   * moment.
   */
  public static final class Builder {
    private CommonModule commonModule;

    private SessionStatusModule sessionStatusModule;

    private CoroutineScopeModule coroutineScopeModule;

    private RemoteModule remoteModule;

    private IpTrackingModule ipTrackingModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder biometricConsentModule(BiometricConsentModule biometricConsentModule) {
      // The argument is still checked, so null throws NullPointerException even though the module
      // is discarded. BiometricConsentModule's providers are reached through static methods that
      // take no module instance.
      Preconditions.checkNotNull(biometricConsentModule);
      return this;
    }

    /**
     * Defaults are written back into the Builder's fields, so a later build() reuses the same
     * default instances. Example: builder().commonModule(c).coroutineScopeModule(s).build() with
     * no remoteModule first creates a default SessionStatusModule. checkBuilderRequirement then
     * throws IllegalStateException for RemoteModule, so no component is made and ipTrackingModule
     * is not yet defaulted.
     */
    public StepTrackerLauncherComponent build() {
      if (sessionStatusModule == null) {
        this.sessionStatusModule = new SessionStatusModule();
      }
      // Unlike sessionStatusModule and ipTrackingModule, these three have no default. Each is
      // handed to Preconditions.checkBuilderRequirement with its class before any wiring starts.
      Preconditions.checkBuilderRequirement(commonModule, CommonModule.class);
      Preconditions.checkBuilderRequirement(coroutineScopeModule, CoroutineScopeModule.class);
      Preconditions.checkBuilderRequirement(remoteModule, RemoteModule.class);
      if (ipTrackingModule == null) {
        this.ipTrackingModule = new IpTrackingModule();
      }
      // Arguments follow the constructor's parameter order, session-status module first; all five
      // are non-null by this point.
      return new StepTrackerLauncherComponentImpl(sessionStatusModule, commonModule, coroutineScopeModule, remoteModule, ipTrackingModule);
    }

    public Builder commonModule(CommonModule commonModule) {
      // Calling a setter again replaces the earlier module; the stored value is whatever Preconditions.checkNotNull
      // returns.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coroutineContextModule(CoroutineContextModule coroutineContextModule) {
      // Null still throws here; the IO coroutine context factory used in initialize() takes no
      // module instance.
      Preconditions.checkNotNull(coroutineContextModule);
      return this;
    }

    /**
     * Required: if it is never set, build() throws.
     */
    public Builder coroutineScopeModule(CoroutineScopeModule coroutineScopeModule) {
      this.coroutineScopeModule = Preconditions.checkNotNull(coroutineScopeModule);
      return this;
    }

    /**
     * Optional: if it is never set, build() creates a default IpTrackingModule.
     */
    public Builder ipTrackingModule(IpTrackingModule ipTrackingModule) {
      this.ipTrackingModule = Preconditions.checkNotNull(ipTrackingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkConfigurationModule(NetworkConfigurationModule networkConfigurationModule) {
      // Null still throws; the network-configuration factories in initialize() take no module
      // instance.
      Preconditions.checkNotNull(networkConfigurationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder remoteDebugModule(RemoteDebugModule remoteDebugModule) {
      // Null still throws; nothing in the component reads a RemoteDebugModule.
      Preconditions.checkNotNull(remoteDebugModule);
      return this;
    }

    /**
     * Required: if it is never set, build() throws. The component also keeps this module and keeps
     * calling it after construction.
     */
    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    /**
     * Optional: it replaces the default SessionStatusModule that build() would otherwise create.
     */
    public Builder sessionStatusModule(SessionStatusModule sessionStatusModule) {
      this.sessionStatusModule = Preconditions.checkNotNull(sessionStatusModule);
      return this;
    }
  }
}
