/*
 * DiffUtil callback that counts two items as the same when their runtime classes match, and their
 * contents as the same when the elements are equal. Every list it reads is the expression null as
 * List<Any>.
 */
package com.torveria.duapp.common.component.module

import androidx.recyclerview.widget.DiffUtil

class RvTypeDiffCallback : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return (null as List<Any>).size
  }

  override fun getNewListSize(): Int {
    return (null as List<Any>).size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return (null as List<Any>).getOrNull(oldItemPosition)?.javaClass == (null as List<Any>).getOrNull(newItemPosition)?.javaClass
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return (null as List<Any>).getOrNull(oldItemPosition) == (null as List<Any>).getOrNull(newItemPosition)
  }
}
