/*
 * Builds a bordered text input with a hint label that moves above the text, a red cross icon, a
 * trailing clear or action button and an error line underneath. YotiEditTextCompose holds two
 * pieces of focus state, isFocused and wasFocused, which the inner MainTextField updates through
 * its focus callback. Those two flags, the text and the given state choose the border colour,
 * which parts are visible and which error message is shown. MainTextField wraps BasicTextField,
 * lays the hint over it as a placeholder, handles IME actions and turns presses into onClick when
 * read-only. The caller's focusRequester is shared, so the clear button can put focus back into
 * the field.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.editText

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbelia.mobile.android.common.ui.widgets.compose.getColor
import com.renbelia.mobile.android.common.ui.widgets.compose.setEnabled
import com.renbelia.mobile.android.common.ui.widgets.compose.hint.YotiHint
import com.renbelia.mobile.android.common.ui.widgets.compose.hint.toYotiHintState
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors.demoYotiThemeColors
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors.LocalYotiColors
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.themes.ProvideYotiTheme
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography.demoYotiThemeTypography
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography.LocalYotiTypography
import com.renbelia.mobile.android.commons.ui.widgets.R

@Composable
@Suppress("LongParameterList")
fun YotiEditTextCompose(
    text: String,
    hint: String,
    state: YotiEditTextState,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onClear: () -> Unit = {},
    @DrawableRes iconResId: Int = R.drawable.ic_ico_clear,
    readOnly: Boolean = false,
    isMultiLine: Boolean = false,
    isEnabled: Boolean = true,
    isOptional: Boolean = false,
    errorText: String = "",
    requiredErrorText: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onNext: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null
) {
    // Mirrors the current focus of the inner BasicTextField and is set only from MainTextField's
    // onFocusChanged callback.
    var isFocused by remember { mutableStateOf(false) }
    // Becomes true the first time the field gains focus and is never set back in this code, so it
    // marks a field the user has visited. The required-field checks below only react after that
    // visit, once focus has left.
    var wasFocused by remember { mutableStateOf(false) }

    // A required field that was left empty after losing focus
    fun isRequiredErrorVisible(): Boolean =
        !isFocused && wasFocused && text.isEmpty() && requiredErrorText.isNotEmpty() && !isOptional

    // The first matching branch wins. For example, a user focuses the field, deletes all text and
    // moves on: isFocused is false, wasFocused is true and text is "", so the border is the error
    // colour even when state is Valid. This branch does not check requiredErrorText, so the border
    // can turn red with no message below it.
    val targetBorderColor = when {
        !isFocused && wasFocused && text.isEmpty() && !isOptional ->
            LocalYotiColors.current.borderError.setEnabled(isEnabled)
        isFocused -> LocalYotiColors.current.borderFocused
        // A field that has never been focused and is enabled always shows the default border, so
        // the Valid and Invalid colours of state only appear after the first focus, or at once
        // when the field is disabled.
        !wasFocused && isEnabled -> LocalYotiColors.current.borderDefault
        else -> when (state) {
            is YotiEditTextState.Neutral -> getColor(
                LocalYotiColors.current.borderDefault,
                LocalYotiColors.current.borderDisabled,
                isEnabled
            )
            is YotiEditTextState.Valid -> LocalYotiColors.current.borderSuccess.setEnabled(isEnabled)
            is YotiEditTextState.Invalid -> LocalYotiColors.current.borderError.setEnabled(isEnabled)
        }
    }
    // Animates between successive target colours, so a change of branch above fades rather than
    // jumps.
    val borderColor by animateColorAsState(targetBorderColor)

    Column(modifier = modifier.fillMaxWidth()) {
        // Height is at least 52dp and can grow, for example when a multi-line field holds several
        // lines.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 52.dp),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(2.dp, borderColor)
        ) {
            Row {
                // weight(1f) gives the text column all the width left over after the trailing
                // button.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(top = 4.dp, bottom = 6.dp)
                        .padding(start = 16.dp)
                ) {
                    // The conditions here and for the placeholder in MainTextField are exact
                    // opposites (focused or non-empty here, unfocused and empty there). The hint
                    // text is therefore always shown in exactly one of the two places.
                    AnimatedVisibility(visible = isFocused || text.isNotEmpty()) {
                        YotiHint(hint, state.toYotiHintState(), Modifier, isEnabled)
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        val errorIconColor by animateColorAsState(
                            LocalYotiColors.current.iconError.setEnabled(isEnabled)
                        )
                        // Uses the same condition as the first border branch, so the cross icon
                        // and the red border appear and disappear together.
                        AnimatedVisibility(
                            visible = !isFocused && wasFocused && text.isEmpty() && !isOptional,
                            enter = expandHorizontally() + fadeIn(),
                            exit = shrinkHorizontally() + fadeOut()
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.cross_red),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .align(Alignment.CenterVertically),
                                tint = errorIconColor
                            )
                        }
                        MainTextField(
                            text = text,
                            hint = hint,
                            isPlaceholderVisible = !isFocused && text.isEmpty(),
                            isEnabled = isEnabled,
                            onValueChange = onValueChange,
                            onFocusChanged = { focused ->
                                isFocused = focused
                                if (isFocused) {
                                    wasFocused = true
                                }
                            },
                            focusRequester = focusRequester,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            visualTransformation = visualTransformation,
                            onClick = onClick,
                            readOnly = readOnly,
                            isMultiLine = isMultiLine,
                            keyboardType = keyboardType,
                            imeAction = imeAction,
                            onNext = onNext,
                            onDone = onDone
                        )
                    }
                }
                // && binds tighter than ||, so this reads as (text not empty and enabled) or
                // readOnly. A read-only field keeps its button even when empty or disabled.
                AnimatedVisibility(
                    visible = text.isNotEmpty() && isEnabled || readOnly,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    // A read-only field uses the button as a second route to onClick. Otherwise
                    // the caller clears the text and focus is requested again. The field then
                    // counts as focused, which keeps the emptied field out of the required-error
                    // state.
                    IconButton(
                        onClick = {
                            if (readOnly) {
                                onClick()
                            } else {
                                onClear()
                                focusRequester.requestFocus()
                            }
                        },
                        modifier = Modifier.size(38.dp)
                    ) {
                        Icon(
                            painter = painterResource(iconResId),
                            contentDescription = "Clear",
                            modifier = Modifier.size(20.dp),
                            tint = LocalYotiColors.current.iconNeutralMid
                        )
                    }
                }
            }
        }
        // Reads as isRequiredErrorVisible() or (state is Invalid and errorText not empty). The
        // Invalid path does not depend on focus, so it can show before the user has touched the
        // field.
        AnimatedVisibility(
            visible = isRequiredErrorVisible() || state is YotiEditTextState.Invalid && errorText.isNotEmpty()
        ) {
            // requiredErrorText takes priority whenever the text is blank, which uses isBlank and
            // not isEmpty. For example, with state Invalid, errorText "Error", requiredErrorText
            // "Required" and text "  ", the line is visible through the Invalid path but shows
            // "Required".
            val message = if (requiredErrorText.isNotEmpty() && text.isBlank()) requiredErrorText else errorText
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                color = LocalYotiColors.current.typographyError.setEnabled(isEnabled),
                style = LocalYotiTypography.current.bodySmall
            )
        }
    }
}

/**
 * Draws the editable text, or the placeholder when the field is unfocused and empty. It reports
 * focus changes upward and maps the Done and Next keyboard actions.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Suppress("LongParameterList")
private fun MainTextField(
    text: String,
    hint: String,
    isPlaceholderVisible: Boolean,
    isEnabled: Boolean,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onClick: () -> Unit = {},
    readOnly: Boolean = false,
    isMultiLine: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    onNext: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    // The software keyboard controller can be null, hence the safe call when hiding it.
    val controller = LocalSoftwareKeyboardController.current
    // The text colour fades between the contrast and disabled colours whenever isEnabled changes.
    val textColor by animateColorAsState(
        getColor(
            LocalYotiColors.current.typographyNeutralContrast,
            LocalYotiColors.current.typographyNeutralContrastDisabled,
            isEnabled
        )
    )

    Box(modifier = modifier) {
        // Remembered so the same source is kept across recompositions. It is both passed to
        // BasicTextField and watched below.
        val interactionSource = remember { MutableInteractionSource() }
        if (readOnly) {
            // A read-only field behaves like a button: a completed press triggers onClick
            LaunchedEffect(interactionSource) {
                interactionSource.interactions.collect { interaction ->
                    if (interaction is PressInteraction.Release) {
                        onClick()
                    }
                }
            }
        }
        // On Done, focus is cleared first, which makes the parent see isFocused false and can
        // reveal the required error. The keyboard is then hidden and the caller's onDone runs
        // last. singleLine is the inverse of isMultiLine.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState -> onFocusChanged(focusState.isFocused) }
                .focusRequester(focusRequester),
            enabled = isEnabled,
            readOnly = readOnly,
            textStyle = LocalYotiTypography.current.bodyRegular.copy(color = textColor),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    controller?.hide()
                    onDone?.invoke()
                },
                onNext = {
                    if (onNext != null) {
                        // A supplied onNext fully replaces the default focus move, so the caller
                        // must move focus itself if it wants that.
                        onNext()
                    } else {
                        // Without a callback, focus goes to the next focusable element in
                        // FocusDirection.Next order.
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                }
            ),
            singleLine = !isMultiLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource
        )

        // Drawn after BasicTextField inside the Box, so the placeholder sits on top of the empty
        // input. It is plain Text, so a password transformation does not mask it.
        AnimatedVisibility(
            visible = isPlaceholderVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                color = getColor(
                    LocalYotiColors.current.typographyNeutralMid,
                    LocalYotiColors.current.typographyNeutralMidDisabled,
                    isEnabled
                ),
                style = LocalYotiTypography.current.bodyRegular
            )
        }
    }
}

@Preview
@Composable
private fun previewYotiEditText1() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // Empty and never focused: the hint shows only as the placeholder, with the default border
        // and no clear button.
        YotiEditTextCompose(
            text = String(),
            hint = "Hint",
            state = YotiEditTextState.Neutral
        )
    }
}

@Preview
@Composable
private fun previewYotiEditText2() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // Valid with text: the hint sits above the text, but the border stays default until the
        // field has been focused.
        YotiEditTextCompose(
            text = "Text",
            hint = "Hint",
            state = YotiEditTextState.Valid
        )
    }
}

@Preview
@Composable
private fun previewYotiEditText3() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // Invalid without errorText: no message line is shown, and the border stays default
        // because the field has not been focused.
        YotiEditTextCompose(
            text = "Text",
            hint = "Hint",
            state = YotiEditTextState.Invalid
        )
    }
}

@Preview
@Composable
private fun previewYotiEditText4() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // Disabled: the Neutral branch picks the disabled border, the text uses the disabled
        // colour and the clear button is hidden.
        YotiEditTextCompose(
            text = "Text",
            hint = "Hint",
            state = YotiEditTextState.Neutral,
            isEnabled = false
        )
    }
}

@Preview
@Composable
private fun previewYotiEditText5() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // Password transformation on empty text: the placeholder hint stays readable because only
        // the field's value is transformed.
        YotiEditTextCompose(
            text = String(),
            hint = "Hint",
            state = YotiEditTextState.Neutral,
            visualTransformation = PasswordVisualTransformation()
        )
    }
}

@Preview
@Composable
private fun previewYotiEditText6() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // Read-only: the trailing icon button and presses on the field both call onClick.
        YotiEditTextCompose(
            text = "Text",
            hint = "Hint",
            state = YotiEditTextState.Neutral,
            readOnly = true
        )
    }
}

@Preview
@Composable
private fun previewYotiEditText7() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // Invalid with errorText: "Error" appears below straight away, since that path ignores
        // focus history.
        YotiEditTextCompose(
            text = "Text",
            hint = "Hint",
            state = YotiEditTextState.Invalid,
            errorText = "Error"
        )
    }
}

@Preview
@Composable
private fun previewYotiEditText8() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        // requiredErrorText alone shows nothing here, because the text is not empty and the field
        // has never been focused.
        YotiEditTextCompose(
            text = "Text",
            hint = "Hint",
            state = YotiEditTextState.Neutral,
            requiredErrorText = "Required"
        )
    }
}
