package com.renbelia.mobile.android.documentcapture.id.adapter

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.commonui.extension.showBitmapSoftly
import com.renbelia.mobile.android.documentcapture.id.binding.ImageViewBinding

/**
 * Show provided image
 *
 */
internal class DocumentImageViewHolder constructor(private val binding: ImageViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Show bitmap onscreen
     *
     * @param bitmap for user to see
     */
    fun showBitmap(bitmap: Bitmap) = binding.image.showBitmapSoftly(bitmap)
}
