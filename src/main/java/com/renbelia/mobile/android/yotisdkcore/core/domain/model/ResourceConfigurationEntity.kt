package com.renbelia.mobile.android.yotisdkcore.core.domain.model

/**
 * A resource requirement of the session as a step: done once the server holds it.
 */
abstract class ResourceConfigurationEntity(featureType: FeatureTypeEntity) : FeatureConfigurationEntity(featureType) {
    abstract val requirementId: String
    abstract val allowedSources: List<SourceTypeEntity>
    abstract val isResourceCompleted: Boolean

    override fun isCompleted(): Boolean = isResourceCompleted
}

