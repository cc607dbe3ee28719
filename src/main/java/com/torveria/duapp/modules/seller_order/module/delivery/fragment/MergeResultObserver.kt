/*
 * Handles the merge request's outcome. On true, it shows a success toast and finishes the fragment
 * with a null result. On false, it falls back to createAppoint.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.utils.ToastUtils

class MergeResultObserver(private val fragment: AppointPickUpFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            ToastUtils.showToast("合并成功")
            fragment.finishWithResult(null)
        } else {
            fragment.createAppoint()
        }
    }
}
