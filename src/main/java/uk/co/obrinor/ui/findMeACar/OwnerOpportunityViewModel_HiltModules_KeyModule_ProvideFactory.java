/*
 * Wraps KeyModule.provide in a Dagger Factory of String. Both get and the static provide return
 * that class-name string after a non-null check, and create always returns the one shared
 * instance, which InstanceHolder builds lazily on first use.
 */
package uk.co.obrinor.ui.findMeACar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerOpportunityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerOpportunityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OwnerOpportunityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OwnerOpportunityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerOpportunityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
