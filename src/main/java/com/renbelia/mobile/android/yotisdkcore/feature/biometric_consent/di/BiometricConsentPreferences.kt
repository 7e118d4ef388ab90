/*
 * Runtime-retained annotation that tags the consent SharedPreferences so it can be told apart from
 * other preferences.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class BiometricConsentPreferences
