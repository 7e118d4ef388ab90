/*
 * Qualifier that marks the configuration SharedPreferences binding; runtime retention keeps it
 * readable by reflection.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigurationPreferences
