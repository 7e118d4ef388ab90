package com.renbelia.mobile.android.yotisdkcore.core.di;

import Wc.e_2;
import Wc.i_2;

/**
 * Each get() asks the module for the requirement id again. The static method serves callers that
 * already hold the module.
 */
public final class ResourceConfigurationModule_ProvidesRequirementIdFactory implements e_2<String> {
  private final ResourceConfigurationModule module;

  public ResourceConfigurationModule_ProvidesRequirementIdFactory(
      ResourceConfigurationModule module) {
    this.module = module;
  }

  public static ResourceConfigurationModule_ProvidesRequirementIdFactory create(
      ResourceConfigurationModule module) {
    return new ResourceConfigurationModule_ProvidesRequirementIdFactory(module);
  }

  public static String providesRequirementId(ResourceConfigurationModule instance) {
    return i_2.d(instance.providesRequirementId());
  }

  @Override
  public String get() {
    return providesRequirementId(module);
  }
}
