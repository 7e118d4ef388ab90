package uk.co.obrinor.repositories;

import provision.ValueProvider;

import binding.BindingFactory;

import android.app.Application;

/**
 * Builds an IntercomRepositoryImpl from two providers. The providers are stored but not called, so
 * nothing is resolved until get() runs.
 */
public final class IntercomRepositoryImpl_Factory implements BindingFactory<IntercomRepositoryImpl> {
  private final ValueProvider<Application> applicationProvider;

  private final ValueProvider<AppLogging> appLoggingProvider;

  public IntercomRepositoryImpl_Factory(ValueProvider<Application> applicationProvider,
      ValueProvider<AppLogging> appLoggingProvider) {
    this.applicationProvider = applicationProvider;
    this.appLoggingProvider = appLoggingProvider;
  }

  @Override
  public IntercomRepositoryImpl get() {
    return newInstance(applicationProvider.get(), appLoggingProvider.get());
  }

  public static IntercomRepositoryImpl_Factory create(ValueProvider<Application> applicationProvider,
      ValueProvider<AppLogging> appLoggingProvider) {
    return new IntercomRepositoryImpl_Factory(applicationProvider, appLoggingProvider);
  }

  public static IntercomRepositoryImpl newInstance(Application application,
      AppLogging appLogging) {
    return new IntercomRepositoryImpl(application, appLogging);
  }
}
