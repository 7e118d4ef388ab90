package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import Ud.c_2;

import Wc.e_2;

/**
 * Supplies a SessionConfigurationFilterProcessor. The single provider must yield FilterOptions and
 * is read again on each get, which constructs a new processor every time.
 */
public final class SessionConfigurationFilterProcessor_Factory implements e_2 {
    private final c_2 optionsProvider;

    public SessionConfigurationFilterProcessor_Factory(c_2 optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    @Override
    public SessionConfigurationFilterProcessor get() {
        return newInstance((SessionConfigurationFilterProcessor.FilterOptions) optionsProvider.get());
    }

    public static SessionConfigurationFilterProcessor_Factory create(c_2 optionsProvider) {
        return new SessionConfigurationFilterProcessor_Factory(optionsProvider);
    }

    public static SessionConfigurationFilterProcessor newInstance(SessionConfigurationFilterProcessor.FilterOptions filterOptions) {
        return new SessionConfigurationFilterProcessor(filterOptions);
    }
}
