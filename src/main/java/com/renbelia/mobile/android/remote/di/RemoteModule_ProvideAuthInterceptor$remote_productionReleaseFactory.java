package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;
import com.renbelia.mobile.android.remote.model.Session;

/**
 * One of several factories whose result is a TypedInterceptor; this one needs both an
 * ApiServiceFactory and a Session.
 */
public final class RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory implements e_2<TypedInterceptor> {
  private final RemoteModule module;

  private final c_2<ApiServiceFactory> factoryProvider;

  private final c_2<Session> sessionProvider;

  public RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory(RemoteModule module,
      c_2<ApiServiceFactory> factoryProvider,
      c_2<Session> sessionProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TypedInterceptor get() {
    // The factory provider is read before the session provider. Both are read again on every
    // get(), so each interceptor is built from the values returned at that call.
    return provideAuthInterceptor$remote_productionRelease(module, factoryProvider.get(), sessionProvider.get());
  }

  public static RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory create(
      RemoteModule module, c_2<ApiServiceFactory> factoryProvider,
      c_2<Session> sessionProvider) {
    return new RemoteModule_ProvideAuthInterceptor$remote_productionReleaseFactory(module, factoryProvider, sessionProvider);
  }

  public static TypedInterceptor provideAuthInterceptor$remote_productionRelease(
      RemoteModule instance, ApiServiceFactory factory, Session session) {
    return i_2.d(instance.provideAuthInterceptor$remote_productionRelease(factory, session));
  }
}
