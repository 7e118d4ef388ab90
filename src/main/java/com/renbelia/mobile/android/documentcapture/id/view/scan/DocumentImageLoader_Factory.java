/*
 * Creates ScanBitmapLoader objects from an Android Context and a Kotlin CoroutineContext. get()
 * resolves the Context first and the coroutine context second, then builds a new loader. The
 * constructor and create() only store the two providers.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentImageLoader_Factory implements Factory<ScanBitmapLoader> {
  private final Provider<Context> contextProvider;

  /**
   * Passed unchanged to ScanBitmapLoader. This factory does not decide which dispatcher or job the
   * context carries.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  public DocumentImageLoader_Factory(Provider<Context> contextProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ScanBitmapLoader get() {
    return newInstance(contextProvider.get(), coroutineContextProvider.get());
  }

  public static DocumentImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new DocumentImageLoader_Factory(contextProvider, coroutineContextProvider);
  }

  public static ScanBitmapLoader newInstance(Context context, CoroutineContext coroutineContext) {
    return new ScanBitmapLoader(context, coroutineContext);
  }
}
