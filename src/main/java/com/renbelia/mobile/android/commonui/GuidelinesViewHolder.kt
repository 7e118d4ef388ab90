/*
 * Binds a GuidelinesItem into a recycler row whose three views are supplied by subclasses: the
 * icon is always set, while the header and body text are shown only when the item provides them
 * and are hidden with GONE otherwise.
 */
package com.renbelia.mobile.android.commonui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.common.ui.widgets.CompoundTextResource

sealed class GuidelinesViewHolder(

    view: View,
    private val itemImage: ImageView,
    private val headerView: TextView,
    private val textView: TextView

) : RecyclerView.ViewHolder(view) {

    fun bind(item: GuidelinesItem) {

        itemImage.setImageResource(item.icon)

        item.header?.let {
            headerView.visibility = View.VISIBLE
            headerView.setText(it)
        } ?: run {
            headerView.visibility = View.GONE
        }

        // The text is resolved against the image view's context, so a null item text or a null
        // resolved value both lead to the hiding branch.
        item.text?.getValue(itemImage.context)?.run {
            textView.visibility = View.VISIBLE
            textView.text = this
        } ?: run {
            textView.visibility = View.GONE
        }
    }
}
