/*
 * Implements a callback that takes two Int values, dx and dy, and returns Unit.
 */
package com.torveria.duapp.modules.du_mall_common.widget.tablayout

internal class TabLayoutAttachRecyclerViewScrollAttach4 : Function2<Int, Int, kotlin.Unit> {
    override fun invoke(dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
