/*
 * Holds the process-wide state of one ID document capture and wires the capture's object graph
 * without a generated component. start records the step's configuration and retry flag on the
 * singleton, then launches IdDocumentCaptureActivity. The activity calls inject, which builds a
 * ScreenFactory from that configuration, installs it as the fragment factory and registers it with
 * IdDocumentCaptureComponentHolder. ScreenFactory creates shared repositories, mappers and
 * view-model providers, and hands them to fragments either in instantiate or through its inject
 * overloads. apiService builds the Retrofit client behind every server call.
 */
package com.renbelia.mobile.android.documentcapture.id.di

import android.content.Context
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigurationRepository
import com.renbelia.mobile.android.documentcapture.id.data.DocumentScanDataSource
import com.renbelia.mobile.android.documentcapture.id.data.remote.ScanConfigurationService
import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.GuidelinesViewDataMapper
import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.IdDocumentScanGuidelinesFragmentMembersInjector
import com.renbelia.mobile.android.documentcapture.id.injection.scan.IdScanConfigurationEntityToViewDataMapper
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentInfoMapper
import com.renbelia.mobile.android.documentcapture.id.service.IdDocumentCaptureApiService
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesFragment
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewModel
import com.renbelia.mobile.android.documentcapture.id.view.navigation.IdDocumentScanNavigatorProvider
import com.renbelia.mobile.android.documentcapture.view.DocumentFailureTypeToAlertTagMapper
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureErrorToFailureMapper
import com.renbelia.mobile.android.documentcapture.id.injection.activity.ThrowableToFailureMapper
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureAlertTagToViewEventMapper
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentNavigationCoordinatorHelper
import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationDataToEntityMapper
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationEntityToDataMapper
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationLocalDataSource
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationRepository
import com.renbelia.mobile.android.remote.di.IpTrackingModule
import com.renbelia.mobile.android.remote.di.NetworkConfigurationModule
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.remote.interceptor.MetadataInterceptor
import com.renbelia.mobile.android.remote.interceptor.SessionIdInterceptor
import com.renbelia.mobile.android.remote.interceptor.TypedLoggingInterceptor
import com.renbelia.mobile.android.remote.ip_tracking.data.IpRepository
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipIpRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyIpRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.domain.GetIpAddressUseCase
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ObjectiveTypeDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.ApplicantProfileDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator
import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.documentcapture.id.mapping.DocumentSelectionMapper
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelper
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelperFactory
import com.renbelia.mobile.android.documentcapture.view.selection.*
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.text.DiacriticalMarksSanitizer
import com.renbelia.mobile.android.yotidocs.common.text.PunctuationMarksSanitizer
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper
import com.renbelia.mobile.android.documentcapture.data.AssessmentEntityToAssessmentResultMapper
import com.renbelia.mobile.android.documentcapture.data.PageInfoEntityToDataMapper
import com.renbelia.mobile.android.documentcapture.domain.ReduceDocumentImageSizeInteractor
import com.renbelia.mobile.android.documentcapture.domain.UploadDocumentUseCase
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.documentcapture.id.data.IdDocumentRepository
import com.renbelia.mobile.android.documentcapture.id.data.NfcPassportCountriesRepository
import com.renbelia.mobile.android.documentcapture.id.data.local.NfcPassportCountriesLocalDataSource
import com.renbelia.mobile.android.documentcapture.id.data.remote.RemoteDocumentDataSource
import com.renbelia.mobile.android.documentcapture.id.domain.CaptureStorage
import com.renbelia.mobile.android.documentcapture.id.domain.DocumentScanInteractor
import com.renbelia.mobile.android.documentcapture.id.injection.scan.DocumentPageReviewFragmentMembersInjector
import com.renbelia.mobile.android.documentcapture.id.injection.scan.DocumentScanFragmentMembersInjector
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToEntityMapper
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanFragmentDependencies
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanFragmentFactory
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentCaptureResultMapper
import com.renbelia.mobile.android.documentcapture.id.mapper.MrtdChipMapper
import com.renbelia.mobile.android.documentcapture.id.markers.VerifyYourDetailsFragment_MembersInjector
import com.renbelia.mobile.android.documentcapture.id.navigation.DocumentUploadRepository
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentPageReviewFragment
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentReviewViewModel
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanFragment
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultMapper
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanViewModel
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanViewModel_Factory
import com.renbelia.mobile.android.documentcapture.id.view.scan.PageScanReviewViewDataMapper
import com.renbelia.mobile.android.documentcapture.id.view.scan.PageScanReviewViewModel_Factory
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanBitmapLoader
import com.renbelia.mobile.android.documentcapture.id.adapter.DocumentTextExtractionErrorFragmentMembersInjector
import com.renbelia.mobile.android.documentcapture.id.data.TextExtractionExceptionToEntityMapper_Factory
import com.renbelia.mobile.android.documentcapture.id.data.UploadExceptionToEntityMapper_Factory
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentCaptureGuidelinesProvider_Factory
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentTextExtractionErrorFragment
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentUploadPresenter
import com.renbelia.mobile.android.documentcapture.id.view.selection.IdDocumentEducationalArgumentsToViewDataMapper_Factory
import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalFragment
import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalViewModel
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionErrorViewModel_Factory
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorDependencies
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorToSessionStatusTypeMapper_Factory
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorToViewDataMapper_Factory
import com.renbelia.mobile.android.documentcapture.id.view.verify.NfcVerificationViewModel
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsFragment
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsStatus
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsViewModel_Factory
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadErrorFragment
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadErrorFragment_MembersInjector
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadFragment
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadFragment_MembersInjector
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadViewModel
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadViewModel_Factory
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanFragmentFactoryWrapper
import com.renbelia.mobile.android.mrtd.MrtdCaptureLauncher
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository
import com.renbelia.mobile.android.mrtd.di.MrtdCoreModule
import com.renbelia.mobile.android.remote.MimeTypeProvider
import com.renbelia.mobile.android.remote.MultiPartBodyFactory
import com.renbelia.mobile.android.remote.UploadProgressCalculator
import com.renbelia.mobile.android.yotidocs.common.BitmapFileDecoder
import com.renbelia.mobile.android.yotidocs.common.ImageDimensionsReader
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.AssessmentTypeEntityToDataMapper
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.renbelia.mobile.android.documentcapture.id.injection.activity.IdDocumentCaptureActivityMembersInjector
import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentCaptureActivity
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentStartDestinationResolver
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput

/**
 * The ID document capture feature: keeps the step's configuration for the capture's screens and
 * starts the capture activity (the launch input names only the activity).
 */
class DocumentCaptureFeature private constructor() {

    /**
     * Written only by start and never cleared, so after the first start, inject keeps finding the
     * last step's configuration. While it is null, inject returns false and wires nothing.
     */
    var configuration: DocumentCaptureConfiguration? = null
        private set

    /**
     * The retry flag from the most recent start; false until start runs.
     */
    var isRetry: Boolean = false
        private set

    /**
     * Must run before the activity calls inject, because inject reads the configuration stored
     * here.
     */
    fun start(
        featureConfiguration: FeatureConfiguration,
        activityLauncher: ActivityResultLauncher<FeatureLauncherInput>,
        retry: Boolean
    ) {
        // The cast throws ClassCastException for any other FeatureConfiguration subtype. Because
        // it runs first, neither configuration nor isRetry changes in that case.
        configuration = featureConfiguration as DocumentCaptureConfiguration
        isRetry = retry
        // Launched only after both fields hold this call's values, so the activity's later inject
        // sees them.
        activityLauncher.launch(FeatureLauncherInput(IdDocumentCaptureActivity::class))
    }

    /**
     * The activity's part of the capture's graph: its start destination from the step's
     * configuration. Returns false when no step was started.
     */
    fun inject(activity: IdDocumentCaptureActivity): Boolean {
        // Kotlin cannot smart-cast a mutable property, so a local val holds the non-null
        // configuration for the rest of the method.
        val configuration = configuration ?: return false
        // The resolver gets the same configuration object that ScreenFactory receives on the next
        // line.
        IdDocumentCaptureActivityMembersInjector.setStartDestinationResolver(activity, DocumentStartDestinationResolver(configuration))
        // Each inject call builds a new ScreenFactory, so a recreated activity gets fresh
        // repositories, presenters and view-model providers instead of the previous ones.
        val screens = ScreenFactory(activity, configuration)
        // From here on, every fragment this manager instantiates passes through
        // ScreenFactory.instantiate. Fragments that already exist are not revisited.
        activity.supportFragmentManager.fragmentFactory = screens
        // The same object is registered as the injector, so fragments that inject themselves and
        // fragments filled in instantiate share one set of repositories and one session status.
        IdDocumentCaptureComponentHolder.getInstance().setFeatureComponent(screens)
        return true
    }

    /**
     * Gives the capture's screens in the build their coordinator, view models and countries (the
     * part of the graph IdDocumentCaptureComponent that they use).
     */
    private class ScreenFactory(activity: IdDocumentCaptureActivity, private val configuration: DocumentCaptureConfiguration) : FragmentFactory(), IdDocumentCaptureInjector {
        /**
         * Only the application context is kept. The activity is a plain constructor parameter, not
         * a property, so the long-lived objects below do not hold on to it.
         */
        private val context = activity.applicationContext
        /**
         * One mapper instance shared by the resource configuration repository and the document
         * repository, so both turn data errors into the same SDK errors.
         */
        private val errors = DataErrorToYdsErrorMapper(RemoteErrorToYdsErrorMapper())
        /**
         * Reads through ResourceConfigurationCacheDataStore, given this step's requirementId,
         * Dispatchers.IO and a plain Gson, and maps the result to entities. The same repository
         * goes to every DocumentViewModelHelper and to the upload use case.
         */
        private val resourceConfiguration = DocumentResourceConfigurationRepository(
            ResourceConfigurationCacheDataStore(SessionConfigurationModule(context).`providesConfigurationPreferences$yoti_sdk_core_productionRelease`(),
                configuration.resourceConfiguration.requirementId, Dispatchers.IO, Gson()),
            DocumentResourceConfigurationToEntityMapper(DocumentTypeDataToEntityMapper(), ObjectiveTypeDataToEntityMapper(),
                TaskToEntityMapper(StateTypeToEntityMapper()), ApplicantProfileDataToEntityMapper()), errors)
        /**
         * The scan configuration source calls the server through its own apiService client,
         * separate from api below. It maps remote errors with its own RemoteErrorToYdsErrorMapper
         * rather than errors.
         */
        private val scanConfiguration = DocumentScanDataSource(ScanConfigurationService(apiService(context)),
            DocumentInfoMapper(DocumentTypeDataToEntityMapper()), DocumentTypeEntityToDataMapper(), RemoteErrorToYdsErrorMapper())
        /**
         * One scan navigator per ScreenFactory, reused by every guidelines injection.
         */
        private val scanNavigator = IdDocumentScanNavigatorProvider()
        /**
         * Localised country list built once and shared by the document selection mapper, the
         * country filter, the text-extraction error view model and the fragments filled in
         * instantiate.
         */
        private val countries = CountryHelperModule().let { it.providesLocalisedCountriesProvider(Iso2CountryCodeProvider(it.providesCountryCodesMap())) }
        /**
         * A single SessionStatus passed to every view model and helper that reports status, so
         * they all work on the same instance.
         */
        private val sessionStatus = SessionStatus(SessionStatusRepository(SessionStatusModule().sessionStatusPreferences(activity.applicationContext)))
        /**
         * Client for uploads and assessment results. apiService builds a complete client stack on
         * each call, so this is a different client from the scan configuration's.
         */
        private val api = apiService(context)
        /**
         * NFC state over the application context's NFC adapter, handed to the scan view model's
         * interactor.
         */
        private val nfcStateRepository = MrtdCoreModule().let { it.provideNfcRepository(NfcStateRepository(it.provideNfcAdapter(context))) }
        /**
         * Module instance used for the demonym providers and the country-code helper below;
         * countries was built from a separate instance.
         */
        private val countryHelper = CountryHelperModule()
        /**
         * One presenter shared by the scan and upload view models. Its ImageDimensionsReader uses
         * a BitmapFileDecoder given Dispatchers.IO, and the presenter itself is given
         * Dispatchers.Default.
         */
        private val uploadPresenter = DocumentUploadPresenter(
            DocumentTypeViewDataToEntityMapper(), countryHelper.providesCountryCodeHelper(countryHelper.providesYdsDemonymProvider(countryHelper.providesExternalDemonymProvider())),
            ImageDimensionsReader(BitmapFileDecoder(Dispatchers.IO)), Iso2CountryCodeProvider(countryHelper.providesCountryCodesMap()), Dispatchers.Default
        )
        /**
         * Upload chain: DocumentCaptureResultMapper turns the entity into a DocumentUpload with
         * page info, document type and chip. RemoteDocumentDataSource then sends it as multipart
         * parts over api. Failures become entities through UploadExceptionToEntityMapper, which
         * also receives errors.
         */
        private val documentRepository = IdDocumentRepository(
            RemoteDocumentDataSource(MultiPartBodyFactory(context, MimeTypeProvider(context)), api, UploadProgressCalculator()), api,
            DocumentCaptureResultMapper(PageInfoEntityToDataMapper(), DocumentTypeEntityToDataMapper(), MrtdChipMapper()),
            AssessmentEntityToAssessmentResultMapper(AssessmentTypeEntityToDataMapper()), errors,
            UploadExceptionToEntityMapper_Factory.newInstance(TextExtractionExceptionToEntityMapper_Factory.newInstance(), errors)
        )
        /**
         * A new DocumentViewModelHelper is made on each create call. It is bound to the calling
         * view model's scope and saved state, but shares this factory's repositories, session
         * status and configuration.
         */
        private val helperFactory = object : DocumentViewModelHelperFactory {
            override fun create(owner: CoroutineScope, savedStateHandle: SavedStateHandle) = DocumentViewModelHelper(
                owner, savedStateHandle, resourceConfiguration, scanConfiguration, sessionStatus, configuration,
                DocumentFeatureErrorToFailureMapper(ExceptionToFailureMapper()),
                IdScanConfigurationEntityToViewDataMapper(DocumentTypeEntityToViewDataMapper()),
                DocumentFeatureErrorToSessionStatusTypeMapper(ErrorToSessionStatusTypeMapper())
            )
        }
        /**
         * Providers run lazily: a view model, and every object built inside its lambda, is created
         * only when a factory asks for that class key, and anew on each request.
         */
        private val viewModels = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            DocumentSelectionViewModel::class.java to Provider {
                // Document selection maps countries through the shared list and gets fresh failure
                // and session-status mappers on each provider call.
                DocumentSelectionViewModel_Factory.newInstance(
                    helperFactory, sessionStatus, DocumentSelectionMapper(CountryEntityToViewDataMapper(countries, DocumentTypeEntityToViewDataMapper()), CaptureObjectiveTypeEntityToViewDataMapper()),
                    DocumentTypeViewDataToEntityMapper(), ThrowableToFailureMapper(DocumentFeatureErrorToFailureMapper(ExceptionToFailureMapper())), DocumentFeatureErrorToSessionStatusTypeMapper(ErrorToSessionStatusTypeMapper()), configuration
                )
            },
            CountrySelectionViewModel::class.java to Provider {
                // The country filter works over the shared country list with Dispatchers.Default
                // and a name sanitizer built from the diacritical and punctuation sanitizers.
                CountrySelectionViewModel_Factory.newInstance(CountryViewDataFilter(CountryNameSanitizer(DiacriticalMarksSanitizer(), PunctuationMarksSanitizer()), countries, Dispatchers.Default))
            },
            DocumentEducationalViewModel::class.java to Provider {
                DocumentEducationalViewModel(
                    IdDocumentEducationalArgumentsToViewDataMapper_Factory.newInstance(countryHelper.providesYdsDemonymProvider(countryHelper.providesExternalDemonymProvider())),
                    sessionStatus, ThrowableToFailureMapper(DocumentFeatureErrorToFailureMapper(ExceptionToFailureMapper())),
                    DocumentFeatureErrorToSessionStatusTypeMapper(ErrorToSessionStatusTypeMapper()), configuration
                )
            },
            IdDocumentScanGuidelinesViewModel::class.java to Provider {
                // Shares helperFactory with document selection, so both view models read the same
                // resource and scan configuration sources.
                IdDocumentScanGuidelinesViewModel(helperFactory, DocumentTypeViewDataToEntityMapper(), GuidelinesViewDataMapper())
            },
            DocumentScanViewModel::class.java to Provider {
                // Each run of this provider builds a new NfcPassportCountriesRepository. Its
                // cached list therefore lasts only as long as that view model's interactor, and a
                // new scan view model reads the raw resource again.
                DocumentScanViewModel_Factory.newInstance(
                    DocumentScanInteractor(nfcStateRepository, NfcPassportCountriesRepository(NfcPassportCountriesLocalDataSource(context, Gson(), Dispatchers.IO))),
                    CaptureStorage(context, Dispatchers.IO), sessionStatus, VerifyYourDetailsStatus(), PageScanReviewViewDataMapper(configuration),
                    DocumentScanResultMapper(), uploadPresenter, ScanErrorToEntityMapper(), ExceptionToFailureMapper(), ScanErrorToSessionStatusTypeMapper()
                )
            },
            DocumentReviewViewModel::class.java to Provider { PageScanReviewViewModel_Factory.newInstance(sessionStatus, ErrorToSessionStatusTypeMapper()) },
            NfcVerificationViewModel::class.java to Provider { VerifyYourDetailsViewModel_Factory.newInstance(VerifyYourDetailsStatus()) },
            DocumentUploadViewModel::class.java to Provider {
                // The upload use case gets documentRepository and resourceConfiguration, the same
                // instances as the rest of this graph, so uploads go through the api client above.
                DocumentUploadViewModel_Factory.newInstance(
                    UploadDocumentUseCase(documentRepository, resourceConfiguration), ReduceDocumentImageSizeInteractor<IDocumentEntity>(), null,
                    uploadPresenter, sessionStatus, UploadErrorToSessionStatusTypeMapper_Factory.newInstance(),
                    UploadErrorToViewDataMapper_Factory.newInstance(configuration, ExceptionToFailureMapper())
                )
            },
            UploadErrorDependencies::class.java to Provider {
                // Registered under the UploadErrorDependencies key rather than the view model's
                // own class, so a factory must be asked for that key to get this view model.
                TextExtractionErrorViewModel_Factory.newInstance(configuration, ScanBitmapLoader(context, Dispatchers.IO), countries,
                    DocumentCaptureGuidelinesProvider_Factory.newInstance(), sessionStatus, ErrorToSessionStatusTypeMapper())
            }
        )
        /**
         * Shared factory provider over viewModels. The guidelines injection builds its own from
         * the same map, while the text-extraction error and selection screens use a plain
         * ViewModelFactory instead.
         */
        private val savedStateFactories = SavedStateHandleHolderViewModelFactoryProvider(viewModels)

        override fun inject(idDocumentScanGuidelinesFragment: IdDocumentScanGuidelinesFragment) {
            // A new factory provider over viewModels, built on each injection. It draws on the
            // same providers as savedStateFactories, so the view model is constructed the same
            // way.
            IdDocumentScanGuidelinesFragmentMembersInjector.injectViewModelFactory(idDocumentScanGuidelinesFragment,
                SavedStateHandleHolderViewModelFactoryProvider(viewModels).create(IdDocumentScanGuidelinesViewModel::class.java))
            // Navigation goes through this ScreenFactory's scanNavigator, with a fresh
            // NavigatorMediator on each injection.
            IdDocumentScanGuidelinesFragmentMembersInjector.injectNavigationHelper(idDocumentScanGuidelinesFragment,
                DocumentNavigationCoordinatorHelper(scanNavigator, NavigatorMediator()))
            IdDocumentScanGuidelinesFragmentMembersInjector.injectFailureMapper(idDocumentScanGuidelinesFragment, DocumentFailureTypeToAlertTagMapper())
            IdDocumentScanGuidelinesFragmentMembersInjector.injectEventMapper(idDocumentScanGuidelinesFragment, DocumentFeatureAlertTagToViewEventMapper())
        }

        override fun inject(documentScanFragment: DocumentScanFragment) {
            // The scan screen's view model comes from savedStateFactories. A new
            // ScanFragmentFactory and MrtdCaptureLauncher are made on every injection.
            DocumentScanFragmentMembersInjector.injectViewModelFactory(documentScanFragment, savedStateFactories.create(DocumentScanViewModel::class.java))
            DocumentScanFragmentMembersInjector.injectScanFragmentFactory(documentScanFragment, ScanFragmentFactory(ScanFragmentDependencies()))
            DocumentScanFragmentMembersInjector.injectNfcLauncher(documentScanFragment, MrtdCaptureLauncher())
        }

        override fun inject(documentPageReviewFragment: DocumentPageReviewFragment) {
            DocumentPageReviewFragmentMembersInjector.injectViewModelFactory(documentPageReviewFragment, savedStateFactories.create(DocumentReviewViewModel::class.java))
            // A new loader per injection, given Dispatchers.IO as its context.
            DocumentPageReviewFragmentMembersInjector.injectScanBitmapLoader(documentPageReviewFragment, ScanBitmapLoader(context, Dispatchers.IO))
        }

        override fun inject(verifyYourDetailsFragment: VerifyYourDetailsFragment) {
            // This view model gets a new VerifyYourDetailsStatus, a separate instance from the one
            // given to the scan view model.
            VerifyYourDetailsFragment_MembersInjector.injectViewModelFactory(verifyYourDetailsFragment, savedStateFactories.create(NfcVerificationViewModel::class.java))
            VerifyYourDetailsFragment_MembersInjector.injectNfcCaptureLauncher(verifyYourDetailsFragment, MrtdCaptureLauncher())
        }

        override fun inject(documentUploadFragment: DocumentUploadFragment) {
            DocumentUploadFragment_MembersInjector.injectViewModelFactory(documentUploadFragment, savedStateFactories.create(DocumentUploadViewModel::class.java))
            // Each upload-related screen gets its own DocumentUploadRepository over the same step
            // configuration.
            DocumentUploadFragment_MembersInjector.injectUploadNavigationProvider(documentUploadFragment, DocumentUploadRepository(configuration))
        }

        override fun inject(documentTextExtractionErrorFragment: DocumentTextExtractionErrorFragment) {
            // Uses a plain ViewModelFactory, and this screen's view model is registered under the
            // UploadErrorDependencies key.
            DocumentTextExtractionErrorFragmentMembersInjector.injectViewModelFactory(documentTextExtractionErrorFragment, ViewModelFactory(viewModels))
            DocumentTextExtractionErrorFragmentMembersInjector.injectErrorHelper(documentTextExtractionErrorFragment, DocumentUploadRepository(configuration))
        }

        override fun inject(documentUploadErrorFragment: DocumentUploadErrorFragment) {
            // Only the navigator provider is set here; this screen gets no view-model factory from
            // ScreenFactory.
            DocumentUploadErrorFragment_MembersInjector.injectNavigatorProvider(documentUploadErrorFragment, DocumentUploadRepository(configuration))
        }

        /**
         * The base FragmentFactory creates the fragment from its class name, then three screen
         * types get members assigned. Any other fragment is returned unchanged.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            super.instantiate(classLoader, className).also {
                when (it) {
                    is DocumentSelectionFragment -> {
                        // FragmentFactory.instantiate runs before the fragment is attached, so
                        // these properties are set before its lifecycle can read them.
                        it.coordinator = DocumentSelectionCoordinator(NavigatorMediator())
                        it.viewModelFactory = ViewModelFactory(viewModels)
                        it.localisedCountriesProvider = countries
                    }
                    is DocumentEducationalFragment -> it.viewModelFactory = savedStateFactories.create(DocumentEducationalViewModel::class.java)
                    is CountrySelectionFragment -> CountrySelectionFragment_MembersInjector.create(
                        { CountrySelectionCoordinator(NavigatorMediator()) }, { ViewModelFactory(viewModels) }, { countries }
                    ).injectMembers(it)
                }
            }
    }

    companion object {
        /**
         * Created eagerly. get() always returns this one instance, so configuration and isRetry
         * are shared across the process.
         */
        private val instance = DocumentCaptureFeature()

        @JvmStatic
        fun get(): DocumentCaptureFeature = instance

        /** The ID document API over the SDK's HTTP plumbing (session id, device metadata, token). */
        private fun apiService(context: Context): IdDocumentCaptureApiService {
            // Builds a new RemoteModule and client stack on every call; this function keeps
            // nothing between calls.
            val remoteModule = RemoteModule()
            val session = remoteModule.providesSession()
            // Its service location supplies the base URL used when the Retrofit instance is built
            // at the end.
            val apiServiceFactory = ApiServiceFactory(remoteModule.providesServiceLocation(), context)
            // One Gson from the factory serves network configuration storage, both IP lookup
            // services and Retrofit's converter, so all of them read and write JSON the same way.
            val gson = apiServiceFactory.makeGson()
            val networkConfiguration = NetworkConfigurationRepository(
                NetworkConfigurationLocalDataSource(NetworkConfigurationModule.providesNetworkConfigurationPreferences(context), gson),
                NetworkConfigurationDataToEntityMapper(), NetworkConfigurationEntityToDataMapper())
            val ip = IpTrackingModule()
            // Two remote IP data sources are combined into one, then wrapped together with a cache
            // data source and the feature session's coroutine scope.
            val ipRepository = ip.providesIpRepository(IpRepository(
                ip.providesIpRemoteDataSource(ip.providesInnerIpRemoteDataSource(
                    IcanhazipIpRemoteDataSource(ip.providesIcanhazipApiService(gson, context)),
                    IpifyIpRemoteDataSource(ip.providesIpifyApiService(gson, context)))),
                ip.providesIpCacheDataSource(), CoroutineScopeModule().providesFeatureSessionScope()))
            // The DeviceMetadata factory gets the session and an IP-address use case over
            // ipRepository and networkConfiguration.
            val metadata = MetadataInterceptor(DeviceMetadata.Factory(session, GetIpAddressUseCase(ipRepository, networkConfiguration)))
            // The session-id interceptor, the auth interceptor and the device metadata all receive
            // the same session object obtained above.
            val client = remoteModule.providesOkHttpClient(apiServiceFactory, setOf(
                remoteModule.`provideLoggingInterceptor$remote_productionRelease`(TypedLoggingInterceptor(apiServiceFactory)),
                remoteModule.`provideSessionInterceptor$remote_productionRelease`(SessionIdInterceptor(session)),
                remoteModule.`provideMetadataInterceptor$remote_productionRelease`(metadata),
                remoteModule.`provideAuthInterceptor$remote_productionRelease`(apiServiceFactory, session)))
            // NetworkResponseAdapterFactory makes service methods return a response wrapper
            // instead of throwing on HTTP or network errors. The repositories then unwrap that
            // wrapper with toEither and getBodyOrThrowRemoteError. Request and response bodies use
            // the shared gson.
            return Retrofit.Builder().baseUrl(apiServiceFactory.serviceLocation.url).client(client)
                .addCallAdapterFactory(NetworkResponseAdapterFactory()).addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(IdDocumentCaptureApiService::class.java)
        }
    }
}
