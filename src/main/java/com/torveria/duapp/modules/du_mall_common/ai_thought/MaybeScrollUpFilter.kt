/*
 * A public singleton predicate that ignores its argument and rejects everything, null included.
 */
package com.torveria.duapp.modules.du_mall_common.ai_thought

/**
 * 滚动时的过滤条件，始终不匹配
 */
object MaybeScrollUpFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return false
    }
}
