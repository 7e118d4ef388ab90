/*
 * Shows an owner's bookings in a RecyclerView, one row per booking with the vehicle name, start
 * date, registration, status text, status icon and car picture. For each row, onBindViewHolder
 * sets the status text, the click handler, the picture and the icon, then hands the plain text
 * fields to the holder's own bind. The adapter's only mutable state is the bookings list, which
 * updateAdapter replaces wholesale. Each holder loads its label string and drawables once, and the
 * image helpers use the shared Glide RequestManager against the holder's image view.
 */
package uk.co.obrinor.ui.ownerBookings

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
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
    private val bookingsClickListener: BookingsClickListener
) :
    RecyclerView.Adapter<OwnerBookingsAdapter.BookingViewHolder>() {

    /**
     * Swaps the list reference and tells the RecyclerView that all data changed, so every visible
     * row is rebound; there is no per-item diffing.
     */
    internal fun updateAdapter(bookingList: List<HiyaBookingModel>) {
        bookings = bookingList
        notifyDataSetChanged()
    }
    companion object {
        /**
         * One formatter shared by all holders: two-digit day, short month and two-digit year, then
         * a bullet and a 24-hour time.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yy \u2022 HH:mm")
    }

    /**
     * The in-progress label and the three status drawables are resolved from the row's context
     * once per holder, so rebinding a recycled holder reuses them instead of looking resources up
     * again.
     */
    class BookingViewHolder(val binding: ItemOwnerBookingBinding) : RecyclerView.ViewHolder(binding.root) {
        val inProgress: String = itemView.context.getString(R.string.booking_details_driver_in_progress)
        val greenTick: Drawable? = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_verified_green)
        val greyTick: Drawable? = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_verified_grey)
        val redCross: Drawable? = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_cross_red)



        /**
         * Fills only the name, start date and VRM. A null vehicle or start time sets a null text.
         * The start time goes through convertToUkZonedDateTime before it is formatted.
         */
        fun bind(booking: HiyaBookingModel) {
            binding.run {
                itemOwnerBookingCarName.text = booking.vehicle?.title
                itemOwnerBookingDate.text = booking.startsAt?.convertToUkZonedDateTime()?.format(dateFormatter)
                itemOwnerBookingVrm.text = booking.vehicle?.vrm
            }
        }

        companion object{
            fun from(parent: ViewGroup):BookingViewHolder{
                val binding = ItemOwnerBookingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BookingViewHolder(binding)
            }
        }
    }

    /**
     * Picks the first image with primary == true, otherwise the first in the list. With images
     * [A(primary=false), B(primary=true)], B is chosen. A null or empty list, or a chosen image
     * whose small is an empty string, shows the placeholder instead. A non-empty small leads to
     * loading mediumCropped.
     */
    private fun chooseCarPicture(list: List<HiyaImagesModel>?, holder: OwnerBookingsAdapter.BookingViewHolder) {
        var vehicleImage: HiyaImagesModel? = null
        // Holders are recycled, so any earlier Glide request on this image view is cleared first,
        // before a new image or the placeholder is set.
        glideRequestManager.clear(holder.binding.itemOwnerBookingCarImageHolder)
        if (list != null && list.isEmpty().not()) {
            vehicleImage = list.firstOrNull{it.primary == true}
            if (vehicleImage == null) {
                vehicleImage = list[0]
            }
            if (vehicleImage.small != "") {
                setCarImage(vehicleImage, holder)
            } else {
                holder.binding.itemOwnerBookingCarImageHolder.setImageResource(R.drawable.placeholder_car_image)
            }
        } else {
            holder.binding.itemOwnerBookingCarImageHolder.setImageResource(R.drawable.placeholder_car_image)
        }
    }

    /**
     * The in-progress label replaces the model's own stateString only while isBookingInProgress
     * holds. Otherwise stateString is returned as is, possibly null.
     */
    private fun getStateString(model: HiyaBookingModel, holder: OwnerBookingsAdapter.BookingViewHolder): String? {
        return when (isBookingInProgress(model)) {
            true -> holder.inProgress
            else -> model.stateString
        }
    }

    /**
     * All four conditions must hold. pickedUp must be exactly true and returned exactly false, so
     * a null in either field means not in progress.
     */
    private fun isBookingInProgress(model: HiyaBookingModel): Boolean {
        return model.bookingState == HiyaBookingModel.HiyaBookingState.ACCEPTED &&
                model.pickedUp == true &&
                model.returned == false &&
                !isBookingTimeOver(model)
    }

    /**
     * A missing end time counts as not over. Otherwise the current London time is compared with
     * the converted end, and a time equal to the end is not yet over.
     */
    private fun isBookingTimeOver(model: HiyaBookingModel): Boolean {
        val endsAt = model.endsAt?.convertToUkZonedDateTime()
        return endsAt != null && ZonedDateTime.now(ZoneId.of("Europe/London")).isAfter(endsAt)
    }

    /**
     * Shows the placeholder while loading and center-crops the result. If the load fails, the
     * listener puts the placeholder back. Both callbacks return false, so Glide still does its
     * normal handling of the target.
     */
    private fun setCarImage(vehicleImage: HiyaImagesModel, holder: OwnerBookingsAdapter.BookingViewHolder) {
        try {
            glideRequestManager.load(vehicleImage.mediumCropped)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.placeholder_car_image)
                        .transform(CenterCrop())
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        try {
                            holder.binding.itemOwnerBookingCarImageHolder.setImageResource(R.drawable.placeholder_car_image)
                        } catch (e1: NullPointerException) {
                            reportException(e1)
                            MyFunctions.printLog(
                                "VehicleSearchMapCardsAdapter.java",
                                "Glide internal",
                                true
                            )
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(holder.binding.itemOwnerBookingCarImageHolder)
        } catch (e: NullPointerException) {
            reportException(e)
        }
    }

    /**
     * ACCEPTED gives the green tick and PENDING the grey tick. Every other state, null included,
     * gives the red cross.
     */
    private fun setStatusIcon(model: HiyaBookingModel, holder: BookingViewHolder) {
        val status: Drawable? = when (model.bookingState) {
            HiyaBookingModel.HiyaBookingState.ACCEPTED -> holder.greenTick
            HiyaBookingModel.HiyaBookingState.PENDING -> holder.greyTick
            else -> holder.redCross
        }
        holder.binding.itemOwnerBookingStatusIcon.setImageDrawable(status)
    }

    override fun getItemCount(): Int {
        return bookings.size
    }

    override fun onBindViewHolder(holder: OwnerBookingsAdapter.BookingViewHolder, position: Int) {
        // A position outside the current list returns without binding, so the row keeps whatever
        // it showed before.
        if(position < 0 || position >= bookings.size) return
        val booking = bookings[position]
        holder.binding.itemOwnerBookingStatus.text = getStateString(booking, holder)
        // The listener captures this position's booking and is set again on each bind, so a
        // recycled row reports its current booking.
        holder.itemView.setOnClickListener { bookingsClickListener.onBookingClick(booking) }
        chooseCarPicture(booking.vehicle?.images, holder)
        setStatusIcon(booking, holder)
        holder.bind(booking)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        return BookingViewHolder.from(parent)
    }

    interface BookingsClickListener {
        fun onBookingClick(vehicle: HiyaBookingModel)
    }
}
