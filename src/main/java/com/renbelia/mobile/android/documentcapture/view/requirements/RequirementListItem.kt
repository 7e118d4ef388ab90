/*
 * Holds one requirement row (icon and header resources plus two optional compound texts) and makes
 * it Parcelable by hand, writing and reading its four fields in one fixed order.
 */
package com.renbelia.mobile.android.documentcapture.view.requirements

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.renbelia.mobile.android.common.ui.widgets.CompoundTextResource

data class RequirementListItem(
    @DrawableRes val icon: Int,
    @StringRes val header: Int,
    val text: CompoundTextResource? = null,
    val textSecondary: CompoundTextResource? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (icon, header, text, textSecondary) must match the read order in Creator. A
     * null text is written by writeParcelable as a null marker and comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(icon)
        out.writeInt(header)
        out.writeParcelable(text, flags)
        out.writeParcelable(textSecondary, flags)
    }

    class Creator : Parcelable.Creator<RequirementListItem> {
        override fun createFromParcel(parcel: Parcel): RequirementListItem = RequirementListItem(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(RequirementListItem::class.java.classLoader),
            parcel.readParcelable(RequirementListItem::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<RequirementListItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequirementListItem> = Creator()
    }
}
