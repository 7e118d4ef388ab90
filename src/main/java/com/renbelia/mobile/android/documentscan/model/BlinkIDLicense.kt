package com.renbelia.mobile.android.documentscan.model

import java.io.Serializable

/**
 * The document recogniser's licence: the key made for the app and the licensee it names.
 */
data class BlinkIDLicense(val licenseKey: String, val licensee: String) : Serializable
