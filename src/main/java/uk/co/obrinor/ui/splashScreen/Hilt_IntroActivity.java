/*
 * Adds dependency injection to IntroActivity. The constructor registers a context-available
 * listener. When the activity's context becomes available, the listener calls inject(). inject()
 * casts this activity to its component holder and hands it to IntroActivity_GeneratedInjector.
 */
package uk.co.obrinor.ui.splashScreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.obrinor.ui.GeneralBaseActivity;

public abstract class Hilt_IntroActivity extends GeneralBaseActivity {
  /**
   * Set before the injector runs, so any later call to inject() does nothing and fields are filled
   * only once.
   */
  private boolean injected = false;

  /**
   * The listener is registered here, in the constructor, so it is in place before the context
   * becomes available.
   */
  Hilt_IntroActivity() {
    super();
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
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IntroActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIntroActivity(UnsafeCasts.<IntroActivity>unsafeCast(this));
    }
  }
}
