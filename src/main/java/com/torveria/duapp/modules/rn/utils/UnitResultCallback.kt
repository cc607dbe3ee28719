/*
 * Shared no-op success handler, used where a task returns only Unit.
 */
package com.torveria.duapp.modules.rn.utils

object UnitResultCallback : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        // 保存成功后无需处理
    }

}
