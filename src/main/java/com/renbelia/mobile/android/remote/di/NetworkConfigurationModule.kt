/*
 * Supplies network-configuration storage to Dagger: a singleton private SharedPreferences file
 * under a fixed name, and the interface binding to the repository implementation.
 */
package com.renbelia.mobile.android.remote.di

import android.content.Context
import android.content.SharedPreferences
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationRepository
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object NetworkConfigurationModule {

    /**
     * MODE_PRIVATE limits the file to this app. The file name must stay stable, or saved
     * configurations would no longer be found.
     */
    @Provides
    @Singleton
    fun providesNetworkConfigurationPreferences(applicationContext: Context): SharedPreferences =
        applicationContext.getSharedPreferences("network_configuration_shared_preferences", Context.MODE_PRIVATE)

    /**
     * Adds no scope of its own, so instance sharing depends on NetworkConfigurationRepository's
     * own annotations.
     */
    @Provides
    fun providesNetworkConfigurationRepository(repository: NetworkConfigurationRepository): INetworkConfigurationRepository =
        repository
}
