/*
 * A RecyclerView adapter that shows each occupation's title as a single text row. It reports the
 * tapped occupation through the supplied callback. The list is fixed at construction, so row
 * positions match the indices that the chooser's search scrolls to.
 */
package uk.co.obrinor.ui.registerUser.occupation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.databinding.ItemSimpleTextListBinding
import uk.co.obrinor.models.helpers.Occupation

class OccupationListAdapter(
    private val occupationList: List<Occupation>,
    private val itemClick: (Occupation) -> Unit
) :
    RecyclerView.Adapter<OccupationListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return occupationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside the list leaves the holder showing whatever it held before.
        if (position in 0 until occupationList.size)
            holder.bindOccupation(occupationList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSimpleTextListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSimpleTextListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindOccupation(occupation: Occupation) {
            with(binding) {
                itemSimpleListText.text = occupation.title
            }
            // The listener is set again on every bind, so a recycled row reports the occupation it
            // now shows.
            itemView.setOnClickListener {
                itemClick(occupation)
            }
        }
    }
}
