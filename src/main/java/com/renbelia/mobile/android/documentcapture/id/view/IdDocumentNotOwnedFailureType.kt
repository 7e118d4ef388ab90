/*
 * Provides a fixed ID-document "not owned" failure type built from three string resources and one
 * drawable. It parcels like a shared value: writeToParcel stores a single int, and
 * createFromParcel reads that int back and hands out DEFAULT rather than a new object.
 */
package com.renbelia.mobile.android.documentcapture.id.view

import android.os.Parcel
import android.os.Parcelable

import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureFailureType

class IdDocumentNotOwnedFailureType private constructor() :
    DocumentFeatureFailureType.DocumentNotOwnedFailureType(
        R.string.ios_android_yds_document_selection_modal_description,
        R.drawable.yds_ic_wrong_document,
        R.string.yds_no_document_provided_header_id_doc,
        R.string.yds_no_document_provided_description
    ) {

    companion object {
        /**
         * This is the only instance, since the constructor is private and createFromParcel returns
         * it.
         */
        val DEFAULT = IdDocumentNotOwnedFailureType()

        @JvmField
        val CREATOR = object : Parcelable.Creator<IdDocumentNotOwnedFailureType> {
            override fun createFromParcel(parcel: Parcel): IdDocumentNotOwnedFailureType {
                // The value is discarded, but reading it keeps the parcel in step with the one int
                // written.
                parcel.readInt()
                return DEFAULT
            }

            override fun newArray(size: Int): Array<IdDocumentNotOwnedFailureType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This must stay a single int write to match the single read in createFromParcel.
        out.writeInt(1)
    }
}
