/*
 * Grid-cell holder that passes the inflated grid binding's root, image, header and text views to
 * the shared GuidelinesViewHolder base.
 */
package com.renbelia.mobile.android.commonui

import com.renbelia.mobile.android.commonui.databinding.YdsGuidelinesGridCellBinding

class GuidelinesGridViewHolder(binding: YdsGuidelinesGridCellBinding) : GuidelinesViewHolder(
    binding.root,
    binding.guidelinesItemImage,
    binding.guidelinesItemHeader,
    binding.guidelinesItemText
)
