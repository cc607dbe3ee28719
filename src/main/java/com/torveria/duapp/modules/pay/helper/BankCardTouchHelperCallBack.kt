package com.torveria.duapp.modules.pay.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.pay.adapter.QpBankCardAdapter
import java.util.Collections

/**
 * Drag-to-sort of the quick pay cards: a card dragged up or down (started from its move icon)
 * changes places with the cards it passes in [adapter]; when the drag ends, [listener] hears it.
 */
class BankCardTouchHelperCallBack(
    private val adapter: QpBankCardAdapter,
    private val listener: DragFinishListener
) : ItemTouchHelper.Callback() {

    fun interface DragFinishListener {
        fun onDragFinished()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /** Drags start from the card's move icon (QpBankCardAdapter's touch listener), not a long press. */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from !in adapter.items.indices || to !in adapter.items.indices) return false
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        listener.onDragFinished()
    }
}
