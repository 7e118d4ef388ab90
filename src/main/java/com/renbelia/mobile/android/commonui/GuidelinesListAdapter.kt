/*
 * Adapter that shows a fixed list of GuidelinesItem values in a RecyclerView, choosing list or
 * grid cells for the whole adapter through isList. onCreateViewHolder inflates the matching layout
 * and binding, and onBindViewHolder passes the item at each position to the holder's bind.
 */
package com.renbelia.mobile.android.commonui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.commonui.databinding.YdsGuidelinesGridCellBinding
import com.renbelia.mobile.android.commonui.databinding.YdsGuidelinesListCellBinding

class GuidelinesListAdapter(
    private val items: List<GuidelinesItem>,
    private val isList: Boolean
) : RecyclerView.Adapter<GuidelinesViewHolder>() {

    override fun onBindViewHolder(
        holder: GuidelinesViewHolder,
        position: Int
    ) {
        // getOrNull skips binding when the position lies outside items, instead of throwing.
        items.getOrNull(position)?.also { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GuidelinesViewHolder =
        if (isList) {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view to parent itself.
            val view =
                layoutInflater.inflate(R.layout.yds_guidelines_list_cell, parent, false)
            GuidelinesListViewHolder(YdsGuidelinesListCellBinding.bind(view))
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view =
                layoutInflater.inflate(R.layout.yds_guidelines_grid_cell, parent, false)
            GuidelinesGridViewHolder(YdsGuidelinesGridCellBinding.bind(view))
        }

    override fun getItemCount(): Int = items.size
}
