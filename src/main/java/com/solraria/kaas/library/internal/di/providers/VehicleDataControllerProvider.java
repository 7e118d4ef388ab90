/*
 * Supplies a VehicleController. Each get casts the object from sourceProvider to
 * DefaultVehicleController, passes it to AppModule.provideVehicleDataController and hands the
 * result through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import controller.DefaultVehicleController;

public final class VehicleDataControllerProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a DefaultVehicleController, or the cast throws ClassCastException.
   */
  private final Ud.c_2 sourceProvider;

  private VehicleDataControllerProvider(AppModule module, Ud.c_2 sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static VehicleDataControllerProvider create(AppModule module,
      Ud.c_2 sourceProvider) {
    return new VehicleDataControllerProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideVehicleDataController((DefaultVehicleController) sourceProvider.get()));
  }
}
