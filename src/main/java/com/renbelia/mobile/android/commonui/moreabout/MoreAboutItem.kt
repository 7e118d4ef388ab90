/*
 * Each subtype is one kind of row; the appbar and separator rows carry no data and are single
 * objects, while the others hold string or drawable resource ids and compare by them.
 */
package com.renbelia.mobile.android.commonui.moreabout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The rows of the more-about-verification list, each shown by its MoreAboutViewHolder.
 */
sealed class MoreAboutItem {
    object MoreAboutAppbarItem : MoreAboutItem()
    data class MoreAboutLogoItem(@DrawableRes val logo: Int) : MoreAboutItem()
    data class MoreAboutTitleItem(@StringRes val resId: Int) : MoreAboutItem()
    data class MoreAboutDescItem(@StringRes val resId: Int) : MoreAboutItem()
    data class MoreAboutAccordionItem(@StringRes val titleResId: Int, @StringRes val messageResId: Int) : MoreAboutItem()
    object MoreAboutSeparatorItem : MoreAboutItem()
}
