/*
 * Base for session steps: a fixed feature type plus a subclass-defined completion check.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

abstract class FeatureConfigurationEntity(val featureType: FeatureTypeEntity) {
    abstract fun isCompleted(): Boolean
}
