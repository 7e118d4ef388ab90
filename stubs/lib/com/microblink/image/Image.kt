// Stand-in for the document recogniser's image of a result (com.microblink, served by no registry):
// the picture it cut from the camera, as a bitmap.
package com.microblink.image

import android.graphics.Bitmap

class Image(private val bitmap: Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height

    fun convertToBitmap(): Bitmap? = bitmap
}
