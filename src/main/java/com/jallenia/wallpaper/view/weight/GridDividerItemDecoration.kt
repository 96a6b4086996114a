/*
 * Splits each column gap between neighbouring cells so all cells lose the same width.
 */
package com.jallenia.wallpaper.view.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列之间 horizontal 像素，行之间 vertical 像素
 */
class GridDividerItemDecoration(
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With spanCount 3 and horizontal 30, left/right are 0/20, 10/10 and 20/0, so each cell
        // gives up 20 and each gap is 30; the first row gets no top space.
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        outRect.top = if (position >= spanCount) vertical else 0
    }
}
