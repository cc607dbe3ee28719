/*
 * Runs after the server accepts a new default payment method. It marks that method as selected in
 * the activity, redraws the list, and sets `RESULT_OK` with the chosen method as an extra. The
 * activity is not finished here.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity
import android.content.Intent
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback

/**
 * 切换默认支付方式callback
 * ====================================
 */
class DefaultPayMethodCallback(
    private val activity: DefaultPayMethodActivity,
    private val payMethodCode: String
) : ProgressDialogCallback<Any?>(activity, false) {
    override fun onSuccess(result: Any?) {
        super.onSuccess(result)
        DefaultPayMethodActivity.selectPayMethod(activity, payMethodCode)
        activity.adapter4?.notifyDataSetChanged()
        val data = Intent()
        // The method is matched on `methodCodeMapping`; with no match or no list, the extra is
        // null.
        val selectPayMethod = activity.payMethods?.firstOrNull { payMethodCode == it.methodCodeMapping }
        data.putExtra("key_selected_pay_method", selectPayMethod)
        activity.setResult(Activity.RESULT_OK, data)
    }
}
