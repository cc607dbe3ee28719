package com.torveria.duapp.common.widget.pinnedHeader

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the list top over the list, pushed up by the next header as
 * it arrives. The list's adapter must be a PinnedHeaderAdapter.
 */
class PinnedHeaderItemDecoration : RecyclerView.ItemDecoration() {
    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? PinnedHeaderAdapter<RecyclerView.ViewHolder> ?: return
        val first = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        var position = firstPosition
        while (position >= 0 && !adapter.isInvalidPosition(position)) {
            position--
        }
        if (position < 0) return
        val header = headerView(parent, adapter, position)
        // The next header on screen pushes the pinned one up once it reaches its bottom.
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition > position && childPosition != RecyclerView.NO_POSITION &&
                adapter.isInvalidPosition(childPosition) && child.top in 1 until header.height
            ) {
                offset = child.top - header.height
                break
            }
        }
        c.save()
        c.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + offset).toFloat())
        header.draw(c)
        c.restore()
    }

    private fun headerView(
        parent: RecyclerView,
        adapter: PinnedHeaderAdapter<RecyclerView.ViewHolder>,
        position: Int
    ): View {
        val viewType = adapter.getItemViewType(position)
        var holder = headerHolder
        if (holder == null || holder.itemViewType != viewType) {
            holder = adapter.createViewHolder(parent, viewType)
            headerHolder = holder
            headerPosition = RecyclerView.NO_POSITION
        }
        adapter.bindViewHolder(holder, position)
        headerPosition = position
        val view = holder.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
