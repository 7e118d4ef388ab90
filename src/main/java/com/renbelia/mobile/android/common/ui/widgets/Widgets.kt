package com.renbelia.mobile.android.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The SDK's main button; while its action runs it shows progress and takes no taps.
 */
open class YotiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Button(context, attrs) {

    private var label: CharSequence? = null

    fun showProgress() {
        label = text
        text = "…"
        isEnabled = false
    }

    fun hideProgress() {
        label?.let { text = it }
        isEnabled = true
    }
}

/**
 * The SDK screens' top bar: a navigation button (hidden until a screen sets its icon) and a title.
 */
open class YotiAppbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val row = LinearLayout(context).also { addView(it) }
    private val navigationButton = ImageButton(context).also { it.visibility = View.GONE; row.addView(it) }
    private val titleView = TextView(context).also { row.addView(it) }

    fun setNavigation(icon: NavigationIcon, onClick: () -> Unit) {
        navigationButton.setImageResource(icon.iconRes)
        navigationButton.visibility = View.VISIBLE
        navigationButton.setOnClickListener { onClick() }
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }
}

/**
 * The shimmer shown over placeholders while a screen loads.
 */
open class HorizontalScrollingGradient @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)

/**
 * The icons a top bar's navigation button may show.
 */
enum class NavigationIcon(val iconRes: Int) {
    BACK_BLUE(android.R.drawable.ic_menu_revert)
}

/**
 * The top bar laid over a camera view: the same bar without a background of its own.
 */
open class YotiAppbarTransparent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : YotiAppbar(context, attrs) {
    init {
        background = null
    }
}

/**
 * The top bar of the SDK's common screens (the more-about list's first row).
 */
open class CommonYotiAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : YotiAppbar(context, attrs)

/**
 * A title that opens and closes its description when tapped.
 */
open class YotiAccordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val descriptionView = TextView(context).also { it.visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(descriptionView)
        titleView.setOnClickListener {
            descriptionView.visibility = if (descriptionView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun setTitle(@androidx.annotation.StringRes titleId: Int) = titleView.setText(titleId)

    fun setDescription(@androidx.annotation.StringRes descriptionId: Int) = descriptionView.setText(descriptionId)
}
