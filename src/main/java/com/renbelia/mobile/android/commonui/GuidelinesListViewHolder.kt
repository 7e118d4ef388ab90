package com.renbelia.mobile.android.commonui

import com.renbelia.mobile.android.commonui.databinding.YdsGuidelinesListCellBinding

/** A guideline in a list: its picture beside its header and text. */
class GuidelinesListViewHolder(binding: YdsGuidelinesListCellBinding) : GuidelinesViewHolder(
    binding.root,
    binding.guidelinesItemImage,
    binding.guidelinesItemHeader,
    binding.guidelinesItemText
)
