/*
 * Dagger Factory whose get returns CheckoutPaymentViewModel_HiltModules.KeyModule.provide(). The
 * static provide calls the module each time without caching and throws through
 * checkNotNullFromProvides on a null result.
 */
package uk.co.obrinor.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckoutPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckoutPaymentViewModel_HiltModules.KeyModule.provide());
  }

  // create hands out this one instance, which the JVM builds thread-safely the first time the
  // holder class is loaded and initialised.
  private static final class InstanceHolder {
    private static final CheckoutPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
