/*
 * Supplies FirebaseAnalytics to Dagger. get() takes the Application from the stored provider, and
 * the static provide method calls DataModule.provideFirebaseAnalytics directly, then rejects a
 * null result.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DataModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Application> applicationProvider;

  public DataModule_ProvideFirebaseAnalyticsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(applicationProvider.get());
  }

  public static DataModule_ProvideFirebaseAnalyticsFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideFirebaseAnalyticsFactory(applicationProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Application application) {
    // The null check turns a missing analytics instance into an immediate exception.
    return Preconditions.checkNotNullFromProvides(DataModule.provideFirebaseAnalytics(application));
  }
}
