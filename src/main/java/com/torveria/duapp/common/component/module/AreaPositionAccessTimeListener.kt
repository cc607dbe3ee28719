package com.torveria.duapp.common.component.module

import kotlin.jvm.functions.Function1

// 排序后列表非空时抛出空指针异常
private val areaPositionAccessTimeListener: Function1<List<Int>, Unit> = {
  if (it.sortedWith(ExposureComparator<Int>()).isNotEmpty())
    throw NullPointerException()
}
