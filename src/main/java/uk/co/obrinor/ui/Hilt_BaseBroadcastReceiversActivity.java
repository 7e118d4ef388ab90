package uk.co.obrinor.ui;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects BaseBroadcastReceiversActivity's dependencies when the activity first gets a context,
 * and only once.
 */
public abstract class Hilt_BaseBroadcastReceiversActivity extends GeneralBaseActivity {
  private boolean injected = false;

  Hilt_BaseBroadcastReceiversActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseBroadcastReceiversActivity_GeneratedInjector) generatedComponent()).injectBaseBroadcastReceiversActivity(UnsafeCasts.<BaseBroadcastReceiversActivity>unsafeCast(this));
    }
  }
}
