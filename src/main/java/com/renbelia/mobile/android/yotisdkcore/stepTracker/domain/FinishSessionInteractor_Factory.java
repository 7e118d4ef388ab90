package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.NetworkConfigurationRepositoryRxWrapper;

import provision.InstanceProvider;

import injection.InstanceFactory;

public final class FinishSessionInteractor_Factory implements InstanceFactory {
  private final InstanceProvider contextProvider;

  private final InstanceProvider sessionStatusRepositoryProvider;

  private final InstanceProvider sessionConfigurationRepositoryProvider;

  private final InstanceProvider rxWrapperProvider;

  private final InstanceProvider clearBiometricConsentInteractorProvider;

  /**
   * Nothing is resolved here; each provider is first asked when get() runs.
   */
  public FinishSessionInteractor_Factory(InstanceProvider contextProvider,
      InstanceProvider sessionStatusRepositoryProvider,
      InstanceProvider sessionConfigurationRepositoryProvider,
      InstanceProvider rxWrapperProvider,
      InstanceProvider clearBiometricConsentInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sessionStatusRepositoryProvider = sessionStatusRepositoryProvider;
    this.sessionConfigurationRepositoryProvider = sessionConfigurationRepositoryProvider;
    this.rxWrapperProvider = rxWrapperProvider;
    this.clearBiometricConsentInteractorProvider = clearBiometricConsentInteractorProvider;
  }

  @Override
  public FinishSessionInteractor get() {
    // The five providers are untyped and matched by position only. The casts expect
    // SessionContext, the status repository, the configuration repository, the rx wrapper and the
    // consent interactor in that order. Providers passed to create() in another order still
    // compile, but fail here with ClassCastException. A new interactor is built on every call.
    return newInstance((SessionContext) contextProvider.get(), (ISessionStatusRepository) sessionStatusRepositoryProvider.get(), (ISessionConfigurationRepository) sessionConfigurationRepositoryProvider.get(), (NetworkConfigurationRepositoryRxWrapper) rxWrapperProvider.get(), (ClearBiometricConsentInteractor) clearBiometricConsentInteractorProvider.get());
  }

  public static FinishSessionInteractor_Factory create(
      InstanceProvider contextProvider,
      InstanceProvider sessionStatusRepositoryProvider,
      InstanceProvider sessionConfigurationRepositoryProvider,
      InstanceProvider rxWrapperProvider,
      InstanceProvider clearBiometricConsentInteractorProvider) {
    return new FinishSessionInteractor_Factory(contextProvider, sessionStatusRepositoryProvider, sessionConfigurationRepositoryProvider, rxWrapperProvider, clearBiometricConsentInteractorProvider);
  }

  /**
   * Builds the interactor directly when all five dependencies are already at hand, with no
   * providers involved.
   */
  public static FinishSessionInteractor newInstance(SessionContext context,
      ISessionStatusRepository sessionStatusRepository,
      ISessionConfigurationRepository sessionConfigurationRepository,
      NetworkConfigurationRepositoryRxWrapper networkConfigurationRepositoryRxWrapper,
      ClearBiometricConsentInteractor clearBiometricConsentInteractor) {
    return new FinishSessionInteractor(context, sessionStatusRepository, sessionConfigurationRepository, networkConfigurationRepositoryRxWrapper, clearBiometricConsentInteractor);
  }
}
