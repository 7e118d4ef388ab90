/*
 * Parcelable country entry pairing an ISO3 code with its documents. writeToParcel writes the code,
 * then the document count, then each document, and Creator reads them back in that same order, so
 * both sides must change together.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Parcel
import android.os.Parcelable

data class CountryViewData(
    val iso3Code: String,
    val documents: List<DocumentViewData> = emptyList()
) :
    CountrySelectionOptionViewData() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(iso3Code)
            // The count tells the reader how many documents follow; an empty list writes 0 and
            // reads back as an empty list.
            writeInt(documents.size)
            documents.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CountryViewData> {
        override fun createFromParcel(parcel: Parcel): CountryViewData {
            return CountryViewData(
                parcel.readString()!!,
                mutableListOf<DocumentViewData>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(DocumentViewData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CountryViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CountryViewData> = Creator()
    }
}
