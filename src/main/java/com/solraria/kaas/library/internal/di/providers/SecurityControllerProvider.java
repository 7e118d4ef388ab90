package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.security.SecurityFactory;

/**
 * Supplies the SecurityController that SecurityFactory.INSTANCE builds from the config provider's
 * SecurityFactory.Config.
 */
public final class SecurityControllerProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider configProvider;

  private SecurityControllerProvider(AppModule module, javax.inject.Provider configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static SecurityControllerProvider create(AppModule module,
      javax.inject.Provider configProvider) {
    return new SecurityControllerProvider(module, configProvider);
  }

  @Override
  public final Object get() {
    // The config provider is queried on every call, before the controller is requested.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSecurityController((SecurityFactory.Config) configProvider.get()));
  }
}
