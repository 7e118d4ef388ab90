package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.interceptor.SessionIdInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;

/**
 * Returns the concrete SessionIdInterceptor as TypedInterceptor, alongside the auth, logging and
 * metadata factories.
 */
public final class RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory implements e_2<TypedInterceptor> {
  private final RemoteModule module;

  private final c_2<SessionIdInterceptor> interceptorProvider;

  public RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory(
      RemoteModule module,
      c_2<SessionIdInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public TypedInterceptor get() {
    // The session interceptor is read per call and passed through the module before it reaches
    // callers.
    return provideSessionInterceptor$remote_productionRelease(module, interceptorProvider.get());
  }

  public static RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory create(
      RemoteModule module,
      c_2<SessionIdInterceptor> interceptorProvider) {
    return new RemoteModule_ProvideSessionInterceptor$remote_productionReleaseFactory(module, interceptorProvider);
  }

  public static TypedInterceptor provideSessionInterceptor$remote_productionRelease(
      RemoteModule instance, SessionIdInterceptor interceptor) {
    return i_2.d(instance.provideSessionInterceptor$remote_productionRelease(interceptor));
  }
}
