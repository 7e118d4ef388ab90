package uk.co.obrinor;

/**
 * Implemented by the singleton component that fills AppController's injected fields.
 */
public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
