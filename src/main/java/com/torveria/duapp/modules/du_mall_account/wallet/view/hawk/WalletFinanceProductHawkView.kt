/*
 * Shows a wallet finance product block drawn by an embedded HawkModuleView whose height wraps its
 * content. update passes the model's extension data to the module when it changes, and always
 * sends the main data as JSON extra data. run only logs and asks the module to report its own
 * exposure. A click may tell IMallCustomerService that a finance entry was used, depending on the
 * product data.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view.hawk

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import app.log2.AppLogger
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkDataModel
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductGuideModuleExt
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.router.service.IMallCustomerService
import app.router.ServiceLocator

class WalletFinanceProductHawkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {

    /**
     * This is declared before the init block so that init can mount it. Its width fills the parent
     * and its height wraps the rendered content.
     */
    val hawkModuleView = HawkModuleView(
        context, null, 0,
        Bundle().apply {
            putString("appKey", "YOUR_HAWK_APP_KEY")
            putString("path", "pages/wallet-loan-bounty/index")
            putString("params", "")
            putInt("width", ViewGroup.LayoutParams.MATCH_PARENT)
            putInt("height", ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun run() {
        AppLogger.tag("WalletFinanceProductHawkView").error("onExposure")
        hawkModuleView.notifyExposure()
    }

    override fun update(data: Any?) {
        val wrap = data as WalletFinanceProductGuideModuleExt
        super.update(wrap)
        val tempData = wrap.modelExt
        // modelExt is the page data and model is the second field, so a change in either makes the
        // model differ and calls setPageData. updateExtraData below runs on every update, even
        // when the page data is unchanged.
        val model = HawkDataModel(tempData, wrap.model)
        if (hawkModuleView.currentData != model) {
            hawkModuleView.setPageData(tempData)
        }
        hawkModuleView.currentData = model
        hawkModuleView.updateExtraData(GsonHelper.toJson(wrap.mainData))
    }

    init {
        DslViewUtils.handleView(
            this.context,
            this,
            null,
            true,
            HawkModuleView::class.java,
            { hawkModuleView }
        ) {
            val view = this
            view.layoutWidthHeight(hawkModuleView.initWidth, hawkModuleView.initHeight)
        }
        hawkModuleView.setHawkModuleClick({
            getLayoutPosition()
        }) { hawkDataModel, json, _ ->
            // Only installment products opening the apply process page for an authorized user are handled
            (data as WalletFinanceProductGuideModuleExt?)?.model?.let {
                it.data?.let {
                    // A null jumpUrl makes contains give null, which fails the == true check, so
                    // the service is never called without a url.
                    if (it.isFq() && it.jumpUrl?.contains("/router/financial_stage/ApplyProcessNodePage") == true &&
                        (it.userBuriedStatus == AuthStatusEnum.SUCCESS.status || it.userBuriedStatus == AuthStatusEnum.REPAYING_BILL.status || it.userBuriedStatus == AuthStatusEnum.OVERDUE_BILL.status)
                    ) {
                        ServiceLocator.getService(IMallCustomerService::class.java).onFinanceEntryClicked()
                    }
                }
            }
        }
    }
}
