package uk.co.obrinor.data;

import Wc.e_2;
import Wc.i_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Stateless factory. create() hands out one shared instance through InstanceHolder.
 */
public final class DataModule_ProvideFirebaseCrashlyticsFactory implements e_2 {
  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics();
  }

  public static DataModule_ProvideFirebaseCrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    // The value from DataModule is passed through i_2.d before the cast.
    return (FirebaseCrashlytics) i_2.d(DataModule.provideFirebaseCrashlytics());
  }

  /**
   * The JVM initialises this holder on the first create() call, so INSTANCE is built lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final DataModule_ProvideFirebaseCrashlyticsFactory INSTANCE = new DataModule_ProvideFirebaseCrashlyticsFactory();
  }
}
