/*
 * A file-private function object with the (scrollX, scrollY, oldScrollX, oldScrollY) -> Unit
 * shape.
 */
package com.torveria.duapp.modules.du_mall_common.views.table

private class MallTableViewV2DoOnScrollChangedLambda :  (Int, Int, Int, Int) -> Unit {
    override fun invoke(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        throw NullPointerException()
    }
}
