/*
 * Draws a one-line form hint: a 16dp status icon followed by text, in a full-width row of fixed
 * height. The caller's YotiHintState decides the icon: a tick for Valid, a cross for Invalid and
 * none for Neutral, each entering and leaving through AnimatedVisibility. Colours are read from
 * LocalYotiColors and the text style from LocalYotiTypography, and the previews wrap the hint in
 * ProvideYotiTheme to supply them. toYotiHintState maps an edit-text state onto the hint state, so
 * a field can drive its hint.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.hint

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbelia.mobile.android.common.ui.widgets.compose.getColor
import com.renbelia.mobile.android.common.ui.widgets.compose.setEnabled
import com.renbelia.mobile.android.common.ui.widgets.compose.editText.YotiEditTextState
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors.demoYotiThemeColors
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors.LocalYotiColors
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.themes.ProvideYotiTheme
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography.demoYotiThemeTypography
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography.LocalYotiTypography
import com.renbelia.mobile.android.commons.ui.widgets.R

/**
 * enabled hides nothing; it only changes the colours passed to setEnabled and getColor, so a
 * disabled hint still shows its icon and text.
 */
@Composable
fun YotiHint(
    hint: String,
    state: YotiHintState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The fixed 18dp height keeps the row's size the same while the 16dp icons animate in and out.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // At most one icon shows at a time, because state cannot be both Valid and Invalid;
        // Neutral shows neither.
        AnimatedVisibility(
            visible = state is YotiHintState.Valid
        ) {
            // animateColorAsState fades the tint when enabled changes instead of switching it at
            // once.
            val iconColor = animateColorAsState(
                targetValue = LocalYotiColors.current.iconSuccess.setEnabled(
                    enabled
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.tick_green),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconColor.toColorValue()
            )
        }
        AnimatedVisibility(
            visible = state is YotiHintState.Invalid
        ) {
            val iconColor = animateColorAsState(
                targetValue = LocalYotiColors.current.iconError.setEnabled(
                    enabled
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.cross_red),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconColor.toColorValue()
            )
        }
        // Text colour depends only on enabled, not on state; getColor gets the normal and disabled
        // neutral colours plus the flag, and the result is animated.
        val textColor = animateColorAsState(
            targetValue = getColor(
                LocalYotiColors.current.typographyNeutralMid,
                LocalYotiColors.current.typographyNeutralMidDisabled,
                enabled
            )
        )
        Text(
            text = hint,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically),
            color = textColor.toColorValue(),
            style = LocalYotiTypography.current.bodySmall,
        )
    }
}

/**
 * Reading value during composition makes the caller recompose on each animation frame.
 */
private fun State<Color>.toColorValue(): Color {
    return this.value
}

/**
 * Shows the Neutral hint in the demo theme: text with no icon.
 */
@Composable
@Preview
private fun PreviewYotiHint1() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        YotiHint(
            hint = "Correct formatting",
            state = YotiHintState.Neutral
        )
    }
}

@Composable
@Preview
private fun PreviewYotiHint2() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        YotiHint(
            hint = "Correct formatting",
            state = YotiHintState.Neutral
        )
    }
}

@Composable
@Preview
private fun PreviewYotiHint3() {
    ProvideYotiTheme(
        colors = demoYotiThemeColors(),
        typography = demoYotiThemeTypography()
    ) {
        YotiHint(
            hint = "Correct formatting",
            state = YotiHintState.Neutral
        )
    }
}

/**
 * Maps each edit-text state to the hint state of the same name; this when has no else branch, so
 * it must name every YotiEditTextState subtype.
 */
fun YotiEditTextState.toYotiHintState(): YotiHintState {
    return when (this) {
        is YotiEditTextState.Neutral -> YotiHintState.Neutral
        is YotiEditTextState.Valid -> YotiHintState.Valid
        is YotiEditTextState.Invalid -> YotiHintState.Invalid
    }
}
