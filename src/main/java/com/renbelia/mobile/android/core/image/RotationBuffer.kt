/*
 * Wraps an ImageBuffer with a rotation in degrees. It reports width and height swapped for quarter
 * turns and rotates pixel data through YuvTools only when fillData is called.
 */
package com.renbelia.mobile.android.core.image

import com.renbelia.mobile.android.commons.image.ImageBuffer
import com.renbelia.mobile.android.core.yuvtools.YuvTools

class RotationBuffer(
    private val raw: ImageBuffer, private val rotation: Int
) : ImageBuffer {

    /**
     * For example, 90 and 270 swap the dimensions, while 0 and 180 leave them; negative angles
     * such as -90 also swap.
     */
    private val swapped = (this.rotation % 180) != 0

    override val width = if (swapped) raw.height else raw.width
    override val height = if (swapped) raw.width else raw.height

    /**
     * The component functions let rotateBy destructure a buffer into its source and angle.
     */
    operator fun component1(): ImageBuffer = raw

    operator fun component2(): Int = rotation

    override fun fillData(dest: ByteArray) {
        // A zero rotation copies the source data directly without calling the rotation routine.
        return if (rotation == 0) {
            raw.fillData(dest)
        } else {
            YuvTools.yuvRotate(raw, dest, rotation)
        }
    }

}
