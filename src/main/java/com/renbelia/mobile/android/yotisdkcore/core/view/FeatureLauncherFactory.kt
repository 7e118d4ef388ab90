package com.renbelia.mobile.android.yotisdkcore.core.view

import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKDocumentCaptureDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKSupplementaryDocumentCaptureDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKZoomLivenessDependencyNotFoundError
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import javax.inject.Inject

/**
 * Each feature is a module of its own; its launcher is found by class name, and a feature that is
 * not in the app fails with the dependency-not-found error of its kind.
 */
class FeatureLauncherFactory @Inject constructor() {

    fun create(launcherType: String?): FeatureLauncher = try {
        Class.forName(launcherType ?: throw ClassNotFoundException("no launcher"))
            .getDeclaredConstructor().newInstance() as FeatureLauncher
    } catch (e: ReflectiveOperationException) {
        throw notFound(launcherType, e)
    }

    private fun notFound(launcherType: String?, cause: Throwable): YotiSDKDependencyNotFoundError = when (launcherType) {
        FeatureTypeEntity.ID_DOCUMENT.launcher -> YotiSDKDocumentCaptureDependencyNotFoundError(cause)
        FeatureTypeEntity.SUPPLEMENTARY_DOCUMENT.launcher -> YotiSDKSupplementaryDocumentCaptureDependencyNotFoundError(cause)
        else -> YotiSDKZoomLivenessDependencyNotFoundError(cause)
    }
}
