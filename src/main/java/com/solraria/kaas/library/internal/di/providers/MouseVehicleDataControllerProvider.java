package com.solraria.kaas.library.internal.di.providers;

import vehicledata.MouseVehicleDataController;

/**
 * Exposes MouseVehicleDataController as a VehicleDataController, annotated with the string
 * "MouseVehicleDataController" in AppModule.
 */
public final class MouseVehicleDataControllerProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider sourceProvider;

  private MouseVehicleDataControllerProvider(AppModule module, javax.inject.Provider sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static MouseVehicleDataControllerProvider create(AppModule module,
      javax.inject.Provider sourceProvider) {
    return new MouseVehicleDataControllerProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    // The instance passes through unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMouseVehicleDataController((MouseVehicleDataController) sourceProvider.get()));
  }
}
