/*
 * A file-private function object taking one Int position and returning Unit.
 */
package com.torveria.duapp.modules.du_mall_common.views.table

private class MallTableViewHeadLineLambda :  (Int) -> Unit {
    override fun invoke(position: Int) {
        throw NullPointerException()
    }
}
