/*
 * Function object taking a possibly null T_IN6; invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapWith10Sources6<T_IN6, T_NEW> : (T_IN6?) -> T_NEW {
    override fun invoke(p1: T_IN6?): T_NEW = throw NullPointerException()
}
