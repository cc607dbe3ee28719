/*
 * Handles the response for overseas payer texts and collects the payer's real name and ID when
 * needed. The request start and finish show and hide a loading dialog under the shared tag
 * PrePayActionHelper. On success, the entry coded borderWxInfo is parsed into an edit-box model.
 * That model fills a non-cancelable payer-info dialog for the WeChat friend-pay scene. Submitting
 * the dialog forwards the entered name and ID to the cashier view model.
 */
package com.torveria.duapp.modules.pay.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.extension.dismissDialogByTag
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialog
import com.torveria.duapp.modules.du_mall_common.oversea.dialog.OverseaPayerInfoDialog
import com.torveria.duapp.modules.du_mall_common.oversea.dialog.OverseaScene
import com.torveria.duapp.modules.du_mall_common.oversea.dialog.RealNameDialogListener
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerInfoModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerTextModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.RealNameEditBoxModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayActionHandler
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayActionCallback

class OverseaPayerTextCallback(
    cashierHandler: CashierPayActionHandler,
    activity: AppCompatActivity,
) : ToastErrorCallback<List<OverseaPayerTextModel>>(activity) {

    /**
     * The cashier handler doubles as the page context, giving access to the activity and the view
     * model.
     */
    val pageContext: CcPayActionCallback = cashierHandler

    override fun onFinish() {
        super.onFinish()
        // Uses the same tag as onStart so only this loading dialog is removed.
        pageContext.context().dismissDialogByTag("PrePayActionHelper")
    }

    override fun onStart() {
        super.onStart()
        pageContext.context().showLoadingDialog(tag = "PrePayActionHelper")
    }

    override fun onSuccess(data: List<OverseaPayerTextModel>?) {
        // Does nothing if the activity is gone or the list is null or empty, so no dialog is
        // attached to a dead activity.
        if (pageContext.context().isActivityAlive() && !data.isNullOrEmpty()) {
            // If no entry has code borderWxInfo, content is null and an empty string is parsed
            // instead.
            val content = data.firstOrNull { it.code == "borderWxInfo" }?.content
            // A parse result of null stops here without showing any dialog.
            val model = GsonHelper.fromJson(content ?: "", RealNameEditBoxModel::class.java, "GsonHelper_fromJson")
                ?: return
            val supportFragmentManager = pageContext.context().supportFragmentManager
            // Null or empty server texts fall back to local string resources. The dialog's model
            // names the texts as the real-name dialog does (subTitle -> tips, helpName -> helperTip,
            // name/id texts -> the input hints); the channel (status) is always 0 here.
            val payerInfo = OverseaPayerInfoModel(
                title = if (model.title.isNullOrEmpty()) getStringRes(R.string.cashier_payer_title) else model.title,
                tips = model.subTitle ?: "",
                helperTip = model.helpName ?: "",
                helperUrl = model.helpUrl ?: "",
                submitButtonText = if (model.buttonName.isNullOrEmpty()) getStringRes(R.string.str_confirm_pay) else model.buttonName,
                etNameHint = if (model.nameDesc.isNullOrEmpty()) getStringRes(R.string.real_name_desc) else model.nameDesc,
                etIdHint = if (model.idCardDesc.isNullOrEmpty()) getStringRes(R.string.cashier_payer_id_card_input) else model.idCardDesc,
                realNameChannel = 0
            )
            val sceneId = OverseaScene.CASHIER_WX_FRIEND_PAY.sceneId
            val dialog = OverseaPayerInfoDialog()
            // Not cancelable, so the user must submit to dismiss it through its own controls.
            dialog.isCancelable = false
            // The dialog reads its model and scene from these argument keys.
            dialog.arguments = bundleOf("KEY_DATA" to payerInfo, "overseaScene" to sceneId)
            dialog.show(supportFragmentManager, null)
            dialog.listener = object : RealNameDialogListener {
                override fun onRealNameSubmit(pname: String, pid: String) {
                    // The name is kept on the view model before submission so later steps can read
                    // it.
                    pageContext.getViewModel().payerName = pname
                    pageContext.getViewModel().submitPayerInfo(pname, pid)
                }
            }
        }
    }
}
