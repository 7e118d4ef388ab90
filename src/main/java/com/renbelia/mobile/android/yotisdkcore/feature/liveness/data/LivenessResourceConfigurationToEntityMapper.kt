/*
 * Maps a liveness requirement to its entity by copying the id and taking sources and completion
 * state from the shared extension functions; the biometric consent field keeps its null default.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.liveness.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.isCompleted
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.sources
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.LivenessResourceConfigEntity
import javax.inject.Inject

class LivenessResourceConfigurationToEntityMapper @Inject constructor() : Mapper<ResourceConfiguration, LivenessResourceConfigEntity> {
    /**
     * The task mapper is built on each call rather than injected, so completion is judged with a
     * plain StateTypeToEntityMapper.
     */
    override fun map(from: ResourceConfiguration): LivenessResourceConfigEntity = LivenessResourceConfigEntity(
        requirementId = from.requirementId,
        allowedSources = from.sources(),
        isResourceCompleted = from.isCompleted(TaskToEntityMapper(StateTypeToEntityMapper()))
    )
}
