/*
 * Renders YotiHint in its Neutral state for the Compose design-time preview only, being private.
 */
package com.renbelia.mobile.android.common.ui.widgets.compose.hint

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NeutralHintPreview() {
    YotiHint(
        hint = "Valid hint",
        state = YotiHintState.Neutral,
    )
}
