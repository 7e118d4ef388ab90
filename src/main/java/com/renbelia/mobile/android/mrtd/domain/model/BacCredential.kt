/*
 * Carries three strings and lets them cross an Android Parcel. writeToParcel writes them in a
 * fixed order, and BacCredentialCreator reads them back in that same order.
 */
package com.renbelia.mobile.android.mrtd.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BacCredential(

    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(documentNumber)
            writeString(dateOfBirth)
            writeString(dateOfExpiry)
        }
    }

    class BacCredentialCreator : Parcelable.Creator<BacCredential> {
        override fun createFromParcel(source: Parcel): BacCredential {
            // The reads must follow the write order in writeToParcel, or the fields swap. A null
            // string from the parcel throws through the non-null assertion.
            return BacCredential(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BacCredential?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BacCredential> = BacCredentialCreator()
    }
}
