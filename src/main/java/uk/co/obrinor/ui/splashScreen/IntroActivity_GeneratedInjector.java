/*
 * Declares the one method the component implements to fill IntroActivity's dependencies;
 * Hilt_IntroActivity calls it.
 */
package uk.co.obrinor.ui.splashScreen;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
