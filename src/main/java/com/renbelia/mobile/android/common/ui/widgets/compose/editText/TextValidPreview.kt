/*
 * Previews the edit text composable holding text in the valid state, with no-op change and IME
 * callbacks.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable

@Composable
@YotiPreview
private fun TextValidPreview() {
    YotiEditTextCompose(
        text = "Some text",
        hint = "Some hint",
        fieldState = YotiEditTextState.Valid,
        onValueChange = {},
        onImeAction = {}
    )
}
