/*
 * Supplies the Rabbit-qualified VehicleDataController. Each get casts the object from
 * sourceProvider to RabbitVehicleDataController, passes it to
 * AppModule.provideRabbitVehicleDataController and hands the result through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import vehicledata.RabbitVehicleDataController;

public final class RabbitVehicleDataControllerProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a RabbitVehicleDataController, or the cast in get throws ClassCastException.
   */
  private final Ud.c_2 sourceProvider;

  private RabbitVehicleDataControllerProvider(AppModule module, Ud.c_2 sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static RabbitVehicleDataControllerProvider create(AppModule module,
      Ud.c_2 sourceProvider) {
    return new RabbitVehicleDataControllerProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideRabbitVehicleDataController((RabbitVehicleDataController) sourceProvider.get()));
  }
}
