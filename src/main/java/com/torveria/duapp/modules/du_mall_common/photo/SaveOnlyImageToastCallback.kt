/*
 * Turns a Boolean result into one toast: true shows string resource 2131756395, and false shows
 * 2131756245.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

internal object SaveOnlyImageToastCallback : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // The when over a non-null Boolean covers both values, so each call shows exactly one
        // toast.
        when (isSuccess) {
            true -> ToastUtils.showToast(2131756395.getStringRes())
            false -> ToastUtils.showToast(2131756245.getStringRes())
        }
    }
}
