/*
 * Binds a list of owner vehicle states to RecyclerView rows, each showing a car image, number
 * plate, and listing-status icon and label. onCreateViewHolder inflates a row through
 * OwnerVehicleHolder.from, which also caches the fixed status labels. onBindViewHolder looks up
 * the item by position, calls setCarImage and setVehicleStatus, then wires the row's click to
 * VehicleClickListener. updateAdapter replaces the list's contents and redraws every row.
 */
package uk.co.obrinor.ui.ownerHub.vehicleList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ItemOwnerVehicleListBinding
import uk.co.obrinor.models.helpers.ListingStatus

/**
 * The list is held by reference, so updateAdapter edits the same list object the caller passed in.
 */
class OwnerVehicleListAdapter(
    private var vehicleList: MutableList<OwnerVehicleListItemState>,
    private val itemClickListener: VehicleClickListener
) : RecyclerView.Adapter<OwnerVehicleListAdapter.OwnerVehicleHolder>() {

    /**
     * Adds the car image to the vehicle list item view
     *
     * Clears the image in the case a null or blank string is received as image url
     *
     * @param vehicle OwnerVehicleListItemState holding the car image url
     * @param holder OwnerVehicleHolder for the vehicle list item view
     */
    private fun setCarImage(vehicle: OwnerVehicleListItemState, holder: OwnerVehicleHolder) {
        val imageUrl = vehicle.vehicleImageUrl
        // A null or blank URL first clears the image, because recycled holders keep the drawable
        // from their last row.
        if (imageUrl.isNullOrBlank()) {
            holder.binding.ownerVehicleCarImage.setImageDrawable(null)
        }
        Glide.with(holder.itemView.context)
            .load(vehicle.vehicleImageUrl)
            .centerCrop()
            .into(holder.binding.ownerVehicleCarImage)
    }

    /**
     * Sets the status icon and an appropriate status label
     *
     * @param vehicle OwnerVehicleListItemState holding the listing status
     * @param holder OwnerVehicleHolder for the vehicle list item view
     */
    private fun setVehicleStatus(vehicle: OwnerVehicleListItemState, holder: OwnerVehicleHolder) {

        // The icon is chosen by status class; a null or unmatched status yields null.
        val statusIconId = when (vehicle.listingStatus) {
            is ListingStatus.Unbookable -> {
                // Inside the Unbookable branch, only Suspended and Deleted get the suspended icon;
                // every other Unbookable status shows the unpublished one.
                when (vehicle.listingStatus) {
                    ListingStatus.Suspended,
                    ListingStatus.Deleted
                    -> R.drawable.status_suspended

                    else -> R.drawable.status_unpublished
                }
            }

            ListingStatus.Published -> R.drawable.status_published
            ListingStatus.Unpublished -> R.drawable.status_unpublished
            ListingStatus.WaitingForApproval -> R.drawable.status_waiting
            is ListingStatus.StepsToComplete -> R.drawable.status_steps_completed
            else -> null
        }

        // A null icon id clears the icon, so a recycled row shows no stale status image.
        if (statusIconId == null)
            holder.binding.ownerVehicleStatusIcon.setImageIcon(null)
        else
            holder.binding.ownerVehicleStatusIcon.setImageResource(statusIconId)


        // Most labels come from the strings cached on the holder; StepsToComplete builds its own
        // text, and anything else gives null.
        val statusLabel = when (vehicle.listingStatus) {
            ListingStatus.WaitingForApproval -> holder.onboardingLabel
            is ListingStatus.Published -> holder.publishedLabel
            ListingStatus.Unpublished -> holder.unpublishedLabel
            ListingStatus.Suspended -> holder.suspendedLabel
            ListingStatus.Expired -> holder.expiredLabel
            ListingStatus.Hidden -> holder.hiddenLabel
            ListingStatus.Deleted -> holder.deletedLabel
            is ListingStatus.StepsToComplete -> {
                // The smart cast to StepsToComplete is allowed because listingStatus is a val, and
                // it exposes the step counts: 2 of 5 passes 2 and then 5 into the template.
                val stepsToComplete = vehicle.listingStatus
                holder.itemView.context.getString(
                    R.string.step_to_completion_template,
                    stepsToComplete.stepsCompleted,
                    stepsToComplete.totalSteps,
                )
            }

            else -> null
        }

        // A null label empties the text instead of keeping the recycled row's old label.
        holder.binding.ownerVehicleStatus.text = statusLabel
    }

    override fun getItemCount(): Int {
        return vehicleList.size
    }

    /**
     * The list is emptied, refilled and every row redrawn, since no per-item change is computed.
     */
    fun updateAdapter(newData: List<OwnerVehicleListItemState>) {
        vehicleList.clear()
        vehicleList.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OwnerVehicleHolder, position: Int) {
        // An out-of-range position binds nothing and leaves the holder as it was.
        if (position < 0 || position >= vehicleList.size) {
            return
        }

        val vehicle = vehicleList[position]
        setCarImage(vehicle, holder)
        setVehicleStatus(vehicle, holder)
        holder.binding.ownerVehicleNumberPlate.text = vehicle.licencePlateNumber
        // The lambda captures this item at bind time and is replaced on each rebind, so a click
        // reports the row's current vehicle; the id and plate may be null.
        holder.binding.ownerVehicleButtonBackground.setOnClickListener {
            itemClickListener.onVehicleClick(vehicle.vehicleId, vehicle.licencePlateNumber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerVehicleHolder {
        return OwnerVehicleHolder.from(parent)
    }


    /**
     * The status strings are resolved once per holder, so each bind reuses them instead of calling
     * getString.
     */
    class OwnerVehicleHolder(val binding: ItemOwnerVehicleListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val publishedLabel = itemView.context.getString(R.string.status_published)
        val unpublishedLabel = itemView.context.getString(R.string.status_unpublished)
        val onboardingLabel = itemView.context.getString(R.string.status_onboarding)
        val suspendedLabel = itemView.context.getString(R.string.status_suspended)
        val hiddenLabel = itemView.context.getString(R.string.status_hidden)
        val expiredLabel = itemView.context.getString(R.string.status_expired)
        val deletedLabel = itemView.context.getString(R.string.status_deleted)

        companion object {
            // The row is inflated without being attached to parent, because the RecyclerView adds
            // it itself.
            fun from(parent: ViewGroup): OwnerVehicleHolder {
                return OwnerVehicleHolder(
                    ItemOwnerVehicleListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }
        }
    }

    interface VehicleClickListener {
        fun onVehicleClick(vehicleId: Long?, licencePlateNumber: String?)
    }
}
