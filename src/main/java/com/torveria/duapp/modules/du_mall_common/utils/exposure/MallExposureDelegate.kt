package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.graphics.Rect
import android.view.View

/**
 * These are shared defaults: a zero offset and a child-bound hook that ignores its arguments.
 */
val NONE_OFFSET: () -> Int = { 0 }
val DEFAULT_CHILD_BOUND: (View, View, Rect) -> Unit = { _, _, _ -> }
