package com.renbelia.mobile.android.yotidocs.common.di

import javax.inject.Qualifier

/**
 * The coroutine scope that lives as long as the feature's session.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureSessionScope
