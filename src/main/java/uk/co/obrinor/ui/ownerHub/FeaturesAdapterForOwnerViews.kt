/*
 * Shows vehicle features as a list of checkbox rows. Each time a user toggles a box, it reports
 * the change through OnFeatureStatusChange with the feature id as an Int. updateAdapter replaces
 * the whole list and redraws every row.
 */
package uk.co.obrinor.ui.ownerHub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.databinding.ItemVehicleFeatureBinding
import uk.co.obrinor.models.helpers.VehicleFeaturesCheckableItem

class FeaturesAdapterForOwnerViews(
    private var vehicleFeatures: List<VehicleFeaturesCheckableItem>,
    private var onFeatureStatusChange: OnFeatureStatusChange
): RecyclerView.Adapter<FeaturesAdapterForOwnerViews.FeaturesHolder>() {

    class FeaturesHolder(val binding: ItemVehicleFeatureBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): FeaturesHolder {
                return FeaturesHolder(
                    ItemVehicleFeatureBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: FeaturesHolder, position: Int) {
        // Out-of-range positions are skipped, so the row keeps whatever it showed before.
        if(position < 0 || position >= vehicleFeatures.size){
            return
        }

        val item = vehicleFeatures[position]
        // A null title leaves the text from the item this recycled row showed before.
        item.title?.let {
            holder.binding.vehicleFeatureCheckbox.text = it
        }
        // Drops the listener left by the item this row showed before, so a recycled view never
        // reports that item's id. Rows whose id is null get no listener.
        holder.binding.vehicleFeatureCheckbox.setOnCheckedChangeListener(null)
        item.id?.let {
            val id = it.toInt()
            holder.binding.vehicleFeatureCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) onFeatureStatusChange.onFeatureChecked(id)
                else onFeatureStatusChange.onFeatureUnChecked(id)
            }

            //feature 15 is fixed, the user is not able to uncheck it
            holder.binding.vehicleFeatureCheckbox.isClickable = id != 15
        }
        // The checked state is restored from the item on every bind, so recycled rows show the
        // right value.
        holder.binding.vehicleFeatureCheckbox.isChecked = item.isChecked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesHolder {
        return FeaturesHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return vehicleFeatures.size
    }

    interface OnFeatureStatusChange{
        fun onFeatureChecked(featureId: Int)
        fun onFeatureUnChecked(featureId: Int)
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no diff is computed.
     */
    fun updateAdapter(newData: List<VehicleFeaturesCheckableItem>){
        vehicleFeatures = newData
        notifyDataSetChanged()
    }
}
