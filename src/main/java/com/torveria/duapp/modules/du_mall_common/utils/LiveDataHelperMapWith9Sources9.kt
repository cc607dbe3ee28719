/*
 * Function object taking a possibly null T_IN9; invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapWith9Sources9<T_IN9, T_NEW> : (T_IN9?) -> T_NEW {
    override fun invoke(p1: T_IN9?): T_NEW = throw NullPointerException()
}
