/*
 * Carries one scanned page's results through a Parcel: the metadata as a Parcelable and the four
 * read field groups as Serializable values, each of which may be null.
 */
package com.renbelia.mobile.android.documentscan.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Address
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DocumentData
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Holder
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MrzData

/**
 * One scanned page: its files and, when the page was read, the fields read from it.
 */
data class DocumentCaptureResult(
    val metaData: MetaData?,
    val documentData: DocumentData? = null,
    val holder: Holder? = null,
    val address: Address? = null,
    val mrzData: MrzData? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order is metaData, documentData, holder, address, mrzData, and createFromParcel
     * must read in that same order or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(metaData, flags)
        out.writeSerializable(documentData)
        out.writeSerializable(holder)
        out.writeSerializable(address)
        out.writeSerializable(mrzData)
    }

    class Creator : Parcelable.Creator<DocumentCaptureResult> {
        /**
         * metaData is read with MetaData's own class loader; each Serializable comes back as null
         * when null was written and is cast to its nullable type.
         */
        override fun createFromParcel(parcel: Parcel): DocumentCaptureResult = DocumentCaptureResult(
            parcel.readParcelable(MetaData::class.java.classLoader),
            parcel.readSerializable() as DocumentData?,
            parcel.readSerializable() as Holder?,
            parcel.readSerializable() as Address?,
            parcel.readSerializable() as MrzData?
        )

        override fun newArray(size: Int): Array<DocumentCaptureResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentCaptureResult> = Creator()
    }
}
