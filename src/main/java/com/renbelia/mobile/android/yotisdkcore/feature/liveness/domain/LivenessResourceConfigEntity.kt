package com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SourceTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity

/**
 * A liveness requirement; just-in-time biometric consent rides on it.
 */
data class LivenessResourceConfigEntity(
    override val requirementId: String,
    override val allowedSources: List<SourceTypeEntity>,
    override val isResourceCompleted: Boolean,
    val biometricConsentRequirement: BiometricConsentFeatureConfigEntity? = null
) : ResourceConfigurationEntity(FeatureTypeEntity.LIVENESS)
