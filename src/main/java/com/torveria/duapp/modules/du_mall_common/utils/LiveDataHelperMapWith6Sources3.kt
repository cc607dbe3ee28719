/*
 * Function object taking a possibly null T_IN3; invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapWith6Sources3<T_IN3, T_NEW> : (T_IN3?) -> T_NEW {
    override fun invoke(p1: T_IN3?): T_NEW = throw NullPointerException()
}
