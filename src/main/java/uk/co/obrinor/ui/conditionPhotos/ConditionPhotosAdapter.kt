/*
 * Fills a RecyclerView with condition photo thumbnails and reports a tap on one back to the
 * caller. The owner supplies the image list, a Glide RequestManager and a click listener.
 * onCreateViewHolder inflates each cell and onBindViewHolder loads the image and sets the tap
 * handler. updateAdapter swaps in a new list and redraws every row.
 */
package uk.co.obrinor.ui.conditionPhotos

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException

class ConditionPhotosAdapter(
        private var conditionImages: List<BookingImageModel>,
        private val glideRequestManager: RequestManager,
        private val clickListener: ConditionPhotoClickListener
) : RecyclerView.Adapter<ConditionPhotosAdapter.ConditionPhotoViewHolder>() {

    /**
     * Holds the one ImageView in each cell; findViewById is asserted non-null, so the layout must
     * contain R.id.conditionPhoto.
     */
    inner class ConditionPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoImageView: ImageView = itemView.findViewById(R.id.conditionPhoto)!!
    }

    /**
     * Implemented by the screen that owns the list; it receives the model of the tapped photo.
     */
    interface ConditionPhotoClickListener {
        fun onConditionPhotoClick(
                bookingImage: BookingImageModel
        )
    }

    override fun getItemCount(): Int {
        return this.conditionImages.size
    }

    /**
     * Replaces the list reference rather than copying it. notifyDataSetChanged rebinds every
     * visible row, even when only one item changed.
     */
    internal fun updateAdapter(bookingList: List<BookingImageModel>) {
        this.conditionImages = bookingList
        notifyDataSetChanged()
    }

    /**
     * Loads the medium-size URL with a car placeholder and a centre crop. A null photoUrlList or
     * medium value goes to Glide as a null model.
     */
    private fun setCarImage(conditionImage: BookingImageModel, holder: ConditionPhotoViewHolder) {
        try {
            val glideRequest = glideRequestManager
                    .load(conditionImage.photoUrlList?.medium)
                    .apply(RequestOptions().placeholder(R.drawable.placeholder_car).transform(CenterCrop()))

            glideRequest.listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                        ): Boolean {
                            // On failure the car placeholder is set directly on the view. Any
                            // NullPointerException from that is reported and logged rather than
                            // crashing the list.
                            try {
                                holder.photoImageView.setImageResource(R.drawable.placeholder_car)
                            } catch (npe: NullPointerException) {
                                reportException(npe)
                                MyFunctions.printLog("VehicleSearchMapCardsAdapter.java", "Glide internal", true)
                            }
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the loaded drawable into the
                            // ImageView itself.
                            return false
                        }
                    }
            )

            glideRequest.into(holder.photoImageView)

        } catch (npe: NullPointerException) {
            reportException(npe)
        }
    }

    override fun onBindViewHolder(holder: ConditionPhotoViewHolder, position: Int) {
        // A position outside the list leaves the cell unbound instead of throwing. For example,
        // with 3 images, position 3 is skipped.
        if (position in 0 until this.conditionImages.size) {
            val conditionPhoto = this.conditionImages[position]
            setCarImage(conditionPhoto, holder)
            // Image Click
            holder.photoImageView.setOnClickListener {
                clickListener.onConditionPhotoClick(conditionPhoto)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionPhotoViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.each_condition_photo, parent, false)
        return ConditionPhotoViewHolder(view)
    }
}
