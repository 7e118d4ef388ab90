package com.renbelia.mobile.android.yotisdkcore.core.di;

import android.content.SharedPreferences;

/**
 * Where the session's resource configurations are kept for the features.
 */
public abstract class ConfigurationPreferencesModule {
    public abstract SharedPreferences providesConfigurationPreferences$yoti_sdk_core_productionRelease();
}
