/*
 * Turns a theme attribute into a Typeface. The attribute is looked up in the injected activity's
 * theme and must hold a resource reference. The referenced font is then loaded through
 * ResourcesCompat, with a plain or bold system default returned when loading fails.
 */
package com.renbelia.mobile.android.commonui

import android.app.Activity
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.renbelia.mobile.android.commons.util.LogUtil
import javax.inject.Inject

private const val TAG = "TypefaceResolver"
private const val FONT_RES_LOAD_ERROR_TEMPLATE = "Font res with id %s not found! Falling back to default font"

internal class TypefaceResolver @Inject constructor(private val activity: Activity) {

    /**
     * Determines a [Typeface] instance from the specified [attributeId]. The [bold] flag is only used when
     * the font cannot be loaded and a default typeface is returned instead.
     */
    fun resolveTypeface(attributeId: Int, bold: Boolean): Typeface {
        val typedValue = TypedValue()
        // With resolveRefs set to false, the reference itself stays in typedValue.data and is not
        // followed. A missing attribute or a non-reference value throws rather than falling back.
        if (!activity.theme.resolveAttribute(attributeId, typedValue, false)) {
            throw IllegalArgumentException("Theme does not define required attribute with id $attributeId")
        } else if (typedValue.type != TypedValue.TYPE_REFERENCE) {
            throw UnsupportedOperationException("Cannot handle value of type ${typedValue.type}")
        }
        return resolveFont(typedValue.data, bold)
    }

    private fun resolveFont(@FontRes resId: Int, bold: Boolean): Typeface {
        return try {
            // requireNotNull turns a null font into an IllegalArgumentException. The second catch
            // handles it, so a null result also ends in the default typeface.
            requireNotNull(ResourcesCompat.getFont(activity, resId))
        } catch (e: Resources.NotFoundException) {
            LogUtil.logWarning(TAG, FONT_RES_LOAD_ERROR_TEMPLATE.format(resId), e)
            defaultTypeface(bold)
        } catch (e: IllegalArgumentException) {
            LogUtil.logError(TAG, "Failed to get font res with id $resId! Falling back to default font", e)
            defaultTypeface(bold)
        }
    }

    private fun defaultTypeface(bold: Boolean): Typeface =
        if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

}
