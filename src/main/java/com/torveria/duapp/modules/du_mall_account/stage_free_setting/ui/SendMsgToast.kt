/*
 * Shows the message as a toast, whatever the code value is.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.common.utils.ToastUtils

internal fun SendMsgToast(code: Int, message: String?) {
    ToastUtils.showToast(message)
}
