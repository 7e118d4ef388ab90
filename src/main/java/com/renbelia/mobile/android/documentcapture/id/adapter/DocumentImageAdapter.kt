package com.renbelia.mobile.android.documentcapture.id.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.binding.ImageViewBinding

/**
 * Adapter that shows each of the provided images
 *
 */
internal class DocumentImageAdapter :
    RecyclerView.Adapter<DocumentImageViewHolder>() {

    private var images = emptyList<Bitmap>()

    /**
     * Replaces the whole list and redraws every item without computing a diff, hence the lint
     * suppression.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setImages(value: List<Bitmap>) {
        images = value
        notifyDataSetChanged()
    }

    /**
     * Create holder for a document image
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentImageViewHolder =
        ImageViewBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.yds_item_id_document_image, parent, false)
        ).let(::DocumentImageViewHolder)

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: DocumentImageViewHolder, position: Int) =
        bindImage(holder, position)

    /**
     * Bind image of position in list
     *
     * @param holder that may be recycled with a new image
     * @param position of image in list
     */
    private fun bindImage(holder: DocumentImageViewHolder, position: Int) {
        // getOrNull leaves the holder untouched, rather than throwing, when the position falls
        // outside the current list.
        images.getOrNull(position)
            ?.let(holder::showBitmap)
    }
}
