/*
 * Supplies the core graph's dependencies to the step tracker by reading them from
 * SessionDependencies: camera, document-capture and UI properties, the filter source, the token
 * repository and the session-configuration repository. StepTrackerLauncher gets it by injection
 * and stores it as the tracker fragment's parent graph.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di

import android.content.Context
import com.renbelia.mobile.android.yotisdkcore.dependencies.SessionDependencies
import com.renbelia.mobile.android.yotisdkcore.di.CoreComponent
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.ImageSizeReductionConfigurationEntity
import javax.inject.Inject

/**
 * The running session as the step tracker's parent graph sees it.
 */
class StepTrackerCoreSession @Inject constructor(
    val context: Context,
    private val sessionProvider: SessionDependencies
) : CoreComponent {
    override fun providesCameraProperties() = sessionProvider.getCaptureCameraProperties()
    override fun providesDocumentCaptureProperties() = sessionProvider.getDocumentCaptureProperties()
    /**
     * Not taken from the session: each call returns a new Provider.
     */
    override fun providesImageSizeReductionConfigurationProvider() = ImageSizeReductionConfigurationEntity.Provider()
    override fun providesSessionConfigurationFilterOptions() = sessionProvider.stepTrackerSource
    override fun providesSessionTokenRepository() = sessionProvider.tokenRepository
    override fun providesStepRepository() = sessionProvider.sessionConfigurationRepository
    override fun providesUiSessionProperties() = sessionProvider.getUiSessionProperties()
}
