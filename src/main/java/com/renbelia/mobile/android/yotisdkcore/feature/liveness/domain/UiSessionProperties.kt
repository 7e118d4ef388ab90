/*
 * Immutable pair of boolean flags for optional UI session options.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain

internal data class UiSessionProperties(
    val isMoreAboutVerificationEnabled: Boolean,
    val isDoNotHaveDocumentOptionEnabled: Boolean
)
