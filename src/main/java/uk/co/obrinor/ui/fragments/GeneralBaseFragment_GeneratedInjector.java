package uk.co.obrinor.ui.fragments;

/**
 * Implemented by the fragment component that fills GeneralBaseFragment's injected fields.
 */
public interface GeneralBaseFragment_GeneratedInjector {
  void injectGeneralBaseFragment(GeneralBaseFragment generalBaseFragment);
}
