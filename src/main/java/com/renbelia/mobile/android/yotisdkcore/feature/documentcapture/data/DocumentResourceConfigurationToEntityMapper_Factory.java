/*
 * Builds DocumentResourceConfigurationToEntityMapper for the dependency graph from four providers,
 * one per constructor argument. The providers are stored and resolved only in get(), so each call
 * asks every provider again and yields a new mapper. Whether the arguments are shared instances
 * depends on how those providers are scoped. create() and newInstance() let callers build the
 * factory or a mapper directly, with arguments in the constructor's order.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.ObjectiveTypeDataToEntityMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper;

/**
 * Generated-style factory of DocumentResourceConfigurationToEntityMapper.
 */
public final class DocumentResourceConfigurationToEntityMapper_Factory implements Factory<DocumentResourceConfigurationToEntityMapper> {
  /**
   * Held unresolved, so creating the factory creates no mapper.
   */
  private final Provider<DocumentTypeDataToEntityMapper> documentTypeMapperProvider;
  private final Provider<ObjectiveTypeDataToEntityMapper> objectiveTypeMapperProvider;
  private final Provider<TaskToEntityMapper> taskMapperProvider;
  private final Provider<ApplicantProfileDataToEntityMapper> applicantProfileMapperProvider;

  public DocumentResourceConfigurationToEntityMapper_Factory(Provider<DocumentTypeDataToEntityMapper> documentTypeMapperProvider, Provider<ObjectiveTypeDataToEntityMapper> objectiveTypeMapperProvider, Provider<TaskToEntityMapper> taskMapperProvider, Provider<ApplicantProfileDataToEntityMapper> applicantProfileMapperProvider) {
    this.documentTypeMapperProvider = documentTypeMapperProvider;
    this.objectiveTypeMapperProvider = objectiveTypeMapperProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.applicantProfileMapperProvider = applicantProfileMapperProvider;
  }

  @Override
  public DocumentResourceConfigurationToEntityMapper get() {
    // The argument order must match the mapper's constructor: document type, objective type, task,
    // then applicant profile mapper. The four types differ, so a swap fails to compile.
    return newInstance(documentTypeMapperProvider.get(), objectiveTypeMapperProvider.get(), taskMapperProvider.get(), applicantProfileMapperProvider.get());
  }

  public static DocumentResourceConfigurationToEntityMapper_Factory create(Provider<DocumentTypeDataToEntityMapper> documentTypeMapperProvider, Provider<ObjectiveTypeDataToEntityMapper> objectiveTypeMapperProvider, Provider<TaskToEntityMapper> taskMapperProvider, Provider<ApplicantProfileDataToEntityMapper> applicantProfileMapperProvider) {
    return new DocumentResourceConfigurationToEntityMapper_Factory(documentTypeMapperProvider, objectiveTypeMapperProvider, taskMapperProvider, applicantProfileMapperProvider);
  }

  /**
   * Used by get() and by callers that already hold the four mappers.
   */
  public static DocumentResourceConfigurationToEntityMapper newInstance(DocumentTypeDataToEntityMapper documentTypeMapper, ObjectiveTypeDataToEntityMapper objectiveTypeMapper, TaskToEntityMapper taskMapper, ApplicantProfileDataToEntityMapper applicantProfileMapper) {
    return new DocumentResourceConfigurationToEntityMapper(documentTypeMapper, objectiveTypeMapper, taskMapper, applicantProfileMapper);
  }
}
