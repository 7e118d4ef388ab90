/*
 * Shows the shared edit-text composable as a drop-down field. Every caller parameter passes
 * straight through to YotiEditTextCompose, while the end icon, its visibility, password mode and
 * tint are fixed here. Taps arrive through onClick and text changes through onValueChange.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renbelia.mobile.android.commons.ui.widgets.R

import j1.x_2

@Composable
fun YotiDropDownCompose(
    text: String,
    hint: String,
    state: YotiEditTextState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    errorMessage: String = "",
    validMessage: String = "",
) {
    // The chevron is always shown and password masking is always off, so callers cannot swap the
    // trailing icon or hide the text.
    YotiEditTextCompose(
        text = text,
        hint = hint,
        state = state,
        modifier = modifier,
        onClick = onClick,
        onValueChange = onValueChange,
        drawable = R.drawable.chevron,
        shouldShowEndDrawable = true,
        isPassword = false,
        enabled = enabled,
        readOnly = readOnly,
        errorMessage = errorMessage,
        validMessage = validMessage,
        tint = x_2.b.a()
    )
}
