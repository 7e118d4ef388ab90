/*
 * Binds ISessionStatusRepository through SessionStatusModule.sessionStatusRepository. get takes a
 * SessionStatusRepository from its provider, and the module returns it unchanged, typed as the
 * interface. Whether callers share one repository depends only on that provider.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;

/**
 * Generated-style factory of SessionStatusModule.sessionStatusRepository.
 */
public final class SessionStatusModule_SessionStatusRepositoryFactory implements Factory<ISessionStatusRepository> {
  private final SessionStatusModule module;
  private final Provider<SessionStatusRepository> repositoryProvider;

  /**
   * Stores the module and the provider; nothing is resolved until get.
   */
  public SessionStatusModule_SessionStatusRepositoryFactory(SessionStatusModule module, Provider<SessionStatusRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISessionStatusRepository get() {
    // On each call, passes the provider's repository through the module.
    return sessionStatusRepository(module, repositoryProvider.get());
  }

  public static SessionStatusModule_SessionStatusRepositoryFactory create(SessionStatusModule module, Provider<SessionStatusRepository> repositoryProvider) {
    return new SessionStatusModule_SessionStatusRepositoryFactory(module, repositoryProvider);
  }

  public static ISessionStatusRepository sessionStatusRepository(SessionStatusModule instance, SessionStatusRepository repository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.sessionStatusRepository(repository));
  }
}
