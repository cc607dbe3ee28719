/*
 * ListUpdateCallback that forwards each DiffUtil update straight to the range notifications of the
 * wrapped adapter, and can serve as the callback argument of NormalModuleAdapter.updateItems.
 * Changes are re-sent with an empty-string payload in place of the one DiffUtil supplied.
 */
package com.torveria.duapp.common.component.module

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class UpdateCallback(adapter:NormalModuleAdapter):ListUpdateCallback {
  val adapter: RecyclerView.Adapter<*> = adapter

  override fun onMoved(fromPosition: Int, toPosition: Int) {
    adapter.notifyItemMoved(fromPosition,toPosition)
  }

  override fun onInserted(position: Int, count: Int) {
    adapter.notifyItemRangeInserted(position,count)
  }

  override fun onRemoved(position: Int, count: Int) {
    adapter.notifyItemRangeRemoved(position,count)
  }

  override fun onChanged(position: Int, count: Int, payload: Any?) {
    adapter.notifyItemRangeChanged(position, count, "")
  }
}
