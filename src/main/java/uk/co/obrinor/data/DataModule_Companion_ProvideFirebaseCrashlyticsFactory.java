/*
 * Supplies FirebaseCrashlytics to Dagger without any inputs. get() calls the static provide
 * method, which asks DataModule.Companion for the instance and throws if it gets null.
 */
package uk.co.obrinor.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class DataModule_Companion_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics();
  }

  public static DataModule_Companion_ProvideFirebaseCrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideFirebaseCrashlytics());
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and each later
   * create() call returns that same factory.
   */
  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideFirebaseCrashlyticsFactory INSTANCE = new DataModule_Companion_ProvideFirebaseCrashlyticsFactory();
  }
}
