package com.renbelia.mobile.android.yotisdkcore.core.view

import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKDocumentCaptureDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKSupplementaryDocumentCaptureDependencyNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSDKZoomLivenessDependencyNotFoundError
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import javax.inject.Inject

/**
 * Each feature is a module of its own; its launcher is found by name, and a feature that is not
 * in the app fails with the dependency-not-found error of its kind.
 */
class FeatureLauncherFactory @Inject constructor() {

    fun create(type: FeatureTypeEntity): FeatureLauncher {
        val className = type.launcher ?: throw notFound(type, ClassNotFoundException(type.name))
        return try {
            Class.forName(className).getDeclaredConstructor().newInstance() as FeatureLauncher
        } catch (e: ReflectiveOperationException) {
            throw notFound(type, e)
        }
    }

    private fun notFound(type: FeatureTypeEntity, cause: Throwable): YotiSDKDependencyNotFoundError = when (type) {
        FeatureTypeEntity.ID_DOCUMENT -> YotiSDKDocumentCaptureDependencyNotFoundError(cause)
        FeatureTypeEntity.SUPPLEMENTARY_DOCUMENT -> YotiSDKSupplementaryDocumentCaptureDependencyNotFoundError(cause)
        else -> YotiSDKZoomLivenessDependencyNotFoundError(cause)
    }
}
