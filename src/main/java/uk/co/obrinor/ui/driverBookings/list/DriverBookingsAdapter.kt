/*
 * Binds a list of driver bookings to RecyclerView rows. Each bind sets the status text, attaches a
 * click callback and picks and loads a car image through Glide with CarImageRequestListener
 * attached. It then sets a state icon and finally fills in the name, date and registration. The
 * status text becomes the in-progress label when the booking is accepted, picked up, not returned
 * and before its end time. updateAdapter swaps in a new list and redraws every row.
 */
package uk.co.obrinor.ui.driverBookings.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ItemDriverBookingBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingModel.HiyaBookingState
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.reportException

class DriverBookingsAdapter(
            private var bookings: List<HiyaBookingModel>,
            private val glideRequestManager: RequestManager,
            private val bookingsClickListener: BookingsClickListener,
) : RecyclerView.Adapter<DriverBookingsAdapter.BookingViewHolder>() {

    companion object {
        /**
         * Shared by all rows: day, abbreviated month and two-digit year, a bullet separator, then
         * 24-hour hours and minutes.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yy \u2022 HH:mm")
    }

    interface BookingsClickListener {
        fun onBookingClick(booking: HiyaBookingModel)
    }

    /**
     * The private constructor forces creation through from(), which inflates the row without
     * attaching it to the parent, as RecyclerView expects.
     */
    class BookingViewHolder private constructor(val binding: ItemDriverBookingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(booking: HiyaBookingModel) {
            binding.itemDriverBookingCarName.text = booking.vehicle?.title
            // The start time is converted to UK time before formatting; a null vehicle or start
            // time gives null text.
            val date = booking.startsAt?.convertToUkZonedDateTime()
            binding.itemDriverBookingDate.text = date?.format(dateFormatter)
            binding.itemDriverBookingVrm.text = booking.vehicle?.vrm
        }

        /**
         * The label and drawables are resolved once when the holder is built and are reused on
         * every bind.
         */
        val inProgress = itemView.context.getString(R.string.booking_state_in_progress)
        val greenTick = AppCompatResources.getDrawable(itemView.context, R.drawable.check_mark_green)
        val greyTick = AppCompatResources.getDrawable(itemView.context, R.drawable.check_mark_grey)
        val redCross = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_hiya_red_close)

        companion object {
            fun from(parent: ViewGroup): BookingViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemDriverBookingBinding.inflate(layoutInflater, parent, false)
                return BookingViewHolder(binding)
            }
        }

    }

    override fun getItemCount(): Int {
        return bookings.size
    }

    /**
     * Replaces the whole list without diffing, so every visible row is rebound and no item
     * animations run.
     */
    internal fun updateAdapter(bookingList: List<HiyaBookingModel>) {
        this.bookings = bookingList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        return BookingViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        // For a position outside the current list, the method returns without touching the holder,
        // leaving whatever it last showed.
        if (position < 0 || position >= bookings.size) {
            return
        }

        val booking = bookings[position]

        holder.binding.itemDriverBookingStatus.text = getStateString(booking, holder)

        // The listener is replaced on each bind, so a recycled view reports the booking it now
        // shows.
        holder.itemView.setOnClickListener {
            bookingsClickListener.onBookingClick(booking)
        }

        chooseCarPicture(booking.vehicle?.images, holder)

        setStatusIcon(booking, holder)

        // Runs last and sets only name, date and registration; status, image and icon are set
        // above.
        holder.bind(booking)
    }

    /**
     * Returns the holder's cached in-progress label for a live booking, otherwise the booking's
     * own stateString, which may be null.
     */
    fun getStateString(booking: HiyaBookingModel, viewHolder: BookingViewHolder): String? {
        return if (isBookingInProgress(booking)) {
            viewHolder.inProgress
        } else {
            booking.stateString
        }
    }

    /**
     * Prefers the first image flagged primary and falls back to the first in the list. If there
     * are no images, or the chosen image's small value is an empty string, it shows the
     * empty-state picture instead of loading.
     */
    private fun chooseCarPicture(imageList: List<HiyaImagesModel>?, holder: BookingViewHolder) {
        if (!imageList.isNullOrEmpty()) {
            var imageModel = imageList.firstOrNull { it.primary == true }
            if (imageModel == null) {
                imageModel = imageList[0]
            }
            if (imageModel.small != "") {
                setCarImage(imageModel, holder)
            } else {
                // Clearing first stops an earlier Glide request for this recycled view from later
                // replacing the placeholder.
                glideRequestManager.clear(holder.binding.itemDriverBookingCarImageHolder)
                holder.binding.itemDriverBookingCarImageHolder.setImageResource(R.drawable.empty_state_image)
            }
        } else {
            glideRequestManager.clear(holder.binding.itemDriverBookingCarImageHolder)
            holder.binding.itemDriverBookingCarImageHolder.setImageResource(R.drawable.empty_state_image)
        }
    }

    private fun isBookingInProgress(booking: HiyaBookingModel): Boolean {
        // All four must hold: state ACCEPTED, pickedUp exactly true, returned exactly false (null
        // fails both), and the end time not yet passed.
        return (booking.getBookingState() == HiyaBookingState.ACCEPTED &&
                booking.pickedUp == true &&
                booking.returned == false &&
                !isBookingTimeOver(booking))
    }

    private fun isBookingTimeOver(booking: HiyaBookingModel): Boolean {
        // A null endsAt counts as not over, so such a booking can still show as in progress.
        val endTime = booking.endsAt?.convertToUkZonedDateTime()
        val currentUkTime = ZonedDateTime.now(ZoneId.of("Europe/London"))
        return endTime != null && currentUkTime.isAfter(endTime)
    }

    private fun setCarImage(imageModel: HiyaImagesModel, holder: BookingViewHolder) {
        try {
            // Loads the mediumCropped image centre-cropped, with the empty-state image shown while
            // loading. A NullPointerException raised here is reported rather than thrown.
            glideRequestManager.load(imageModel.mediumCropped)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.empty_state_image)
                        .transform(CenterCrop())
                )
                .listener(CarImageRequestListener(holder))
                .into(holder.binding.itemDriverBookingCarImageHolder)
        } catch (e: NullPointerException) {
            reportException(e)
        }
    }

    private fun setStatusIcon(booking: HiyaBookingModel, holder: BookingViewHolder) {
        // Green tick for ACCEPTED, grey tick for PENDING and red cross for any other state. An
        // in-progress booking is always ACCEPTED, so it shows the green tick.
        val statusIcon = when (booking.getBookingState()) {
            HiyaBookingState.ACCEPTED -> {
                holder.greenTick
            }

            HiyaBookingState.PENDING -> {
                holder.greyTick
            }

            else -> {
                holder.redCross
            }
        }

        holder.binding.itemDriverBookingStatusIcon.setImageDrawable(statusIcon)
    }

}
