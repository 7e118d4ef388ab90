/*
 * Describes the files one scanned page produced and parcels them by hand, with the writer and the
 * Creator keeping the same field order.
 */
package com.renbelia.mobile.android.documentscan.core.domain.model.result

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

/**
 * The files a scanned page left: the page's picture, the hologram samples, the cropped document
 * and face, where the document lies in the picture and the files' format.
 */
data class MetaData(
    val mainImage: String?,
    val holograms: List<String>,
    val croppedDocumentImage: String?,
    val faceImage: String?,
    val cropRegion: RectF?,
    val imageFormat: ImageFormat
) : Parcelable {

    /**
     * Each format carries the file extension its images use, such as .jpg for JPEG.
     */
    enum class ImageFormat(private val extension: String) {
        JPEG(".jpg"),
        YUV(".yuv");

        fun getFileExtension(): String = extension
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mainImage)
        out.writeStringList(holograms)
        out.writeString(croppedDocumentImage)
        out.writeString(faceImage)
        out.writeParcelable(cropRegion, flags)
        // The format travels as its enum name and is read back with valueOf, so a missing or
        // unknown name throws.
        out.writeString(imageFormat.name)
    }

    class Creator : Parcelable.Creator<MetaData> {
        /**
         * A null hologram list read from the parcel becomes empty, while the nullable image paths
         * stay null.
         */
        override fun createFromParcel(parcel: Parcel): MetaData = MetaData(
            parcel.readString(),
            parcel.createStringArrayList().orEmpty(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(RectF::class.java.classLoader),
            ImageFormat.valueOf(requireNotNull(parcel.readString()))
        )

        override fun newArray(size: Int): Array<MetaData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaData> = Creator()
    }
}
