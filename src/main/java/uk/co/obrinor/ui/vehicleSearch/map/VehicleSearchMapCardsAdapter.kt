/*
 * Shows map search results as a list of cards, where each item is one location holding one or more
 * search results. onCreateViewHolder inflates the card layout, and the view holder caches its
 * views and label strings once. onBindViewHolder then picks one of two layouts: a single-vehicle
 * card with image, rating, distance, badge label, name and transmission, or a grouped card showing
 * only a count and the first vehicle's image. updateAdapter swaps the whole list and rebinds
 * everything, and card taps are passed to the listener.
 */
package uk.co.obrinor.ui.vehicleSearch.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.willy.ratingbar.ScaleRatingBar

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.MapViewSearchResult
import uk.co.obrinor.utilities.reportException

/**
 * dataSet is a var so that updateAdapter can replace it; the adapter keeps the reference it is
 * given rather than a copy of its own.
 */
class VehicleSearchMapCardsAdapter(private var dataSet: List<MapViewSearchResult>,
                                   private val glideRequestManager: RequestManager,
                                   private val onVehicleCardClickListener: VehicleCardUserInteractions,
) : RecyclerView.Adapter<VehicleSearchMapCardsAdapter.SearchMapCardsViewHolder>() {

  /**
   * The callback receives the whole location item, which may hold several vehicles, together with
   * the position that was captured when the card was bound.
   */
  interface VehicleCardUserInteractions {
    fun onVehicleCardClick(mapSearchResult: MapViewSearchResult, selectedIndex: Int)
  }

  fun updateAdapter(newData: List<MapViewSearchResult>) {
    dataSet = newData
    // Every visible card is rebound, with no item-level diffing.
    notifyDataSetChanged()
  }

  /**
   * Each lookup ends in !!, so inflating a layout that lacks any of these ids fails as soon as the
   * holder is created.
   */
  class SearchMapCardsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val vehicleImage: ImageView = view.findViewById(R.id.vehicle_card_image)!!
    val dotSeparator: ImageView = view.findViewById(R.id.dot_separator)!!
    val locationPin: ImageView = view.findViewById(R.id.location_pin)!!
    val vehicleDetailsGroup: Group = view.findViewById(R.id.vehicle_details_group)!!
    val vehicleName: TextView = view.findViewById(R.id.vehicle_name)!!
    val multipleVehicleAtOneLocationName: TextView = view.findViewById(R.id.multiple_vehicles_name)!!
    val vehicleDistance: TextView = view.findViewById(R.id.dist_from_user)!!
    val transmissionType: TextView = view.findViewById(R.id.vehicle_transmission_type)!!
    val ratingBar: ScaleRatingBar = view.findViewById(R.id.vehicle_rating_bar)!!
    val infoLabel01: TextView = view.findViewById(R.id.vehicle_info_label_1)!!

    /**
     * Label strings are read once per holder so that binding does not look up resources again each
     * time.
     */
    val quickstartLabel: String = view.context.getString(R.string.quickstart_label)
    val instantBookLabel: String = view.context.getString(R.string.instant_book_label)
    val fastResponderLabel: String = view.context.getString(R.string.fast_responder_label)
    val multipleCarsStringPrefix: String = view.context.getString(R.string.multiple_vehicles_prefix_string)
    val multipleCarsStringSuffix: String = view.context.getString(R.string.multiple_vehicles_suffix_string)
    val carClubLabel: String = view.context.getString(R.string.car_club_label)
    val electricLabel: String = view.context.getString(R.string.electric_label)

    init {
      // The image is clipped to the view's outline shape.
      vehicleImage.setClipToOutline(true)
    }
  }

  override fun getItemCount(): Int {
    return dataSet.size
  }

  /**
   * Glide loads the medium URL, centre-cropped, showing the default car drawable while loading, on
   * error, or when the model is null. A NullPointerException is reported rather than allowed to
   * crash the bind.
   */
  private fun setImage(image: HiyaImagesModel, holder: SearchMapCardsViewHolder) {
    val medium = image.medium
    if (medium != null) {
      try {
        this.glideRequestManager.load(medium)
          .centerCrop()
          .placeholder(R.drawable.hiya_car)
          .error(R.drawable.hiya_car)
          .fallback(R.drawable.hiya_car)
          .into(holder.vehicleImage)
      } catch (exc: NullPointerException) {
        reportException(exc)
      }
    } else {
      // The image is set explicitly here because a recycled holder would otherwise keep the
      // previous card's picture.
      holder.vehicleImage.setImageResource(R.drawable.hiya_car)
    }
  }

  private fun chooseCarPicture(imagesList: List<HiyaImagesModel>?, holder: SearchMapCardsViewHolder) {
    if (!imagesList.isNullOrEmpty()) {
      // The image flagged primary is preferred. If none is flagged, the first image in the list is
      // used.
      val imageModel = imagesList.find { it.primary == true } ?: imagesList[0]
      // Only a chosen image whose small value is non-empty goes on to setImage; all other cases
      // show the default drawable.
      if (imageModel.small != "") {
        setImage(imageModel, holder)
      } else {
        holder.vehicleImage.setImageResource(R.drawable.hiya_car)
      }
    } else {
      holder.vehicleImage.setImageResource(R.drawable.hiya_car)
    }
  }

  /**
   * The miles value is formatted into the miles_string resource. A null context yields an empty
   * string.
   */
  private fun getMilesString(miles: Double, context: Context?): String {
    return if (context != null) {
      context.getString(R.string.miles_string, miles)
    } else {
      ""
    }
  }

  private fun setMiles(holder: SearchMapCardsViewHolder, miles: Double?) {
    if (miles != null) {
      holder.vehicleDistance.text = getMilesString(miles, holder.vehicleDistance.context)
    } else {
      // The text is cleared so that a recycled card does not show the previous vehicle's distance.
      holder.vehicleDistance.text = ""
    }
  }

  private fun setRating(holder: SearchMapCardsViewHolder, rating: Float?) {
    if (rating != null) {
      // The dot separator and the rating bar are always shown or hidden together.
      holder.dotSeparator.visibility = View.VISIBLE
      holder.ratingBar.visibility = View.VISIBLE
      holder.ratingBar.rating = rating
    } else {
      holder.dotSeparator.visibility = View.GONE
      holder.ratingBar.visibility = View.GONE
    }
  }

  /**
   * At most one label is shown, chosen by priority: instant book, then quickstart, then the
   * electric, car club and fast responder badges. For example, a vehicle that is not instant book
   * or quickstart and has both fast_responder and electric badges shows the electric label.
   */
  private fun showLabel(holder: SearchMapCardsViewHolder, vehicle: HiyaVehicleModel?) {
    if (vehicle?.instantBook == true) {
      holder.infoLabel01.text = holder.instantBookLabel
      holder.infoLabel01.visibility = View.VISIBLE
    } else if (isVehicleQuickstart(vehicle)) {
      holder.infoLabel01.text = holder.quickstartLabel
      holder.infoLabel01.visibility = View.VISIBLE
    } else {
      val fastResponderLabel = vehicle?.badges?.find { it.badgeName == "fast_responder" }
      val electricLabel = vehicle?.badges?.find { it.badgeName == "electric" }
      val carClubLabel = vehicle?.badges?.find { it.badgeName == "car_club" }

      when {
        electricLabel != null -> {
          holder.infoLabel01.text = holder.electricLabel
          holder.infoLabel01.visibility = View.VISIBLE
        }
        carClubLabel != null -> {
          holder.infoLabel01.text = holder.carClubLabel
          holder.infoLabel01.visibility = View.VISIBLE
        }
        fastResponderLabel != null -> {
          holder.infoLabel01.text = holder.fastResponderLabel
          holder.infoLabel01.visibility = View.VISIBLE
        }
        else -> {
          holder.infoLabel01.visibility = View.GONE
        }
      }
    }
  }

  /**
   * A null vehicle counts as not quickstart.
   */
  private fun isVehicleQuickstart(vehicle: HiyaVehicleModel?) = vehicle?.isVehicleQuickstart() ?: false

  override fun onBindViewHolder(holder: SearchMapCardsViewHolder, position: Int) {
    // Binding is skipped for any position beyond the current list.
    if (dataSet.size > position) {
      val mapCardData = dataSet[position]
      // The value is lazy so that first() only runs inside the branches where the list has at
      // least one result; on an empty list, first() would throw.
      val vehicles by lazy { mapCardData.searchResults.first() }

      if (mapCardData.searchResults.size == 1) {
        val imagesList = vehicles.vehicle?.images

        chooseCarPicture(imagesList, holder)
        setRating(holder, vehicles.vehicle?.rating?.toFloat())
        // This reads the same first result that vehicles refers to.
        setMiles(holder, dataSet[position].searchResults.first().distance?.miles)
        showLabel(holder, vehicles.vehicle)
        holder.vehicleName.text = vehicles.vehicle?.title
        holder.transmissionType.text = vehicles.vehicle?.transmission

        // The listener captures this bind's item and position.
        holder.itemView.setOnClickListener {
          onVehicleCardClickListener.onVehicleCardClick(mapCardData, position)
        }

        // Visibilities are reset both ways because a holder may have been used for a grouped card
        // before.
        holder.vehicleDetailsGroup.visibility = View.VISIBLE
        holder.multipleVehicleAtOneLocationName.visibility = View.GONE
      } else if (mapCardData.searchResults.size > 1) {
        // For example, with three results the text is the prefix, then " 3 ", then the suffix.
        val text =
          holder.multipleCarsStringPrefix + " " + mapCardData.searchResults.size + " " + holder.multipleCarsStringSuffix
        val imagesList = vehicles.vehicle?.images
        chooseCarPicture(imagesList, holder)

        holder.itemView.setOnClickListener {
          onVehicleCardClickListener.onVehicleCardClick(mapCardData, position)
        }

        holder.multipleVehicleAtOneLocationName.visibility = View.VISIBLE
        holder.multipleVehicleAtOneLocationName.text = text
        holder.vehicleName.visibility = View.VISIBLE
        holder.vehicleDetailsGroup.visibility = View.GONE
        holder.infoLabel01.visibility = View.GONE
      } else {
        holder.multipleVehicleAtOneLocationName.visibility = View.GONE
        holder.vehicleName.visibility = View.GONE
        holder.vehicleDetailsGroup.visibility = View.GONE
        holder.infoLabel01.visibility = View.GONE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMapCardsViewHolder {
    val view = LayoutInflater
      .from(parent.context)
      .inflate(R.layout.search_card_vertical_view, parent, false)
    return SearchMapCardsViewHolder(view)
  }
}
