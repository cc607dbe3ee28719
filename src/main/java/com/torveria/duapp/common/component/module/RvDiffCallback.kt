/*
 * DiffUtil callback that treats two positions as the same item, and as unchanged, only when their
 * elements are equal. An edited element therefore becomes a removal plus an insertion instead of
 * an in-place change, and out-of-range reads give null.
 */
package com.torveria.duapp.common.component.module

import androidx.recyclerview.widget.DiffUtil

class RvDiffCallback(
  val oldItems: List<Any?>,
  val newItems: List<Any?>,
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return oldItems.size
  }

  override fun getNewListSize(): Int {
    return newItems.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition)
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition)
  }
}
