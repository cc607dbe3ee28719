/*
 * Gates a seller's bid behind two checks carried in BiddingValidModel. showBiddingAuthDialog shows
 * a bid-restriction dialog and reports whether it did. checkIsRisk either shows a risk dialog or
 * goes straight to callback.onConfirm. The caller must set callback before calling checkIsRisk, or
 * the confirmation reaches no one.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.modules.du_mall_common.dialog.LimitBiddingDialogContent
import com.torveria.duapp.modules.du_mall_common.dialog.MallBidRiskDialog
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel

class RNSellerValidHelper(@JvmField val activity: FragmentActivity) {

    @JvmField
    var callback : RNSellerValidCallback? = null

    interface RNSellerValidCallback{
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Returns true whenever checkBiddingAuth is 1, so the caller can stop there. For example,
     * checkBiddingAuth 1 with showCheckBiddingAuthLink false shows a plain-text notice with one
     * button and returns true, while checkBiddingAuth 0 shows nothing and returns false.
     */
    fun showBiddingAuthDialog(model: BiddingValidModel):Boolean {
        return if (model.checkBiddingAuth == 1 && model.showCheckBiddingAuthLink) {
            MaterialDialog.Builder(activity).apply {
                title("该商品限制出价")
                customView(LimitBiddingDialogContent(activity).apply { setContent(model.checkBiddingAuthTip ?: "") }, false)
                negativeText("取消")
                positiveText("入驻企业商家")
                // The helper itself is handed to ServiceRulesDialogListener as the positive-button
                // handler.
                onPositive(ServiceRulesDialogListener(this@RNSellerValidHelper))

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
        // A null model counts as no risk, so the flow confirms at once.
        if(model == null){
            callback?.onConfirm()
            return
        }
        val articleNumberTips = model.articleNumberTips
        if(articleNumberTips != null){
            MallBidRiskDialog().apply {
                this.arguments = bundleOf("ARTICLE_NUMBER_TIPS_MODEL" to articleNumberTips)
                // onConfirm runs only from the risk dialog's confirm action; leaving the dialog
                // any other way does not call it.
                confirmCallback = {
                    callback?.onConfirm()
                }
            }.show(activity.supportFragmentManager,null)
        }else{
            callback?.onConfirm()
        }
    }
}
