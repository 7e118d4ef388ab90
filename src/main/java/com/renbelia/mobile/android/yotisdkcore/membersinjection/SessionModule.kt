/*
 * Supplies session dependencies by exposing the two injected repositories through
 * SessionDependencies. It adds fixed settings: an END_USER filter source for the step tracker and
 * constant camera, document-capture and UI property objects. The property objects are built once
 * per module instance, so each getter returns the same object on every call.
 */
package com.renbelia.mobile.android.yotisdkcore.membersinjection

import com.renbelia.mobile.android.yotisdkcore.core.data.SessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SourceTypeEntity
import com.renbelia.mobile.android.yotisdkcore.dependencies.SessionDependencies
import com.renbelia.mobile.android.yotisdkcore.shared.DeleteSessionTokenRepository
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.CaptureCameraProperties
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.DeleteSessionTokenRepositoryImpl
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationFilterProcessor
import javax.inject.Inject

internal class SessionModule @Inject constructor(
    ydsTokenRepository: DeleteSessionTokenRepositoryImpl,
    ydsStepRepository: SessionConfigurationRepository
) : SessionDependencies {

    override val stepTrackerSource: SessionConfigurationFilterProcessor.FilterOptions =
        SessionConfigurationFilterProcessor.FilterOptions(SourceTypeEntity.END_USER)

    /**
     * The injected repositories are exposed as their interface types without wrapping.
     */
    override val sessionConfigurationRepository: ISessionConfigurationRepository = ydsStepRepository

    override val tokenRepository: DeleteSessionTokenRepository = ydsTokenRepository

    /**
     * Typed as Nothing?, so null is the only value this property can ever hold.
     */
    override val unusedDependency: Nothing? = null

    private val cameraProperties = CaptureCameraProperties(false)

    private val documentProperties = DocumentCaptureProperties(true)

    private val uiProperties = UiSessionProperties(true, false, true, true)

    override fun getCaptureCameraProperties(): CaptureCameraProperties {
        return cameraProperties
    }

    override fun getDocumentCaptureProperties(): DocumentCaptureProperties {
        return documentProperties
    }

    override fun getUiSessionProperties(): UiSessionProperties {
        return uiProperties
    }
}
