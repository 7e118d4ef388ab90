package com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Specification of typography for YotiTheme without using any color palette
 * */
@Composable
@JvmName("getDemoYotiThemeTypography")
fun demoYotiThemeTypography() = YotiTypography(
    bodyRegular = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
    ),
    bodySmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    ),
)
