/*
 * Adapter that lists each occupation's title in a simple text row and passes the tapped row's
 * occupation to itemClick. It has one view type, and its rows come from the list given to the
 * constructor.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens.occupation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.databinding.ItemSimpleTextListBinding
import uk.co.obrinor.models.helpers.Occupation

class OccupationListAdapter (private val occupationList: List<Occupation>,
                             private val itemClick: (Occupation) -> Unit) : RecyclerView.Adapter<OccupationListAdapter.ViewHolder>(){

    override fun getItemCount() = occupationList.size

    override fun onBindViewHolder(holder: OccupationListAdapter.ViewHolder, position: Int) {
        // Positions outside the list bind nothing.
        if (position >=0 && position < occupationList.size) {
            holder.bindOccupation(occupationList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccupationListAdapter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemSimpleTextListBinding.inflate(from, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSimpleTextListBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindOccupation(occupation: Occupation) {
            // A null title leaves the row's text empty.
            binding.itemSimpleListText.text = occupation.title
            // Reset on every bind, so a recycled row reports the occupation it now shows.
            itemView.setOnClickListener {
                itemClick(occupation)
            }
        }
    }
}
