package com.torveria.nestedceiling.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list that sits inside a nested-scrolling page (the oversea real-name and authenticator
 * dialogs, the cashier instalment list). It scrolls as a RecyclerView with nested scrolling on, so
 * a scrolling parent receives what it leaves unconsumed.
 */
open class NestedChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = true
    }
}
