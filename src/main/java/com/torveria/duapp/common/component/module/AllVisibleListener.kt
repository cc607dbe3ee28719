package com.torveria.duapp.common.component.module

import kotlin.jvm.functions.Function1

// 列表非空时抛出空指针异常
private val allVisibleListener: Function1<List<Int>, Unit> = {
  for (index in it) {
    throw NullPointerException()
  }
}
