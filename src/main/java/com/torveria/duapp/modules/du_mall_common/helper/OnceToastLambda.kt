/*
 * An Int callback that calls ToastUtils.showToast with null and then returns true.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import com.torveria.duapp.common.utils.ToastUtils

internal class OnceToastLambda : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        ToastUtils.showToast(null)

        return true
    }
}
