/*
 * Exposes RemoteModule's metadata TypedInterceptor to Dagger. On each get(), a MetadataInterceptor
 * is drawn from its provider and handed to the module method on the stored module. The method's
 * result is returned only if it is not null.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.interceptor.MetadataInterceptor;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;

public final class RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory implements Factory<TypedInterceptor> {
  private final RemoteModule module;

  /**
   * Source of the concrete MetadataInterceptor that the module wraps or returns under the
   * TypedInterceptor type.
   */
  private final Provider<MetadataInterceptor> interceptorProvider;

  public RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory(
      RemoteModule module,
      Provider<MetadataInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public TypedInterceptor get() {
    return provideMetadataInterceptor$remote_productionRelease(module, interceptorProvider.get());
  }

  public static RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory create(
      RemoteModule module,
      Provider<MetadataInterceptor> interceptorProvider) {
    return new RemoteModule_ProvideMetadataInterceptor$remote_productionReleaseFactory(module, interceptorProvider);
  }

  /**
   * Static path for callers holding a module and interceptor already; a null result raises a
   * NullPointerException.
   */
  public static TypedInterceptor provideMetadataInterceptor$remote_productionRelease(
      RemoteModule instance, MetadataInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataInterceptor$remote_productionRelease(interceptor));
  }
}
