/*
 * Six of StepTrackerCoreModule's seven provider methods return the types these members give. The
 * image size reduction provider has no counterpart here.
 */
package com.renbelia.mobile.android.yotisdkcore.dependencies

import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.CaptureCameraProperties
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties
import com.renbelia.mobile.android.yotisdkcore.shared.DeleteSessionTokenRepository
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationFilterProcessor

/**
 * What a session gives the step tracker: its configuration and token repositories, which sources
 * it shows and how the features behave.
 */
interface SessionDependencies {
    /**
     * Options of the type nested in SessionConfigurationFilterProcessor, used to filter the
     * configuration.
     */
    val stepTrackerSource: SessionConfigurationFilterProcessor.FilterOptions
    /**
     * The source of the configuration; its suspending fetch yields either an error or a
     * SessionConfigurationEntity.
     */
    val sessionConfigurationRepository: ISessionConfigurationRepository
    /**
     * The repository typed for deleting the session token.
     */
    val tokenRepository: DeleteSessionTokenRepository
    val unusedDependency: Nothing?
    fun getCaptureCameraProperties(): CaptureCameraProperties
    fun getDocumentCaptureProperties(): DocumentCaptureProperties
    fun getUiSessionProperties(): UiSessionProperties
}
