/*
 * Dagger factory for FinishSessionInteractor, which takes a SessionContext, session status and
 * configuration repositories, the network configuration Rx wrapper and a
 * ClearBiometricConsentInteractor. The constructor just stores five raw providers. get resolves
 * them left to right on every call, casts each to its parameter type and passes the results to
 * newInstance, which always constructs a new interactor. Because Java evaluates arguments in
 * order, a provider that throws stops the later ones from being queried.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.NetworkConfigurationRepositoryRxWrapper;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class FinishSessionInteractor_Factory implements Factory {
  /**
   * These Provider fields are raw, so their types are fixed only by the casts in get. A mismatched
   * provider therefore surfaces as ClassCastException at injection time rather than at compile
   * time.
   */
  private final Provider contextProvider;

  private final Provider sessionStatusRepositoryProvider;

  private final Provider sessionConfigurationRepositoryProvider;

  private final Provider rxWrapperProvider;

  private final Provider clearBiometricConsentInteractorProvider;

  public FinishSessionInteractor_Factory(Provider contextProvider,
      Provider sessionStatusRepositoryProvider,
      Provider sessionConfigurationRepositoryProvider,
      Provider rxWrapperProvider,
      Provider clearBiometricConsentInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sessionStatusRepositoryProvider = sessionStatusRepositoryProvider;
    this.sessionConfigurationRepositoryProvider = sessionConfigurationRepositoryProvider;
    this.rxWrapperProvider = rxWrapperProvider;
    this.clearBiometricConsentInteractorProvider = clearBiometricConsentInteractorProvider;
  }

  @Override
  public FinishSessionInteractor get() {
    return newInstance((SessionContext) contextProvider.get(), (ISessionStatusRepository) sessionStatusRepositoryProvider.get(), (ISessionConfigurationRepository) sessionConfigurationRepositoryProvider.get(), (NetworkConfigurationRepositoryRxWrapper) rxWrapperProvider.get(), (ClearBiometricConsentInteractor) clearBiometricConsentInteractorProvider.get());
  }

  /**
   * The parameters are positional and untyped, so they must follow the constructor's order, which
   * is also the order newInstance expects.
   */
  public static FinishSessionInteractor_Factory create(
      Provider contextProvider,
      Provider sessionStatusRepositoryProvider,
      Provider sessionConfigurationRepositoryProvider,
      Provider rxWrapperProvider,
      Provider clearBiometricConsentInteractorProvider) {
    return new FinishSessionInteractor_Factory(contextProvider, sessionStatusRepositoryProvider, sessionConfigurationRepositoryProvider, rxWrapperProvider, clearBiometricConsentInteractorProvider);
  }

  /**
   * Direct construction path with typed arguments, bypassing the providers entirely.
   */
  public static FinishSessionInteractor newInstance(SessionContext context,
      ISessionStatusRepository sessionStatusRepository,
      ISessionConfigurationRepository sessionConfigurationRepository,
      NetworkConfigurationRepositoryRxWrapper networkConfigurationRepositoryRxWrapper,
      ClearBiometricConsentInteractor clearBiometricConsentInteractor) {
    return new FinishSessionInteractor(context, sessionStatusRepository, sessionConfigurationRepository, networkConfigurationRepositoryRxWrapper, clearBiometricConsentInteractor);
  }
}
