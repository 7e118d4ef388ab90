/*
 * Says where an image comes from so setResolvedImage can choose how to load it: a drawable
 * resource, plain or tinted, a local file, or a remote URI.
 */
package com.renbelia.mobile.android.common.ui.widgets.resolvedImage

import androidx.annotation.DrawableRes
import java.io.File

sealed class ResolvedImage {

    data class PlatformImage(
        @DrawableRes val imageResource: Int
    ) : ResolvedImage()

    data class TintedPlatformImage(
        @DrawableRes val imageResource: Int
    ) : ResolvedImage()

    data class EncodedImage(
        val filePath: File
    ) : ResolvedImage()

    /**
     * The placeholder resource is tinted and shown while the URI loads.
     */
    data class RemoteImage(
        val uri: String,
        @DrawableRes val placeholder: Int
    ) : ResolvedImage()
}
