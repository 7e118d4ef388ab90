/*
 * Wraps a country selection option for the alphabetical picker, exposing the private _mainText as
 * the picker's mainText.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker.AlphabeticalPickerModel

data class CountrySelectionListItem(
    private val _mainText: String,
    val option: CountrySelectionOptionViewData,
) : AlphabeticalPickerModel() {

    override val mainText: String
        get() = _mainText
}
