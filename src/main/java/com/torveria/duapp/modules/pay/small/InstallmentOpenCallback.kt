package com.torveria.duapp.modules.pay.small

import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.modules.du_mall_common.extension.dismissDialogByTag
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

/**
 * The process status queried once the instalment is opened (InstallmentOpenCallback2): the
 * loading dialog shown for the opening is cleared, and the finance kit routes the answered status
 * and node; an error shows the floating cashier again. The arguments come in the order
 * InstallmentOpenCallback2 hands them on: the finance extra info, the biz type and the entrance.
 */
class InstallmentOpenCallback(
    private val activity: AppCompatActivity,
    private val ccViewModel: CcViewModel,
    private val financeExtraInfo: String,
    private val bizType: String,
    private val financeEntrance: String
) : BaseNetCallback<ProcessStatusModel?>(activity) {

    override fun onBzError(pBase: SimpleErrorMsg<ProcessStatusModel?>?) {
        super.onBzError(pBase)
        activity.dismissDialogByTag("InstallmentOpenHelper")
        CcUtils.showFloatingCashier(activity, ccViewModel)
    }

    override fun onSuccess(data: ProcessStatusModel?) {
        super.onSuccess(data)
        activity.dismissDialogByTag("InstallmentOpenHelper")
        FinancialStageKit.queryProcessStatus(
            token = data?.status,
            code = data?.processNode,
            activity = activity,
            financeEntrance = financeEntrance,
            extraInfoModelJsonStr = financeExtraInfo
        )
    }
}
