/*
 * Holds one document a country offers and writes it to a Parcel by hand so it can be passed in a
 * Bundle; the writer and the nested Creator must keep the same field order.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Parcel
import android.os.Parcelable
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import java.util.Date

/**
 * A document a country offers, with what it must satisfy (such as being issued after a date).
 */
data class DocumentViewData(
    val documentType: DocumentTypeViewData,
    val requirements: Set<DocumentRequirementViewData> = emptySet()
) : Parcelable {

    /** The date the document must have been issued on or after, when the step asks for one. */
    val dateFromRequirement: DocumentRequirementViewData.DateFromViewData?
        get() = requirements.filterIsInstance<DocumentRequirementViewData.DateFromViewData>().firstOrNull()

    /**
     * The order is type name, implicit-nationality flag as 1 or 0, requirement count, then each
     * requirement's date in epoch milliseconds; a document with one date requirement writes a
     * string, two ints and one long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentType.type.name)
        dest.writeInt(if (documentType.implicitNationality) 1 else 0)
        dest.writeInt(requirements.size)
        requirements.forEach { (it as DocumentRequirementViewData.DateFromViewData).let { r -> dest.writeLong(r.date.time) } }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DocumentViewData> {
        override fun createFromParcel(parcel: Parcel): DocumentViewData {
            val type = DocumentTypeEntity.valueOf(parcel.readString()!!)
            val implicit = parcel.readInt() == 1
            // Reads one long per counted requirement and rebuilds each as a date requirement, the
            // only kind the writer emits.
            val requirements = (0 until parcel.readInt()).map { DocumentRequirementViewData.DateFromViewData(Date(parcel.readLong())) }
            return DocumentViewData(DocumentTypeViewData(type, implicit), requirements.toSet())
        }

        override fun newArray(size: Int): Array<DocumentViewData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentViewData> = Creator()
    }
}

/**
 * DateFromViewData is the only subtype, and the parcel format depends on that.
 */
sealed class DocumentRequirementViewData {
    data class DateFromViewData(val date: Date) : DocumentRequirementViewData()
}
