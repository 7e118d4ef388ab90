/*
 * Base type for picker rows: subclasses supply mainText and may also supply subText or mark
 * themselves as section headers. Ordering normalizes both texts, strips combining diacritical
 * marks, and then compares them ignoring case, so sorting and header equality follow the same
 * rule.
 */
package com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker

import com.renbelia.mobile.android.common.ui.widgets.utils.normalize

abstract class AlphabeticalPickerModel : Comparable<AlphabeticalPickerModel> {

    abstract val mainText: String
    open val subText: String?
        get() = null

    open val isSection: Boolean
        get() = false

    override fun compareTo(other: AlphabeticalPickerModel): Int {
        val thisNormalized = mainText.normalize()
        val targetNormalized = other.mainText.normalize()

        val thisMatcher = DIACRITICS_PATTERN.matcher(thisNormalized)
        val targetMatcher = DIACRITICS_PATTERN.matcher(targetNormalized)

        val thisReplaced = thisMatcher.replaceAll("")
        val targetReplaced = targetMatcher.replaceAll("")

        return thisReplaced.compareTo(targetReplaced, true)
    }
}
