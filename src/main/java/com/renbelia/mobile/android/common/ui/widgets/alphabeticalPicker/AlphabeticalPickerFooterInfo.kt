/*
 * Pairs a footer section title with the rows listed under it.
 */
package com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker

data class AlphabeticalPickerFooterInfo(
    val title: String,
    val items: List<AlphabeticalPickerModel>
)
