/*
 * Ties the application object to its component. All calls to generatedComponent go through one
 * ApplicationComponentManager, so they share the component its supplier builds.
 */
package uk.co.obrinor;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the app's singleton component on first use and injects AppController in onCreate.
 */
public abstract class Hilt_AppController extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stops a second injection if hiltInternalInject is called again, for example by a subclass.
   */
  private boolean injected = false;

  /**
   * The supplier runs only when the manager first needs the component, not when the application
   * object is constructed.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Passing the application itself lets the graph provide it as the application context.
      return DaggerAppController_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppController.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so AppController's fields are already set when its
    // own onCreate continues after calling super.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injection call, so a call that re-enters during injection skips
      // it rather than injecting twice.
      injected = true;
      ((AppController_GeneratedInjector) generatedComponent()).injectAppController(UnsafeCasts.<AppController>unsafeCast(this));
    }
  }
}
