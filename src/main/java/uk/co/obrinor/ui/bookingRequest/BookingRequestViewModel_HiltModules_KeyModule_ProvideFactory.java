/*
 * A Dagger Factory<String> for BookingRequestViewModel's key. Every path ends in
 * BookingRequestViewModel_HiltModules.KeyModule.provide(), which must not return null.
 */
package uk.co.obrinor.ui.bookingRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(BookingRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * One shared instance, created when create() first touches this holder class.
     */
    private static final BookingRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
