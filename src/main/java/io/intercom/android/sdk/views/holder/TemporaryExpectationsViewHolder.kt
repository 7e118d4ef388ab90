/*
 * Shows a conversation part in a RecyclerView row by filling the row's ComposeView with a themed,
 * horizontally padded TemporaryExpectationsComponent.
 */
package io.intercom.android.sdk.views.holder

import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView

import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.models.Part

internal class TemporaryExpectationsViewHolder(
    val itemView: View,
) : RecyclerView.ViewHolder(itemView), ConversationPartViewHolder {
    override fun bind(part: Part, blocksLayout: ViewGroup) {
        // setContent replaces the view's earlier composition, so a recycled holder shows only the
        // newly bound part.
        itemView.findViewById<ComposeView>(R.id.compose_view).setContent {
            IntercomTheme {
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Only the first block's text is shown; a part with no blocks makes this index
                    // throw.
                    TemporaryExpectationsComponent(part.blocks[0].text)
                }
            }
        }
    }
}
