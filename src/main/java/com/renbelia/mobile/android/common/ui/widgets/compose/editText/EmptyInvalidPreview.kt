/*
 * Previews the edit text composable with empty text, the invalid state and an error message.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun EmptyInvalidPreview() {
    // Text never changes here because both callbacks are no-ops.
    YotiEditTextCompose(
        text = "",
        hint = "Some hint",
        fieldState = YotiEditTextState.Invalid,
        onValueChange = {},
        onImeAction = {},
        errorMessage = "Some error"
    )
}
