/*
 * Crops a YUV camera frame to the rectangle the crop helper computes for that frame's size,
 * returning the result as a direct buffer.
 */
package com.renbelia.mobile.android.documentscan.core.ui.helper

import com.renbelia.mobile.android.commons.image.DirectBuffer
import com.renbelia.mobile.android.commons.image.ImageBuffer
import com.renbelia.mobile.android.core.yuvtools.YuvTools

internal class ImageCropper (private val cameraCropHelper: CameraCropHelper){
    /**
     * The crop rectangle is recomputed on each call from the frame's own width and height.
     */
    fun crop(image: ImageBuffer): DirectBuffer {
        return YuvTools.yuvCrop(
            image,
            cameraCropHelper.getPhotoCropRect(image.width, image.height, roundCorners = 20)
        )
    }
}
