/*
 * Provides a fixed ID-document failure type for an unsupported country. It passes one drawable and
 * two string resources to its parent. It is Parcelable with no per-instance data: writing stores
 * one int, and reading consumes that int and returns the shared DEFAULT instance.
 */
package com.renbelia.mobile.android.documentcapture.id.view

import android.os.Parcel
import android.os.Parcelable

import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureFailureType

class IdDocumentCountryNotListedFailureType private constructor() :
    DocumentFeatureFailureType.DocumentCountryNotListedFailureType(
        R.drawable.yds_ic_wrong_document,
        R.string.yds_no_document_provided_header_unsupported_country,
        R.string.yds_no_document_provided_description_unsupported_country_id_doc
    ) {

    companion object {
        /**
         * Every parcel round trip yields this same instance, because createFromParcel returns it.
         */
        val DEFAULT = IdDocumentCountryNotListedFailureType()

        @JvmField
        val CREATOR = object : Parcelable.Creator<IdDocumentCountryNotListedFailureType> {
            override fun createFromParcel(parcel: Parcel): IdDocumentCountryNotListedFailureType {
                // The int is read only to keep the parcel position aligned with writeToParcel; its
                // value is ignored.
                parcel.readInt()
                return DEFAULT
            }

            override fun newArray(size: Int): Array<IdDocumentCountryNotListedFailureType?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // One int is written so that createFromParcel has exactly one value to consume.
        out.writeInt(1)
    }
}
