/*
 * Function object from T to T_NEW whose invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMap11<T, T_NEW> : (T) -> T_NEW {
    override fun invoke(value: T): T_NEW = throw NullPointerException()
}
