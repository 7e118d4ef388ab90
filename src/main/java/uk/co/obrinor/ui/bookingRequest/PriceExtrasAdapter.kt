/*
 * Fills a RecyclerView with a quote's extras, using one price_breakdown_list_item row for each
 * extra to show its description and its amount in pounds. The list is fixed at construction, and
 * binding reads it by position.
 */
package uk.co.obrinor.ui.bookingRequest

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingQuoteExtrasModel
import uk.co.obrinor.utilities.displayAsPound

class PriceExtrasAdapter(
    private val items: List<HiyaBookingQuoteExtrasModel>,
) :
    RecyclerView.Adapter<PriceExtrasAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.price_breakdown_list_item, parent, false)
        return ItemViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // An out-of-range position returns before indexing and leaves the recycled row's earlier
        // text unchanged.
        if (position < 0 || position >= items.size) return
        val item = items[position]
        holder.itemTitle?.text = item.description

        val context = holder.itemView.context
        // Falls back to the not-available string when the extra has no amount, so a null amount
        // still produces a row with a placeholder cost.
        val cost = item.amount?.displayAsPound(context) ?: context.getString(R.string.na)
        holder.itemCost?.text = cost
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are nullable, so a row layout missing either id skips that text instead of
         * throwing.
         */
        val itemTitle: TextView? = view.findViewById(R.id.itemTitle)
        val itemCost: TextView? = view.findViewById(R.id.itemCost)
    }
}
