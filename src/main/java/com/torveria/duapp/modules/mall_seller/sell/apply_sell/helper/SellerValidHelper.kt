/*
 * Runs the same bid checks as RNSellerValidHelper for an AppCompatActivity host.
 * showBiddingAuthDialog shows a restriction dialog when checkBiddingAuth is 1 and returns whether
 * it did. checkIsRisk shows MallBidRiskDialog when article number tips exist, and otherwise calls
 * callback.onConfirm directly. callback must be set first, since its single method is the only way
 * the flow continues.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.modules.du_mall_common.dialog.LimitBiddingDialogContent
import com.torveria.duapp.modules.du_mall_common.dialog.MallBidRiskDialog
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel
import com.torveria.duapp.modules.financialstagesdk.upload.helper.DelegatingCallback

class SellerValidHelper(activity: AppCompatActivity) {

    /**
     * Stored as FragmentActivity so it can feed both MaterialDialog and supportFragmentManager.
     */
    @JvmField
    val activity: FragmentActivity = activity

    var callback : SellerValidCallback? = null

    interface SellerValidCallback{
        fun onConfirm()
    }

    fun showBiddingAuthDialog(model: BiddingValidModel):Boolean {
        // The link variant offers a cancel button and an enterprise-merchant button; without the
        // link, only an acknowledge button is shown.
        return if (model.checkBiddingAuth == 1 && model.showCheckBiddingAuthLink) {
            MaterialDialog.Builder(activity).apply {
                title("该商品限制出价")
                customView(LimitBiddingDialogContent(activity).apply { setContent(model.checkBiddingAuthTip ?: "") }, false)
                negativeText("取消")
                positiveText("入驻企业商家")
                // The helper itself is wrapped in DelegatingCallback as the positive-button
                // handler.
                onPositive(DelegatingCallback(this@SellerValidHelper))

            }.show()
            true
        } else if (model.checkBiddingAuth == 1) {
            // 使用纯文本
            MaterialDialog.Builder(activity).apply {
                title("该商品限制出价")
                content(model.checkBiddingAuthTip)
                positiveText("我知道了")
            }.show()
            true
        } else false
    }

    fun checkIsRisk(model: BiddingValidModel?){
        // Unlike RNSellerValidHelper, a null model does nothing here, and onConfirm is not called.
        model?.run {
            if(model.articleNumberTips != null){
                MallBidRiskDialog().apply {
                    // Inside run, articleNumberTips resolves to the model's own property, which is
                    // passed to the dialog under this argument key.
                    this.arguments = bundleOf("ARTICLE_NUMBER_TIPS_MODEL" to articleNumberTips)
                    confirmCallback = {
                        callback?.onConfirm()
                    }
                }.show(activity.supportFragmentManager,null)
            }else{
                callback?.onConfirm()
            }
        }
    }
}
