package com.renbelia.mobile.android.documentscan.core.ui.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The frame drawn over a document's picture: a rounded outline of the document's ratio (width over
 * height), as large as the view allows.
 */
class DocumentScanOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    var documentRatio: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** Where the frame lies in the view, for the view's current size. */
    fun frame(): RectF? {
        if (documentRatio <= 0f || width == 0 || height == 0) return null
        val frameWidth = minOf(width.toFloat(), height * documentRatio)
        val frameHeight = frameWidth / documentRatio
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        return RectF(left, top, left + frameWidth, top + frameHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frame()?.let { canvas.drawRoundRect(it, 16f, 16f, paint) }
    }
}
