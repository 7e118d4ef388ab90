/*
 * Exposes RemoteModule's session TypedInterceptor to Dagger. Each get() resolves a
 * SessionIdInterceptor from its provider, passes it to the module method with the stored module,
 * and returns the non-null result as a TypedInterceptor.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.interceptor.SessionIdInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;

public final class RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory implements Factory<TypedInterceptor> {
  private final RemoteModule module;

  /**
   * Supplies the SessionIdInterceptor that the module turns into the TypedInterceptor returned by
   * this factory.
   */
  private final Provider<SessionIdInterceptor> interceptorProvider;

  public RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory(
      RemoteModule module,
      Provider<SessionIdInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public TypedInterceptor get() {
    return provideSessionInterceptor$remote_productionRelease(module, interceptorProvider.get());
  }

  public static RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory create(
      RemoteModule module,
      Provider<SessionIdInterceptor> interceptorProvider) {
    return new RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory(module, interceptorProvider);
  }

  /**
   * Runs the module method directly and passes its result through checkNotNullFromProvides, which
   * throws on null.
   */
  public static TypedInterceptor provideSessionInterceptor$remote_productionRelease(
      RemoteModule instance, SessionIdInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionInterceptor$remote_productionRelease(interceptor));
  }
}
