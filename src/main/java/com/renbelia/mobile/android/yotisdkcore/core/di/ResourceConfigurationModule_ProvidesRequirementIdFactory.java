/*
 * Supplies the requirement ID string from ResourceConfigurationModule. create() wraps a module,
 * and each get() calls the module's providesRequirementId again, keeping nothing between calls. A
 * null from the module throws NullPointerException through checkNotNullFromProvides instead of
 * reaching the consumer.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class ResourceConfigurationModule_ProvidesRequirementIdFactory implements Factory<String> {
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
    return Preconditions.checkNotNullFromProvides(instance.providesRequirementId());
  }

  @Override
  public String get() {
    return providesRequirementId(module);
  }
}
