/*
 * Holds one row of the text-extraction error's instruction list; bind fills the row's image and
 * text from the resource ids of an InstructionItem.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload

import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.documentcapture.id.binding.ErrorInstructionBinding
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType.DocumentTextExtractionError.InstructionItem

/** One instruction of the text-extraction error: its picture and text. */
class ErrorInstructionViewHolder(private val binding: ErrorInstructionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * setText throws Resources.NotFoundException for an unknown string id.
     */
    fun bind(item: InstructionItem) {
        binding.errorInstructionImage.setImageResource(item.imageId)
        binding.errorInstructionText.setText(item.textId)
    }
}
