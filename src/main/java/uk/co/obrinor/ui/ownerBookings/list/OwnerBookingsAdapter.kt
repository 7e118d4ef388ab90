/*
 * Shows an owner's bookings as RecyclerView rows, each with the vehicle title, registration, start
 * time, state text, a status icon and a vehicle picture. onBindViewHolder takes the booking at the
 * row's position and sets the state text and click handler. It then loads the picture through the
 * shared Glide RequestManager, picks the icon, and lastly calls the holder's bind for the plain
 * text fields. The state text becomes the holder's in-progress string when an accepted booking has
 * been picked up, is not returned and has not passed its end time in UK time. updateAdapter swaps
 * the whole list and redraws every row.
 */
package uk.co.obrinor.ui.ownerBookings.list

import org.threeten.bp.format.DateTimeFormatter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import androidx.appcompat.content.res.AppCompatResources
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ItemOwnerBookingBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.reportException

class OwnerBookingsAdapter(
    private var bookings: List<HiyaBookingModel>,
    private val glideRequestManager: RequestManager,
    private val bookingsClickListener: BookingsClickListener,
) :
    RecyclerView.Adapter<OwnerBookingsAdapter.BookingViewHolder>() {

    /**
     * Resources are read once per inflated row, so rebinding a recycled holder reuses the cached
     * string and drawables instead of loading them again.
     */
    class BookingViewHolder(val binding: ItemOwnerBookingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val inProgress = itemView.context.getString(R.string.in_progress)
        val greenTick = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_checked_tick)
        val greyTick = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_check_mark_grey)
        val redCross = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_red_cross)

        /**
         * A null vehicle or start time sets the text to null, leaving that field empty. The start
         * is converted to UK zoned time and then formatted, for example as "05 Mar 24 • 14:30".
         */
        fun bind(booking: HiyaBookingModel) {
            val vehicle = booking.vehicle
            binding.itemOwnerBookingCarName.text = vehicle?.title
            binding.itemOwnerBookingDate.text =
                booking.startsAt?.convertToUkZonedDateTime()?.format(dateFormatter)

            binding.itemOwnerBookingVrm.text = vehicle?.vrm
        }

        companion object {
            fun from(parent: ViewGroup): BookingViewHolder {
                return BookingViewHolder(
                    ItemOwnerBookingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Clearing the view first cancels any Glide request still pending for a recycled row, so an
     * earlier booking's picture cannot land on this one. The image flagged primary wins, otherwise
     * the first in the list; a null or empty list shows the logo.
     */
    @SuppressLint("CheckResult")
    private fun chooseCarPicture(list: List<HiyaImagesModel>?, holder: BookingViewHolder) {
        glideRequestManager.clear(holder.binding.itemOwnerBookingCarImageHolder)
        list?.let {
            if (it.isNotEmpty()) {
                var picture = it.find { images -> images.primary == true }

                if (picture == null) { picture = it[0] }

                if (picture!!.small != "") {
                    setCarImage(picture, holder)
                } else {
                    holder.binding.itemOwnerBookingCarImageHolder.setImageResource(R.drawable.ic_hiya_logo_red_load)
                }
            } else {
                holder.binding.itemOwnerBookingCarImageHolder.setImageResource(R.drawable.ic_hiya_logo_red_load)
            }
        } ?: holder.binding.itemOwnerBookingCarImageHolder.setImageResource(R.drawable.ic_hiya_logo_red_load)
    }

    /**
     * The "in progress" text replaces the model's own state string only while isBookingInProgress
     * holds.
     */
    private fun getStateString(model: HiyaBookingModel, holder: BookingViewHolder) = if (isBookingInProgress(model)) {
        holder.inProgress
    } else {
        model.stateString
    }

    /**
     * Both flags are compared with true and false, so a null pickedUp or returned never counts as
     * in progress.
     */
    private fun isBookingInProgress(model: HiyaBookingModel) = model.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED &&
        model.pickedUp == true &&
        model.returned == false && !isBookingTimeOver(model)

    /**
     * A missing end time yields false, so such a booking is never treated as over. The current
     * time is taken in Europe/London to match the converted end time.
     */
    private fun isBookingTimeOver(model: HiyaBookingModel) =
        model.endsAt?.convertToUkZonedDateTime()?.let { ZonedDateTime.now(ZoneId.of("Europe/London")).isAfter(it) } ?: false

    /**
     * The logo shows as a placeholder while loading, and the image is centre-cropped to the view.
     * Both listener callbacks return false, so Glide still delivers the result or error to the
     * target itself.
     */
    private fun setCarImage(model: HiyaImagesModel, holder: BookingViewHolder) {
        try {
            glideRequestManager
                .load(model.mediumCropped)
                .apply(RequestOptions().placeholder(R.drawable.ic_hiya_logo_red_load).transform(CenterCrop()))
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // On failure the logo is set explicitly; a NullPointerException here is
                    // reported and logged rather than thrown.
                    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        return try {
                            holder.binding.itemOwnerBookingCarImageHolder.setImageResource(R.drawable.ic_hiya_logo_red_load)
                            false
                        } catch (e: NullPointerException) {
                            reportException(e)
                            MyFunctions.printLog(
                                "VehicleSearchMapCardsAdapter.java",
                                "Glide internal",
                                true,
                            )
                            false
                        }
                    }
                })
                .into(holder.binding.itemOwnerBookingCarImageHolder)
        } catch (e: NullPointerException) {
            reportException(e)
        }
    }

    private fun setStatusIcon(model: HiyaBookingModel, holder: BookingViewHolder) {
        // ACCEPTED maps to a green tick and PENDING to a grey tick. Every other state gets the red
        // cross.
        val drawable = when (model.getBookingState()) {
            HiyaBookingModel.HiyaBookingState.ACCEPTED -> {
                holder.greenTick
            }
            HiyaBookingModel.HiyaBookingState.PENDING -> {
                holder.greyTick
            }

            else -> {
                holder.redCross
            }
        }

        holder.binding.itemOwnerBookingStatusIcon.setImageDrawable(drawable)
    }

    override fun getItemCount(): Int = bookings.size
    /**
     * Replaces the list reference and signals a full data change, so every visible row rebinds.
     */
    internal fun updateAdapter(bookingList: List<HiyaBookingModel>) {
        this.bookings = bookingList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        // An out-of-range position binds nothing and leaves the holder as it was.
        if (position >= 0 && position < bookings.size) {
            val model = bookings[position]

            holder.binding.itemOwnerBookingStatus.text = getStateString(model, holder)

            // set click listener
            holder.itemView.setOnClickListener {
                bookingsClickListener.onBookingClick(model)
            }

            val vehicle = model.vehicle
            chooseCarPicture(vehicle?.images, holder)
            setStatusIcon(model, holder)
            holder.bind(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder = BookingViewHolder.from(parent)

    interface BookingsClickListener {
        fun onBookingClick(booking: HiyaBookingModel)
    }

    companion object {
        /**
         * One formatter is shared by all holders; DateTimeFormatter is immutable, so sharing it is
         * fine.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yy • HH:mm")
    }
}
