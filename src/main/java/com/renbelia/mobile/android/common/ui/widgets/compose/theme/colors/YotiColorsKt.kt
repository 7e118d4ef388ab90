@file:JvmName("YotiColorsKt")

package com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal used to pass [YotiColors] down the tree.
 */
val LocalYotiColors: ProvidableCompositionLocal<YotiColors> =
    staticCompositionLocalOf { error("No YotiColors provided") }
