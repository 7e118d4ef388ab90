/*
 * Supplies YotiTypography to composables below a ProvideYotiTheme call through a static
 * composition local.
 */
@file:JvmName("YotiTypographyKt")

package com.renbelia.mobile.android.common.ui.widgets.compose.theme.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal used to pass [YotiTypography] down the tree.
 */
val LocalYotiTypography: ProvidableCompositionLocal<YotiTypography> =
    staticCompositionLocalOf {
        // Reading it with no provider above throws IllegalStateException, so there is no default
        // typography.
        error("No YotiTypography provided")
    }
