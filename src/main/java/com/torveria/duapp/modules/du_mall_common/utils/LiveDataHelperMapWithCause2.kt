/*
 * Function object from T_IN to T_NEW whose invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapWithCause2<T_IN, T_NEW> : (T_IN) -> T_NEW {
    override fun invoke(p1: T_IN): T_NEW = throw NullPointerException()
}
