/*
 * Supplies an ArrayAdapter whose filter hands back every item unchanged, so a typed constraint
 * never narrows the list shown.
 */
package uk.co.obrinor.ui.widgets.spinner

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class NoFilterArrayAdapter<T>(context: Context, resource: Int, var values: Array<T>) :
    ArrayAdapter<T>(context, resource, values) {

    private val filterThatDoesNothing =
        object : Filter() {
            // Ignores the constraint and reports the whole values array and its size, so results
            // always match the adapter's current contents.
            override fun performFiltering(constraint: CharSequence?): FilterResults =
                FilterResults().apply {
                    this.values = this@NoFilterArrayAdapter.values
                    this.count = this@NoFilterArrayAdapter.values.size
                }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                notifyDataSetChanged()
            }
        }

    override fun getFilter(): Filter = filterThatDoesNothing
}
