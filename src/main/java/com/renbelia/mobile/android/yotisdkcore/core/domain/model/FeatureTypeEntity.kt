package com.renbelia.mobile.android.yotisdkcore.core.domain.model

/**
 * The features a step can launch; launcher is the class name of the feature's launcher, which is
 * in the build only when that feature is.
 */
enum class FeatureTypeEntity(val launcher: String?) {
    ID_DOCUMENT("com.renbelia.mobile.android.documentcapture.id.IdDocumentCaptureLauncher"),
    SUPPLEMENTARY_DOCUMENT(null),
    LIVENESS(null),
    BIOMETRIC_CONSENT("com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.view.BiometricConsentLauncher")
}
