/*
 * Dagger factory for the String from OwnersCarViewModel_HiltModules.KeyModule.provide(). get
 * simply calls the static provide, which queries the module every time and throws through
 * checkNotNullFromProvides when the value is null.
 */
package uk.co.obrinor.ui.ownerHub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnersCarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnersCarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OwnersCarViewModel_HiltModules.KeyModule.provide());
  }

  // The single factory that create returns is built lazily, the first time this holder class is
  // initialised, which the JVM makes thread-safe.
  private static final class InstanceHolder {
    private static final OwnersCarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnersCarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
