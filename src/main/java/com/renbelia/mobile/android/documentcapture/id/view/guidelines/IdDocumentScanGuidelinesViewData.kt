/*
 * Holds what the ID scan guidelines screen shows: a title string resource, a media resource and a
 * flag for in-frame guidance. It writes those three fields to a Parcel and reads them back in the
 * same fixed order.
 */
package com.renbelia.mobile.android.documentcapture.id.view.guidelines

import android.os.Parcel
import android.os.Parcelable

import com.renbelia.mobile.android.commonui.MediaResource

data class IdDocumentScanGuidelinesViewData(
    val titleResId: Int,
    val mediaResource: MediaResource,
    val showDocumentInFrameGuidance: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdDocumentScanGuidelinesViewData> {
            override fun createFromParcel(parcel: Parcel): IdDocumentScanGuidelinesViewData {
                // Fields are read in the same order writeToParcel writes them, so changing one
                // side alone misreads the parcel.
                return IdDocumentScanGuidelinesViewData(
                    parcel.readInt(),
                    parcel.readParcelable<MediaResource>(IdDocumentScanGuidelinesViewData::class.java.classLoader) as MediaResource,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<IdDocumentScanGuidelinesViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleResId)
        out.writeParcelable(mediaResource, flags)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (showDocumentInFrameGuidance) 1 else 0)
    }
}
