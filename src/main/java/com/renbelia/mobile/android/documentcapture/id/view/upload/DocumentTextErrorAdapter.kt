/*
 * Shows a fixed list of instruction items in a RecyclerView. Every row inflates the same
 * error-instruction layout and wraps it in a view binding and a holder, and the holder's bind
 * receives the item at that position.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.binding.ErrorInstructionBinding
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType.DocumentTextExtractionError.InstructionItem

class DocumentTextErrorAdapter(
    private val items: List<InstructionItem>
) : RecyclerView.Adapter<ErrorInstructionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorInstructionViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView, and the
        // generated binding then looks up the layout's views.
        val binding = ErrorInstructionBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.yds_item_text_extraction_error_instruction,
                    parent, false
                )
        )
        return ErrorInstructionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ErrorInstructionViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound instead of throwing.
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }
}
