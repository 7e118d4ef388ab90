/*
 * Turns raw picker rows into display data asynchronously, with optional letter sections and an
 * optional titled footer.
 */
package com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker

import io.reactivex.Single

internal interface AlphabeticalPickerInteractor {
    fun processPickerItems(
        withSections: Boolean,
        items: List<AlphabeticalPickerModel>,
        info: AlphabeticalPickerFooterInfo? = null
    ): Single<AlphabeticalPickerData>
}
