package com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Specification of colors for YotiTheme without using any color palette
 * */
@Composable
@JvmName("getDemoYotiThemeColors")
fun demoYotiThemeColors() = YotiColors(
    iconNeutralMid = Color.Gray,
    iconSuccess = Color.Green,
    iconError = Color.Red,
    typographyNeutralMid = Color.Gray,
    typographyNeutralMidDisabled = Color.Gray.copy(alpha = 0.5F),
    typographyNeutralContrast = Color.White,
    typographyNeutralContrastDisabled = Color.White.copy(alpha = 0.5F),
    typographyError = Color.Red,
    borderDefault = Color.Gray,
    borderFocused = Color.White,
    borderSuccess = Color.Green,
    borderError = Color.Red,
    borderDisabled = Color.Gray.copy(alpha = 0.5F),
)
