/*
 * Shows each vehicle feature's title in one row of a list, using the vehicle_feature_item layout.
 * getView either inflates a new row and finds its text view, or reuses a recycled row and the
 * holder stored in its tag. It then writes the item's title and stores the holder back on the row.
 */
package uk.co.obrinor.ui.vehicleFeatures

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.SimpleIdValueModel

class VehicleFeaturesListAdapter(
    context: Context,
    items: ArrayList<SimpleIdValueModel>
) : ArrayAdapter<SimpleIdValueModel>(context, R.layout.vehicle_feature_item, items) {

    /**
     * Keeps the row's title view so recycled rows skip the findViewById lookup.
     */
    private class ItemViewHolder {
        internal var itemName: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)

        val inflater = LayoutInflater.from(context)
        val view: View
        var itemViewHolder = ItemViewHolder()
        if (convertView == null) {
            view = inflater.inflate(R.layout.vehicle_feature_item, parent, false)
            itemViewHolder.itemName = view.findViewById<View>(R.id.item_name_textView) as TextView
        } else {
            view = convertView
            itemViewHolder = view.tag as ItemViewHolder
        }

        // When getItem returns null, the reused row keeps whatever title it showed before.
        getItem(position)?.apply {
            itemViewHolder.itemName?.text = title
        }

        view.tag = itemViewHolder
        return view
    }
}
