/*
 * Rebuilds the session configuration with only those resource features whose allowed sources
 * include the injected source, keeping their order and the biometric consent requirement.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionFeaturesEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SourceTypeEntity
import javax.inject.Inject

/**
 * Keeps only the resources this side may provide (the end user's, for the step tracker).
 */
class SessionConfigurationFilterProcessor @Inject constructor(private val filterOptions: FilterOptions) {

    fun filter(entity: SessionConfigurationEntity): SessionConfigurationEntity {
        // Any feature that is not a ResourceConfigurationEntity is dropped. Example: with
        // allowedSource X, a resource allowing X and Y stays, and one allowing only Y goes.
        val resources = entity.features.featureSteps
            .filterIsInstance<ResourceConfigurationEntity>()
            .filter { filterOptions.allowedSource in it.allowedSources }
        return entity.copy(features = SessionFeaturesEntity(resources, entity.features.biometricConsentRequirement))
    }

    data class FilterOptions(val allowedSource: SourceTypeEntity)
}
