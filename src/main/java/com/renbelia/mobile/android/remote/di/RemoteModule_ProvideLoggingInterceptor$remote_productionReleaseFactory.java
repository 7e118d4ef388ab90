package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TypedLoggingInterceptor;

/**
 * Returns the concrete TypedLoggingInterceptor as the wider TypedInterceptor, the same type the
 * auth, metadata and session factories return.
 */
public final class RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory implements e_2<TypedInterceptor> {
  private final RemoteModule module;

  private final c_2<TypedLoggingInterceptor> interceptorProvider;

  public RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory(
      RemoteModule module,
      c_2<TypedLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public TypedInterceptor get() {
    // The logging interceptor is resolved per call and handed to the module, which decides what is
    // returned.
    return provideLoggingInterceptor$remote_productionRelease(module, interceptorProvider.get());
  }

  public static RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory create(
      RemoteModule module,
      c_2<TypedLoggingInterceptor> interceptorProvider) {
    return new RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory(module, interceptorProvider);
  }

  public static TypedInterceptor provideLoggingInterceptor$remote_productionRelease(
      RemoteModule instance, TypedLoggingInterceptor interceptor) {
    return i_2.d(instance.provideLoggingInterceptor$remote_productionRelease(interceptor));
  }
}
