/*
 * Picks the string resource id for the "don't have documents" label from the screen and, on the
 * selection screen, the document count.
 */
@file:JvmName("DoNotHaveDocumentsViewDataKt")

package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.DocumentScreen

internal fun resolveTextId(
    screen: DocumentScreen,
    count: Int
) =
    when (screen) {
        // Two or more documents pick the plural text; zero or one pick the singular.
        DocumentScreen.DOCUMENT_SELECTION -> if (count > 1)
            R.string.yds_document_selection_dont_have_any_documents
        else
            R.string.yds_document_selection_dont_have_document
        DocumentScreen.DOCUMENT_EDUCATIONAL -> R.string.ios_android_yds_document_education_dont_own_one
    }
