package com.renbelia.mobile.android.yotisdkcore.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator;

/**
 * Asks the module again on every get(), keeping no result between calls. The value passes through
 * Preconditions.d before it is returned.
 */
public final class NavigationModule_ProvidesNavigatorMediatorFactory implements Factory<NavigatorMediator> {
  private final NavigationModule module;

  public NavigationModule_ProvidesNavigatorMediatorFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModule_ProvidesNavigatorMediatorFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesNavigatorMediatorFactory(module);
  }

  public static NavigatorMediator providesNavigatorMediator(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigatorMediator());
  }

  @Override
  public NavigatorMediator get() {
    return providesNavigatorMediator(module);
  }
}
