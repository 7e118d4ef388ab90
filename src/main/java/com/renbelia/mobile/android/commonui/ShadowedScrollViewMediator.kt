package com.renbelia.mobile.android.commonui

import android.view.View

/**
 * A mediator to be used when showing a scrollable element with an optional shadow.
 *
 * When the scrollable element requires scrolling in order for all of its content to be visible on
 * the screen, the shadow will then be displayed.
 */
class ShadowedScrollViewMediator(
    private val scrollView: View,
    private val shadowView: View
) {

    fun attach() {
        // remove the listener after it's called and calculate if the shadow should be visible or
        // not
        scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so this check runs only on the first layout
                // after attach.
                v.removeOnLayoutChangeListener(this)
                updateShadowVisibility(scrollView, shadowView)
            }
        })
        // Keeps the shadow in step with later layouts, such as content or size changes.
        scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateShadowVisibility(scrollView, shadowView)
        }
    }

    private fun updateShadowVisibility(scrollView: View, shadowView: View) {
        // Direction 1 checks downward and -1 upward, so the shadow shows while either direction
        // has content left to scroll to.
        shadowView.visibility = if (scrollView.canScrollVertically(1) ||
            scrollView.canScrollVertically(-1)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
