package com.renbelia.mobile.android.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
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
 * The SDK screens' top bar: a title.
 */
open class YotiAppbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val titleView = TextView(context).also { addView(it) }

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
