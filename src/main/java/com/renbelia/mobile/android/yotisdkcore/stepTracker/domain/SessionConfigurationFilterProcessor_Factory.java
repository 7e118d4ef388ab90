/*
 * Builds a SessionConfigurationFilterProcessor for Dagger from one provider of its nested
 * FilterOptions type. Each get() reads that provider once and constructs a new processor around
 * the value.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class SessionConfigurationFilterProcessor_Factory implements Factory {
    private final Provider optionsProvider;

    public SessionConfigurationFilterProcessor_Factory(Provider optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    @Override
    public SessionConfigurationFilterProcessor get() {
        // The raw provider's value is cast to FilterOptions, so a binding of another type fails
        // here with ClassCastException.
        return newInstance((SessionConfigurationFilterProcessor.FilterOptions) optionsProvider.get());
    }

    public static SessionConfigurationFilterProcessor_Factory create(Provider optionsProvider) {
        return new SessionConfigurationFilterProcessor_Factory(optionsProvider);
    }

    public static SessionConfigurationFilterProcessor newInstance(SessionConfigurationFilterProcessor.FilterOptions filterOptions) {
        return new SessionConfigurationFilterProcessor(filterOptions);
    }
}
