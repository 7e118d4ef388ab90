package com.renbelia.mobile.android.common.ui.widgets.compose.theme.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors.LocalYotiColors
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors.YotiColors
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography.LocalYotiTypography
import com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography.YotiTypography

/**
 * Function that retrieves the current theme and provides it to create the CompositionLocals.
 *
 * @param colors the [YotiColors]
 * @param typography the [YotiTypography]
 * @param content the content to be displayed
 * */
@Composable
fun ProvideYotiTheme(
    colors: YotiColors,
    typography: YotiTypography,
    content: @Composable () -> Unit,
) {
    // Keyed on colors, so remember replaces the kept value whenever different colors are
    // passed here.
    val rememberedColors = remember(colors) { colors }
    // Typography follows the same rule: the kept value is replaced when it changes.
    val rememberedTypography = remember(typography) { typography }
    CompositionLocalProvider(
        LocalYotiColors provides rememberedColors,
        LocalYotiTypography provides rememberedTypography,
        content = content
    )
}
