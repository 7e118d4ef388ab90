/*
 * Shows a ResolvedImage in an ImageView, choosing the loading path by the image kind. Each call
 * first cancels any Glide load on the view and makes the view visible. Platform resources are set
 * directly, and local files and remote URIs go through Glide. Tinted resources and remote
 * placeholders pass through resolveTintedDrawable, which colors a drawable with the theme color
 * found under tintAttr.
 */
package com.renbelia.mobile.android.common.ui.widgets.resolvedImage

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import com.bumptech.glide.Glide
import com.google.android.material.color.MaterialColors
import com.renbelia.mobile.android.commons.ui.widgets.R

/**
 * Resource id meaning no image; a PlatformImage with this id leaves the view invisible.
 */
const val NO_DRAWABLE_RESOURCE_ID = 0

/**
 * Yields null when getDrawable finds nothing; mutate keeps the tint from spreading to other users
 * of the same drawable state.
 */
private fun View.resolveTintedDrawable(@DrawableRes imageResource: Int, @AttrRes tintAttr: Int): Drawable? =
    ContextCompat.getDrawable(context, imageResource)
        ?.mutate()
        ?.let {
            val colorInt = MaterialColors.getColor(this, tintAttr)
            val wrappedDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrappedDrawable, colorInt)
            wrappedDrawable
        }

fun ImageView.setResolvedImage(image: ResolvedImage, @AttrRes tintAttr: Int = R.attr.icon_neutral_mid) {
    // Cancelling first stops an earlier Glide request from later overwriting the image set below;
    // the next line undoes hiding left by an empty PlatformImage.
    Glide.with(this).clear(this)
    isInvisible = false
    when (image) {
        is ResolvedImage.PlatformImage -> {
            setImageResource(image.imageResource)
            isInvisible = image.imageResource == NO_DRAWABLE_RESOURCE_ID
        }

        is ResolvedImage.EncodedImage -> {
            Glide.with(this).load(image.filePath).into(this)
        }

        is ResolvedImage.RemoteImage -> {
            val placeholdeDrawable = resolveTintedDrawable(image.placeholder, tintAttr)

            Glide.with(this)
                .load(image.uri)
                .placeholder(placeholdeDrawable)
                .into(this)
        }

        is ResolvedImage.TintedPlatformImage -> {
            setImageDrawable(resolveTintedDrawable(image.imageResource, tintAttr))
        }
    }
}
