/*
 * Builds DocumentViewModelHelper objects by combining two call-time values with seven values
 * pulled from Providers. The seven are the resource and scan configuration repositories, the
 * session status, the capture configuration, a throwable-to-failure mapper, a scan configuration
 * entity-to-view-data mapper and a feature-error-to-session-status mapper.
 * DocumentViewModelHelperFactory_Impl holds one of these factories and forwards its create calls
 * to get. Each get resolves all seven Providers in field order and hands everything to
 * newInstance, which calls the helper constructor with scope and savedStateHandle first.
 */
package com.renbelia.mobile.android.documentcapture.view;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.SavedStateHandle;
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.documentcapture.domain.IScanConfigurationRepository;
import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity;
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData;
import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure;
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

/**
 * This class does not implement Factory. A DocumentViewModelHelper needs a CoroutineScope and a SavedStateHandle chosen
 * by the caller, which no provider can supply. Only the other seven dependencies come from
 * providers.
 */
public final class DocumentViewModelHelper_Factory {
  /**
   * The generic type arguments on this and the other Providers must match the bound types exactly,
   * because Dagger treats a differently parameterised type as a distinct binding.
   */
  private final Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>> resourceConfigurationRepositoryProvider;

  private final Provider<IScanConfigurationRepository<IScanConfigurationEntity>> scanConfigurationRepositoryProvider;

  private final Provider<SessionStatus> sessionStatusProvider;

  private final Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider;

  /**
   * Supplies the Mapper from Throwable to YdsFailure, which the helper receives as its seventh
   * constructor argument.
   */
  private final Provider<Mapper<Throwable, YdsFailure>> failureMapperProvider;

  /**
   * The helper receives this mapper itself, not mapped data, so any mapping of scan configuration
   * entities happens inside the helper.
   */
  private final Provider<Mapper<IScanConfigurationEntity, IScanConfigurationViewData>> scanConfigurationMapperProvider;

  private final Provider<DocumentFeatureErrorToSessionStatusTypeMapper> documentFeatureErrorToSessionStatusTypeMapperProvider;

  public DocumentViewModelHelper_Factory(
      Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>> resourceConfigurationRepositoryProvider,
      Provider<IScanConfigurationRepository<IScanConfigurationEntity>> scanConfigurationRepositoryProvider,
      Provider<SessionStatus> sessionStatusProvider,
      Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider,
      Provider<Mapper<Throwable, YdsFailure>> failureMapperProvider,
      Provider<Mapper<IScanConfigurationEntity, IScanConfigurationViewData>> scanConfigurationMapperProvider,
      Provider<DocumentFeatureErrorToSessionStatusTypeMapper> documentFeatureErrorToSessionStatusTypeMapperProvider) {
    this.resourceConfigurationRepositoryProvider = resourceConfigurationRepositoryProvider;
    this.scanConfigurationRepositoryProvider = scanConfigurationRepositoryProvider;
    this.sessionStatusProvider = sessionStatusProvider;
    this.documentCaptureConfigurationProvider = documentCaptureConfigurationProvider;
    this.failureMapperProvider = failureMapperProvider;
    this.scanConfigurationMapperProvider = scanConfigurationMapperProvider;
    this.documentFeatureErrorToSessionStatusTypeMapperProvider = documentFeatureErrorToSessionStatusTypeMapperProvider;
  }

  /**
   * Not an override of Factory.get. The two call-time arguments come first, then each Provider is
   * queried once in field order, so every call yields a new helper built from fresh lookups. scope
   * and savedStateHandle are passed straight through with no null or state checks.
   */
  public DocumentViewModelHelper get(CoroutineScope scope, SavedStateHandle savedStateHandle) {
    return newInstance(scope, savedStateHandle, resourceConfigurationRepositoryProvider.get(), scanConfigurationRepositoryProvider.get(), sessionStatusProvider.get(), documentCaptureConfigurationProvider.get(), failureMapperProvider.get(), scanConfigurationMapperProvider.get(), documentFeatureErrorToSessionStatusTypeMapperProvider.get());
  }

  /**
   * Only stores the seven Providers. Nothing is resolved until get is called.
   */
  public static DocumentViewModelHelper_Factory create(
      Provider<ResourceConfigurationRepository<DocumentResourceConfigEntity>> resourceConfigurationRepositoryProvider,
      Provider<IScanConfigurationRepository<IScanConfigurationEntity>> scanConfigurationRepositoryProvider,
      Provider<SessionStatus> sessionStatusProvider,
      Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider,
      Provider<Mapper<Throwable, YdsFailure>> failureMapperProvider,
      Provider<Mapper<IScanConfigurationEntity, IScanConfigurationViewData>> scanConfigurationMapperProvider,
      Provider<DocumentFeatureErrorToSessionStatusTypeMapper> documentFeatureErrorToSessionStatusTypeMapperProvider) {
    return new DocumentViewModelHelper_Factory(resourceConfigurationRepositoryProvider, scanConfigurationRepositoryProvider, sessionStatusProvider, documentCaptureConfigurationProvider, failureMapperProvider, scanConfigurationMapperProvider, documentFeatureErrorToSessionStatusTypeMapperProvider);
  }

  /**
   * Static path for callers that hold all nine values. The argument order mirrors the
   * DocumentViewModelHelper constructor, with scope and savedStateHandle first.
   */
  public static DocumentViewModelHelper newInstance(CoroutineScope scope,
      SavedStateHandle savedStateHandle,
      ResourceConfigurationRepository<DocumentResourceConfigEntity> resourceConfigurationRepository,
      IScanConfigurationRepository<IScanConfigurationEntity> scanConfigurationRepository,
      SessionStatus sessionStatus, DocumentCaptureConfiguration documentCaptureConfiguration,
      Mapper<Throwable, YdsFailure> failureMapper,
      Mapper<IScanConfigurationEntity, IScanConfigurationViewData> scanConfigurationMapper,
      DocumentFeatureErrorToSessionStatusTypeMapper documentFeatureErrorToSessionStatusTypeMapper) {
    return new DocumentViewModelHelper(scope, savedStateHandle, resourceConfigurationRepository, scanConfigurationRepository, sessionStatus, documentCaptureConfiguration, failureMapper, scanConfigurationMapper, documentFeatureErrorToSessionStatusTypeMapper);
  }
}
