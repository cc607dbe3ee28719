/*
 * Forwards a bubble click to the view's listener, then collapses the bubble if collapseOnClick is
 * set.
 */
package com.torveria.duapp.libs.common_search.widget.floatview

internal class InitViewClickHandler(private val view: DuCommonTaskInfoFloatBubbleView) : () -> Unit {
    override operator fun invoke() {
        view.onBubbleClickListener?.onClick()
        if (view.collapseOnClick) {
            view.setExpanded(false)
        }
    }
}
