/*
 * Lists an owner's vehicles in a RecyclerView, one row per OwnerVehicleModel. Each row gets a
 * picture, the title, the number plate and a status. A car that is onboarded and has a publish
 * choice shows published or unpublished. Every other car shows how many of four listing sections
 * are filled in, as a label and a weighted progress bar. updateAdapter swaps in a whole new list,
 * and row taps pass the car's id and vrm to VehicleClickListener.
 */
package uk.co.obrinor.ui.ownerHub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ItemOwnersCarBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.utilities.reportException

class OwnerCarsAdapter(
    private var dataSet: List<OwnerVehicleModel>,
    private val glideRequestManager: RequestManager,
    private val vehicleClickListener: VehicleClickListener
) : RecyclerView.Adapter<OwnerCarsAdapter.OwnersCarHolder>() {

    interface VehicleClickListener {
        fun onVehicleClick(carId: Long?, vrm: String?)
    }

    private fun chooseCarPicture(images: List<HiyaImagesModel>?, holder: OwnersCarHolder) {
        // if there are no images, set to placeholder
        if (images.isNullOrEmpty()) {
            setPlaceholder(holder)
            return
        }

        // check if any of them are marked as primary, first one that is marked gets chosen
        val primaryImage = images.firstOrNull { it.primary == true } ?: images[0]

        // still need to check the small isn't empty
        if (primaryImage.small != "") {
            setImage(primaryImage, holder)
        } else {
            setPlaceholder(holder)
        }
    }

    private fun setCompletionProgress(model: OwnerVehicleModel, holder: OwnersCarHolder) {
        // A description counts as set if it has non-blank text or at least one feature.
        val descriptionSet = !model.description.isNullOrBlank() || !model.features.isNullOrEmpty()
        val pricingSet = model.prices != null
        val milesSet = model.milesPerDay != null
        val imagesSet = !model.images.isNullOrEmpty()
        // The result is the count of set sections over four. For example, a car with a description
        // and prices but no milesPerDay and no images gives 2/4 = 0.5.
        val completedProportion =
            ((if (descriptionSet) 1 else 0) + (if (pricingSet) 1 else 0) + (if (milesSet) 1 else 0) +
                (if (imagesSet) 1 else 0)).toFloat() / 4
        val remainingProportion = 1 - completedProportion

        with(holder.binding) {
            // An exact float comparison works here because every possible value (0, 0.25, 0.5,
            // 0.75 and 1) is exact in binary.
            if (completedProportion == 1f) {
                ownersVehicleCarStatus.text = holder.onboardingLabel
                ownersVehicleCarOnboardingPercentage.visibility = View.GONE
                ownersVehicleCarPublishedIcon.setImageResource(R.drawable.verified_purple)
            } else {
                // show percentage complete
                val completeLabel = holder.itemView.context.getString(
                    R.string.owners_hub_incomplete_label,
                    completedProportion * 100
                )

                ownersVehicleCarStatus.text = completeLabel
                // Zero widths with weights make the two bars split the row in proportion. At 0.5
                // each bar fills half.
                ownersVehicleCarOnboardingPercentageComplete.layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, completedProportion)
                ownersVehicleCarOnboardingPercentageIncomplete.layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, remainingProportion)
                ownersVehicleCarOnboardingPercentage.visibility = View.VISIBLE
                ownersVehicleCarPublishedIcon.setImageResource(R.drawable.ic_warning_triangle_grey)
            }
        }
    }

    private fun setImage(primaryImage: HiyaImagesModel, holder: OwnersCarHolder) {
        primaryImage.mediumCropped?.let { img ->
            try {
                // The placeholder, error and fallback images are the same, so a slow, failed or
                // null load still shows the default car image.
                glideRequestManager
                    .load(img)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_car_image)
                    .error(R.drawable.placeholder_car_image)
                    .fallback(R.drawable.placeholder_car_image)
                    .into(holder.binding.ownersVehicleCardCarImageHolder)
            } catch (e: NullPointerException) {
                // A NullPointerException thrown while building the Glide request is reported
                // rather than crashing the bind.
                reportException(e)
            }
        } ?: setPlaceholder(holder)
    }

    private fun setPlaceholder(holder: OwnersCarHolder) {
        holder.binding.ownersVehicleCardCarImageHolder
            .setImageResource(R.drawable.placeholder_car_image)
    }

    private fun setVehicleStatus(model: OwnerVehicleModel, holder: OwnersCarHolder) {
        with(holder.binding) {
            when {
                // Both flags must be exactly true. A null in either flag drops through to the
                // completion bar.
                model.ownerWantsCarPublished == true && model.onboarded == true -> {
                    ownersVehicleCarStatus.text = holder.publishedLabel
                    // Every branch sets the bar's visibility because holders are recycled, and a
                    // previous row may have left it VISIBLE.
                    ownersVehicleCarOnboardingPercentage.visibility = View.GONE
                    ownersVehicleCarPublishedIcon.setImageResource(R.drawable.verified_purple)
                }

                // ownerWantsCarPublished must be exactly false. An onboarded car with a null
                // choice shows completion progress instead.
                model.onboarded == true && model.ownerWantsCarPublished == false -> {
                    ownersVehicleCarStatus.text = holder.unpublishedLabel
                    ownersVehicleCarOnboardingPercentage.visibility = View.GONE
                    ownersVehicleCarPublishedIcon.setImageResource(R.drawable.verified_purple)
                }

                else -> setCompletionProgress(model, holder)
            }
        }
    }

    fun updateAdapter(newData: List<OwnerVehicleModel>) {
        dataSet = newData
        // Every visible row is rebound, because no item-level change is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OwnersCarHolder, position: Int) {
        // A position outside dataSet leaves the holder showing its previous content.
        if (position < 0 || position >= dataSet.size) return

        val model = dataSet[position]

        chooseCarPicture(model.images, holder)

        holder.binding.ownersVehicleCarName.text = model.title
        holder.binding.ownersVehicleCarNumberPlate.text = model.vrm

        setVehicleStatus(model, holder)

        // The listener is replaced on each bind so that a recycled row reports the vehicle it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            vehicleClickListener.onVehicleClick(model.id, model.vrm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnersCarHolder {
        return OwnersCarHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * The three labels are read once when the holder is created and reused on every bind.
     */
    class OwnersCarHolder(val binding: ItemOwnersCarBinding) : RecyclerView.ViewHolder(binding.root) {
        val publishedLabel: String = itemView.context.getString(R.string.owners_hub_published_label)
        val unpublishedLabel: String = itemView.context.getString(R.string.owners_hub_unpublished_label)
        val onboardingLabel: String = itemView.context.getString(
            R.string.owners_hub_awaiting_onboarding_label
        )
        companion object {
            fun from(parent: ViewGroup): OwnersCarHolder {
                val binding = ItemOwnersCarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OwnersCarHolder(binding)
            }
        }
    }
}
