/*
 * Connects a RecyclerView to ViewAppearHelper at construction. It registers itself for child
 * attach/detach events and adds a scroll listener, so each scroll calls checkAppear().
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.extension.addOnScrollListener

open class RecyclerViewAppearHelper(view: RecyclerView) : ViewAppearHelper(view),
    RecyclerView.OnChildAttachStateChangeListener {
    init {
        view.addOnChildAttachStateChangeListener(this)
        // re-check appearance whenever the list scrolls
        view.addOnScrollListener(
            scrolledCallback = { _, _, _ -> checkAppear() }
        )
    }
}
