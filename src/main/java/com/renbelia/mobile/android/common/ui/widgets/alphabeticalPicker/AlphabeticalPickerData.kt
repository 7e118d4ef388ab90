/*
 * Holds the rows a picker displays. Null index maps and footer lists become empty, and items puts
 * the main rows before the footer rows.
 */
package com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker

internal data class AlphabeticalPickerData(
    val mainItems: List<AlphabeticalPickerModel>,
    private val _indexMap: Map<String, Int>? = mapOf(),
    private val _footerItems: List<AlphabeticalPickerModel>? = listOf()
) {
    val indexMap: Map<String, Int> = _indexMap ?: mapOf()
    val footerItems: List<AlphabeticalPickerModel> = _footerItems ?: listOf()
    /**
     * Footer rows follow the main rows, so index mainItems.size points at the first footer row.
     */
    val items: List<AlphabeticalPickerModel> = mainItems + footerItems
}
