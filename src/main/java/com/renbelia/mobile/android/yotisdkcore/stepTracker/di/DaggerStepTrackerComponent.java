/*
 * Assembles the object graph behind the step tracker screen and injects a StepTrackerFragment with
 * a list adapter and a saved-state view model factory. A caller obtains the builder, supplies the
 * parent CoreComponent and four modules, and calls build; build checks them and hands them to the
 * component. The component's constructor wires several dozen providers in dependency order,
 * reaching from the parent component and the modules through network configuration, IP lookup,
 * HTTP interceptors, biometric consent and session finishing up to StepTrackerViewModel. Memoized
 * providers such as the session, Gson, the OkHttp client and the application context give one
 * shared instance to every consumer within a component.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import com.renbelia.mobile.android.analytics.core.AnalyticsTrackerFactory_Factory;
import com.renbelia.mobile.android.analytics.core.di.AnalyticsModule_ProvidesAnalyticsTrackerFactory;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider_Factory;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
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
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule_ProvidesExternalDemonymProviderFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule_ProvidesYdsDemonymProviderFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule_SessionStatusPreferencesFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule_SessionStatusRepositoryFactory;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncherFactory_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.view.ObjectiveEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.di.CoreComponent;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerComponent;
import com.renbelia.mobile.android.yotisdkcore.di.ViewModelModule;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentCache_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentRepository_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.GiveBiometricConsentService_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule_ProvidesApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.StepTrackerFragmentMembersInjector;
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.StepTrackerListAdapter;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.FinishSessionUseCase_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.GetSessionConfigurationUseCase_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationFilterProcessor_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.BiometricConsentFeatureConfigEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.DocumentCaptureStepEnumerator_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.DocumentFeatureConfigEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.FinishSessionHelper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.LivenessFeatureConfigEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.SessionConfigurationEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerFragment;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel_Factory;

/**
 * Holds no state of its own; every path in goes through builder(), and the class exists only to
 * reach the nested builder and component types.
 */
public final class DaggerStepTrackerComponent {
  /**
   * Private so the class cannot be instantiated; it is used only through the static builder()
   * entry point.
   */
  private DaggerStepTrackerComponent() {
  }

  /**
   * Returns a fresh builder each call, so separate build chains never share module or parent
   * references.
   */
  public static StepTrackerComponentBuilder builder() {
    return new StepTrackerComponentBuilder();
  }

  /**
   * Collects the parent component and modules before construction. Each setter rejects null and
   * returns the builder for chaining. Order between setters does not matter, because nothing is
   * read until build.
   */
  public static final class StepTrackerComponentBuilder {
    /**
     * Required; build fails if it was never set. initialize reads step repository, session token,
     * filter options, capture, image size, UI session and camera properties from it.
     */
    private CoreComponent parentComponent;

    private RemoteModule remoteModule;

    /**
     * No setter on this builder assigns this field, nor sessionStatusModule or viewModelModule.
     * build therefore always fills these three with a new default instance.
     */
    private IpTrackingModule ipTrackingModule;

    private CountryHelperModule countryHelperModule;

    private SessionStatusModule sessionStatusModule;

    private CommonModule commonModule;

    private ViewModelModule viewModelModule;

    private CoroutineScopeModule coroutineScopeModule;

    private StepTrackerComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing parent is
     * reported at the setter call rather than later inside build.
     */
    public StepTrackerComponentBuilder setParentComponent(CoreComponent coreComponent) {
      this.parentComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public StepTrackerComponentBuilder setRemoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public StepTrackerComponentBuilder setCountryHelperModule(CountryHelperModule countryHelperModule) {
      this.countryHelperModule = Preconditions.checkNotNull(countryHelperModule);
      return this;
    }

    public StepTrackerComponentBuilder setCommonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public StepTrackerComponentBuilder setCoroutineScopeModule(
        CoroutineScopeModule coroutineScopeModule) {
      this.coroutineScopeModule = Preconditions.checkNotNull(coroutineScopeModule);
      return this;
    }

    /**
     * Checks the required inputs in a fixed order and throws at the first one still null. For
     * example, a chain that set only the parent stops at RemoteModule. Optional modules are
     * created on demand, and one new component is returned per call.
     */
    public StepTrackerComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the value is
      // null. The required inputs are CoreComponent, RemoteModule, CountryHelperModule,
      // CommonModule and CoroutineScopeModule.
      Preconditions.checkBuilderRequirement(parentComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(remoteModule, RemoteModule.class);
      // Lazily defaulted because the module can be built with no arguments; the same holds for the
      // session status and view model modules below.
      if (ipTrackingModule == null) {
        this.ipTrackingModule = new IpTrackingModule();
      }
      Preconditions.checkBuilderRequirement(countryHelperModule, CountryHelperModule.class);
      if (sessionStatusModule == null) {
        this.sessionStatusModule = new SessionStatusModule();
      }
      Preconditions.checkBuilderRequirement(commonModule, CommonModule.class);
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      Preconditions.checkBuilderRequirement(coroutineScopeModule, CoroutineScopeModule.class);
      // The argument order must match the constructor's parameter list, since several parameters
      // share no type that would catch a swap at compile time only if the types differ; here all
      // eight types differ.
      return new StepTrackerComponentImpl(parentComponent, remoteModule, ipTrackingModule, countryHelperModule, sessionStatusModule, commonModule, viewModelModule, coroutineScopeModule);
    }
  }

  /**
   * The built graph. Providers are created once in initialize and reused for the component's
   * lifetime. Providers wrapped in DoubleCheck or SingleCheck cache their first result, while
   * unwrapped ones ask their factory on each get.
   */
  private static final class StepTrackerComponentImpl implements StepTrackerComponent {
    private final StepTrackerComponentImpl stepTrackerComponentImpl = this;

    /**
     * Fields use the raw Provider type. The concrete element type is fixed only by the factory
     * assigned in initialize, so a wrong get() cast would fail at run time.
     */
    private Provider applicationContextProvider;

    private Provider providesFeatureSessionScopeLifecycleAwareProvider;

    private Provider providesStepRepositoryProvider;

    private Provider networkConfigurationPreferencesProvider;

    private Provider providesGsonProvider;

    private Provider providesServiceLocationProvider;

    private Provider apiServiceProvider;

    private Provider networkConfigurationDataStoreProvider;

    private Provider networkConfigurationRepositoryProvider;

    private Provider providesNetworkConfigurationRepositoryProvider;

    private Provider providesSessionConfigurationFilterOptionsProvider;

    private Provider sessionConfigurationFilterProcessorProvider;

    private Provider getSessionConfigurationUseCaseProvider;

    private Provider sessionTokenRepositoryProvider;

    private Provider sessionStatusPreferencesProvider;

    private Provider sessionStatusRepositoryProvider;

    /**
     * Distinct from sessionStatusRepositoryProvider: this one wraps that concrete repository
     * through SessionStatusModule. The finish-session use case, the helper and SessionStatus all
     * depend on this wrapped form.
     */
    private Provider sessionStatusRepositoryProvider2;

    private Provider typedLoggingInterceptorProvider;

    private Provider providesLoggingInterceptorProvider;

    private Provider providesSessionProvider;

    private Provider sessionIdInterceptorProvider;

    private Provider provideSessionInterceptorProvider;

    private Provider providesIcanhazipApiServiceProvider;

    private Provider icanhazipIpRemoteDataSourceProvider;

    private Provider providesIpifyApiServiceProvider;

    private Provider ipifyIpRemoteDataSourceProvider;

    private Provider provideInnerIpRemoteDataSourceProvider;

    private Provider providesIpRemoteDataSourceProvider;

    private Provider providesIpCacheDataSourceProvider;

    private Provider ipRepositoryProvider;

    private Provider providesIpRepositoryProvider;

    private Provider getIpAddressUseCaseProvider;

    /**
     * Supplies DeviceMetadata.Factory instances built from the session and the IP address use
     * case. The metadata interceptor consumes them.
     */
    private Provider factoryProvider;

    private Provider metadataInterceptorProvider;

    private Provider provideMetadataInterceptorProvider;

    private Provider provideAuthInterceptorProvider;

    /**
     * A set of interceptors rebuilt from its four member providers on each get; the OkHttp client
     * memoizes the result.
     */
    private Provider setOfInterceptorProvider;

    private Provider providesOkHttpClientProvider;

    private Provider providesNetworkResponseAdapterFactoryProvider;

    private Provider providesApiServiceProvider;

    private Provider giveBiometricConsentServiceProvider;

    private Provider providesBiometricConsentPreferencesProvider;

    private Provider biometricConsentCacheProvider;

    private Provider biometricConsentRepositoryProvider;

    private Provider providesBiometricConsentRepositoryProvider;

    private Provider clearBiometricConsentInteractorProvider;

    private Provider finishSessionUseCaseProvider;

    private Provider finishSessionHelperProvider;

    private Provider sessionStatusProvider;

    private Provider providesExternalDemonymProvider;

    private Provider providesYdsDemonymProvider;

    private Provider providesDocumentCapturePropertiesProvider;

    private Provider providesImageSizeReductionConfigurationProvider;

    private Provider providesUiSessionPropertiesProvider;

    private Provider documentFeatureConfigEntityToViewDataMapperProvider;

    private Provider providesCameraPropertiesProvider;

    private Provider livenessFeatureConfigEntityToViewDataMapperProvider;

    private Provider biometricConsentFeatureConfigEntityToViewDataMapperProvider;

    private Provider sessionConfigurationEntityToViewDataMapperProvider;

    private Provider providesAnalyticsTrackerProvider;

    private Provider stepTrackerViewModelProvider;

    private Provider providesStepTrackerViewModelProvider;

    /**
     * A map from view model class to provider. It holds exactly one entry here, for
     * StepTrackerViewModel.
     */
    private Provider viewModelProvidersMapProvider;

    private Provider savedStateHandleHolderViewModelFactoryProvider;

    private Provider providesSavedStateViewModelFactoryProvider;

    /**
     * All wiring is delegated to initialize. The module parameters are not stored as fields; only
     * the providers built from them are kept.
     */
    private StepTrackerComponentImpl(CoreComponent parentComponentParam,
        RemoteModule remoteModuleParam, IpTrackingModule ipTrackingModuleParam,
        CountryHelperModule countryHelperModuleParam, SessionStatusModule sessionStatusModuleParam,
        CommonModule commonModuleParam, ViewModelModule viewModelModuleParam,
        CoroutineScopeModule coroutineScopeModuleParam) {
      initialize(parentComponentParam, remoteModuleParam, ipTrackingModuleParam, countryHelperModuleParam, sessionStatusModuleParam, commonModuleParam, viewModelModuleParam, coroutineScopeModuleParam);
    }

    private void initialize(final CoreComponent parentComponentParam,
        final RemoteModule remoteModuleParam, final IpTrackingModule ipTrackingModuleParam,
        final CountryHelperModule countryHelperModuleParam,
        final SessionStatusModule sessionStatusModuleParam, final CommonModule commonModuleParam,
        final ViewModelModule viewModelModuleParam,
        final CoroutineScopeModule coroutineScopeModuleParam) {
      // Forwards to the parent component. No caching is applied here, so each get asks the parent
      // again.
      this.providesStepRepositoryProvider = StepTrackerCoreModule_ProvidesStepRepositoryFactory.create(parentComponentParam);
      // Memoized with DoubleCheck, so every consumer below receives the same context instance.
      // These include preferences, API services, IP services and consent preferences.
      this.applicationContextProvider = DoubleCheck.provider(CommonModule_ApplicationContextFactory.create(commonModuleParam));
      this.networkConfigurationPreferencesProvider = DoubleCheck.provider(NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory.create(applicationContextProvider));
      // The service location is read from RemoteModule on each get. ApiServiceFactory combines it
      // with the context, and Gson, logging, the client and auth then depend on that factory.
      this.providesServiceLocationProvider = RemoteModule_ProvidesServiceLocationFactory.create(remoteModuleParam);
      this.apiServiceProvider = ApiServiceFactory_Factory.create(providesServiceLocationProvider, applicationContextProvider);
      this.providesGsonProvider = DoubleCheck.provider(RemoteModule_ProvidesGsonFactory.create(remoteModuleParam, apiServiceProvider));
      // The IO coroutine context factory is created inline and not stored. The local data source
      // gets its context per instance rather than through a shared field.
      this.networkConfigurationDataStoreProvider = NetworkConfigurationLocalDataSource_Factory.create(networkConfigurationPreferencesProvider, providesGsonProvider, CoroutineContextModule_IoCoroutineContextFactory.create());
      this.networkConfigurationRepositoryProvider = NetworkConfigurationRepository_Factory.create(networkConfigurationDataStoreProvider, NetworkConfigurationDataToEntityMapper_Factory.create(), NetworkConfigurationEntityToDataMapper_Factory.create());
      this.providesNetworkConfigurationRepositoryProvider = NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory.create(networkConfigurationRepositoryProvider);
      this.providesSessionConfigurationFilterOptionsProvider = StepTrackerCoreModule_ProvidesSessionConfigurationFilterOptionsFactory.create(parentComponentParam);
      this.sessionConfigurationFilterProcessorProvider = SessionConfigurationFilterProcessor_Factory.create(providesSessionConfigurationFilterOptionsProvider);
      // Combines three sources: the step repository from the parent, the network configuration
      // repository, and a filter processor built from the parent's filter options.
      this.getSessionConfigurationUseCaseProvider = GetSessionConfigurationUseCase_Factory.create(providesStepRepositoryProvider, providesNetworkConfigurationRepositoryProvider, sessionConfigurationFilterProcessorProvider);
      this.sessionTokenRepositoryProvider = StepTrackerCoreModule_ProvidesSessionTokenRepositoryFactory.create(parentComponentParam);
      this.sessionStatusPreferencesProvider = SessionStatusModule_SessionStatusPreferencesFactory.create(sessionStatusModuleParam, applicationContextProvider);
      this.sessionStatusRepositoryProvider = SessionStatusRepository_Factory.create(sessionStatusPreferencesProvider);
      // Wraps the concrete repository through SessionStatusModule. Consumers below must use this
      // wrapped provider, not sessionStatusRepositoryProvider.
      this.sessionStatusRepositoryProvider2 = SessionStatusModule_SessionStatusRepositoryFactory.create(sessionStatusModuleParam, sessionStatusRepositoryProvider);
      this.typedLoggingInterceptorProvider = TypedLoggingInterceptor_Factory.create(apiServiceProvider);
      this.providesLoggingInterceptorProvider = RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, typedLoggingInterceptorProvider);
      // Memoized, so the session object is shared. It reaches the session ID interceptor, the
      // device metadata factory, the auth interceptor and the three feature config mappers.
      this.providesSessionProvider = DoubleCheck.provider(RemoteModule_ProvidesSessionFactory.create(remoteModuleParam));
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(providesSessionProvider);
      this.provideSessionInterceptorProvider = RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, sessionIdInterceptorProvider);
      // Both IP API services are memoized per component. Both are built from the same shared Gson
      // and context, and each feeds its own remote data source.
      this.providesIcanhazipApiServiceProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory.create(ipTrackingModuleParam, providesGsonProvider, applicationContextProvider));
      this.icanhazipIpRemoteDataSourceProvider = IcanhazipIpRemoteDataSource_Factory.create(providesIcanhazipApiServiceProvider);
      this.providesIpifyApiServiceProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory.create(ipTrackingModuleParam, providesGsonProvider, applicationContextProvider));
      this.ipifyIpRemoteDataSourceProvider = IpifyIpRemoteDataSource_Factory.create(providesIpifyApiServiceProvider);
      // Receives both the icanhazip and the ipify data sources. The module decides how they are
      // combined into the inner source.
      this.provideInnerIpRemoteDataSourceProvider = IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModuleParam, icanhazipIpRemoteDataSourceProvider, ipifyIpRemoteDataSourceProvider);
      this.providesIpRemoteDataSourceProvider = IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModuleParam, provideInnerIpRemoteDataSourceProvider);
      this.providesIpCacheDataSourceProvider = IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory.create(ipTrackingModuleParam);
      // Memoized, so the IP repository and any later consumer run in one feature session scope
      // object.
      this.providesFeatureSessionScopeLifecycleAwareProvider = DoubleCheck.provider(CoroutineScopeModule_ProvidesFeatureSessionScopeFactory.create(coroutineScopeModuleParam));
      this.ipRepositoryProvider = IpRepository_Factory.create(providesIpRemoteDataSourceProvider, providesIpCacheDataSourceProvider, providesFeatureSessionScopeLifecycleAwareProvider);
      // The repository is memoized at the module-provided level. GetIpAddressUseCase instances
      // created per request all read the same repository and its cache data source.
      this.providesIpRepositoryProvider = DoubleCheck.provider(IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory.create(ipTrackingModuleParam, ipRepositoryProvider));
      this.getIpAddressUseCaseProvider = GetIpAddressUseCase_Factory.create(providesIpRepositoryProvider, providesNetworkConfigurationRepositoryProvider);
      // This provider makes the IP lookup chain part of request metadata: session plus IP use case
      // produce the factory the metadata interceptor uses.
      this.factoryProvider = DeviceMetadata_Factory_Factory.create(providesSessionProvider, getIpAddressUseCaseProvider);
      this.metadataInterceptorProvider = MetadataInterceptor_Factory.create(factoryProvider);
      this.provideMetadataInterceptorProvider = RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, metadataInterceptorProvider);
      // Takes the API service factory and the shared session, so the auth interceptor sees the
      // same session as the session ID interceptor.
      this.provideAuthInterceptorProvider = RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory.create(remoteModuleParam, apiServiceProvider, providesSessionProvider);
      // The four interceptors handed to the OkHttp client
      this.setOfInterceptorProvider = SetFactory.builder(4, 0).addProvider(providesLoggingInterceptorProvider).addProvider(provideSessionInterceptorProvider).addProvider(provideMetadataInterceptorProvider).addProvider(provideAuthInterceptorProvider).build();
      // Memoized, so the interceptor set is resolved once, on the client's first get. Changes in
      // member providers after that are not reflected in the client.
      this.providesOkHttpClientProvider = DoubleCheck.provider(RemoteModule_ProvidesOkHttpClientFactory.create(remoteModuleParam, apiServiceProvider, setOfInterceptorProvider));
      this.providesNetworkResponseAdapterFactoryProvider = RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory.create(remoteModuleParam);
      // Builds the biometric consent API from the same shared OkHttp client and Gson used
      // elsewhere, plus a response adapter factory obtained per call.
      this.providesApiServiceProvider = BiometricConsentModule_ProvidesApiServiceFactory.create(apiServiceProvider, providesOkHttpClientProvider, providesNetworkResponseAdapterFactoryProvider, providesGsonProvider);
      this.giveBiometricConsentServiceProvider = GiveBiometricConsentService_Factory.create(providesApiServiceProvider);
      this.providesBiometricConsentPreferencesProvider = DoubleCheck.provider(BiometricConsentModule_ProvidesBiometricConsentPreferencesFactory.create(applicationContextProvider));
      this.biometricConsentCacheProvider = BiometricConsentCache_Factory.create(providesBiometricConsentPreferencesProvider);
      // The remote error mapper factory is created inline. The repository converts remote failures
      // itself rather than through a shared mapper instance.
      this.biometricConsentRepositoryProvider = BiometricConsentRepository_Factory.create(giveBiometricConsentServiceProvider, biometricConsentCacheProvider, RemoteErrorToYdsErrorMapper_Factory.create());
      this.providesBiometricConsentRepositoryProvider = BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory.create(biometricConsentRepositoryProvider);
      this.clearBiometricConsentInteractorProvider = ClearBiometricConsentInteractor_Factory.create(providesBiometricConsentRepositoryProvider);
      // Finishing a session touches five collaborators: session token, wrapped session status,
      // step repository, biometric consent clearing and network configuration.
      this.finishSessionUseCaseProvider = FinishSessionUseCase_Factory.create(sessionTokenRepositoryProvider, sessionStatusRepositoryProvider2, providesStepRepositoryProvider, clearBiometricConsentInteractorProvider, providesNetworkConfigurationRepositoryProvider);
      // Receives the same wrapped session status provider as the use case. Both are given the
      // repository through one source.
      this.finishSessionHelperProvider = FinishSessionHelper_Factory.create(finishSessionUseCaseProvider, sessionStatusRepositoryProvider2);
      this.sessionStatusProvider = SessionStatus_Factory.create(sessionStatusRepositoryProvider2);
      this.providesExternalDemonymProvider = CountryHelperModule_ProvidesExternalDemonymProviderFactory.create(countryHelperModuleParam);
      this.providesYdsDemonymProvider = CountryHelperModule_ProvidesYdsDemonymProviderFactory.create(countryHelperModuleParam, providesExternalDemonymProvider);
      this.providesDocumentCapturePropertiesProvider = StepTrackerCoreModule_ProvidesDocumentCapturePropertiesFactory.create(parentComponentParam);
      this.providesImageSizeReductionConfigurationProvider = StepTrackerCoreModule_ProvidesImageSizeReductionConfigurationProviderFactory.create(parentComponentParam);
      this.providesUiSessionPropertiesProvider = StepTrackerCoreModule_ProvidesUiSessionPropertiesFactory.create(parentComponentParam);
      // Three stateless mapper factories are created inline, followed by the demonym provider, the
      // shared session and three parent-supplied property providers. The argument order must match
      // the mapper factory's parameters.
      this.documentFeatureConfigEntityToViewDataMapperProvider = DocumentFeatureConfigEntityToViewDataMapper_Factory.create(DocumentTypeEntityToViewDataMapper_Factory.create(), ObjectiveEntityToViewDataMapper_Factory.create(), DocumentCaptureStepEnumerator_Factory.create(), providesYdsDemonymProvider, providesSessionProvider, providesDocumentCapturePropertiesProvider, providesImageSizeReductionConfigurationProvider, providesUiSessionPropertiesProvider);
      this.providesCameraPropertiesProvider = StepTrackerCoreModule_ProvidesCameraPropertiesFactory.create(parentComponentParam);
      this.livenessFeatureConfigEntityToViewDataMapperProvider = LivenessFeatureConfigEntityToViewDataMapper_Factory.create(providesSessionProvider, providesCameraPropertiesProvider, providesUiSessionPropertiesProvider);
      this.biometricConsentFeatureConfigEntityToViewDataMapperProvider = BiometricConsentFeatureConfigEntityToViewDataMapper_Factory.create(providesSessionProvider);
      // Aggregates the document, liveness and biometric consent mappers. The view model then maps
      // the whole session configuration through this single mapper.
      this.sessionConfigurationEntityToViewDataMapperProvider = SessionConfigurationEntityToViewDataMapper_Factory.create(documentFeatureConfigEntityToViewDataMapperProvider, livenessFeatureConfigEntityToViewDataMapperProvider, biometricConsentFeatureConfigEntityToViewDataMapperProvider);
      // Memoized, so every view model created by this component reports through one tracker
      // instance.
      this.providesAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvidesAnalyticsTrackerFactory.create(AnalyticsTrackerFactory_Factory.create()));
      // The feature launcher, error-to-status mapper and exception mapper are created inline per
      // view model. Configuration, session finishing, status, view data mapping and analytics come
      // from the providers built above.
      this.stepTrackerViewModelProvider = StepTrackerViewModel_Factory.create(getSessionConfigurationUseCaseProvider, finishSessionHelperProvider, sessionStatusProvider, sessionConfigurationEntityToViewDataMapperProvider, FeatureLauncherFactory_Factory.create(), ErrorToSessionStatusTypeMapper_Factory.create(), ExceptionToFailureMapper_Factory.create(), providesAnalyticsTrackerProvider);
      this.providesStepTrackerViewModelProvider = ViewModelModule_ProvidesStepTrackerViewModelFactory.create(viewModelModuleParam, stepTrackerViewModelProvider);
      // Keys by StepTrackerViewModel.class. A view model class not registered in this map has no
      // provider in this component.
      this.viewModelProvidersMapProvider = MapProviderFactory.builder(1).put(StepTrackerViewModel.class, providesStepTrackerViewModelProvider).build();
      // SingleCheck caches the first result without DoubleCheck's locking, so this factory
      // provider is normally reused across fragment injections.
      this.savedStateHandleHolderViewModelFactoryProvider = SingleCheck.provider(SavedStateHandleHolderViewModelFactoryProvider_Factory.create(viewModelProvidersMapProvider));
      // Also cached with SingleCheck. Repeated inject calls on one component hand fragments the
      // same SavedStateViewModelFactory.
      this.providesSavedStateViewModelFactoryProvider = SingleCheck.provider(ViewModelModule_ProvidesSavedStateViewModelFactoryFactory.create(viewModelModuleParam, savedStateHandleHolderViewModelFactoryProvider));
    }

    /**
     * The only injection entry point. It delegates to the private helper and ignores the helper's
     * return value.
     */
    @Override
    public void inject(StepTrackerFragment yotiFragment) {
      injectStepTrackerFragment(yotiFragment);
    }

    /**
     * Sets two members and returns the same instance. The fragment must be injected before it uses
     * either member.
     */
    private StepTrackerFragment injectStepTrackerFragment(StepTrackerFragment instance) {
      // A new adapter is constructed on every injection. Fragments never share an adapter even
      // within one component.
      StepTrackerFragmentMembersInjector.injectStepsAdapter(instance, new StepTrackerListAdapter());
      // The cast is needed because the provider field is raw. It succeeds only if the view model
      // module's factory yields a SavedStateViewModelFactory.
      StepTrackerFragmentMembersInjector.injectSavedStateViewModelFactory(instance, (SavedStateViewModelFactory) providesSavedStateViewModelFactoryProvider.get());
      return instance;
    }
  }
}
