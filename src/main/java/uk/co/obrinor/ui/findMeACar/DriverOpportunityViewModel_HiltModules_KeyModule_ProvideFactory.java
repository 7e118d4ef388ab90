/*
 * Hands Dagger the DriverOpportunityViewModel key string, which is its fully qualified class name
 * from KeyModule, through one shared Factory instance.
 */
package uk.co.obrinor.ui.findMeACar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverOpportunityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DriverOpportunityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The KeyModule string is a constant, so this null check always passes.
    return Preconditions.checkNotNullFromProvides(DriverOpportunityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first call to create().
     */
    private static final DriverOpportunityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverOpportunityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
