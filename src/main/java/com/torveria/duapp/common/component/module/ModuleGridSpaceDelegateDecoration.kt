package com.torveria.duapp.common.component.module

import android.graphics.Rect
import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the groups registered with an ItemSpace: each group of [GridSpaceEntry.spanCount]
 * columns gets edgeH at both outer edges, spaceH between columns (every item the same width) and
 * spaceV above every row but its first.
 */
class ModuleGridSpaceDelegateDecoration(private val adapter: ModuleAdapter) : RecyclerView.ItemDecoration() {

    /** groupType to its spacing. */
    val entries: MutableMap<String, GridSpaceEntry> = ArrayMap()

    /** [perItem] is the horizontal room each item gives up: (2 * edgeH + spaceH * (spanCount - 1)) / spanCount. */
    data class GridSpaceEntry(val spanCount: Int, val space: ItemSpace, val perItem: Float)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val position = adapterPosition - adapter.getStartPosition()
        if (position < 0 || position >= adapter.getItemCount()) return
        val key = adapter.getItemTypeName(position)
        val entry = entries[key] ?: return
        val groupPosition = adapter.findPositionInType(position, key)
        if (groupPosition < 0 || entry.spanCount <= 0) return
        val column = groupPosition % entry.spanCount
        val space = entry.space
        val left = space.edgeH + column * (space.spaceH - entry.perItem)
        outRect.left = left.toInt()
        outRect.right = (entry.perItem - left).toInt()
        outRect.top = if (groupPosition >= entry.spanCount) space.spaceV else 0
    }
}
