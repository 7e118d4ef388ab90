/*
 * Declares the privacy policy web address as a compile-time constant.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

const val PRIVACY_POLICY_URL = "https://www.idvendor.example/privacy/"
