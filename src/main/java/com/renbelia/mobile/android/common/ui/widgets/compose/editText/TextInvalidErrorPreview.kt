/*
 * Previews the edit text composable holding text in the invalid state, with an error message
 * passed.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun TextInvalidErrorPreview() {
    YotiEditTextCompose(
        text = "Some text",
        hint = "Some hint",
        fieldState = YotiEditTextState.Invalid,
        onValueChange = {},
        onImeAction = {},
        errorMessage = "Some error"
    )
}
