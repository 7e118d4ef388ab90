package com.renbelia.mobile.android.documentcapture.id.di

import androidx.activity.result.ActivityResultLauncher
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
        return true
    }

    companion object {
        private val instance = DocumentCaptureFeature()

        @JvmStatic
        fun get(): DocumentCaptureFeature = instance
    }
}
