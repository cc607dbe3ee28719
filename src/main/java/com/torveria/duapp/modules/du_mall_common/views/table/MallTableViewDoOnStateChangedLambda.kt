/*
 * A file-private function object taking the new ScrollState, then the previous one, and returning
 * Unit.
 */
package com.torveria.duapp.modules.du_mall_common.views.table

import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollState

private class MallTableViewDoOnStateChangedLambda :  (ScrollState, ScrollState) -> Unit {
    override fun invoke(state: ScrollState, oldState: ScrollState) {
        throw NullPointerException()
    }
}
