/*
 * Function object from Int to T_NEW whose invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperObserve7Block1<T_NEW> : (Int) -> T_NEW {
    override fun invoke(p1: Int): T_NEW = throw NullPointerException()
}
