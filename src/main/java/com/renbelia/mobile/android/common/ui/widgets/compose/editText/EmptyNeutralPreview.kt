/*
 * Previews the edit text composable with empty text and the neutral state, with no error message
 * passed.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun EmptyNeutralPreview() {
    YotiEditTextCompose(
        text = "",
        hint = "Some hint",
        fieldState = YotiEditTextState.Neutral,
        onValueChange = {},
        onImeAction = {}
    )
}
