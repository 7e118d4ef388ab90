/*
 * Holds the views for the two document selection rows. The caller builds each holder from its
 * generated binding, then calls bind with the row's text and click handler.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.documentcapture.databinding.YdsDoNotHaveDocumentCellBinding
import com.renbelia.mobile.android.documentcapture.databinding.YdsDocumentTypeCellBinding

internal sealed class DocumentSelectionListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class DoNotHaveDocumentsItemViewHolder(
        private val binding: YdsDoNotHaveDocumentCellBinding
    ) : DocumentSelectionListItemViewHolder(binding.root) {
        fun bind(
            @StringRes nameId: Int, onClick: () -> Unit
        ) {
            with(binding.buttonDoNotHaveDocuments) {
                setTitle(nameId)
                setOnClickListener { onClick() }
            }
        }
    }

    class DocumentNameItemViewHolder(
        private val binding: YdsDocumentTypeCellBinding
    ) : DocumentSelectionListItemViewHolder(binding.root) {
        fun bind(
            @StringRes nameId: Int, description: String?, onClick: () -> Unit, isLoading: Boolean
        ) {
            with(binding.buttonDocument) {
                // The title is resolved from the string resource here, while the other holder
                // passes the id straight to setTitle.
                title = context.getString(nameId)
                setDescription(description)
                // Both branches set the progress state on every bind, so a recycled row never
                // keeps an indicator left from its previous item.
                if (isLoading) {
                    showProgress()
                } else {
                    hideProgress()
                }
                setOnClickListener { onClick() }
            }
        }
    }

}
