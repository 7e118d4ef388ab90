/*
 * A closed set of three field states, so a when over them can be exhaustive.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

sealed interface YotiEditTextState {
    object Neutral : YotiEditTextState
    object Valid : YotiEditTextState
    object Invalid : YotiEditTextState
}
