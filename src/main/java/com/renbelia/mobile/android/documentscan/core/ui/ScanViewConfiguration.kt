/*
 * Holds the document aspect ratio and makes it Parcelable, so the configuration can be written to
 * a Parcel and rebuilt from one.
 */
package com.renbelia.mobile.android.documentscan.core.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * @param documentRatio aspect ratio of the document
 */
data class ScanViewConfiguration(override val documentRatio: Float) : IScanViewConfiguration, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the ratio is written, so createFromParcel must read back exactly this one float.
        out.writeFloat(documentRatio)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ScanViewConfiguration> {
        override fun createFromParcel(parcel: Parcel): ScanViewConfiguration {
            return ScanViewConfiguration(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ScanViewConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
