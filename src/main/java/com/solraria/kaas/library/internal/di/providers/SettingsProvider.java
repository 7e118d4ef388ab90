package com.solraria.kaas.library.internal.di.providers;

/**
 * Supplies the StateStore that StateStore.getInstance returns for the Application.
 */
public final class SettingsProvider implements dagger.internal.Factory {
  private final AppModule module;

  private SettingsProvider(AppModule module) {
    this.module = module;
  }

  public static SettingsProvider create(AppModule module) {
    return new SettingsProvider(module);
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettings());
  }
}
