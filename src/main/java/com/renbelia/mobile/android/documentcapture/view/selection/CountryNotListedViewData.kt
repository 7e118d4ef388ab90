package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * The "my country isn't listed" option at the end of the country list, with its label.
 */
data class CountryNotListedViewData(@StringRes val textResId: Int) : CountrySelectionOptionViewData() {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(textResId)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryNotListedViewData> {
            override fun createFromParcel(parcel: Parcel) = CountryNotListedViewData(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<CountryNotListedViewData>(size)
        }
    }
}
