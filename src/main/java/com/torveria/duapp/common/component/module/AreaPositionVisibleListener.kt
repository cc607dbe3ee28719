package com.torveria.duapp.common.component.module

import kotlin.jvm.functions.Function1

// 排序后列表非空时抛出空指针异常
private val areaPositionExposureListener: Function1<List<Int>, Unit> = {
  if (it.sorted().isNotEmpty())
    throw NullPointerException()
}
