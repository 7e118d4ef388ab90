package com.solraria.kaas.library.internal.di.providers;

import localsource.DefaultVehicleLocalSource;

/**
 * Binds VehicleLocalSource to the DefaultVehicleLocalSource instance from the source provider.
 */
public final class VehicleLocalSourceProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider sourceProvider;

  private VehicleLocalSourceProvider(AppModule module, javax.inject.Provider sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static VehicleLocalSourceProvider create(AppModule module,
      javax.inject.Provider sourceProvider) {
    return new VehicleLocalSourceProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    // The module returns the argument itself, so no new instance is made.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVehicleLocalSource((DefaultVehicleLocalSource) sourceProvider.get()));
  }
}
