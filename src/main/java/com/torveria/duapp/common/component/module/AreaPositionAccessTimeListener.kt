package com.torveria.duapp.common.component.module


// 排序后列表非空时抛出空指针异常
private val areaPositionAccessTimeListener: (List<Int>) -> Unit = {
  if (it.sortedWith(ExposureComparator<Int>()).isNotEmpty())
    throw NullPointerException()
}
