/*
 * Creates SessionConfigurationDataToEntityMapper for the injection graph from providers of its
 * three feature mappers. The providers are kept and only resolved when an instance is asked for.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.data.LivenessResourceConfigurationToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentConfigurationToEntityMapper;

/**
 * Generated-style factory of SessionConfigurationDataToEntityMapper.
 */
public final class SessionConfigurationDataToEntityMapper_Factory implements Factory<SessionConfigurationDataToEntityMapper> {
  /**
   * Providers are held instead of mappers, so each get obtains the mappers from the graph at that
   * moment.
   */
  private final Provider<DocumentResourceConfigurationToEntityMapper> documentMapperProvider;
  private final Provider<LivenessResourceConfigurationToEntityMapper> livenessMapperProvider;
  private final Provider<BiometricConsentConfigurationToEntityMapper> biometricConsentMapperProvider;

  public SessionConfigurationDataToEntityMapper_Factory(Provider<DocumentResourceConfigurationToEntityMapper> documentMapperProvider, Provider<LivenessResourceConfigurationToEntityMapper> livenessMapperProvider, Provider<BiometricConsentConfigurationToEntityMapper> biometricConsentMapperProvider) {
    this.documentMapperProvider = documentMapperProvider;
    this.livenessMapperProvider = livenessMapperProvider;
    this.biometricConsentMapperProvider = biometricConsentMapperProvider;
  }

  @Override
  public SessionConfigurationDataToEntityMapper get() {
    // Resolves the three providers in constructor order and builds a new mapper on every call.
    // Whether the feature mappers themselves are shared is up to the providers.
    return newInstance(documentMapperProvider.get(), livenessMapperProvider.get(), biometricConsentMapperProvider.get());
  }

  /**
   * Entry point for the graph; it wraps the providers without resolving any of them.
   */
  public static SessionConfigurationDataToEntityMapper_Factory create(Provider<DocumentResourceConfigurationToEntityMapper> documentMapperProvider, Provider<LivenessResourceConfigurationToEntityMapper> livenessMapperProvider, Provider<BiometricConsentConfigurationToEntityMapper> biometricConsentMapperProvider) {
    return new SessionConfigurationDataToEntityMapper_Factory(documentMapperProvider, livenessMapperProvider, biometricConsentMapperProvider);
  }

  /**
   * Builds the mapper from ready instances, skipping the providers. get delegates here, so both
   * paths construct it the same way.
   */
  public static SessionConfigurationDataToEntityMapper newInstance(DocumentResourceConfigurationToEntityMapper documentMapper, LivenessResourceConfigurationToEntityMapper livenessMapper, BiometricConsentConfigurationToEntityMapper biometricConsentMapper) {
    return new SessionConfigurationDataToEntityMapper(documentMapper, livenessMapper, biometricConsentMapper);
  }
}
