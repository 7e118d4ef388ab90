package uk.co.obrinor.ui;

/**
 * Implemented by the activity component that fills GeneralBaseActivity's injected fields.
 */
public interface GeneralBaseActivity_GeneratedInjector {
  void injectGeneralBaseActivity(GeneralBaseActivity generalBaseActivity);
}
