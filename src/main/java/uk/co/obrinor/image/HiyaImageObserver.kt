/*
 * Callback interface that hands a decoded Bitmap to its implementer.
 */
package uk.co.obrinor.image

import android.graphics.Bitmap

interface HiyaImageObserver {
    fun onBitmapReceived(bitmap: Bitmap)
}
