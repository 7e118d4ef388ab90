package com.renbelia.mobile.android.commonui

import java.io.Serializable

/**
 * How the SDK's screens look in this session: whether the step tracker shows and the flow has
 * one step only.
 */
data class UiSessionConfiguration(
    val isStepTrackerShown: Boolean,
    val isSingleStepFlow: Boolean
) : Serializable
