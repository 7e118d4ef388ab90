/*
 * Previews the multiline edit text composable in the invalid state with an error message.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun MultilineInvalidErrorPreview() {
    YotiEditTextCompose(
        text = """Some text
            |Some more text
            |And some more""".trimMargin(),
        hint = "Some hint",
        fieldState = YotiEditTextState.Invalid,
        onValueChange = {},
        onImeAction = {},
        multiline = true,
        errorMessage = "Some error"
    )
}
