/*
 * The seven provider methods give the step tracker's graph everything it takes from its session.
 * CoreComponent extends this interface, so the parent component exposes these methods, and
 * StepTrackerComponent injects StepTrackerFragment.
 */
package com.renbelia.mobile.android.yotisdkcore.di

import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.ImageSizeReductionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.CaptureCameraProperties
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties
import com.renbelia.mobile.android.yotisdkcore.shared.DeleteSessionTokenRepository
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationFilterProcessor

/**
 * What the step tracker's graph takes from the session it runs in.
 */
interface StepTrackerCoreModule {
    /**
     * Camera settings, of the same type that SessionDependencies.getCaptureCameraProperties
     * returns.
     */
    fun providesCameraProperties(): CaptureCameraProperties
    fun providesDocumentCaptureProperties(): DocumentCaptureProperties
    /**
     * The only input here with no matching member in SessionDependencies.
     */
    fun providesImageSizeReductionConfigurationProvider(): ImageSizeReductionConfigurationEntity.Provider
    /**
     * The same options type as SessionDependencies.stepTrackerSource.
     */
    fun providesSessionConfigurationFilterOptions(): SessionConfigurationFilterProcessor.FilterOptions
    fun providesSessionTokenRepository(): DeleteSessionTokenRepository
    /**
     * Returns the same type as SessionDependencies.sessionConfigurationRepository.
     */
    fun providesStepRepository(): ISessionConfigurationRepository
    fun providesUiSessionProperties(): UiSessionProperties
}

/**
 * The parent of the step tracker's graph: the running session.
 */
interface CoreComponent : StepTrackerCoreModule

interface StepTrackerComponent {
    /**
     * Fills StepTrackerFragment's dependencies from this graph.
     */
    fun inject(yotiFragment: com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerFragment)
}
