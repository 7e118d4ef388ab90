package com.renbelia.mobile.android.commonui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Guidelines a screen shows over itself: a title and its items (an icon with its text each).
 */
data class GuidelinesViewData(
    @StringRes val titleResId: Int,
    val items: List<GuidelinesItem>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleResId)
        dest.writeTypedList(items)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuidelinesViewData> {
            override fun createFromParcel(parcel: Parcel) =
                GuidelinesViewData(parcel.readInt(), parcel.createTypedArrayList(GuidelinesItem.CREATOR).orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<GuidelinesViewData>(size)
        }
    }
}
