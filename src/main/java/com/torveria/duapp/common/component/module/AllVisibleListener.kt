/*
 * A private top-level listener that receives a list of integer positions.
 */
package com.torveria.duapp.common.component.module

// 列表非空时抛出空指针异常
private val allVisibleListener: (List<Int>) -> Unit = {
  for (index in it) {
    throw NullPointerException()
  }
}
