/*
 * Binds a list of vehicle search results into RecyclerView cards, each showing a photo, rating,
 * distance, title, price and a set of badge labels. onBindViewHolder drives each row: it picks an
 * image through chooseCarPicture, which passes it to setCarImage for loading with Glide. It then
 * fills the price text through showCostIfRequired and toggles label visibility from the vehicle's
 * badges. The result list and the showDailyPrice flag can be replaced through updateAdapter and
 * updateShowDailyPrice, while the booking-charge and verification flags are fixed at construction.
 * Tapping a card's image passes that row's result to the click listener, and a recycled row has
 * its Glide request cleared.
 */
package uk.co.obrinor.ui.vehicleSearch.list

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target

import uk.co.obrinor.R
import uk.co.obrinor.databinding.ItemVehicleListCardBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaSearchResult
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.QuotePrice
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException

/**
 * A null data list is shown as zero rows. When isNoChargeForBooking is true, the price views are
 * hidden entirely. A null userIsVerified is handled the same as false.
 */
class SearchResultsAdapter(
    private var data: List<HiyaSearchResult>?,
    private val glideRequestManager: RequestManager,
    private val searchResultsClickListener: SearchResultsClickListener,
    private val isNoChargeForBooking: Boolean,
    private val userIsVerified: Boolean?,
    private var showDailyPrice: Boolean
) : RecyclerView.Adapter<SearchResultsAdapter.SearchResultsHolder>() {

    /**
     * Holds the generated view binding, so the bind code reaches each card view as a field of
     * binding.
     */
    inner class SearchResultsHolder(val binding: ItemVehicleListCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The host supplies this callback, and it receives the tapped result, which may be null.
     */
    interface SearchResultsClickListener {
        fun onVehicleClicked(searchResult: HiyaSearchResult?)
    }

    /**
     * The first image flagged primary wins, and if its small URL is empty the placeholder is shown
     * without trying any other image. Only when no image is primary is the first entry tried. For
     * example, [a(primary=false), b(primary=true, small="")] shows the placeholder, not a. The
     * emptiness test reads small, while setCarImage loads mediumCropped.
     */
    private fun chooseCarPicture(
        imagesList: List<HiyaImagesModel>?,
        holder: SearchResultsHolder
    ) {

        with(holder.binding) {
            if (imagesList?.isNotEmpty() == true) {

                for (images in imagesList) {
                    if (images.primary == true) {
                        if (images.small != "")
                            setCarImage(images, holder)
                        else
                            vehicleListCardCarImg?.setImageResource(R.drawable.no_car_image)
                        // Returning here keeps the first-image fallback below from also running
                        // once a primary image has been handled.
                        return
                    }
                }
                if (imagesList[0].small != "")
                    setCarImage(imagesList[0], holder)
                else
                    vehicleListCardCarImg?.setImageResource(R.drawable.no_car_image)

            } else {
                vehicleListCardCarImg?.setImageResource(R.drawable.no_car_image)
            }
        }
    }

    /**
     * Formats miles into the distance_miles_away resource string, and returns an empty string when
     * there is no context to resolve it.
     */
    private fun getMilesString(miles: Double, context: Context?): String {

        if(context != null)
            return context.getString(
                R.string.distance_miles_away,
                miles
            )
        else
            return ""
    }

    /**
     * A null vehicle counts as not quickstart.
     */
    private fun isVehicleQuickstart(vehicle: HiyaVehicleModel?): Boolean {
        return vehicle?.isVehicleQuickstart() ?: false

    }

    /**
     * Loads the mediumCropped URL with a centre crop, and shows the no-car drawable as a
     * placeholder while the image loads. A NullPointerException raised while building the request
     * is reported and logged, and the rest of the row is still bound.
     */
    private fun setCarImage(images: HiyaImagesModel, holder: SearchResultsHolder) {
        with(holder.binding) {
            try{
                glideRequestManager
                    .load(images.mediumCropped)
                    .apply(RequestOptions().placeholder(R.drawable.no_car_image).transform(CenterCrop()))
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {

                            // On a failed load the placeholder is set again explicitly, and a
                            // NullPointerException here is only logged.
                            try {
                                vehicleListCardCarImg.setImageResource(R.drawable.no_car_image)
                            } catch (e: NullPointerException) {
                                MyFunctions.printLog("SearchResultsAdapter.java", "Glide internal", true)
                            }
                            // Returning false leaves Glide to carry on with its own failure
                            // handling for the target as well.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the loaded drawable into the image
                            // view itself.
                            return false

                        }
                    })
                    .into(vehicleListCardCarImg)

            } catch (e: NullPointerException){
                reportException(e)
                MyFunctions.printLog("SearchResultsAdapter.java", "Glide 1", true);
            }
        }
    }

    /**
     * A quote price, when present, is shown with an empty caption. Without one, showDailyPrice
     * picks the daily price with the plural caption, or the hourly value with the singular
     * caption. For example, with no quote, showDailyPrice true and daily = 45, the price text is
     * formatted from 45.0f and the caption is search_results_item_total_prices_text. When no
     * booking charge applies, the price, from-text and caption views are all hidden instead.
     */
    private fun showCostIfRequired(
        result: HiyaSearchResult?,
        holder: SearchResultsHolder
    ) {
        // Holds prices.hourly; it is shown below when showDailyPrice is cleared.
        val dailyPrice = result?.vehicle?.prices?.hourly
        val totalPrice = result?.quotePrice?.price
        with(holder.binding) {
            // Verified users lose the "from" prefix, and a null value counts as unverified. The
            // no-charge branch below hides the prefix regardless.
            if(userIsVerified == true)
                vehicleListFromText.visibility = View.GONE
            else
                vehicleListFromText.visibility = View.VISIBLE

            if (!isNoChargeForBooking) {
                if (totalPrice != null) {
                    val type = result?.quotePrice?.getPriceType()
                    // Both price types currently use the same format
                    val price = if (type == QuotePrice.Type.TOTAL_WITH_INSURANCE) {
                        holder.itemView.context.getString(
                            R.string.search_results_item_total_price,
                            totalPrice
                        )
                    } else {
                        holder.itemView.context.getString(
                            R.string.search_results_item_total_price,
                            totalPrice
                        )
                    }
                    vehicleListCardPrice.text = price ?: ""
                    // The quoted total is shown with an empty caption.
                    vehicleListCardTotalText.text = null
                } else {
                    if (showDailyPrice) {
                        vehicleListCardPrice.text = result?.vehicle?.prices?.daily?.let {
                            holder.itemView.context.getString(
                                R.string.search_results_item_total_price,
                                it.toFloat()
                            )
                        } ?: ""
                        vehicleListCardTotalText.text =
                            holder.itemView.context.getString(R.string.search_results_item_total_prices_text)
                    } else {
                        vehicleListCardPrice.text = dailyPrice?.let {
                            holder.itemView.context.getString(
                                R.string.search_results_item_total_price,
                                it.toFloat()
                            )
                        } ?: ""
                        vehicleListCardTotalText.text =
                            holder.itemView.context.getString(R.string.search_results_item_total_price_text)
                    }
                }
            } else {
                vehicleListCardPrice.visibility = View.GONE
                vehicleListFromText.visibility = View.GONE
                vehicleListCardTotalText.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * With recycleChildrenOnDetach set, the linear layout manager returns its child views to the
     * pool when the list is detached from the window, so onViewRecycled runs for them and their
     * Glide loads are cleared. This also applies to subclasses such as GridLayoutManager.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.recycleChildrenOnDetach = true
        }
    }

    /**
     * Replaces the whole list and asks every visible row to rebind, without computing which items
     * changed.
     */
    fun updateAdapter(newData: List<HiyaSearchResult>) {
        this.data = newData
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag, so the new price mode appears on rows the next time they are bound.
     */
    fun updateShowDailyPrice(showDailyPrice: Boolean) {
        this.showDailyPrice = showDailyPrice
    }

    /**
     * When the position is not below the current list size, this method binds nothing.
     */
    override fun onBindViewHolder(holder: SearchResultsHolder, position: Int) {
        with(holder.binding) {

            if (data?.size?.let { it > position } == true) {
                val vehicle = data?.get(position)?.vehicle

                chooseCarPicture(vehicle?.images, holder)
                vehicleListCardOwnerReview.setValues(vehicle?.rating, vehicle?.ratingCount)
                val milesAway = data?.get(position)?.distance?.miles
                if (milesAway != null)
                    vehicleListCardMilesAwayText.text =
                        getMilesString(milesAway.toDouble(), holder.itemView.context)
                vehicleListCardCarModel.text = vehicle?.title
                showCostIfRequired(data?.get(position), holder)

                if(isVehicleQuickstart(vehicle))
                    vehicleListCardQuickstartLabel.visibility = View.VISIBLE
                else
                    vehicleListCardQuickstartLabel.visibility = View.GONE

                // Instant booking takes precedence, so at most one of the instant-booking and
                // fast-responder labels is visible on a card.
                if(vehicle?.instantBook == true) {
                    vehicleListCardInstantBookingLabel.visibility = View.VISIBLE
                    vehicleListCardFastResponseLabel.visibility = View.GONE
                }
                else {
                    // Badges are matched by exact name, and the first match is enough.
                    val fastResponder = vehicle?.badges?.firstOrNull { it.badgeName == "fast_responder" }
                    if(fastResponder != null) {
                        vehicleListCardInstantBookingLabel.visibility = View.GONE
                        vehicleListCardFastResponseLabel.visibility = View.VISIBLE
                    }
                    else {
                        vehicleListCardInstantBookingLabel.visibility = View.GONE
                        vehicleListCardFastResponseLabel.visibility = View.GONE
                    }
                }

                // CAR ClUB
                val carClub =
                    vehicle?.badges?.firstOrNull { it.badgeName == "car_club" }
                // The car club, electric and fuel-included labels each depend only on their own
                // badge, so any combination of them can show.
                carClub?.let {
                    vehicleListCardCarClubLabel.visibility = View.VISIBLE
                } ?: run {
                    vehicleListCardCarClubLabel.visibility = View.GONE
                }

                // ELECTRIC
                val electric =
                    vehicle?.badges?.firstOrNull { it.badgeName == "electric" }
                electric?.let {
                    vehicleListCardElectricLabel.visibility = View.VISIBLE
                } ?: run {
                    vehicleListCardElectricLabel.visibility = View.GONE
                }

                // FUEL INCLUDED
                val fullInsurance =
                    vehicle?.badges?.firstOrNull { it.badgeName == "fuel_included" }
                fullInsurance?.let {
                    vehicleListCardFuelIncludedLabel.visibility = View.VISIBLE
                } ?: run {
                    vehicleListCardFuelIncludedLabel.visibility = View.GONE
                }

                // The transmission text is written only when the vehicle has a non-null
                // transmission value.
                vehicle?.transmission?.let {
                    vehicleListCardTransmissionType.text = it
                }

                // The result is looked up from data when the image is tapped, using the position
                // captured at bind time.
                vehicleListCardCarImg.setOnClickListener {
                    searchResultsClickListener.onVehicleClicked(data?.get(position))
                }
            }
        }
    }

    /**
     * Passing false for attachToParent leaves attaching the card view to RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultsHolder {

        val searchResultsHolderBinding =
            ItemVehicleListCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return SearchResultsHolder(searchResultsHolderBinding)
    }

    override fun onViewRecycled(holder: SearchResultsHolder) {
        // Clearing cancels any load still running for this image view, so a late result does not
        // land on the card after it is reused for another row.
        glideRequestManager.clear(holder.binding.vehicleListCardCarImg)
        super.onViewRecycled(holder)
    }
}
