/*
 * Three hint states: Valid shows a tick, Invalid a cross, Neutral nothing.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.hint

sealed interface YotiHintState {
    object Neutral : YotiHintState
    object Valid : YotiHintState
    object Invalid : YotiHintState
}
