/*
 * Exposes RemoteModule's logging TypedInterceptor to Dagger. Each get() takes a
 * TypedLoggingInterceptor from its provider and passes it, with the stored module, to the module
 * method. It returns the non-null TypedInterceptor that method produces.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TypedLoggingInterceptor;

public final class RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory implements Factory<TypedInterceptor> {
  private final RemoteModule module;

  /**
   * Supplies the concrete logging interceptor; the module decides how it is presented as a
   * TypedInterceptor.
   */
  private final Provider<TypedLoggingInterceptor> interceptorProvider;

  public RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory(
      RemoteModule module,
      Provider<TypedLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public TypedInterceptor get() {
    return provideLoggingInterceptor$remote_productionRelease(module, interceptorProvider.get());
  }

  public static RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory create(
      RemoteModule module,
      Provider<TypedLoggingInterceptor> interceptorProvider) {
    return new RemoteModule_ProvideLoggingInterceptor$remote_productionReleaseFactory(module, interceptorProvider);
  }

  /**
   * Also callable without a factory instance; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static TypedInterceptor provideLoggingInterceptor$remote_productionRelease(
      RemoteModule instance, TypedLoggingInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor$remote_productionRelease(interceptor));
  }
}
