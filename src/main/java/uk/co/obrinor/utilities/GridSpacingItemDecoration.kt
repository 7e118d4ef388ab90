/*
 * Spaces RecyclerView grid items so every gap between columns is equal, optionally adding the same
 * gap around the outer edges.
 */
package uk.co.obrinor.utilities

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
  private val spanCount: Int,
  /** spacing value is in px not dp */
  private val spacing: Int,
  private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    val position = parent.getChildAdapterPosition(view) // item view position

    val column = (position) % spanCount // item column

    if (includeEdge) {
      // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so each
      // gap is 30.
      outRect.left =
        spacing - column * spacing / spanCount
      outRect.right =
        (column + 1) * spacing / spanCount

      if (position < spanCount) { // top edge
        outRect.top = spacing
      }
      outRect.bottom = spacing // item bottom
    } else {
      // The same grid here gives 0/20, 10/10 and 20/0, leaving the outer sides flush.
      outRect.left = column * spacing / spanCount
      outRect.right =
        spacing - (column + 1) * spacing / spanCount
      if (position >= spanCount) {
        outRect.top = spacing // item top
      }
    }
  }
}
