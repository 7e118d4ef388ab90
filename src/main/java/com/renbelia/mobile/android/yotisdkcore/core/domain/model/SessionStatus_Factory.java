/*
 * Builds a SessionStatus around the ISessionStatusRepository its provider gives. Every get makes a
 * new SessionStatus. Whether those share one repository depends on the provider, and
 * SessionStatusModule binds that interface to SessionStatusRepository.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;

/**
 * Generated-style factory of SessionStatus.
 */
public final class SessionStatus_Factory implements Factory<SessionStatus> {
  private final Provider<ISessionStatusRepository> repositoryProvider;

  public SessionStatus_Factory(Provider<ISessionStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SessionStatus get() {
    // Reads the repository from the provider before each construction.
    return newInstance(repositoryProvider.get());
  }

  public static SessionStatus_Factory create(Provider<ISessionStatusRepository> repositoryProvider) {
    return new SessionStatus_Factory(repositoryProvider);
  }

  public static SessionStatus newInstance(ISessionStatusRepository repository) {
    return new SessionStatus(repository);
  }
}
