/*
 * Holds string resource ids for a dialog's text and its two buttons; only the text id has no
 * default.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.documentcapture.R

data class DoNotHaveDocumentsDialogViewData(
    val textId: Int,
    val positiveButtonId: Int = R.string.ios_android_yds_document_education_dont_own_one,
    val negativeButtonId: Int = R.string.ios_android_yds_common_cancel
)
