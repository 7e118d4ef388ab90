/*
 * Dagger Factory for the ForIo coroutine context. It needs no module instance, so both its
 * constructor and create take no arguments.
 */
package com.renbelia.mobile.android.yotidocs.common.di.schedulers;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

/**
 * Generated-style factory of CoroutineContextModule.ioCoroutineContext.
 */
public final class CoroutineContextModule_IoCoroutineContextFactory implements Factory<CoroutineContext> {

  public CoroutineContextModule_IoCoroutineContextFactory() {
  }

  @Override
  public CoroutineContext get() {
    return ioCoroutineContext();
  }

  public static CoroutineContextModule_IoCoroutineContextFactory create() {
    return new CoroutineContextModule_IoCoroutineContextFactory();
  }

  /**
   * Creates a throwaway module on each call. The module holds no state, and Dispatchers.IO is one
   * shared object, so every call yields the same dispatcher.
   */
  public static CoroutineContext ioCoroutineContext() {
    return Preconditions.checkNotNullFromProvides(new CoroutineContextModule().ioCoroutineContext());
  }
}
