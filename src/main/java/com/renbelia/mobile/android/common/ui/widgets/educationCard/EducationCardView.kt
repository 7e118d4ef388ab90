package com.renbelia.mobile.android.common.ui.widgets.educationCard

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * A card that holds a screen's educational hints (its colours are set by the screen).
 */
open class EducationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs)
