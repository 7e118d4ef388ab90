package com.renbelia.mobile.android.commonui.extension

import android.graphics.Bitmap
import android.widget.ImageView

/** Shows the bitmap, faded in from transparent. */
fun ImageView.showBitmapSoftly(bitmap: Bitmap) {
    alpha = 0f
    setImageBitmap(bitmap)
    animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
}
