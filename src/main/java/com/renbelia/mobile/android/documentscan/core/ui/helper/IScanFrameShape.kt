package com.renbelia.mobile.android.documentscan.core.ui.helper

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

/**
 * A [IScanFrameShape] represents the functionality in charge of drawing different detection shapes
 * within the detection window
 */
internal interface IScanFrameShape {
    fun setCorners(rect : RectF)
    fun setRatio(ratio : Float)
    fun draw(canvas: Canvas)
    fun activate()
    fun deactivate()
    /**
     * Path used to clip drawing to this shape.
     */
    fun getClipShape(): Path
}
