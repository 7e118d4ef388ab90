/*
 * Parcelable holder for the string resource id of a "don't have documents" label. The secondary
 * constructor derives that id from the screen and the number of documents. Only the resulting id
 * is parcelled, so the screen and the list are not restored.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.documentcapture.view.DocumentScreen

data class DoNotHaveDocumentsViewData(
    val labelId: Int
) : Parcelable {

    constructor(
        screen: DocumentScreen,
        documents: List<DocumentViewData>
    ) : this(labelId = resolveTextId(screen, documents.size))

    override fun describeContents(): Int = 0

    /**
     * A single int is written and Creator reads a single int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { writeInt(labelId) }
    }

    class Creator : Parcelable.Creator<DoNotHaveDocumentsViewData> {
        override fun createFromParcel(parcel: Parcel): DoNotHaveDocumentsViewData {
            return DoNotHaveDocumentsViewData(
                labelId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DoNotHaveDocumentsViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoNotHaveDocumentsViewData> = Creator()
    }
}
