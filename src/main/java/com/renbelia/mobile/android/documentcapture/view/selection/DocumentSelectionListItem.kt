/*
 * Models the rows of a document selection list as a closed set, where each case passes its fixed
 * row type up to the base class.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import androidx.annotation.StringRes

internal sealed class DocumentSelectionListItem(val itemType: DocumentSelectionListItemType) {

    data class DoNotHaveDocumentsListItem(
        @StringRes val labelId: Int
    ) : DocumentSelectionListItem(DocumentSelectionListItemType.DO_NOT_HAVE_DOCUMENTS)

    data class DocumentListItem(
        val document: DocumentViewData
    ) : DocumentSelectionListItem(DocumentSelectionListItemType.DOCUMENT_NAME)

}
