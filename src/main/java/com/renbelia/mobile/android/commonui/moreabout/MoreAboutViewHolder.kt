/*
 * Sealed set of RecyclerView view holders for a "more about" screen, each tied to one layout
 * resource. The base constructor inflates that layout against the parent, and each subclass fills
 * the inflated view in bind. Most subclasses cast the incoming MoreAboutItem to the one subtype
 * they expect, so the caller must pair each holder with its matching item or the cast throws
 * ClassCastException. The app bar holder ignores the item and hands its toolbar to the owning
 * fragment.
 */
package com.renbelia.mobile.android.commonui.moreabout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.renbelia.mobile.android.common.ui.widgets.CommonYotiAppBar
import com.renbelia.mobile.android.common.ui.widgets.YotiAccordion
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.R

/**
 * Inflating with attachToRoot false gives the layout the parent's layout params without adding it,
 * since RecyclerView attaches item views itself.
 */
sealed class MoreAboutViewHolder(val parent: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    ) {

    /**
     * Open so a subclass can point it at another view; by default it is the inflated item view.
     */
    open val containerView: View = itemView

    abstract fun bind(item: MoreAboutItem)

    class MoreAboutAppbarViewHolder(
            parent: ViewGroup,
            private val baseFragment: BaseFragment
    ) : MoreAboutViewHolder(parent, R.layout.yds_item_more_about_appbar) {
        override fun bind(item: MoreAboutItem) {
            // The item carries nothing here; the fragment configures the bar, so this holder needs
            // the fragment at construction.
            baseFragment.configureAppBar(itemView.findViewById<CommonYotiAppBar>(R.id.appBar))
        }
    }

    class MoreAboutYotiLogoViewHolder(parent: ViewGroup) : MoreAboutViewHolder(parent, R.layout.yds_item_more_about_logo) {
        override fun bind(item: MoreAboutItem) {
            // Unchecked cast: passing any other item type throws ClassCastException rather than
            // binding nothing.
            val logoItem = item as MoreAboutItem.MoreAboutLogoItem
            itemView.findViewById<ImageView>(R.id.logo).setImageResource(logoItem.logo)
        }
    }

    class MoreAboutTitleViewHolder(parent: ViewGroup) : MoreAboutViewHolder(parent, R.layout.yds_item_more_about_title) {
        override fun bind(item: MoreAboutItem) {
            val titleItem = item as MoreAboutItem.MoreAboutTitleItem
            itemView.findViewById<TextView>(R.id.title).setText(titleItem.resId)
        }
    }

    class MoreAboutDescViewHolder(parent: ViewGroup) : MoreAboutViewHolder(parent, R.layout.yds_item_more_about_desc) {
        override fun bind(item: MoreAboutItem) {
            val descItem = item as MoreAboutItem.MoreAboutDescItem
            itemView.findViewById<TextView>(R.id.description).setText(descItem.resId)
        }
    }

    class MoreAboutAccordionViewHolder(parent: ViewGroup) : MoreAboutViewHolder(parent, R.layout.yds_item_more_about_accordion) {
        override fun bind(item: MoreAboutItem) {
            val accordionItem = item as MoreAboutItem.MoreAboutAccordionItem
            // Title and description are both string resource ids set on the same accordion view.
            itemView.findViewById<YotiAccordion>(R.id.accordion).apply {
                setTitle(accordionItem.titleResId)
                setDescription(accordionItem.messageResId)
            }
        }
    }

    class MoreAboutSeparatorViewHolder(parent: ViewGroup) : MoreAboutViewHolder(parent, R.layout.yds_item_more_about_separator) {
        override fun bind(item: MoreAboutItem) {
            // Nothing to bind
        }
    }

}
