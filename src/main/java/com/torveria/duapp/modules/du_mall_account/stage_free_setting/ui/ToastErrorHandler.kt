/*
 * A singleton two-argument error callback that ignores the code and shows the message as a toast.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.common.utils.ToastUtils

object ToastErrorHandler : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        ToastUtils.showToast(message)
    }
}
