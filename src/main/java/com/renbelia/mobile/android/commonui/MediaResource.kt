/*
 * Carries a media item's type and resource id through a Parcel: the type travels as its enum name
 * and is read back with valueOf, followed by the id.
 */
package com.renbelia.mobile.android.commonui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AnyRes

/**
 * An image or a video that a screen shows, by its resource id.
 */
data class MediaResource(val mediaType: MediaType, @AnyRes val mediaResId: Int) : Parcelable {

    enum class MediaType { VIDEO, IMAGE }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaType.name)
        dest.writeInt(mediaResId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaResource> {
            // Reads must keep the write order; a null string fails the !! and an unknown name
            // makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = MediaResource(MediaType.valueOf(parcel.readString()!!), parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<MediaResource>(size)
        }
    }
}
