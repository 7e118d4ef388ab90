/*
 * Holds three strings and implements Parcelable by hand, writing and reading them in one fixed
 * order: document number, birth date, expiry date.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BacCredential(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentNumber)
        dest.writeString(dateOfBirth)
        dest.writeString(dateOfExpiry)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BacCredential> {
        override fun createFromParcel(parcel: Parcel): BacCredential {
            // Reads the strings in the order writeToParcel wrote them. A null string in the parcel
            // throws here because of the non-null assertions.
            return BacCredential(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BacCredential?> {
            return arrayOfNulls(size)
        }
    }
}
