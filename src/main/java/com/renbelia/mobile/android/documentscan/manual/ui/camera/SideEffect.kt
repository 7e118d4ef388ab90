/*
 * Sealed set of side effects, which currently holds one object with no data.
 */
package com.renbelia.mobile.android.documentscan.manual.ui.camera

sealed class SideEffect {

    object PrepareDocumentCaptureResult : SideEffect()
}
