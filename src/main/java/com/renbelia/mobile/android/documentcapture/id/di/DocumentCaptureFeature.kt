package com.renbelia.mobile.android.documentcapture.id.di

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

    var configuration: DocumentCaptureConfiguration? = null
        private set

    var isRetry: Boolean = false
        private set

    fun start(
        featureConfiguration: FeatureConfiguration,
        activityLauncher: ActivityResultLauncher<FeatureLauncherInput>,
        retry: Boolean
    ) {
        configuration = featureConfiguration as DocumentCaptureConfiguration
        isRetry = retry
        activityLauncher.launch(FeatureLauncherInput(IdDocumentCaptureActivity::class))
    }

    /**
     * The activity's part of the capture's graph: its start destination from the step's
     * configuration. Returns false when no step was started.
     */
    fun inject(activity: IdDocumentCaptureActivity): Boolean {
        val configuration = configuration ?: return false
        IdDocumentCaptureActivityMembersInjector.setStartDestinationResolver(activity, DocumentStartDestinationResolver(configuration))
        activity.supportFragmentManager.fragmentFactory = ScreenFactory(activity, configuration)
        return true
    }

    /**
     * Gives the capture's screens in the build their coordinator, view models and countries (the
     * part of the graph IdDocumentCaptureComponent that they use).
     */
    private class ScreenFactory(activity: IdDocumentCaptureActivity, configuration: DocumentCaptureConfiguration) : FragmentFactory() {
        private val countries = CountryHelperModule().let { it.providesLocalisedCountriesProvider(Iso2CountryCodeProvider(it.providesCountryCodesMap())) }
        private val sessionStatus = SessionStatus(SessionStatusRepository(SessionStatusModule().sessionStatusPreferences(activity.applicationContext)))
        private val viewModels = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            DocumentSelectionViewModel::class.java to Provider {
                DocumentSelectionViewModel_Factory.newInstance(
                    NoScanHelperFactory, sessionStatus, DocumentSelectionMapper(CountryEntityToViewDataMapper(countries, DocumentTypeEntityToViewDataMapper()), CaptureObjectiveTypeEntityToViewDataMapper()),
                    DocumentTypeViewDataToEntityMapper(), ExceptionToFailureMapper(), DocumentFeatureErrorToSessionStatusTypeMapper(ErrorToSessionStatusTypeMapper()), configuration
                )
            },
            CountrySelectionViewModel::class.java to Provider {
                CountrySelectionViewModel_Factory.newInstance(CountryViewDataFilter(CountryNameSanitizer(DiacriticalMarksSanitizer(), PunctuationMarksSanitizer()), countries, Dispatchers.Default))
            }
        )

        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            super.instantiate(classLoader, className).also {
                when (it) {
                    is DocumentSelectionFragment -> {
                        it.coordinator = DocumentSelectionCoordinator(NavigatorMediator())
                        it.viewModelFactory = ViewModelFactory(viewModels)
                        it.localisedCountriesProvider = countries
                    }
                    is CountrySelectionFragment -> CountrySelectionFragment_MembersInjector.create(
                        { CountrySelectionCoordinator(NavigatorMediator()) }, { ViewModelFactory(viewModels) }, { countries }
                    ).injectMembers(it)
                }
            }
    }

    /** The scan's shared helper needs the scan configuration repository, which is not in the build yet. */
    private object NoScanHelperFactory : DocumentViewModelHelperFactory {
        override fun create(owner: CoroutineScope, savedStateHandle: SavedStateHandle): DocumentViewModelHelper =
            throw UnsupportedOperationException("the scan configuration repository is not in the build yet")
    }

    companion object {
        private val instance = DocumentCaptureFeature()

        @JvmStatic
        fun get(): DocumentCaptureFeature = instance
    }
}
