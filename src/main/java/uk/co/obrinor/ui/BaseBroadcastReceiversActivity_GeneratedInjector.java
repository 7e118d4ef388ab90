package uk.co.obrinor.ui;

/**
 * Implemented by the activity component that fills BaseBroadcastReceiversActivity's injected fields.
 */
public interface BaseBroadcastReceiversActivity_GeneratedInjector {
  void injectBaseBroadcastReceiversActivity(BaseBroadcastReceiversActivity baseBroadcastReceiversActivity);
}
