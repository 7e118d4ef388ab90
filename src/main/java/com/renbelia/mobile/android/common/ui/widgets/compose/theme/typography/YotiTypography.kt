package com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography

import androidx.compose.ui.text.TextStyle

/**
 * Data class responsible for holding the different typographies of the theme
 *
 * @property bodyRegular the bodyRegular typography
 * @property bodySmall the bodySmall typography
 * */
data class YotiTypography(
    val bodyRegular: TextStyle,
    val bodySmall: TextStyle,
)
