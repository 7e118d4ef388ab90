/*
 * Adds rotation to any ImageBuffer, folding repeated rotations into one wrapper.
 */
@file:JvmName("RotationBufferKt")

package com.renbelia.mobile.android.core.image

import com.renbelia.mobile.android.commons.image.ImageBuffer

fun ImageBuffer.rotateBy(rotation: Int): RotationBuffer {
    return if (this is RotationBuffer) {
        val (raw, currentRotation) = this
        // For example, rotating by 90 and then by 180 gives one RotationBuffer at 270.
        RotationBuffer(raw, currentRotation + rotation)
    } else {
        RotationBuffer(this, rotation)
    }
}
