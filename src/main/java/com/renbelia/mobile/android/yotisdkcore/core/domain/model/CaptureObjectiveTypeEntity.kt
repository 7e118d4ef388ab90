/*
 * What a capture proves; ObjectiveEntityToViewDataMapper maps each value to its view value.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

enum class CaptureObjectiveTypeEntity { PROOF_OF_ADDRESS, PROOF_OF_IDENTITY }
