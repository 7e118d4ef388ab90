/*
 * Renders a list of strings, one text row each, and reuses recycled rows through a holder kept in
 * the row's tag.
 */
package uk.co.obrinor.ui.adapters.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import uk.co.obrinor.R

class BasicListAdapter(context: Context, items: ArrayList<String>) : ArrayAdapter<String?>(context, R.layout.row_basic_list_item, items) {

    private class ItemViewHolder { var itemName: TextView? = null }

    override fun getView(position: Int, cardView: View?, parent: ViewGroup): View {
        super.getView(position, cardView, parent)
        val inflater = LayoutInflater.from(context)

        // A fresh holder is filled only for a newly inflated row; a recycled row swaps in the
        // holder it already carries.
        var offerViewHolder = ItemViewHolder()

        var view = cardView
        if (view == null) {
            view = inflater.inflate(R.layout.row_basic_list_item, parent, false)
            offerViewHolder.itemName = view.findViewById<View>(R.id.item_name) as TextView
        } else {
            // The tag is set at the end of every call, so any row this adapter returned before
            // already holds an ItemViewHolder.
            offerViewHolder = view.tag as ItemViewHolder
        }

        val itemName = getItem(position)
        // A null item leaves the row's existing text as it was.
        if (itemName != null)
            offerViewHolder.itemName?.text = itemName

        view.tag = offerViewHolder
        return view
    }
}
