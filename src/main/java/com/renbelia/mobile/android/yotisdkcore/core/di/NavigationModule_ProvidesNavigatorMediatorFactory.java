package com.renbelia.mobile.android.yotisdkcore.core.di;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.commons.navigation.NavigatorMediator;

/**
 * Asks the module again on every get(), keeping no result between calls. The value passes through
 * i_2.d before it is returned.
 */
public final class NavigationModule_ProvidesNavigatorMediatorFactory implements e_2<NavigatorMediator> {
  private final NavigationModule module;

  public NavigationModule_ProvidesNavigatorMediatorFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModule_ProvidesNavigatorMediatorFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesNavigatorMediatorFactory(module);
  }

  public static NavigatorMediator providesNavigatorMediator(NavigationModule instance) {
    return i_2.d(instance.providesNavigatorMediator());
  }

  @Override
  public NavigatorMediator get() {
    return providesNavigatorMediator(module);
  }
}
