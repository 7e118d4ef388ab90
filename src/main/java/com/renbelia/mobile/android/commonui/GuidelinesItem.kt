/*
 * Parcelable record of one guideline entry: an icon drawable resource, an optional header string
 * resource and optional compound text. Parceling writes the icon, then a presence flag with the
 * header, then the text. The nested Creator must read the fields back in that same order, and
 * CREATOR exposes it to the Android runtime.
 */
package com.renbelia.mobile.android.commonui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renbelia.mobile.android.common.ui.widgets.CompoundTextResource

data class GuidelinesItem(
    @DrawableRes val icon: Int,
    @StringRes val header: Int? = null,
    val text: CompoundTextResource? = null
) : Parcelable {

    /**
     * Convenience path for plain string resources; a null resource leaves text null instead of
     * wrapping it.
     */
    internal constructor(
        @DrawableRes icon: Int,
        @StringRes header: Int? = null,
        @StringRes textResource: Int? = null
    ) : this(
        icon = icon,
        header = header,
        text = textResource?.let { CompoundTextResource(it) }
    )

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        with(out) {
            writeInt(icon)
            // A leading 0/1 flag marks whether a header value follows
            if (header == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(header)
            }
            writeParcelable(text, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GuidelinesItem> {

        override fun createFromParcel(parcel: Parcel): GuidelinesItem =
            GuidelinesItem(
                icon = parcel.readInt(),
                header = if (parcel.readInt() == 0) null else parcel.readInt(),
                text = parcel.readParcelable(GuidelinesItem::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<GuidelinesItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuidelinesItem> = Creator()
    }
}
