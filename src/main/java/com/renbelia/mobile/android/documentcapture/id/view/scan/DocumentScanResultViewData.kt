/*
 * Written to a Parcel by hand so it can travel as a navigation argument. writeToParcel and Creator
 * must use the same fields in the same order: the resource id, the country, the document type as a
 * Serializable, two booleans as 0/1 ints, the chip map as a count followed by pairs, then the
 * pages.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData

/**
 * A scanned ID document on its way to the upload: the resource it answers, its country and type,
 * whether its text is needed and its chip may be read, the chip's files once read, and its pages
 * (front first).
 */
data class DocumentScanResultViewData(
    override val resourceId: String,
    val countryIso3Code: String,
    val documentType: DocumentTypeViewData,
    val ocrRequired: Boolean,
    val nfcAvailable: Boolean,
    val chipData: Map<Int, ByteArray>?,
    val scanResults: List<DocumentCaptureResult>
) : IDocumentViewData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resourceId)
        out.writeString(countryIso3Code)
        out.writeSerializable(documentType)
        out.writeInt(if (ocrRequired) 1 else 0)
        out.writeInt(if (nfcAvailable) 1 else 0)
        // -1 marks a null map so that it reads back as null rather than as an empty map. For
        // example, two chip files write 2, then id, bytes, id, bytes.
        out.writeInt(chipData?.size ?: -1)
        chipData?.forEach { (id, bytes) ->
            out.writeInt(id)
            out.writeByteArray(bytes)
        }
        out.writeTypedList(scanResults)
    }

    class Creator : Parcelable.Creator<DocumentScanResultViewData> {
        override fun createFromParcel(parcel: Parcel): DocumentScanResultViewData {
            val resourceId = requireNotNull(parcel.readString())
            val country = requireNotNull(parcel.readString())
            val type = parcel.readSerializable() as DocumentTypeViewData
            val ocr = parcel.readInt() == 1
            val nfc = parcel.readInt() == 1
            val chipSize = parcel.readInt()
            // A count below zero restores null. Otherwise it reads that many id-and-bytes pairs,
            // in written order, into a map.
            val chip = if (chipSize < 0) null else (0 until chipSize).associate { parcel.readInt() to requireNotNull(parcel.createByteArray()) }
            // A missing page list reads back as an empty list through orEmpty.
            return DocumentScanResultViewData(resourceId, country, type, ocr, nfc, chip,
                parcel.createTypedArrayList(DocumentCaptureResult.CREATOR).orEmpty())
        }

        override fun newArray(size: Int): Array<DocumentScanResultViewData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentScanResultViewData> = Creator()
    }
}
