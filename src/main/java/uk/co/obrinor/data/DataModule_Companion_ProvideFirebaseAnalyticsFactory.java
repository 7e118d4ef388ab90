/*
 * Supplies FirebaseAnalytics to Dagger. get() obtains the Application from its provider and passes
 * it to the static provide method, which calls DataModule.Companion.provideFirebaseAnalytics and
 * throws if that returns null.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DataModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideFirebaseAnalyticsFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(applicationProvider.get());
  }

  /**
   * Equivalent to the public constructor. Each call makes a separate factory that holds the given
   * provider.
   */
  public static DataModule_Companion_ProvideFirebaseAnalyticsFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideFirebaseAnalyticsFactory(applicationProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideFirebaseAnalytics(application));
  }
}
