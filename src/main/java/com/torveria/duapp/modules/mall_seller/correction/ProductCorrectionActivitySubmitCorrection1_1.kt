/*
 * Shows the cancelable progress dialog with the submitting-correction message when invoked.
 */
package com.torveria.duapp.modules.mall_seller.correction


internal class ProductCorrectionActivitySubmitCorrection1_1(
    private val activity: ProductCorrectionActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.showCancelableDialog("正在提交纠错信息...", activity.cancelable)
    }
}
