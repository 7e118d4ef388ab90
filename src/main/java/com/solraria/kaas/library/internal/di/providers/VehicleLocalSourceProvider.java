/*
 * Supplies a VehicleLocalSource. Each get casts the object from sourceProvider to
 * DefaultVehicleLocalSource, passes it to AppModule.provideVehicleLocalSource and hands the result
 * through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import localsource.DefaultVehicleLocalSource;

public final class VehicleLocalSourceProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a DefaultVehicleLocalSource, or the cast throws ClassCastException.
   */
  private final Ud.c_2 sourceProvider;

  private VehicleLocalSourceProvider(AppModule module, Ud.c_2 sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static VehicleLocalSourceProvider create(AppModule module,
      Ud.c_2 sourceProvider) {
    return new VehicleLocalSourceProvider(module, sourceProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideVehicleLocalSource((DefaultVehicleLocalSource) sourceProvider.get()));
  }
}
