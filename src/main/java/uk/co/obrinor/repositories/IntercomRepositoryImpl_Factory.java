/*
 * Builds IntercomRepositoryImpl objects for Dagger's injection graph from an Application and an
 * AppLogging, each reached through a Provider. The providers are stored at construction and only
 * resolved when get() runs, so every get() call asks both providers again and constructs a fresh
 * repository.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.app.Application;

public final class IntercomRepositoryImpl_Factory implements Factory<IntercomRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogging> appLoggingProvider;

  public IntercomRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppLogging> appLoggingProvider) {
    this.applicationProvider = applicationProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public IntercomRepositoryImpl get() {
    // Java evaluates arguments left to right, so the Application provider is consulted before the
    // logging one.
    return newInstance(applicationProvider.get(), appLoggingProvider.get());
  }

  public static IntercomRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AppLogging> appLoggingProvider) {
    return new IntercomRepositoryImpl_Factory(applicationProvider, appLoggingProvider);
  }

  public static IntercomRepositoryImpl newInstance(Application application,
      AppLogging appLogging) {
    return new IntercomRepositoryImpl(application, appLogging);
  }
}
