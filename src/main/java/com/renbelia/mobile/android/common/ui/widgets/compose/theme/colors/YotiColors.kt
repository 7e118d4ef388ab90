package com.renbelia.mobile.android.common.ui.widgets.compose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Data class responsible for holding the different colors of the theme
 *
 * @property iconNeutralMid the color of the neutral mid icons
 * @property iconSuccess the color of the success icons
 * @property iconError the color of the error icons
 * @property typographyNeutralMid the color of the neutral mid typography
 * @property typographyNeutralMidDisabled the color of the neutral mid disabled typography
 * @property typographyNeutralContrast the color of the neutral contrast typography
 * @property typographyNeutralContrastDisabled the color of the neutral contrast disabled typography
 * @property typographyError the color of the error typography
 * @property borderDefault the color of the default borders
 * @property borderFocused the color of the focused borders
 * @property borderSuccess the color of the success borders
 * @property borderError the color of the error borders
 * @property borderDisabled the color of the disabled borders
 * */
data class YotiColors(
    val iconNeutralMid: Color,
    val iconSuccess: Color,
    val iconError: Color,
    val typographyNeutralMid: Color,
    val typographyNeutralMidDisabled: Color,
    val typographyNeutralContrast: Color,
    val typographyNeutralContrastDisabled: Color,
    val typographyError: Color,
    val borderDefault: Color,
    val borderFocused: Color,
    val borderSuccess: Color,
    val borderError: Color,
    val borderDisabled: Color,
)
