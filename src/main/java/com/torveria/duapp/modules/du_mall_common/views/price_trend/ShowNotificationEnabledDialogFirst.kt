/*
 * Calls ToastUtils.showToast with a null argument whenever it is invoked.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import com.torveria.duapp.common.utils.ToastUtils

internal class ShowNotificationEnabledDialogFirst : () -> Unit {
    override fun invoke() {
        ToastUtils.showToast(null)
    }
}
