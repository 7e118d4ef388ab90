/*
 * Supplies the Mouse-qualified VehicleDataController. Each get casts the object from
 * sourceProvider to MouseVehicleDataController, passes it to
 * AppModule.provideMouseVehicleDataController and hands the result through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import vehicledata.MouseVehicleDataController;

public final class MouseVehicleDataControllerProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a MouseVehicleDataController, or the cast in get throws ClassCastException.
   */
  private final Ud.c_2 sourceProvider;

  private MouseVehicleDataControllerProvider(AppModule module, Ud.c_2 sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static MouseVehicleDataControllerProvider create(AppModule module,
      Ud.c_2 sourceProvider) {
    return new MouseVehicleDataControllerProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideMouseVehicleDataController((MouseVehicleDataController) sourceProvider.get()));
  }
}
