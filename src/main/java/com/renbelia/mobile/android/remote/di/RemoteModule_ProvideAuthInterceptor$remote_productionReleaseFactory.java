/*
 * Exposes RemoteModule's authentication TypedInterceptor to Dagger. The factory keeps the module
 * object plus providers for an ApiServiceFactory and a Session. Every get() resolves both and
 * calls the module method through a static helper that refuses a null result. The Session is read
 * at get() time, so each interceptor is built with whatever Session its provider yields at that
 * moment.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;
import com.renbelia.mobile.android.remote.model.Session;

public final class RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory implements Factory<TypedInterceptor> {
  private final RemoteModule module;

  private final Provider<ApiServiceFactory> factoryProvider;

  private final Provider<Session> sessionProvider;

  public RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory(RemoteModule module,
      Provider<ApiServiceFactory> factoryProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TypedInterceptor get() {
    return provideAuthInterceptor$remote_productionRelease(module, factoryProvider.get(), sessionProvider.get());
  }

  public static RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory create(
      RemoteModule module, Provider<ApiServiceFactory> factoryProvider,
      Provider<Session> sessionProvider) {
    return new RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory(module, factoryProvider, sessionProvider);
  }

  /**
   * Arguments follow the module method's order, factory then session; the result is typed only as
   * TypedInterceptor, hiding the concrete class.
   */
  public static TypedInterceptor provideAuthInterceptor$remote_productionRelease(
      RemoteModule instance, ApiServiceFactory factory, Session session) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor$remote_productionRelease(factory, session));
  }
}
