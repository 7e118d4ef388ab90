/*
 * Previews the edit text composable holding text in the neutral state, leaving errorMessage and
 * multiline at their defaults.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun TextNeutralPreview() {
    YotiEditTextCompose(
        text = "Some text",
        hint = "Some hint",
        fieldState = YotiEditTextState.Neutral,
        onValueChange = {},
        onImeAction = {}
    )
}
