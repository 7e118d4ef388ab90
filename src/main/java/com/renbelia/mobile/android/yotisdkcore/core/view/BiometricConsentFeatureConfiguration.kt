package com.renbelia.mobile.android.yotisdkcore.core.view

import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.remote.model.Session

/**
 * The biometric consent step: where it sits in the flow, the policy shown and how long the
 * captured resources are kept.
 */
data class BiometricConsentFeatureConfiguration(
    override val uiSessionConfiguration: UiSessionConfiguration,
    @Transient val session: Session? = null,
    val position: Int,
    val privacyPolicyUrl: String,
    override val isLastStep: Boolean,
    val isVisibleInTracker: Boolean,
    val resourceRetentionPeriod: Long,
    val requiresIdDocumentDataCollection: Boolean
) : FeatureConfiguration()
