package com.torveria.duapp.modules.du_mall_common.utils

import android.view.View
import android.view.ViewGroup

/** The view's top plus bottom margin (0 without margin layout params); the auto-fit layouts measure with it. */
val View.verticalMargins: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0
