/*
 * Assembles the object graph for the identity-document capture flow and injects it into an
 * activity, six fragment types and a DocumentCaptureComponent that receives a core session. A
 * builder collects six required modules and creates the other six, then hands all twelve to a
 * private implementation. Its constructor runs initialize and then initializeSecondary, which wire
 * long-lived javax.inject providers and cache the shared ones with Dagger's DoubleCheck or
 * SingleCheck. Each inject method then fills its target through a members-injector, mixing objects
 * read from those cached providers with objects that private create methods build anew on every
 * call. Five class-keyed providers feed both the saved-state factory holder and the plain
 * view-model factory. The core session instead receives selection, scan and upload dependency
 * providers built by the create methods.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import Wc.h_2;
import dagger.internal.SingleCheck;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider_Factory;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory;
import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory_Factory;
import com.renbelia.mobile.android.documentcapture.data.AssessmentEntityToAssessmentResultMapper;
import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigurationRepository_Factory;
import com.renbelia.mobile.android.documentcapture.data.PageInfoEntityToDataMapper;
import com.renbelia.mobile.android.documentcapture.di.DocumentCaptureCoreSession;
import com.renbelia.mobile.android.documentcapture.di.IDocumentScanDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.di.IDocumentSelectionDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.di.IDocumentUploadDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper_Factory;
import com.renbelia.mobile.android.documentcapture.domain.ReduceDocumentImageSizeInteractor;
import com.renbelia.mobile.android.documentcapture.id.injection.automation.AutomationScanFragmentMembersInjector;
import com.renbelia.mobile.android.documentcapture.id.injection.activity.IdDocumentCaptureActivityMembersInjector;
import com.renbelia.mobile.android.documentcapture.id.injection.activity.ThrowableToFailureMapper;
import com.renbelia.mobile.android.documentcapture.id.data.IdDocumentDataRepository;
import com.renbelia.mobile.android.documentcapture.id.data.IdDocumentRepository;
import com.renbelia.mobile.android.documentcapture.id.data.IdScanConfigurationRepository_Factory;
import com.renbelia.mobile.android.documentcapture.id.data.NfcPassportCountriesRepository_Factory;
import com.renbelia.mobile.android.documentcapture.id.data.ScanConfigurationDataToEntityMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.data.local.NfcPassportCountriesLocalDataSource_Factory;
import com.renbelia.mobile.android.documentcapture.id.data.remote.RemoteDataSource;
import com.renbelia.mobile.android.documentcapture.id.data.remote.RemoteDocumentDataSource;
import com.renbelia.mobile.android.documentcapture.id.data.remote.ScanConfigurationService_Factory;
import com.renbelia.mobile.android.documentcapture.id.domain.CaptureStorage_Factory;
import com.renbelia.mobile.android.documentcapture.id.domain.GetNfcFlowTypeInteractor_Factory;
import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.IdDocumentScanGuidelinesFragmentMembersInjector;
import com.renbelia.mobile.android.documentcapture.id.injection.ApiServiceProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.DocumentCaptureCoreSessionMembersInjector;
import com.renbelia.mobile.android.documentcapture.id.injection.DocumentCaptureModule;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureInjector;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureViewModelFactories;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentScanDependencies;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentSelectionDependencies;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentUploadDependencies;
import com.renbelia.mobile.android.documentcapture.id.interactor.DocumentScanRepository;
import com.renbelia.mobile.android.documentcapture.id.interactor.DocumentUploadInteractor;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentCaptureResultMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentInfoMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentResultMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.IdDocumentScanErrorMapper;
import com.renbelia.mobile.android.documentcapture.id.mapper.MrtdChipMapper;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.DocumentPageReviewFragmentMembersInjector;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.DocumentScanFragmentMembersInjector;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.IdScanConfigurationEntityToViewDataMapper;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanFragmentFactory;
import com.renbelia.mobile.android.documentcapture.id.mapping.DocumentEducationalMapper;
import com.renbelia.mobile.android.documentcapture.id.mapping.DocumentSelectionMapper;
import com.renbelia.mobile.android.documentcapture.id.service.IdDocumentCaptureApiService;
import com.renbelia.mobile.android.documentcapture.id.adapter.DocumentTextExtractionErrorFragmentMembersInjector;
import com.renbelia.mobile.android.documentcapture.id.adapter.SessionStatusErrorMapper;
import com.renbelia.mobile.android.documentcapture.id.markers.VerifyYourDetailsFragment_MembersInjector;
import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentFeatureErrorToFailureMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.DocumentTypeEntityToIdDocumentScanGuidelinesViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesFragment;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewModel;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewModel_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.navigation.IdDocumentScanNavigatorProvider_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentCaptureGuidelinesProvider_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentCaptureResultToPageScanReviewViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentImageLoader_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentPageReviewFragment;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentReviewViewModel;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanFragment;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultsToDocumentScanResultViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanViewModel;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanViewModel_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.PageScanReviewViewModel_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanBitmapLoader;
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanErrorToEntityMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanErrorToSessionStatusTypeMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanFragmentFactoryWrapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.automation.AutomationScanFragment;
import com.renbelia.mobile.android.documentcapture.id.view.scan.automation.AutomationScanFragmentFactoryWrapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.selection.IdDocConfigToDocSelectionViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.selection.IdDocumentEducationalArgumentsToViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentTextExtractionErrorFragment;
import com.renbelia.mobile.android.documentcapture.id.view.upload.IdDocumentScanResultViewDataToEntityMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.upload.ScanResultViewDataMapper;
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionErrorViewModel_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorDependencies;
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadFeatureErrorEntitiesMapper;
import com.renbelia.mobile.android.documentcapture.id.view.verify.DocumentScanResultViewDataToBacCredentialMapper_Factory;
import com.renbelia.mobile.android.documentcapture.id.view.verify.NfcVerificationViewModel;
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsFragment;
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsViewModel_Factory;
import com.renbelia.mobile.android.documentcapture.view.DocumentFailureTypeToAlertTagMapper;
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureAlertTagToViewEventMapper;
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureErrorToFailureMapper;
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureErrorToFailureMapper_Factory;
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelperFactory_Impl;
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelper_Factory;
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentNavigationCoordinatorHelper;
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentStartDestinationResolver;
import com.renbelia.mobile.android.documentcapture.view.navigation.IScanNavigatorProvider;
import com.renbelia.mobile.android.documentcapture.view.selection.CaptureObjectiveTypeEntityToViewDataMapper;
import com.renbelia.mobile.android.documentcapture.view.selection.CaptureObjectiveTypeEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.view.selection.CountryEntityToViewDataMapper;
import com.renbelia.mobile.android.documentcapture.view.selection.CountryEntityToViewDataMapper_Factory;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper_Factory;
import com.renbelia.mobile.android.mrtd.MrtdCaptureLauncher;
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository_Factory;
import com.renbelia.mobile.android.mrtd.di.MrtdCoreModule;
import com.renbelia.mobile.android.mrtd.di.MrtdCoreModule_ProvideNfcAdapterFactory;
import com.renbelia.mobile.android.mrtd.di.MrtdCoreModule_ProvideNfcRepositoryFactory;
import com.renbelia.mobile.android.remote.ApiServiceFactory_Factory;
import com.renbelia.mobile.android.remote.MimeTypeProvider;
import com.renbelia.mobile.android.remote.MultiPartBodyFactory;
import com.renbelia.mobile.android.remote.UploadProgressCalculator;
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
import com.renbelia.mobile.android.yotidocs.common.BitmapFileDecoder;
import com.renbelia.mobile.android.yotidocs.common.BitmapFileDecoder_Factory;
import com.renbelia.mobile.android.yotidocs.common.ImageDimensionsReader;
import com.renbelia.mobile.android.yotidocs.common.ImageDimensionsReader_Factory;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_ApplicationContextFactory;
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule;
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule_ProvidesFeatureSessionScopeFactory;
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.CoroutineContextModule_ComputationCoroutineContextFactory;
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.CoroutineContextModule_IoCoroutineContextFactory;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper_Factory;
import com.renbelia.mobile.android.yotidocs.common.file.AssetToFileConverter;
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.ObjectiveTypeDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.di.ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule_ProvidesCountryCodeHelperFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule_ProvidesCountryCodesMapFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule_ProvidesExternalDemonymProviderFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule_ProvidesLocalisedCountriesProviderFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule_ProvidesYdsDemonymProviderFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.NavigationModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.NavigationModule_ProvidesNavigatorMediatorFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule_ProvidesRequirementIdFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule_SessionStatusPreferencesFactory;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule_SessionStatusRepositoryFactory;
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider;
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus_Factory;
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.ApplicantProfileDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.AssessmentTypeEntityToDataMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper_Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper_Factory;

/**
 * Holds no state of its own and only exposes the builder; the graph lives in the nested
 * implementation object that build returns.
 */
public final class IdDocumentCaptureComponent {

    /**
     * Private, so the outer class is never instantiated and callers must go through builder().
     */
    private IdDocumentCaptureComponent() {
    }

    /**
     * Returns a new, empty builder on every call, so modules set on one builder never appear in
     * another.
     */
    public static IdDocumentCaptureComponentBuilder builder() {
        return new IdDocumentCaptureComponentBuilder();
    }

    /**
     * Six modules have setters and are required by build: document capture, remote, coroutine
     * scope, resource configuration, common and country helper. The other six fields have no
     * setter here and are filled with default instances inside build.
     */
    public static final class IdDocumentCaptureComponentBuilder {
        /**
         * Stays null until build creates it. The same holds for ipTrackingModule,
         * idDocumentCaptureApiServiceModule, sessionStatusModule, navigationModule and
         * viewModelModule.
         */
        private MrtdCoreModule mrtdCoreModule;
        private RemoteModule remoteModule;
        private IpTrackingModule ipTrackingModule;
        private CoroutineScopeModule coroutineScopeModule;
        private ResourceConfigurationModule resourceConfigurationModule;
        private ApiServiceProvider idDocumentCaptureApiServiceModule;
        private DocumentCaptureModule idDocumentCaptureModule;
        private SessionStatusModule sessionStatusModule;
        private CommonModule commonModule;
        private NavigationModule navigationModule;
        private CountryHelperModule countryHelperModule;
        private IdDocumentCaptureViewModelFactories viewModelModule;

        /**
         * Private, so builders come only from IdDocumentCaptureComponent.builder().
         */
        private IdDocumentCaptureComponentBuilder() {
        }

        /**
         * checkNotNull throws NullPointerException on a null module, so a missing argument
         * surfaces at the setter rather than later in the graph. A second call simply replaces the
         * earlier module. Every setter returns this, so calls can be chained in any order before
         * build.
         */
        public IdDocumentCaptureComponentBuilder setIdDocumentCaptureModule(DocumentCaptureModule documentCaptureModule) {
            this.idDocumentCaptureModule = dagger.internal.Preconditions.checkNotNull(documentCaptureModule);
            return this;
        }

        /**
         * Required by build. Its providers supply the service location, session, Gson,
         * interceptors, OkHttp client and network response adapter factory that both API services
         * are built on.
         */
        public IdDocumentCaptureComponentBuilder setRemoteModule(RemoteModule remoteModule) {
            this.remoteModule = dagger.internal.Preconditions.checkNotNull(remoteModule);
            return this;
        }

        /**
         * Required. The graph takes only the feature session scope from it, cached once per
         * component and consumed by the IP repository.
         */
        public IdDocumentCaptureComponentBuilder setCoroutineScopeModule(CoroutineScopeModule coroutineScopeModule) {
            this.coroutineScopeModule = dagger.internal.Preconditions.checkNotNull(coroutineScopeModule);
            return this;
        }

        /**
         * Required. It supplies configuration preferences, the requirement id string and the
         * resource configuration data store, each cached once per component.
         */
        public IdDocumentCaptureComponentBuilder setResourceConfigurationModule(ResourceConfigurationModule resourceConfigurationModule) {
            this.resourceConfigurationModule = dagger.internal.Preconditions.checkNotNull(resourceConfigurationModule);
            return this;
        }

        /**
         * Required. Its application context provider is cached once and feeds every Context
         * argument in the graph, from the API service factory to the NFC adapter and the image
         * loaders.
         */
        public IdDocumentCaptureComponentBuilder setCommonModule(CommonModule commonModule) {
            this.commonModule = dagger.internal.Preconditions.checkNotNull(commonModule);
            return this;
        }

        /**
         * Required. The component also keeps this module as a field, because the create methods
         * for demonym providers, country code helpers and ISO-2 code providers call it again after
         * construction.
         */
        public IdDocumentCaptureComponentBuilder setCountryHelperModule(CountryHelperModule countryHelperModule) {
            this.countryHelperModule = dagger.internal.Preconditions.checkNotNull(countryHelperModule);
            return this;
        }

        /**
         * Modules that have a setter are passed with their class to dagger.internal.Preconditions.a and are never
         * replaced here. Modules without a setter are created when still null, which on this
         * builder is always the case.
         */
        public IdDocumentCaptureInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class when
            // the field is still null. Checks run in source order. With only remoteModule missing,
            // build passes this line, creates mrtdCoreModule and then fails at the remote check,
            // and that created default stays on the builder.
            dagger.internal.Preconditions.checkBuilderRequirement(this.idDocumentCaptureModule, DocumentCaptureModule.class);
            // Defaults are created only when the field is null, and they then remain on the
            // builder. Calling build twice on one builder therefore yields two components that
            // share these default module instances, while each component wires its own providers.
            if (this.mrtdCoreModule == null) {
                this.mrtdCoreModule = new MrtdCoreModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.remoteModule, RemoteModule.class);
            if (this.ipTrackingModule == null) {
                this.ipTrackingModule = new IpTrackingModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.coroutineScopeModule, CoroutineScopeModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.resourceConfigurationModule, ResourceConfigurationModule.class);
            if (this.idDocumentCaptureApiServiceModule == null) {
                this.idDocumentCaptureApiServiceModule = new ApiServiceProvider();
            }
            if (this.sessionStatusModule == null) {
                this.sessionStatusModule = new SessionStatusModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.commonModule, CommonModule.class);
            if (this.navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.countryHelperModule, CountryHelperModule.class);
            if (this.viewModelModule == null) {
                this.viewModelModule = new IdDocumentCaptureViewModelFactories();
            }
            // Passes all twelve modules in the order the implementation constructor declares them.
            // The builder keeps no reference to the component it returns.
            return new IdDocumentCaptureComponentImpl(this.idDocumentCaptureModule, this.mrtdCoreModule, this.remoteModule, this.ipTrackingModule, this.coroutineScopeModule, this.resourceConfigurationModule, this.idDocumentCaptureApiServiceModule, this.sessionStatusModule, this.commonModule, this.navigationModule, this.countryHelperModule, this.viewModelModule);
        }
    }

    /**
     * Implements every inject method of IdDocumentCaptureInjector. All provider fields are
     * assigned during construction and never reassigned afterwards, so objects cached inside
     * scoped providers live exactly as long as this component instance.
     */
    private static final class IdDocumentCaptureComponentImpl implements IdDocumentCaptureInjector {
        /**
         * Providers are held as raw javax.inject.Provider, so every read site casts the result of
         * get() to the type it expects. A wrong wiring shows up as a ClassCastException at that
         * cast rather than at compile time.
         */
        private javax.inject.Provider ipRepositoryProvider;
        private javax.inject.Provider providesIdDocumentScanGuidelinesViewModelProvider;
        private javax.inject.Provider providesIpRepositoryProvider;
        private javax.inject.Provider nfcAdapterProvider;
        private javax.inject.Provider networkConfigurationPreferencesProvider;
        private javax.inject.Provider nfcStateRepositoryProvider;
        private javax.inject.Provider networkConfigurationLocalDataSourceProvider;
        private javax.inject.Provider nfcRepositoryProvider;
        private javax.inject.Provider networkConfigurationRepositoryProvider;
        private javax.inject.Provider nfcPassportCountriesLocalDataSourceProvider;
        private javax.inject.Provider providesNetworkConfigurationRepositoryProvider;
        private javax.inject.Provider nfcPassportCountriesRepositoryProvider;
        private javax.inject.Provider getIpAddressUseCaseProvider;
        private javax.inject.Provider getNfcFlowTypeInteractorProvider;
        private javax.inject.Provider deviceMetadataFactoryProvider;
        private javax.inject.Provider captureStorageProvider;
        private javax.inject.Provider metadataInterceptorProvider;
        private javax.inject.Provider pageScanReviewViewDataMapperProvider;
        private javax.inject.Provider provideMetadataInterceptorProvider;
        private javax.inject.Provider countryCodeHelperProvider;
        private javax.inject.Provider authInterceptorProvider;
        private javax.inject.Provider bitmapFileDecoderProvider;
        private javax.inject.Provider setOfInterceptorProvider;
        private javax.inject.Provider imageDimensionsReaderProvider;
        private javax.inject.Provider okHttpClientProvider;
        private javax.inject.Provider scanResultViewDataToEntityMapperProvider;
        private javax.inject.Provider networkResponseAdapterFactoryProvider;
        private javax.inject.Provider documentScanViewModelProvider;
        private javax.inject.Provider idDocumentCaptureApiServiceProvider;
        private javax.inject.Provider providesDocumentScanViewModelProvider;
        private javax.inject.Provider configurationPreferencesProvider;
        private javax.inject.Provider pageScanReviewViewModelProvider;
        private javax.inject.Provider requirementIdProvider;
        private javax.inject.Provider providesPageScanReviewViewModelProvider;
        private javax.inject.Provider resourceConfigurationCacheDataStoreProvider;
        private javax.inject.Provider verifyYourDetailsViewModelProvider;
        private javax.inject.Provider resourceConfigurationDataStoreProvider;
        private javax.inject.Provider providesVerifyYourDetailsViewModelProvider;
        private javax.inject.Provider sessionConfigurationApiServiceProvider;
        private javax.inject.Provider documentImageLoaderProvider;
        private javax.inject.Provider taskToEntityMapperProvider;
        private javax.inject.Provider textExtractionErrorViewModelProvider;
        private javax.inject.Provider documentResourceConfigurationToEntityMapperProvider;
        private javax.inject.Provider providesTextExtractionErrorViewModelProvider;
        private javax.inject.Provider dataErrorToYdsErrorMapperProvider;
        private javax.inject.Provider viewModelMapProvider;
        private javax.inject.Provider documentResourceConfigurationRepositoryProvider;
        private javax.inject.Provider viewModelFactoryHolderProvider;
        private javax.inject.Provider scopedDocumentResourceConfigurationRepositoryProvider;
        private javax.inject.Provider guidelinesSavedStateViewModelFactoryProvider;
        private javax.inject.Provider scanConfigurationServiceProvider;
        private javax.inject.Provider scanNavigatorProvider;
        private javax.inject.Provider scanConfigurationDataToEntityMapperProvider;
        private javax.inject.Provider documentCaptureSavedStateViewModelFactoryProvider;
        private javax.inject.Provider idScanConfigurationRepositoryProvider;
        private javax.inject.Provider scanFragmentFactoryProvider;
        private javax.inject.Provider featureConfigurationProvider;
        private javax.inject.Provider documentReviewSavedStateViewModelFactoryProvider;
        private javax.inject.Provider idScanConfigurationEntityToViewDataMapperProvider;
        private javax.inject.Provider nfcVerificationSavedStateViewModelFactoryProvider;
        private javax.inject.Provider idDocumentScanDependenciesProvider;
        private javax.inject.Provider viewModelFactory;
        private javax.inject.Provider coreScanDependenciesProvider;
        private javax.inject.Provider applicationContext;
        private javax.inject.Provider scanConfigurationRepositoryProvider;
        private javax.inject.Provider countryCodesMapProvider;
        private javax.inject.Provider sessionStatusPreferencesProvider;
        private javax.inject.Provider iso2CountryCodeProvider;
        private javax.inject.Provider sessionStatusRepositoryProvider;
        private javax.inject.Provider localisedCountriesProvider;
        private javax.inject.Provider providesSessionStatusRepositoryProvider;
        private javax.inject.Provider serviceLocationProvider;
        private javax.inject.Provider sessionStatusProvider;
        private javax.inject.Provider apiServiceFactoryProvider;
        private javax.inject.Provider countryEntityToViewDataMapperProvider;
        private javax.inject.Provider typedLoggingInterceptorProvider;
        private javax.inject.Provider idDocConfigToDocSelectionViewDataMapperProvider;
        private javax.inject.Provider loggingInterceptorProvider;
        private javax.inject.Provider externalDemonymProvider;
        private javax.inject.Provider sessionProvider;
        private javax.inject.Provider ydsDemonymProvider;
        private javax.inject.Provider sessionIdInterceptorProvider;
        private javax.inject.Provider educationalArgumentsToViewDataMapperProvider;
        private javax.inject.Provider sessionInterceptorProvider;
        private javax.inject.Provider documentFeatureErrorToFailureMapperProvider;
        private javax.inject.Provider gsonProvider;
        private javax.inject.Provider idDocumentFeatureErrorToFailureMapperProvider;
        private javax.inject.Provider icanhazipApiServiceProvider;
        private javax.inject.Provider idDocumentSelectionDependenciesProvider;
        private javax.inject.Provider icanhazipIpRemoteDataSourceProvider;
        private javax.inject.Provider coreSelectionDependenciesProvider;
        private javax.inject.Provider ipifyApiServiceProvider;
        private javax.inject.Provider providesDocumentFeatureErrorToFailureMapperProvider;
        private javax.inject.Provider ipifyIpRemoteDataSourceProvider;
        private javax.inject.Provider entityToScanConfigurationViewDataMapperProvider;
        private javax.inject.Provider innerIpRemoteDataSourceProvider;
        private javax.inject.Provider documentFeatureErrorToSessionStatusTypeMapperProvider;
        private javax.inject.Provider ipRemoteDataSourceProvider;
        /**
         * Typed by its concrete factory class rather than Provider. It is read only once, as the
         * argument to DocumentViewModelHelperFactory_Impl.create.
         */
        private DocumentViewModelHelper_Factory documentViewModelHelperFactory;
        private javax.inject.Provider ipCacheDataSourceProvider;
        private javax.inject.Provider documentViewModelHelperFactoryProvider;
        private javax.inject.Provider featureSessionScopeProvider;
        private javax.inject.Provider idDocumentScanGuidelinesViewModelProvider;
        private final IdDocumentCaptureComponentImpl self = this;
        /**
         * Only these five modules are retained after construction, because the create methods and
         * the core session call into them later. The remaining modules are used solely while
         * initialize runs.
         */
        private final DocumentCaptureModule idDocumentCaptureModule;
        private final CountryHelperModule countryHelperModule;
        private final ApiServiceProvider idDocumentCaptureApiServiceModule;
        private final NavigationModule navigationModule;
        private final IdDocumentCaptureViewModelFactories viewModelModule;

        /**
         * Stores the five retained modules before any wiring, then wires the providers in two
         * passes. initializeSecondary must follow initialize because it reads
         * viewModelFactoryHolderProvider and viewModelMapProvider, which only initialize assigns.
         */
        private IdDocumentCaptureComponentImpl(DocumentCaptureModule documentCaptureModule, MrtdCoreModule mrtdCoreModule, RemoteModule remoteModule, IpTrackingModule ipTrackingModule, CoroutineScopeModule coroutineScopeModule, ResourceConfigurationModule resourceConfigurationModule, ApiServiceProvider idDocumentCaptureApiServiceModule, SessionStatusModule sessionStatusModule, CommonModule commonModule, NavigationModule navigationModule, CountryHelperModule countryHelperModule, IdDocumentCaptureViewModelFactories viewModelModule) {
            this.idDocumentCaptureModule = documentCaptureModule;
            this.idDocumentCaptureApiServiceModule = idDocumentCaptureApiServiceModule;
            this.navigationModule = navigationModule;
            this.countryHelperModule = countryHelperModule;
            this.viewModelModule = viewModelModule;
            initialize(documentCaptureModule, mrtdCoreModule, remoteModule, ipTrackingModule, coroutineScopeModule, resourceConfigurationModule, idDocumentCaptureApiServiceModule, sessionStatusModule, commonModule, navigationModule, countryHelperModule, viewModelModule);
            initializeSecondary(documentCaptureModule, mrtdCoreModule, remoteModule, ipTrackingModule, coroutineScopeModule, resourceConfigurationModule, idDocumentCaptureApiServiceModule, sessionStatusModule, commonModule, navigationModule, countryHelperModule, viewModelModule);
        }

        /**
         * Builds a fresh session on each call. The three dependency providers are produced from
         * arguments the create methods build anew, not read from the coreScanDependenciesProvider
         * or coreSelectionDependenciesProvider fields. Only the Context is shared, through the
         * cached applicationContext provider, and the feature configuration is requested from the
         * module directly.
         */
        private DocumentCaptureCoreSession createDocumentCaptureCoreSession() {
            return new DocumentCaptureCoreSession((Context) this.applicationContext.get(), createSelectionDependenciesProvider(), createScanDependenciesProvider(), createUploadDependenciesProvider(), IdDocumentCaptureModule_FeatureConfigurationFactory.featureConfiguration(this.idDocumentCaptureModule));
        }

        /**
         * Each public inject method delegates to a private method that fills the target and
         * returns it; that returned value is ignored here.
         */
        @Override
        public void inject(DocumentCaptureComponent documentCaptureComponent) {
            injectComponent(documentCaptureComponent);
        }

        private DocumentCaptureComponent injectComponent(DocumentCaptureComponent documentCaptureComponent) {
            // Every injection builds a new core session, so injecting the same target twice passes
            // it a second session made from new dependency objects.
            DocumentCaptureCoreSessionMembersInjector.setCoreSession(documentCaptureComponent, createDocumentCaptureCoreSession());
            return documentCaptureComponent;
        }

        @Override
        public void inject(IdDocumentCaptureActivity idDocumentCaptureActivity) {
            injectActivity(idDocumentCaptureActivity);
        }

        private IdDocumentCaptureActivity injectActivity(IdDocumentCaptureActivity idDocumentCaptureActivity) {
            // The start destination resolver is built anew for each activity from the feature
            // configuration. The factory provider, by contrast, comes from a SingleCheck and is
            // normally the same instance for every activity this component injects.
            IdDocumentCaptureActivityMembersInjector.setStartDestinationResolver(idDocumentCaptureActivity, createDocumentStartDestinationResolver());
            IdDocumentCaptureActivityMembersInjector.setViewModelFactoryProvider(idDocumentCaptureActivity, (SavedStateHandleHolderViewModelFactoryProvider) this.viewModelFactoryHolderProvider.get());
            return idDocumentCaptureActivity;
        }

        @Override
        public void inject(IdDocumentScanGuidelinesFragment idDocumentScanGuidelinesFragment) {
            injectGuidelinesFragment(idDocumentScanGuidelinesFragment);
        }

        private IdDocumentScanGuidelinesFragment injectGuidelinesFragment(IdDocumentScanGuidelinesFragment idDocumentScanGuidelinesFragment) {
            // The saved-state factory comes from a SingleCheck over the shared holder. The
            // navigation helper is new for each fragment but wraps the double-checked scan
            // navigator provider, so all guidelines fragments of one component share one navigator
            // provider.
            IdDocumentScanGuidelinesFragmentMembersInjector.injectViewModelFactory(idDocumentScanGuidelinesFragment, (SavedStateViewModelFactory) this.guidelinesSavedStateViewModelFactoryProvider.get());
            IdDocumentScanGuidelinesFragmentMembersInjector.injectNavigationHelper(idDocumentScanGuidelinesFragment, createDocumentNavigationCoordinatorHelper());
            // Both the alert-tag mapper and the view-event mapper are constructed with no
            // arguments, giving one new pair per injected fragment.
            IdDocumentScanGuidelinesFragmentMembersInjector.injectFailureMapper(idDocumentScanGuidelinesFragment, new DocumentFailureTypeToAlertTagMapper());
            IdDocumentScanGuidelinesFragmentMembersInjector.injectEventMapper(idDocumentScanGuidelinesFragment, new DocumentFeatureAlertTagToViewEventMapper());
            return idDocumentScanGuidelinesFragment;
        }

        @Override
        public void inject(DocumentScanFragment documentScanFragment) {
            injectScanFragment(documentScanFragment);
        }

        private DocumentScanFragment injectScanFragment(DocumentScanFragment documentScanFragment) {
            // The scan fragment factory is double-checked, so every DocumentScanFragment injected
            // by this component receives the same factory object.
            DocumentScanFragmentMembersInjector.injectViewModelFactory(documentScanFragment, (SavedStateViewModelFactory) this.documentCaptureSavedStateViewModelFactoryProvider.get());
            DocumentScanFragmentMembersInjector.injectScanFragmentFactory(documentScanFragment, (ScanFragmentFactory) this.scanFragmentFactoryProvider.get());
            // Each fragment gets its own MrtdCaptureLauncher, and VerifyYourDetailsFragment below
            // gets a separate one, so no two fragments share a launcher.
            DocumentScanFragmentMembersInjector.injectNfcLauncher(documentScanFragment, new MrtdCaptureLauncher());
            return documentScanFragment;
        }

        @Override
        public void inject(DocumentPageReviewFragment documentPageReviewFragment) {
            injectPageReviewFragment(documentPageReviewFragment);
        }

        /**
         * The scan bitmap loader slot receives a ScanBitmapLoader built on the application context and
         * the IO coroutine context.
         */
        private DocumentPageReviewFragment injectPageReviewFragment(DocumentPageReviewFragment documentPageReviewFragment) {
            // This view-model factory wraps the same holder provider that the guidelines and scan
            // fragments use, but through the document-review module method.
            DocumentPageReviewFragmentMembersInjector.injectViewModelFactory(documentPageReviewFragment, (SavedStateViewModelFactory) this.documentReviewSavedStateViewModelFactoryProvider.get());
            DocumentPageReviewFragmentMembersInjector.injectScanBitmapLoader(documentPageReviewFragment, createScanBitmapLoader());
            return documentPageReviewFragment;
        }

        @Override
        public void inject(VerifyYourDetailsFragment verifyYourDetailsFragment) {
            injectVerifyFragment(verifyYourDetailsFragment);
        }

        private VerifyYourDetailsFragment injectVerifyFragment(VerifyYourDetailsFragment verifyYourDetailsFragment) {
            // The holder this factory wraps is built from the class-keyed providers, where
            // NfcVerificationViewModel is paired with the verify-your-details view-model provider.
            VerifyYourDetailsFragment_MembersInjector.injectVerifyYourDetailsFragment(verifyYourDetailsFragment, (SavedStateViewModelFactory) this.nfcVerificationSavedStateViewModelFactoryProvider.get());
            VerifyYourDetailsFragment_MembersInjector.injectNfcCaptureLauncher(verifyYourDetailsFragment, new MrtdCaptureLauncher());
            return verifyYourDetailsFragment;
        }

        @Override
        public void inject(DocumentTextExtractionErrorFragment documentTextExtractionErrorFragment) {
            injectTextExtractionErrorFragment(documentTextExtractionErrorFragment);
        }

        private DocumentTextExtractionErrorFragment injectTextExtractionErrorFragment(DocumentTextExtractionErrorFragment documentTextExtractionErrorFragment) {
            // Unlike the other fragments, this one gets the plain view-model factory rather than a
            // saved-state one. Its error helper is a DocumentUploadInteractor built here, separate
            // from the one placed in the core session's upload dependencies.
            DocumentTextExtractionErrorFragmentMembersInjector.injectViewModelFactory(documentTextExtractionErrorFragment, createViewModelFactory());
            DocumentTextExtractionErrorFragmentMembersInjector.injectErrorHelper(documentTextExtractionErrorFragment, createDocumentUploadInteractor());
            return documentTextExtractionErrorFragment;
        }

        @Override
        public void inject(AutomationScanFragment automationScanFragment) {
            injectAutomationScanFragment(automationScanFragment);
        }

        private AutomationScanFragment injectAutomationScanFragment(AutomationScanFragment automationScanFragment) {
            // Receives only an asset converter over the application context; no view-model factory
            // is injected into this fragment.
            AutomationScanFragmentMembersInjector.injectAssetConverter(automationScanFragment, createAssetToFileConverter());
            return automationScanFragment;
        }

        private IDocumentScanDependenciesProvider createScanDependenciesProvider() {
            // The module method receives concrete scan dependencies assembled on this call.
            // Nothing here is cached, so each caller gets a result built from new mappers and
            // repositories.
            return IdDocumentCaptureModule_ProvidesCoreScanDependenciesProviderFactory.providesCoreScanDependenciesProvider(this.idDocumentCaptureModule, createScanDependencies());
        }

        private IdDocumentScanDependencies createScanDependencies() {
            // DocumentScanRepository takes no arguments. The data repository and view-data mapper
            // each build their own helpers, so two calls share only the scoped API service, data
            // store and requirement id.
            return new IdDocumentScanDependencies(new DocumentScanRepository(), createIdDocumentDataRepository(), createScanConfigurationViewDataMapper());
        }

        private IdDocumentDataRepository createIdDocumentDataRepository() {
            // The resource configuration data store and requirement id are double-checked, so
            // every IdDocumentDataRepository built by this component reads the same cache and the
            // same requirement id string. The three mappers are new for each repository.
            return new IdDocumentDataRepository(createRemoteDataSource(), (IResourceConfigurationCacheDataStore) this.resourceConfigurationDataStoreProvider.get(), (String) this.requirementIdProvider.get(), createDocumentTypeMapper(), new DocumentTypeEntityToDataMapper(), new RemoteErrorToYdsErrorMapper());
        }

        private DocumentInfoMapper createDocumentTypeMapper() {
            // The document info mapper nests a DocumentTypeDataToEntityMapper, giving the data
            // repository a data-to-entity path alongside the entity-to-data mapper passed beside
            // it.
            return new DocumentInfoMapper(new DocumentTypeDataToEntityMapper());
        }

        private RemoteDataSource createRemoteDataSource() {
            // Wraps the double-checked API service, so every remote data source of one component
            // talks through a single service instance.
            return new RemoteDataSource((IdDocumentCaptureApiService) this.idDocumentCaptureApiServiceProvider.get());
        }

        private IdScanConfigurationEntityToViewDataMapper createScanConfigurationViewDataMapper() {
            // Takes the same two kinds of input as
            // idScanConfigurationEntityToViewDataMapperProvider in initialize, but builds a
            // separate instance on every call.
            return new IdScanConfigurationEntityToViewDataMapper(new DocumentTypeEntityToViewDataMapper(), IdDocumentCaptureModule_FeatureConfigurationFactory.featureConfiguration(this.idDocumentCaptureModule));
        }

        private IDocumentSelectionDependenciesProvider createSelectionDependenciesProvider() {
            // The module receives selection dependencies built on this call, so the core session
            // never shares them with the coreSelectionDependenciesProvider chain.
            return IdDocumentCaptureModule_ProvidesCoreSelectionDependenciesProviderFactory.providesCoreSelectionDependenciesProvider(this.idDocumentCaptureModule, createSelectionDependencies());
        }

        private IdDocumentSelectionDependencies createSelectionDependencies() {
            // Three parts in constructor order: the selection mapper, the educational mapper built
            // on a demonym provider, and the throwable-to-failure mapper.
            return new IdDocumentSelectionDependencies(createSelectionObjectiveMapper(), createDemonymViewDataMapper(), createFailureAlertMapper());
        }

        private DocumentSelectionMapper createSelectionObjectiveMapper() {
            return new DocumentSelectionMapper(createCountryEntityToViewDataMapper(), new CaptureObjectiveTypeEntityToViewDataMapper());
        }

        private CountryEntityToViewDataMapper createCountryEntityToViewDataMapper() {
            // Only the localised countries provider is cached; it is double-checked in initialize,
            // so every country mapper shares one LocalisedCountriesProvider.
            return new CountryEntityToViewDataMapper((LocalisedCountriesProvider) this.localisedCountriesProvider.get(), new DocumentTypeEntityToViewDataMapper());
        }

        private ImageDimensionsReader createImageDimensionsReader() {
            // Builds its decoder through createBitmapFileDecoder, so each reader owns a separate
            // decoder.
            return new ImageDimensionsReader(createBitmapFileDecoder());
        }

        private BitmapFileDecoder createBitmapFileDecoder() {
            // The decoder runs on the IO coroutine context, while ScanResultViewDataMapper, which
            // holds the reader, is given the computation context.
            return new BitmapFileDecoder(CoroutineContextModule_IoCoroutineContextFactory.ioCoroutineContext());
        }

        private DocumentEducationalMapper createDemonymViewDataMapper() {
            return new DocumentEducationalMapper(createDemonymProvider());
        }

        private IDemonymProvider createDemonymProvider() {
            // Makes two module calls per invocation: first for the external demonym provider, then
            // for the provider that wraps it. Nothing is cached, so createCountryCodeHelper and
            // createDemonymViewDataMapper each trigger their own pair of calls.
            return CountryHelperModule_ProvidesYdsDemonymProviderFactory.providesYdsDemonymProvider(this.countryHelperModule, CountryHelperModule_ProvidesExternalDemonymProviderFactory.providesExternalDemonymProvider(this.countryHelperModule));
        }

        private ThrowableToFailureMapper createFailureAlertMapper() {
            // The failure chain nests three mappers: ThrowableToFailureMapper over
            // DocumentFeatureErrorToFailureMapper over ExceptionToFailureMapper.
            return new ThrowableToFailureMapper(createDocumentFeatureErrorToFailureMapper());
        }

        private DocumentFeatureErrorToFailureMapper createDocumentFeatureErrorToFailureMapper() {
            // A fresh ExceptionToFailureMapper per call. UploadFeatureErrorEntitiesMapper builds
            // its own, so no two mappers share one.
            return new DocumentFeatureErrorToFailureMapper(new ExceptionToFailureMapper());
        }

        private IDocumentUploadDependenciesProvider createUploadDependenciesProvider() {
            // Same pattern as the scan and selection providers: the module wraps upload
            // dependencies built on this call.
            return IdDocumentCaptureModule_ProvidesCoreUploadDependenciesProviderFactory.providesCoreUploadDependenciesProvider(this.idDocumentCaptureModule, createUploadDependencies());
        }

        private IdDocumentUploadDependencies createUploadDependencies() {
            // Six parts in constructor order: upload interactor, document repository, scan-result
            // mapper, upload error mapper, session status error mapper, and an image size reducer
            // whose type argument is inferred from the constructor parameter.
            return new IdDocumentUploadDependencies(createDocumentUploadInteractor(), createIdDocumentRepository(), createScanResultViewDataMapper(), createUploadFeatureMapper(), new SessionStatusErrorMapper(), new ReduceDocumentImageSizeInteractor<>());
        }

        private IdDocumentRepository createIdDocumentRepository() {
            // Reads the API service provider here and again inside createRemoteDocumentDataSource.
            // Because that provider is double-checked, both reads return the same service.
            return new IdDocumentRepository(createRemoteDocumentDataSource(), (IdDocumentCaptureApiService) this.idDocumentCaptureApiServiceProvider.get(), createDocumentCaptureResultMapper(), createAssessmentResultMapper(), createIdDocumentScanErrorMapper());
        }

        private RemoteDocumentDataSource createRemoteDocumentDataSource() {
            // Combines the two double-checked API services, a new progress calculator, the shared
            // requirement id and the upload dependency from the retained API-service module. That
            // call is the only use of idDocumentCaptureApiServiceModule after construction.
            return new RemoteDocumentDataSource(createMultiPartBodyFactory(), (IdDocumentCaptureApiService) this.idDocumentCaptureApiServiceProvider.get(), (SdkCoreApiService) this.sessionConfigurationApiServiceProvider.get(), new UploadProgressCalculator(), (String) this.requirementIdProvider.get(), this.idDocumentCaptureApiServiceModule.providesUploadDependency());
        }

        private MultiPartBodyFactory createMultiPartBodyFactory() {
            // The body factory and its MIME type provider both take the same cached Context.
            return new MultiPartBodyFactory((Context) this.applicationContext.get(), createMimeTypeProvider());
        }

        private MimeTypeProvider createMimeTypeProvider() {
            return new MimeTypeProvider((Context) this.applicationContext.get());
        }

        private DocumentCaptureResultMapper createDocumentCaptureResultMapper() {
            // Three argument-free mappers per call: page info, document type and MRTD chip.
            return new DocumentCaptureResultMapper(new PageInfoEntityToDataMapper(), new DocumentTypeEntityToDataMapper(), new MrtdChipMapper());
        }

        private AssessmentEntityToAssessmentResultMapper createAssessmentResultMapper() {
            // The assessment mapper wraps a new assessment type mapper on each call.
            return new AssessmentEntityToAssessmentResultMapper(new AssessmentTypeEntityToDataMapper());
        }

        private IdDocumentScanErrorMapper createIdDocumentScanErrorMapper() {
            // Pairs a document result mapper with a data error mapper, both new per scan error
            // mapper.
            return new IdDocumentScanErrorMapper(new DocumentResultMapper(), createDataErrorToYdsErrorMapper());
        }

        private DataErrorToYdsErrorMapper createDataErrorToYdsErrorMapper() {
            // Same composition as dataErrorToYdsErrorMapperProvider in initialize, but built
            // without a provider, so each scan error mapper gets its own instance.
            return new DataErrorToYdsErrorMapper(new RemoteErrorToYdsErrorMapper());
        }

        private UploadFeatureErrorEntitiesMapper createUploadFeatureMapper() {
            // Like every create method here, it requests the feature configuration straight from
            // the module on each call; the component holds no cached feature configuration object.
            return new UploadFeatureErrorEntitiesMapper(IdDocumentCaptureModule_FeatureConfigurationFactory.featureConfiguration(this.idDocumentCaptureModule), new ExceptionToFailureMapper());
        }

        private DocumentUploadInteractor createDocumentUploadInteractor() {
            // Built from the feature configuration alone. It is called both for the upload
            // dependencies and for the text extraction error fragment, producing a new interactor
            // each time.
            return new DocumentUploadInteractor(IdDocumentCaptureModule_FeatureConfigurationFactory.featureConfiguration(this.idDocumentCaptureModule));
        }

        private ScanResultViewDataMapper createScanResultViewDataMapper() {
            // Takes the same five kinds of argument, in the same order, as
            // scanResultViewDataToEntityMapperProvider in initialize. Here the country code helper
            // and ISO-2 provider come from create methods and are new on every call.
            return new ScanResultViewDataMapper(new DocumentTypeViewDataToEntityMapper(), createCountryCodeHelper(), createImageDimensionsReader(), createIso2CountryCodeProvider(), CoroutineContextModule_ComputationCoroutineContextFactory.computationCoroutineContext());
        }

        private ViewModelProvider.Factory createViewModelFactory() {
            // Wraps the SingleCheck ViewModelFactory through the view-model module; this is the
            // only use of the retained viewModelModule after construction.
            return IdDocumentCaptureViewModelModule_ProvidesViewModelFactory$documentcapture_id_productionReleaseFactory.providesViewModelFactory$documentcapture_id_productionRelease(this.viewModelModule,
                    (ViewModelFactory) this.viewModelFactory.get());
        }

        private DocumentNavigationCoordinatorHelper createDocumentNavigationCoordinatorHelper() {
            // The navigator provider is double-checked and shared. The mediator is requested from
            // the retained navigation module on every call, which is that field's only use.
            return new DocumentNavigationCoordinatorHelper((IScanNavigatorProvider) this.scanNavigatorProvider.get(), NavigationModule_ProvidesNavigatorMediatorFactory.providesNavigatorMediator(this.navigationModule));
        }

        private DocumentStartDestinationResolver createDocumentStartDestinationResolver() {
            // A new resolver per activity injection, built solely from the feature configuration.
            return new DocumentStartDestinationResolver(IdDocumentCaptureModule_FeatureConfigurationFactory.featureConfiguration(this.idDocumentCaptureModule));
        }

        private AssetToFileConverter createAssetToFileConverter() {
            // Uses the cached application Context rather than one passed in by the fragment.
            return new AssetToFileConverter((Context) this.applicationContext.get());
        }

        private CountryCodeHelper createCountryCodeHelper() {
            // Triggers its own pair of demonym module calls through createDemonymProvider.
            return CountryHelperModule_ProvidesCountryCodeHelperFactory.providesCountryCodeHelper(this.countryHelperModule, createDemonymProvider());
        }

        private Iso2CountryCodeProvider createIso2CountryCodeProvider() {
            // Requests the country codes map from the module directly instead of going through
            // countryCodesMapProvider, so each call gets whatever the module returns at that
            // moment.
            return new Iso2CountryCodeProvider(CountryHelperModule_ProvidesCountryCodesMapFactory.providesCountryCodesMap(this.countryHelperModule));
        }

        // Wires the providers of the graph; scoped ones are wrapped in double or single checks.
        private void initialize(DocumentCaptureModule documentCaptureModule, MrtdCoreModule mrtdCoreModule, RemoteModule remoteModule, IpTrackingModule ipTrackingModule, CoroutineScopeModule coroutineScopeModule, ResourceConfigurationModule resourceConfigurationModule, ApiServiceProvider apiServiceProvider, SessionStatusModule sessionStatusModule, CommonModule commonModule, NavigationModule navigationModule2, CountryHelperModule countryHelperModule2, IdDocumentCaptureViewModelFactories idDocumentCaptureViewModelFactories) {
            // DoubleCheck caches the first Context the module returns, so there is one Context per
            // component. Many providers below capture this field when they are created, so it has
            // to be assigned first.
            this.applicationContext = dagger.internal.DoubleCheck.provider(CommonModule_ApplicationContextFactory.create(commonModule));
            // The codes map and the ISO-2 provider are unscoped. The localised countries provider
            // built on them is double-checked, so it consults them only when it is first created.
            this.countryCodesMapProvider = CountryHelperModule_ProvidesCountryCodesMapFactory.create(countryHelperModule2);
            this.iso2CountryCodeProvider = Iso2CountryCodeProvider_Factory.create(this.countryCodesMapProvider);
            this.localisedCountriesProvider = dagger.internal.DoubleCheck.provider(CountryHelperModule_ProvidesLocalisedCountriesProviderFactory.create(countryHelperModule2, this.iso2CountryCodeProvider));
            // The API service factory combines service location and Context and is unscoped, so
            // each dependent's get() builds a new one. Gson and the OkHttp client that use it are
            // cached once.
            this.serviceLocationProvider = RemoteModule_ProvidesServiceLocationFactory.create(remoteModule);
            this.apiServiceFactoryProvider = ApiServiceFactory_Factory.create(this.serviceLocationProvider, this.applicationContext);
            this.typedLoggingInterceptorProvider = TypedLoggingInterceptor_Factory.create(this.apiServiceFactoryProvider);
            this.loggingInterceptorProvider = RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory.create(remoteModule, this.typedLoggingInterceptorProvider);
            // One session per component, shared by the session id interceptor, the auth
            // interceptor and the device metadata factory.
            this.sessionProvider = dagger.internal.DoubleCheck.provider(RemoteModule_ProvidesSessionFactory.create(remoteModule));
            this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(this.sessionProvider);
            this.sessionInterceptorProvider = RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory.create(remoteModule, this.sessionIdInterceptorProvider);
            this.gsonProvider = dagger.internal.DoubleCheck.provider(RemoteModule_ProvidesGsonFactory.create(remoteModule, this.apiServiceFactoryProvider));
            // Two separately cached IP lookup services share Gson and Context. Their data sources
            // are combined into the inner remote data source, which the next provider wraps, while
            // a cache data source is kept alongside.
            this.icanhazipApiServiceProvider = dagger.internal.DoubleCheck.provider(IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory.create(ipTrackingModule, this.gsonProvider, this.applicationContext));
            this.icanhazipIpRemoteDataSourceProvider = IcanhazipIpRemoteDataSource_Factory.create(this.icanhazipApiServiceProvider);
            this.ipifyApiServiceProvider = dagger.internal.DoubleCheck.provider(IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory.create(ipTrackingModule, this.gsonProvider, this.applicationContext));
            // Kept in a local as well as the field; the inner data source receives the local, and
            // both name the same factory object.
            IpifyIpRemoteDataSource_Factory ipifyIpRemoteDataSourceFactory = IpifyIpRemoteDataSource_Factory.create(this.ipifyApiServiceProvider);
            this.ipifyIpRemoteDataSourceProvider = ipifyIpRemoteDataSourceFactory;
            this.innerIpRemoteDataSourceProvider = IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModule, this.icanhazipIpRemoteDataSourceProvider, ipifyIpRemoteDataSourceFactory);
            this.ipRemoteDataSourceProvider = IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory.create(ipTrackingModule, this.innerIpRemoteDataSourceProvider);
            this.ipCacheDataSourceProvider = IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory.create(ipTrackingModule);
            // Cached feature session scope; the IP repository is its only consumer wired here.
            this.featureSessionScopeProvider = dagger.internal.DoubleCheck.provider(CoroutineScopeModule_ProvidesFeatureSessionScopeFactory.create(coroutineScopeModule));
            this.ipRepositoryProvider = IpRepository_Factory.create(this.ipRemoteDataSourceProvider, this.ipCacheDataSourceProvider, this.featureSessionScopeProvider);
            // The raw IP repository factory is wrapped in a DoubleCheck, and only this scoped
            // version reaches GetIpAddressUseCase, so every IP lookup in one component goes
            // through one repository.
            this.providesIpRepositoryProvider = dagger.internal.DoubleCheck.provider(IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory.create(ipTrackingModule, this.ipRepositoryProvider));
            // Preferences are cached. The local data source reads them with Gson on the IO
            // context, and the repository converts between data and entity forms with the two
            // mappers.
            this.networkConfigurationPreferencesProvider = dagger.internal.DoubleCheck.provider(NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory.create(this.applicationContext));
            this.networkConfigurationLocalDataSourceProvider = NetworkConfigurationLocalDataSource_Factory.create(this.networkConfigurationPreferencesProvider, this.gsonProvider, CoroutineContextModule_IoCoroutineContextFactory.create());
            this.networkConfigurationRepositoryProvider = NetworkConfigurationRepository_Factory.create(this.networkConfigurationLocalDataSourceProvider, NetworkConfigurationDataToEntityMapper_Factory.create(), NetworkConfigurationEntityToDataMapper_Factory.create());
            NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory networkConfigurationRepositoryFactory = NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory.create(this.networkConfigurationRepositoryProvider);
            this.providesNetworkConfigurationRepositoryProvider = networkConfigurationRepositoryFactory;
            // The IP use case needs both the scoped IP repository and the network configuration
            // repository; the device metadata factory then combines it with the shared session.
            GetIpAddressUseCase_Factory getIpAddressUseCaseFactory = GetIpAddressUseCase_Factory.create(this.providesIpRepositoryProvider, networkConfigurationRepositoryFactory);
            this.getIpAddressUseCaseProvider = getIpAddressUseCaseFactory;
            this.deviceMetadataFactoryProvider = DeviceMetadata_Factory_Factory.create(this.sessionProvider, getIpAddressUseCaseFactory);
            this.metadataInterceptorProvider = MetadataInterceptor_Factory.create(this.deviceMetadataFactoryProvider);
            this.provideMetadataInterceptorProvider = RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory.create(remoteModule, this.metadataInterceptorProvider);
            // The auth interceptor draws on the unscoped API service factory and the shared
            // session.
            this.authInterceptorProvider = RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory.create(remoteModule, this.apiServiceFactoryProvider, this.sessionProvider);
            // Passes the four interceptor providers in the order logging, session, metadata, auth.
            // The result is the only interceptor input to the OkHttp client on the next lines, so
            // an added interceptor has to join this chain.
            Wc.j_2 interceptorsProvider = Wc.j_2.a(4, 0).a(this.loggingInterceptorProvider).a(this.sessionInterceptorProvider).a(this.provideMetadataInterceptorProvider).a(this.authInterceptorProvider).b();
            this.setOfInterceptorProvider = interceptorsProvider;
            // One OkHttp client per component, shared by the ID document API service and the
            // session configuration API service.
            this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(RemoteModule_ProvidesOkHttpClientFactory.create(remoteModule, this.apiServiceFactoryProvider, interceptorsProvider));
            RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory networkResponseAdapterFactory = RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory.create(remoteModule);
            this.networkResponseAdapterFactoryProvider = networkResponseAdapterFactory;
            // The ID document API service receives Gson in addition to the client and adapter
            // factory; the session configuration service a few lines down is built without Gson.
            this.idDocumentCaptureApiServiceProvider = dagger.internal.DoubleCheck.provider(IdDocumentCaptureApiServiceModule_ProvidesApiServiceFactory.create(apiServiceProvider, this.apiServiceFactoryProvider, this.okHttpClientProvider, networkResponseAdapterFactory, this.gsonProvider));
            this.configurationPreferencesProvider = dagger.internal.DoubleCheck.provider(ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory.create(resourceConfigurationModule));
            // The requirement id is cached, so every repository and data source in this component
            // sees a single string for the component's whole lifetime.
            this.requirementIdProvider = dagger.internal.DoubleCheck.provider(ResourceConfigurationModule_ProvidesRequirementIdFactory.create(resourceConfigurationModule));
            // The cache data store uses preferences, requirement id, the IO context and Gson. The
            // module then wraps it, and the result is double-checked, so one data store backs the
            // document configuration repository, the scan configuration repository and every
            // IdDocumentDataRepository.
            this.resourceConfigurationCacheDataStoreProvider = ResourceConfigurationCacheDataStore_Factory.create(this.configurationPreferencesProvider, this.requirementIdProvider, CoroutineContextModule_IoCoroutineContextFactory.create(), this.gsonProvider);
            this.resourceConfigurationDataStoreProvider = dagger.internal.DoubleCheck.provider(ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory.create(resourceConfigurationModule, this.resourceConfigurationCacheDataStoreProvider));
            // Its instances are cast to SdkCoreApiService where RemoteDocumentDataSource is built.
            this.sessionConfigurationApiServiceProvider = dagger.internal.DoubleCheck.provider(IdDocumentCaptureApiServiceModule_ProvidesSessionConfigurationApiServiceFactory.create(apiServiceProvider, this.apiServiceFactoryProvider, this.okHttpClientProvider, this.networkResponseAdapterFactoryProvider));
            this.taskToEntityMapperProvider = TaskToEntityMapper_Factory.create(StateTypeToEntityMapper_Factory.create());
            // The resource configuration mapper nests document type, objective type, task and
            // applicant profile mappers; the task mapper is itself built on a state type mapper.
            this.documentResourceConfigurationToEntityMapperProvider = DocumentResourceConfigurationToEntityMapper_Factory.create(DocumentTypeDataToEntityMapper_Factory.create(), ObjectiveTypeDataToEntityMapper_Factory.create(), this.taskToEntityMapperProvider, ApplicantProfileDataToEntityMapper_Factory.create());
            DataErrorToYdsErrorMapper_Factory dataErrorToYdsErrorMapperFactory = DataErrorToYdsErrorMapper_Factory.create(RemoteErrorToYdsErrorMapper_Factory.create());
            this.dataErrorToYdsErrorMapperProvider = dataErrorToYdsErrorMapperFactory;
            // This unscoped repository factory is read only by the next line, which double-checks
            // it; only the scoped version reaches the view-model helper.
            this.documentResourceConfigurationRepositoryProvider = DocumentResourceConfigurationRepository_Factory.create(this.resourceConfigurationDataStoreProvider, this.documentResourceConfigurationToEntityMapperProvider, dataErrorToYdsErrorMapperFactory);
            this.scopedDocumentResourceConfigurationRepositoryProvider = dagger.internal.DoubleCheck.provider(this.documentResourceConfigurationRepositoryProvider);
            this.scanConfigurationServiceProvider = ScanConfigurationService_Factory.create(this.idDocumentCaptureApiServiceProvider);
            ScanConfigurationDataToEntityMapper_Factory scanConfigurationDataToEntityMapperFactory = ScanConfigurationDataToEntityMapper_Factory.create(DocumentTypeDataToEntityMapper_Factory.create());
            this.scanConfigurationDataToEntityMapperProvider = scanConfigurationDataToEntityMapperFactory;
            // The scan configuration repository reaches the API service through the scan
            // configuration service and also uses the cached data store and requirement id.
            this.idScanConfigurationRepositoryProvider = IdScanConfigurationRepository_Factory.create(this.scanConfigurationServiceProvider, this.resourceConfigurationDataStoreProvider, this.requirementIdProvider, scanConfigurationDataToEntityMapperFactory, DocumentTypeEntityToDataMapper_Factory.create(), RemoteErrorToYdsErrorMapper_Factory.create());
            // Unscoped, so each get() asks the module again. It feeds the scan view-data mapper,
            // the view-model helper, the page scan mapper and the text extraction error view
            // model.
            this.featureConfigurationProvider = IdDocumentCaptureModule_FeatureConfigurationFactory.create(documentCaptureModule);
            this.idScanConfigurationEntityToViewDataMapperProvider = IdScanConfigurationEntityToViewDataMapper_Factory.create(DocumentTypeEntityToViewDataMapper_Factory.create(), this.featureConfigurationProvider);
            // The scan dependencies provider takes a navigator provider factory, the scan
            // configuration repository and the view-data mapper. The module exposes it as the core
            // scan dependencies, from which the scan configuration repository, entity mapper and
            // scan navigator provider are all derived.
            this.idDocumentScanDependenciesProvider = IdDocumentScanDependenciesProvider_Factory.create(IdDocumentScanNavigatorProvider_Factory.create(), this.idScanConfigurationRepositoryProvider, this.idScanConfigurationEntityToViewDataMapperProvider);
            this.coreScanDependenciesProvider = IdDocumentCaptureModule_ProvidesCoreScanDependenciesProviderFactory.create(documentCaptureModule, this.idDocumentScanDependenciesProvider);
            // Double-checked, so the scan configuration repository is derived from the core scan
            // dependencies at most once per component, however many view-model helpers ask for it.
            this.scanConfigurationRepositoryProvider = dagger.internal.DoubleCheck.provider(IdDocumentCaptureCoreModule_ProvidesScanConfigurationRepositoryFactory.create(this.coreScanDependenciesProvider));
            this.sessionStatusPreferencesProvider = SessionStatusModule_SessionStatusPreferencesFactory.create(sessionStatusModule, this.applicationContext);
            this.sessionStatusRepositoryProvider = SessionStatusRepository_Factory.create(this.sessionStatusPreferencesProvider);
            this.providesSessionStatusRepositoryProvider = SessionStatusModule_SessionStatusRepositoryFactory.create(sessionStatusModule, this.sessionStatusRepositoryProvider);
            // Session status chain: Context to preferences, then repository, module wrapper and
            // SessionStatus. None of these is cached, and SessionStatus feeds the view-model
            // helper and three view models.
            this.sessionStatusProvider = SessionStatus_Factory.create(this.providesSessionStatusRepositoryProvider);
            this.countryEntityToViewDataMapperProvider = CountryEntityToViewDataMapper_Factory.create(this.localisedCountriesProvider, DocumentTypeEntityToViewDataMapper_Factory.create());
            this.idDocConfigToDocSelectionViewDataMapperProvider = IdDocConfigToDocSelectionViewDataMapper_Factory.create(this.countryEntityToViewDataMapperProvider, CaptureObjectiveTypeEntityToViewDataMapper_Factory.create());
            this.externalDemonymProvider = CountryHelperModule_ProvidesExternalDemonymProviderFactory.create(countryHelperModule2);
            this.ydsDemonymProvider = CountryHelperModule_ProvidesYdsDemonymProviderFactory.create(countryHelperModule2, this.externalDemonymProvider);
            this.educationalArgumentsToViewDataMapperProvider = IdDocumentEducationalArgumentsToViewDataMapper_Factory.create(this.ydsDemonymProvider);
            this.documentFeatureErrorToFailureMapperProvider = DocumentFeatureErrorToFailureMapper_Factory.create(ExceptionToFailureMapper_Factory.create());
            IdDocumentFeatureErrorToFailureMapper_Factory idDocumentFeatureErrorToFailureMapperFactory = IdDocumentFeatureErrorToFailureMapper_Factory.create(this.documentFeatureErrorToFailureMapperProvider);
            this.idDocumentFeatureErrorToFailureMapperProvider = idDocumentFeatureErrorToFailureMapperFactory;
            // Combines the config-to-selection view-data mapper, the educational arguments mapper
            // and the ID-document failure mapper. The module exposes them as core selection
            // dependencies, from which the failure mapper used by the view-model helper is taken.
            this.idDocumentSelectionDependenciesProvider = IdDocumentSelectionDependenciesProvider_Factory.create(this.idDocConfigToDocSelectionViewDataMapperProvider, this.educationalArgumentsToViewDataMapperProvider, idDocumentFeatureErrorToFailureMapperFactory);
            this.coreSelectionDependenciesProvider = IdDocumentCaptureModule_ProvidesCoreSelectionDependenciesProviderFactory.create(documentCaptureModule, this.idDocumentSelectionDependenciesProvider);
            this.providesDocumentFeatureErrorToFailureMapperProvider = IdDocumentCaptureCoreModule_ProvideDocumentFeatureErrorToFailureMapperFactory.create(this.coreSelectionDependenciesProvider);
            this.entityToScanConfigurationViewDataMapperProvider = IdDocumentCaptureCoreModule_ProvidesEntityToScanConfigurationViewDataMapperFactory.create(this.coreScanDependenciesProvider);
            DocumentFeatureErrorToSessionStatusTypeMapper_Factory documentFeatureErrorToSessionStatusTypeMapperFactory = DocumentFeatureErrorToSessionStatusTypeMapper_Factory.create(ErrorToSessionStatusTypeMapper_Factory.create());
            this.documentFeatureErrorToSessionStatusTypeMapperProvider = documentFeatureErrorToSessionStatusTypeMapperFactory;
            // Seven inputs: the scoped document resource repository, the scoped scan configuration
            // repository, session status, feature configuration, failure mapper, scan
            // configuration view-data mapper and the error-to-session-status mapper.
            this.documentViewModelHelperFactory = DocumentViewModelHelper_Factory.create(this.scopedDocumentResourceConfigurationRepositoryProvider, this.scanConfigurationRepositoryProvider, this.sessionStatusProvider, this.featureConfigurationProvider, this.providesDocumentFeatureErrorToFailureMapperProvider, this.entityToScanConfigurationViewDataMapperProvider, documentFeatureErrorToSessionStatusTypeMapperFactory);
            // Wraps the helper factory; the guidelines view model is its only consumer wired here.
            this.documentViewModelHelperFactoryProvider = DocumentViewModelHelperFactory_Impl.create(this.documentViewModelHelperFactory);
            this.idDocumentScanGuidelinesViewModelProvider = IdDocumentScanGuidelinesViewModel_Factory.create(this.documentViewModelHelperFactoryProvider, DocumentTypeViewDataToEntityMapper_Factory.create(), DocumentTypeEntityToIdDocumentScanGuidelinesViewDataMapper_Factory.create());
            // Each view-model factory is passed through its module method, and these
            // module-wrapped providers, not the raw view-model factories, are the ones collected
            // further down.
            this.providesIdDocumentScanGuidelinesViewModelProvider = IdDocumentCaptureViewModelModule_ProvidesIdDocumentScanGuidelinesViewModelFactory.create(idDocumentCaptureViewModelFactories, this.idDocumentScanGuidelinesViewModelProvider);
            // The NFC chain runs from the adapter built on Context, through the state repository,
            // to the repository from the MRTD module. A passport-countries repository reads local
            // data with Gson on the IO context, and both repositories feed the NFC flow type
            // interactor used by the scan view model.
            this.nfcAdapterProvider = MrtdCoreModule_ProvideNfcAdapterFactory.create(mrtdCoreModule, this.applicationContext);
            this.nfcStateRepositoryProvider = NfcStateRepository_Factory.create(this.nfcAdapterProvider);
            this.nfcRepositoryProvider = MrtdCoreModule_ProvideNfcRepositoryFactory.create(mrtdCoreModule, this.nfcStateRepositoryProvider);
            this.nfcPassportCountriesLocalDataSourceProvider = NfcPassportCountriesLocalDataSource_Factory.create(this.applicationContext, this.gsonProvider, CoroutineContextModule_IoCoroutineContextFactory.create());
            NfcPassportCountriesRepository_Factory nfcPassportCountriesRepositoryFactory = NfcPassportCountriesRepository_Factory.create(this.nfcPassportCountriesLocalDataSourceProvider);
            this.nfcPassportCountriesRepositoryProvider = nfcPassportCountriesRepositoryFactory;
            this.getNfcFlowTypeInteractorProvider = GetNfcFlowTypeInteractor_Factory.create(this.nfcRepositoryProvider, nfcPassportCountriesRepositoryFactory);
            // Capture storage works on the application context with the IO coroutine context.
            this.captureStorageProvider = CaptureStorage_Factory.create(this.applicationContext, CoroutineContextModule_IoCoroutineContextFactory.create());
            this.pageScanReviewViewDataMapperProvider = DocumentCaptureResultToPageScanReviewViewDataMapper_Factory.create(this.featureConfigurationProvider);
            this.countryCodeHelperProvider = CountryHelperModule_ProvidesCountryCodeHelperFactory.create(countryHelperModule2, this.ydsDemonymProvider);
            this.bitmapFileDecoderProvider = BitmapFileDecoder_Factory.create(CoroutineContextModule_IoCoroutineContextFactory.create());
            this.imageDimensionsReaderProvider = ImageDimensionsReader_Factory.create(this.bitmapFileDecoderProvider);
            // Same argument list as createScanResultViewDataMapper. The country code helper here
            // goes through ydsDemonymProvider, which wraps externalDemonymProvider.
            this.scanResultViewDataToEntityMapperProvider = IdDocumentScanResultViewDataToEntityMapper_Factory.create(DocumentTypeViewDataToEntityMapper_Factory.create(), this.countryCodeHelperProvider, this.imageDimensionsReaderProvider, this.iso2CountryCodeProvider, CoroutineContextModule_ComputationCoroutineContextFactory.create());
            // Ten dependencies. Five are field providers built above: NFC flow type, capture
            // storage, session status, the page scan mapper and the scan-result mapper. The other
            // five are argument-free mapper factories.
            this.documentScanViewModelProvider = DocumentScanViewModel_Factory.create(this.getNfcFlowTypeInteractorProvider, this.captureStorageProvider, this.sessionStatusProvider, DocumentScanResultViewDataToBacCredentialMapper_Factory.create(), this.pageScanReviewViewDataMapperProvider, DocumentScanResultsToDocumentScanResultViewDataMapper_Factory.create(), this.scanResultViewDataToEntityMapperProvider, ScanErrorToEntityMapper_Factory.create(), ExceptionToFailureMapper_Factory.create(), ScanErrorToSessionStatusTypeMapper_Factory.create());
            this.providesDocumentScanViewModelProvider = IdDocumentCaptureViewModelModule_ProvidesScanConfigurationViewModelFactory.create(idDocumentCaptureViewModelFactories, this.documentScanViewModelProvider);
            this.pageScanReviewViewModelProvider = PageScanReviewViewModel_Factory.create(this.sessionStatusProvider, ErrorToSessionStatusTypeMapper_Factory.create());
            this.providesPageScanReviewViewModelProvider = IdDocumentCaptureViewModelModule_ProvidesPageScanReviewViewModelFactory.create(idDocumentCaptureViewModelFactories, this.pageScanReviewViewModelProvider);
            // Depends only on the BAC credential mapper, the same mapper type the scan view model
            // receives.
            this.verifyYourDetailsViewModelProvider = VerifyYourDetailsViewModel_Factory.create(DocumentScanResultViewDataToBacCredentialMapper_Factory.create());
            this.providesVerifyYourDetailsViewModelProvider = IdDocumentCaptureViewModelModule_ProvidesVerifyYourDetailsViewModelFactory.create(idDocumentCaptureViewModelFactories, this.verifyYourDetailsViewModelProvider);
            DocumentImageLoader_Factory documentImageLoaderFactory = DocumentImageLoader_Factory.create(this.applicationContext, CoroutineContextModule_IoCoroutineContextFactory.create());
            this.documentImageLoaderProvider = documentImageLoaderFactory;
            // Combines feature configuration, the document image loader, cached localised
            // countries, a guidelines provider, session status and the error-to-session-status
            // mapper.
            this.textExtractionErrorViewModelProvider = TextExtractionErrorViewModel_Factory.create(this.featureConfigurationProvider, documentImageLoaderFactory, this.localisedCountriesProvider, DocumentCaptureGuidelinesProvider_Factory.create(), this.sessionStatusProvider, ErrorToSessionStatusTypeMapper_Factory.create());
            this.providesTextExtractionErrorViewModelProvider = IdDocumentCaptureViewModelModule_ProvidesGenericTextExtractionErrorViewModelFactory.create(idDocumentCaptureViewModelFactories, this.textExtractionErrorViewModelProvider);
            // Pairs five classes with the module-wrapped providers. DocumentReviewViewModel goes
            // with the page scan review provider, NfcVerificationViewModel with the
            // verify-your-details provider, and UploadErrorDependencies with the text extraction
            // error provider. Both the factory holder and the plain ViewModelFactory are built on
            // this one result.
            this.viewModelMapProvider = h_2.b(5)
                    .c(IdDocumentScanGuidelinesViewModel.class, this.providesIdDocumentScanGuidelinesViewModelProvider)
                    .c(DocumentScanViewModel.class, this.providesDocumentScanViewModelProvider)
                    .c(DocumentReviewViewModel.class, this.providesPageScanReviewViewModelProvider)
                    .c(NfcVerificationViewModel.class, this.providesVerifyYourDetailsViewModelProvider)
                    .c(UploadErrorDependencies.class, this.providesTextExtractionErrorViewModelProvider).b();
            // SingleCheck caches the holder after the first get(). Unlike DoubleCheck it does not
            // lock, so concurrent first calls may build more than one holder, but later calls see
            // the cached instance.
            this.viewModelFactoryHolderProvider = SingleCheck.provider(SavedStateHandleHolderViewModelFactoryProvider_Factory.create(this.viewModelMapProvider));
            // Each per-screen saved-state factory wraps the one shared holder provider: guidelines
            // here, document capture below, then document review and NFC verification in
            // initializeSecondary.
            this.guidelinesSavedStateViewModelFactoryProvider = SingleCheck.provider(IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForIdDocumentScanGuidelinesFactory.create(idDocumentCaptureViewModelFactories, this.viewModelFactoryHolderProvider));
            // Double-checked and derived from the core scan dependencies; the navigation helper of
            // every guidelines fragment receives this instance.
            this.scanNavigatorProvider = dagger.internal.DoubleCheck.provider(IdDocumentCaptureCoreModule_ProvidesScanNavigatorProviderFactory.create(this.coreScanDependenciesProvider));
            this.documentCaptureSavedStateViewModelFactoryProvider = SingleCheck.provider(IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentCaptureFactory.create(idDocumentCaptureViewModelFactories, this.viewModelFactoryHolderProvider));
            // The document capture module produces the scan fragment factory from the
            // ScanFragmentFactoryWrapper and AutomationScanFragmentFactoryWrapper factories, and
            // the result is cached once per component.
            this.scanFragmentFactoryProvider = dagger.internal.DoubleCheck.provider(IdDocumentCaptureModule_ProvidesScanFragmentFactoryFactory.create(documentCaptureModule, ScanFragmentFactoryWrapper_Factory.create(), AutomationScanFragmentFactoryWrapper_Factory.create()));
        }

        /**
         * Completes the wiring that initialize starts. It must run afterwards because each of the
         * three providers assigned here captures a field that initialize sets.
         */
        private void initializeSecondary(DocumentCaptureModule documentCaptureModule, MrtdCoreModule mrtdCoreModule, RemoteModule remoteModule, IpTrackingModule ipTrackingModule, CoroutineScopeModule coroutineScopeModule, ResourceConfigurationModule resourceConfigurationModule, ApiServiceProvider apiServiceProvider, SessionStatusModule sessionStatusModule, CommonModule commonModule, NavigationModule navigationModule2, CountryHelperModule countryHelperModule2, IdDocumentCaptureViewModelFactories idDocumentCaptureViewModelFactories) {
            this.documentReviewSavedStateViewModelFactoryProvider = SingleCheck.provider(IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentReviewFactory.create(idDocumentCaptureViewModelFactories, this.viewModelFactoryHolderProvider));
            this.nfcVerificationSavedStateViewModelFactoryProvider = SingleCheck.provider(IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentNfcVerificationFactory.create(idDocumentCaptureViewModelFactories, this.viewModelFactoryHolderProvider));
            // The plain ViewModelFactory shares its view-model input with the holder but is a
            // separate cached object. Only the text extraction error fragment receives it, through
            // createViewModelFactory.
            this.viewModelFactory = SingleCheck.provider(ViewModelFactory_Factory.create(this.viewModelMapProvider));
        }

        /**
         * Built fresh for each page-review fragment injection; the component caches nothing about
         * the loader.
         */
        private ScanBitmapLoader createScanBitmapLoader() {
            return new ScanBitmapLoader((Context) this.applicationContext.get(), CoroutineContextModule_IoCoroutineContextFactory.ioCoroutineContext());
        }
    }
}
