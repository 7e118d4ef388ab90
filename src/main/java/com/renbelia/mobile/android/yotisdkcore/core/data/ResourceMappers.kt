/*
 * Turns the cached resource data types into domain entities: task states, tasks, capture
 * objectives and allowed sources. It also gives a completion test that combines the resource's own
 * state with its mapped tasks.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.AllowedSource
import com.renbelia.mobile.android.yotisdkcore.core.data.model.CaptureObjectiveType
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SourceType
import com.renbelia.mobile.android.yotisdkcore.core.data.model.StateType
import com.renbelia.mobile.android.yotisdkcore.core.data.model.Task
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.CaptureObjectiveTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SourceTypeEntity
import javax.inject.Inject

/**
 * UNKNOWN stands for a null state or any state that has no constant of its own.
 */
enum class StateTypeEntity { CREATED, PENDING, DONE, UNKNOWN }

data class TaskEntity(val type: String, val state: StateTypeEntity)

class StateTypeToEntityMapper @Inject constructor() : Mapper<StateType?, StateTypeEntity> {
    override fun map(from: StateType?): StateTypeEntity = when (from) {
        StateType.CREATED -> StateTypeEntity.CREATED
        StateType.PENDING -> StateTypeEntity.PENDING
        StateType.DONE -> StateTypeEntity.DONE
        else -> StateTypeEntity.UNKNOWN
    }
}

class TaskToEntityMapper @Inject constructor(private val stateTypeMapper: StateTypeToEntityMapper) : Mapper<Task, TaskEntity> {
    /**
     * Only the state is translated; the type string is copied as it is.
     */
    override fun map(from: Task): TaskEntity = TaskEntity(from.type, stateTypeMapper.map(from.state))
}

class ObjectiveTypeDataToEntityMapper @Inject constructor() : Mapper<CaptureObjectiveType?, CaptureObjectiveTypeEntity> {
    /**
     * Null and every objective other than proof of address map to proof of identity.
     */
    override fun map(from: CaptureObjectiveType?): CaptureObjectiveTypeEntity =
        if (from == CaptureObjectiveType.PROOF_OF_ADDRESS) CaptureObjectiveTypeEntity.PROOF_OF_ADDRESS
        else CaptureObjectiveTypeEntity.PROOF_OF_IDENTITY
}

/**
 * A resource is done once the server holds it and every task on it is done.
 */
internal fun ResourceConfiguration.isCompleted(taskMapper: TaskToEntityMapper): Boolean {
    val tasks = tasks.orEmpty().map(taskMapper::map)
    // A resource in state COMPLETE is done whatever its tasks say. Otherwise it needs at least one
    // task, and all of them DONE. Tasks [DONE, PENDING] give false. No tasks also give false,
    // because all on an empty list would be true.
    return state == "COMPLETE" || (tasks.isNotEmpty() && tasks.all { it.state == StateTypeEntity.DONE })
}

/**
 * Who may provide the resource; the end user when the server names no one.
 */
internal fun ResourceConfiguration.sources(): List<SourceTypeEntity> =
    (allowedSources ?: listOf(AllowedSource(SourceType.END_USER))).map {
        // This when has no else branch, so it must cover every SourceType value; a new value fails
        // to compile until it is mapped here.
        when (it.sourceType) {
            SourceType.END_USER -> SourceTypeEntity.END_USER
            SourceType.RELYING_BUSINESS -> SourceTypeEntity.RELYING_BUSINESS
            SourceType.IBV -> SourceTypeEntity.IBV
            SourceType.UNKNOWN -> SourceTypeEntity.UNKNOWN
        }
    }
