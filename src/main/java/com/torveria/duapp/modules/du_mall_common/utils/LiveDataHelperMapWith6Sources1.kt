/*
 * Function object from T_IN1 to T_NEW whose invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapWith6Sources1<T_IN1, T_NEW> : (T_IN1) -> T_NEW {
    override fun invoke(p1: T_IN1): T_NEW = throw NullPointerException()
}
