package com.solraria.kaas.library.internal.di.providers;

import vehicledata.RabbitVehicleDataController;

/**
 * Exposes RabbitVehicleDataController as a VehicleDataController, annotated with the string
 * "RabbitVehicleDataController" in AppModule.
 */
public final class RabbitVehicleDataControllerProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider sourceProvider;

  private RabbitVehicleDataControllerProvider(AppModule module, javax.inject.Provider sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static RabbitVehicleDataControllerProvider create(AppModule module,
      javax.inject.Provider sourceProvider) {
    return new RabbitVehicleDataControllerProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    // The same object goes back out, widened to the interface type.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRabbitVehicleDataController((RabbitVehicleDataController) sourceProvider.get()));
  }
}
