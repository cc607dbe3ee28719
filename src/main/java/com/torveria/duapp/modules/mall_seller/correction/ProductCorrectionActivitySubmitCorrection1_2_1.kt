/*
 * Shows the cancelable progress dialog saying the photos finished uploading and the correction is
 * being submitted.
 */
package com.torveria.duapp.modules.mall_seller.correction


internal class ProductCorrectionActivitySubmitCorrection1_2_1(
    private val activity: ProductCorrectionActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.showCancelableDialog("图片上传完成,正在提交纠错信息...", activity.cancelable)
    }
}
