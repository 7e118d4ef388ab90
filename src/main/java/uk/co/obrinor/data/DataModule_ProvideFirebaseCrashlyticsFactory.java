/*
 * Hands out the FirebaseCrashlytics object made by DataModule; get and the static method both call
 * DataModule each time, and a null from it becomes a NullPointerException.
 */
package uk.co.obrinor.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class DataModule_ProvideFirebaseCrashlyticsFactory implements Factory {
  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics();
  }

  public static DataModule_ProvideFirebaseCrashlyticsFactory create() {
    // The factory holds no state, so a single instance, built when InstanceHolder is first loaded,
    // serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    // The value from DataModule is passed through Preconditions.d before the cast.
    return (FirebaseCrashlytics) Preconditions.checkNotNullFromProvides(DataModule.provideFirebaseCrashlytics());
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideFirebaseCrashlyticsFactory INSTANCE = new DataModule_ProvideFirebaseCrashlyticsFactory();
  }
}
