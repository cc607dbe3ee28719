package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import android.graphics.Rect
import android.view.View

// 默认不做偏移
val NONE_OFFSET: () -> Int = { 0 }

// 默认不调整子 View 的边界
val DEFAULT_CHILD_BOUND: (View, View, Rect) -> Unit = { _, _, _ -> }
