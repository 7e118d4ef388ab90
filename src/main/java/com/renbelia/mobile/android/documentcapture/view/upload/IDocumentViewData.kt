package com.renbelia.mobile.android.documentcapture.view.upload

import android.os.Parcelable

/**
 * A captured document as the upload screen takes it (its arguments): the resource it answers.
 */
interface IDocumentViewData : Parcelable {
    val resourceId: String
}
