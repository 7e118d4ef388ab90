/*
 * Provides the configuration SharedPreferences, kept in the private
 * "yotidocs_configuration_shared_prefs" file. Also exposes SessionConfigurationCacheDataStore as
 * ISessionConfigurationCacheDataStore.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore;

public class SessionConfigurationModule extends ConfigurationPreferencesModule {
    private final Context context;

    public SessionConfigurationModule(Context context) {
        // Keeps the application context, so the module does not hold on to an activity that is
        // passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public SharedPreferences providesConfigurationPreferences$yoti_sdk_core_productionRelease() {
        return context.getSharedPreferences("yotidocs_configuration_shared_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns the same object it is given, typed as the interface.
     */
    public ISessionConfigurationCacheDataStore providesSessionConfigurationDataStore(SessionConfigurationCacheDataStore cacheDataStore) {
        return cacheDataStore;
    }
}
