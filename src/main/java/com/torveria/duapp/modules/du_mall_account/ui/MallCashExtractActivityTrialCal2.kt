/*
 * Load-error callback for the trial calculation; it drops the stored result and ignores the code
 * and message.
 */
package com.torveria.duapp.modules.du_mall_account.ui

internal class MallCashExtractActivityTrialCal2(val activity: MallCashExtractActivity) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        activity.taxCalModel = null
    }
}
