package uk.co.obrinor.ui.accountSection.ownerSide;

import dq.e_2;
import dq.i_2;

public final class OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements e_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return i_2.d(OwnerDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized only on the first create() call. JVM class
   * initialization makes creating that single instance thread-safe.
   */
  private static final class InstanceHolder {
    private static final OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
