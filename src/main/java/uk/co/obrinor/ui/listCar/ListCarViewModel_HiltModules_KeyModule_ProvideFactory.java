/*
 * Dagger factory that supplies the String from ListCarViewModel_HiltModules.KeyModule.provide().
 * Both get and provide call it again each time, and checkNotNullFromProvides throws if it returns
 * null.
 */
package uk.co.obrinor.ui.listCar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListCarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListCarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ListCarViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder defers building the single shared factory until create first reads INSTANCE,
  // relying on the JVM's lazy, thread-safe class initialisation.
  private static final class InstanceHolder {
    private static final ListCarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListCarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
