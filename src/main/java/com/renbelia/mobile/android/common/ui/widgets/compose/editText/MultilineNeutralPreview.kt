/*
 * Previews the multiline edit text composable in the neutral state, with no error message.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun MultilineNeutralPreview() {
    YotiEditTextCompose(
        text = """Some text
            |Some more text
            |And some more""".trimMargin(),
        hint = "Some hint",
        fieldState = YotiEditTextState.Neutral,
        onValueChange = {},
        onImeAction = {},
        multiline = true
    )
}
