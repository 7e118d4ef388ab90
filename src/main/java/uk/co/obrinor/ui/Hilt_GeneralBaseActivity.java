/*
 * Gives each activity one lazily built ActivityComponentManager and injects GeneralBaseActivity's
 * fields from the component it generates. Both constructors register the listener that calls
 * inject(), and subclasses such as Hilt_BaseBroadcastReceiversActivity override inject() to inject
 * their own type. The default view model factory is wrapped by Hilt's activity factory, with the
 * superclass factory passed in.
 */
package uk.co.obrinor.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for GeneralBaseActivity. Injection is triggered by the context-available callback, so it
 * happens before subclass code that runs after the context is set up.
 */
public abstract class Hilt_GeneralBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread passing the unlocked check sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps a repeated context callback from injecting twice.
   */
  private boolean injected = false;

  Hilt_GeneralBaseActivity() {
    _initHiltInternal();
  }

  Hilt_GeneralBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists; the locked check keeps two
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once, under the lock, so an override needs no locking of its own.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GeneralBaseActivity_GeneratedInjector) generatedComponent()).injectGeneralBaseActivity(UnsafeCasts.<GeneralBaseActivity>unsafeCast(this));
    }
  }
}
