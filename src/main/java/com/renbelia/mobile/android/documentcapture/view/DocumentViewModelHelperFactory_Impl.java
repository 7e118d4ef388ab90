/*
 * Adapts DocumentViewModelHelper_Factory to the DocumentViewModelHelperFactory interface, so
 * callers can pass a CoroutineScope and SavedStateHandle when they create a helper. The static
 * create wraps one adapter in an InstanceFactory, so the returned Provider hands out that same
 * adapter on every get. Each create(owner, savedStateHandle) call builds a new helper.
 */
package com.renbelia.mobile.android.documentcapture.view;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.SavedStateHandle;
public final class DocumentViewModelHelperFactory_Impl implements DocumentViewModelHelperFactory {
  private final DocumentViewModelHelper_Factory delegateFactory;

  /**
   * Package-private, so code outside this package can obtain the adapter only through the static
   * create.
   */
  DocumentViewModelHelperFactory_Impl(DocumentViewModelHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DocumentViewModelHelper create(CoroutineScope owner, SavedStateHandle savedStateHandle) {
    return delegateFactory.get(owner, savedStateHandle);
  }

  public static Provider<DocumentViewModelHelperFactory> create(
      DocumentViewModelHelper_Factory delegateFactory) {
    return InstanceFactory.create(new DocumentViewModelHelperFactory_Impl(delegateFactory));
  }
}
