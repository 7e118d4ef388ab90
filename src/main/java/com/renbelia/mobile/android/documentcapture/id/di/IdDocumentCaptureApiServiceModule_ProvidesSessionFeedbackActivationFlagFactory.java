/*
 * Exposes the module's session-feedback flag as a Boolean binding. get() delegates to the static
 * helper, which reads the flag from the module on every call.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import dagger.internal.Factory;

import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureApiServiceModule;

public final class IdDocumentCaptureApiServiceModule_ProvidesSessionFeedbackActivationFlagFactory implements Factory<Boolean> {
  private final IdDocumentCaptureApiServiceModule module;

  public IdDocumentCaptureApiServiceModule_ProvidesSessionFeedbackActivationFlagFactory(
      IdDocumentCaptureApiServiceModule module) {
    this.module = module;
  }

  public static IdDocumentCaptureApiServiceModule_ProvidesSessionFeedbackActivationFlagFactory create(
      IdDocumentCaptureApiServiceModule module) {
    return new IdDocumentCaptureApiServiceModule_ProvidesSessionFeedbackActivationFlagFactory(module);
  }

  /**
   * Returns a primitive boolean, which get() boxes into a Boolean. There is no null check here,
   * unlike the object bindings, because a primitive value cannot be null.
   */
  public static boolean providesSessionFeedbackActivationFlag(IdDocumentCaptureApiServiceModule module) {
    return module.providesSessionFeedbackActivationFlag();
  }

  @Override
  public Boolean get() {
    return providesSessionFeedbackActivationFlag(module);
  }
}
