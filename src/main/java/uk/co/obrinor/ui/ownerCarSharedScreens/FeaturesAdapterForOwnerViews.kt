/*
 * Binds a list of vehicle features to checkbox rows and forwards each user toggle to an
 * OnFeatureStatusChange listener by feature id. The adapter only reads the items and never writes
 * isChecked back. Rebinding therefore shows whatever the list holds, and a new list given to
 * updateAdapter redraws every row.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uk.co.obrinor.databinding.ItemVehicleFeatureBinding
import uk.co.obrinor.models.helpers.VehicleFeaturesCheckableItem

class FeaturesAdapterForOwnerViews(
    private var vehicleFeatures: MutableList<VehicleFeaturesCheckableItem>,
    private var onFeatureStatusChange: OnFeatureStatusChange
) : RecyclerView.Adapter<FeaturesAdapterForOwnerViews.FeaturesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesHolder {
        return FeaturesHolder.from(parent)
    }

    override fun getItemCount() = vehicleFeatures.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(newData: MutableList<VehicleFeaturesCheckableItem>) {
        vehicleFeatures = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FeaturesHolder, position: Int) {
        // Positions outside the list leave the holder untouched.
        if (position >= 0 && position < vehicleFeatures.size) {
            val viewModelObj = vehicleFeatures[position]
            val title = viewModelObj.title
            // A null title keeps whatever text the recycled row showed before.
            if (title != null) {
                holder.binding.vehicleFeatureCheckbox.text = title
            }

           // The old listener is removed before isChecked is set. Otherwise, restoring this item's
           // state on a recycled row would fire a callback for the previously bound feature.
           holder.binding.vehicleFeatureCheckbox.setOnCheckedChangeListener(null)
           holder.binding.vehicleFeatureCheckbox.isChecked = viewModelObj.isChecked

           // Items with no id get no listener, so toggling them reports nothing. The Long id is
           // converted with toInt before being passed on.
           viewModelObj.id?.let {
               val id = it.toInt()
               holder.binding.vehicleFeatureCheckbox
                   .setOnCheckedChangeListener { _, isChecked ->
                   if (isChecked)
                      onFeatureStatusChange.onFeatureChecked(id)
                   else
                       onFeatureStatusChange.onFeatureUnChecked(id)
               }
           }


            // With isClickable false, taps do not toggle the checkbox, but it still shows the
            // bound checked state.
            holder.binding.vehicleFeatureCheckbox.isClickable = viewModelObj.isClickable
        }
    }

    class FeaturesHolder(val binding: ItemVehicleFeatureBinding): RecyclerView.ViewHolder(binding.root){

        companion object {
            fun from(parent: ViewGroup): FeaturesHolder {
                val binding = ItemVehicleFeatureBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                return FeaturesHolder(binding)
            }
        }

    }

    /**
     * The callbacks receive only the feature id and the direction of the change, not the item or
     * its position.
     */
    interface OnFeatureStatusChange {
        fun onFeatureChecked(itemId: Int)
        fun onFeatureUnChecked(itemId: Int)
    }

}
