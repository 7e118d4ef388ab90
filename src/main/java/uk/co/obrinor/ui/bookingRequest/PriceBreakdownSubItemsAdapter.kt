/*
 * Fills a RecyclerView with a quote's breakdown items, using one price_breakdown_sub_item row for
 * each item to show its description and its amount in pounds. The list is fixed when the adapter
 * is built, so getItemCount and binding always read the same items.
 */
package uk.co.obrinor.ui.bookingRequest

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.utilities.displayAsPound

class PriceBreakdownSubItemsAdapter(
    private val items: List<HiyaBookingQuoteModel.BreakdownItem>,
) :
    RecyclerView.Adapter<PriceBreakdownSubItemsAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.price_breakdown_sub_item, parent, false)
        return ItemViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Guards the index, so a position outside the list returns early and leaves the recycled
        // row's previous text in place.
        if (position < 0 || position >= items.size) return
        val item = items[position]
        holder.itemTitle?.text = item.description

        val context = holder.itemView.context
        // A null amount falls back to the not-available string, so an item with no amount still
        // gets a row, showing its description and that placeholder.
        val cost = item.amount?.displayAsPound(context) ?: context.getString(R.string.na)
        holder.itemCost?.text = cost
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable lookups mean a layout without these ids leaves that text unset at bind time
         * rather than failing.
         */
        val itemTitle: TextView? = view.findViewById(R.id.sub_item_description)
        val itemCost: TextView? = view.findViewById(R.id.sub_item_price)
    }
}
