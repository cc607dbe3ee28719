/*
 * Function object from Int to nullable T_NEW; invoke always throws NullPointerException, never
 * returning.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMapWith7SourcesPostBlock1<T_NEW> : (Int) -> T_NEW? {
    override fun invoke(value: Int): T_NEW? {
        throw NullPointerException()
    }
}
