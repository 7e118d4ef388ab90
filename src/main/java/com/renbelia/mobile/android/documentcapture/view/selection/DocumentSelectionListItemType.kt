/*
 * Separates the two kinds of row that document selection list items can be.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

internal enum class DocumentSelectionListItemType {
    DOCUMENT_NAME, DO_NOT_HAVE_DOCUMENTS,
}
