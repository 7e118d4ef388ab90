package com.renbelia.mobile.android.yotidocs.common.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application context every SDK graph is built over.
 */
class CommonModule(private val context: Context) {
    fun applicationContext(): Context = context.applicationContext
}

/**
 * The scope of background work that lives as long as the feature's session.
 */
class CoroutineScopeModule {
    fun providesFeatureSessionScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
