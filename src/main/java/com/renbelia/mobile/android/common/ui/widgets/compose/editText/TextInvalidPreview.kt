/*
 * Previews the edit text composable holding text in the invalid state with no errorMessage
 * argument, so its default applies.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun TextInvalidPreview() {
    YotiEditTextCompose(
        text = "Some text",
        hint = "Some hint",
        fieldState = YotiEditTextState.Invalid,
        onValueChange = {},
        onImeAction = {}
    )
}
