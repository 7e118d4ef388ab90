package com.renbelia.mobile.android.common.ui.widgets.compose

import androidx.compose.ui.graphics.Color

// A disabled color keeps its hue but is drawn at half its alpha.
internal fun Color.setEnabled(enabled: Boolean): Color =
    if (!enabled) copy(alpha = alpha * 0.5f) else this

/**
 * Argument order matters: color1 is returned when enabled, color2 otherwise.
 */
fun getColor(
    color1: Color,
    color2: Color,
    enabled: Boolean
) = if (!enabled) color2 else color1
