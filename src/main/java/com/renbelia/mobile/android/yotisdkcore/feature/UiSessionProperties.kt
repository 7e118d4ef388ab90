/*
 * Immutable value holding four boolean switches that enable or disable optional session screens.
 */
package com.renbelia.mobile.android.yotisdkcore.feature

data class UiSessionProperties(
    val isMoreAboutVerificationEnabled: Boolean,
    val isSeeGuidelinesEnabled: Boolean,
    val isDoNotHaveDocumentOptionEnabled: Boolean,
    val isDocumentScanGuidelinesScreenEnabled: Boolean
)
