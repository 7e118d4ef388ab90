/*
 * Sorts picker rows inside a Single and, when sections are requested, builds header rows and a map
 * from each initial to its position. processPickerItems sorts a copy of the input, then either
 * wraps it with the footer rows or passes it to createData. createData puts a header before each
 * new initial and indexes each initial. It then adds a footer header and the footer rows, and
 * indexes the footer title's first character at the position just after the main rows.
 */
package com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker

import com.renbelia.mobile.android.common.ui.widgets.utils.normalize

import io.reactivex.Single

internal class AlphabeticalPickerInteractorImpl :
    AlphabeticalPickerInteractor {

    override fun processPickerItems(
        withSections: Boolean,
        items: List<AlphabeticalPickerModel>,
        info: AlphabeticalPickerFooterInfo?
    ): Single<AlphabeticalPickerData> = Single.fromCallable {
        // The copy keeps the caller's list unsorted, and sort uses the model's case-insensitive
        // ordering with combining marks stripped.
        items
            .toMutableList()
            .apply {
                sort()
            }.run {
                if (withSections) {
                    createData(this, info)
                } else {
                    AlphabeticalPickerData(this, _footerItems = info?.items)
                }
            }
    }

    private fun createData(
        list: MutableList<AlphabeticalPickerModel>,
        info: AlphabeticalPickerFooterInfo?
    ): AlphabeticalPickerData {
        val items = insertLetterSections(list)
        val indexMap = buildIndexMap(items)
        val footerItems = info?.let { footerInfo ->
            val footerTitle = footerInfo.title.normalize()

            mutableListOf<AlphabeticalPickerModel>().apply {
                // Letter
                add(AlphabeticalPickerLetter(footerTitle))

                // Items
                addAll(footerInfo.items)
            }.also {
                // The footer header sits right after the sectioned main rows in items; for
                // example, 10 main rows put it at index 10, replacing any earlier entry for that
                // character.
                val footerIndex = items.size
                val footerTitleFirst = footerTitle.substring(0, 1)

                indexMap[footerTitleFirst] = footerIndex
            }
        }

        return AlphabeticalPickerData(items, indexMap, footerItems)
    }

    private fun insertLetterSections(list: MutableList<AlphabeticalPickerModel>): List<AlphabeticalPickerModel> {
        var lastChar = '\u0000'
        val items = mutableListOf<AlphabeticalPickerModel>()
        list.forEach {
            val itemFirst = it.mainText.normalize()[0]

            if (itemFirst != lastChar) {
                lastChar = itemFirst
                items.add(AlphabeticalPickerLetter(lastChar.toString()))
            }

            items.add(it)
        }

        return items
    }

    private fun buildIndexMap(list: List<AlphabeticalPickerModel>): MutableMap<String, Int> {
        val indexMap = mutableMapOf<String, Int>()
        list.forEachIndexed { index, model ->
            val firstChar = model.mainText.normalize().substring(0, 1)

            // Only the first index for each character is kept, and since a header comes before its
            // rows, each initial points at its header row.
            indexMap[firstChar] ?: run {
                indexMap[firstChar] = index
            }
        }

        return indexMap
    }
}
