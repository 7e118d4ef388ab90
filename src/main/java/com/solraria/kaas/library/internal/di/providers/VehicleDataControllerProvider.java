package com.solraria.kaas.library.internal.di.providers;

import controller.DefaultVehicleController;

/**
 * Binds VehicleController to the DefaultVehicleController that the source provider yields.
 */
public final class VehicleDataControllerProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider sourceProvider;

  private VehicleDataControllerProvider(AppModule module, javax.inject.Provider sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static VehicleDataControllerProvider create(AppModule module,
      javax.inject.Provider sourceProvider) {
    return new VehicleDataControllerProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    // The module returns its argument as is, so this is the same object the source provider gave.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVehicleDataController((DefaultVehicleController) sourceProvider.get()));
  }
}
