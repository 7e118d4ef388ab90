/*
 * Section header row that shows a letter or title; two headers are equal when compareTo finds
 * their texts match, ignoring case and combining marks.
 */
package com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker

internal class AlphabeticalPickerLetter(
    private val letter: String
) : AlphabeticalPickerModel() {
    override val mainText: String
        get() = letter

    override val isSection: Boolean
        get() = true

    override fun equals(other: Any?): Boolean = (other as? AlphabeticalPickerLetter)?.let {
        compareTo(it) == 0
    } ?: false
}
