/*
 * DiffUtil callback that pairs items purely by index, so there are no moves. A differing element
 * at the same index becomes a change, and any difference in length becomes insertions or removals
 * at the end of the list.
 */
package com.torveria.duapp.common.component.module

import androidx.recyclerview.widget.DiffUtil

class RvPositionDiffCallback(
  oldItems: ArrayList<Any>,
  val newItems: List<Any>,
) : DiffUtil.Callback() {

  val oldItems: List<Any> = oldItems

  override fun getOldListSize(): Int {
    return oldItems.size
  }

  override fun getNewListSize(): Int {
    return newItems.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldItemPosition == newItemPosition
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition)
  }
}
