/*
 * Puts the page url into a Bundle under "url" and reads it back; fromBundle throws
 * IllegalArgumentException when the key is absent or null.
 */
package com.renbelia.mobile.android.commonui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The web page the WebViewFragment shows (its "url" argument). */
data class WebViewFragmentArgs(val url: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs =
            WebViewFragmentArgs(requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" })
    }
}
