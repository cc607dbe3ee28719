/*
 * Bundles extra installment-rate data and derives two flags from it. Forced transfer is on when
 * the tag is exactly "1". Cashier interest is shown when the A/B value is "1", "2" or "3".
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel

data class InstalmentRateExtraInfoModel(
    val forceTransAbTag: String? = null,
    // ab 实验参数
    val abTestMap: InstalmentRateExtraInfoABModel? = null,
    // 分期提供的额外字段
    val financeInfo: String? = null,
    val flowDTO: ComponentSubmitModel? = null,
    // 重开按钮不能操作时的文案
    val duPayReopenDisableText: String? = null,
    // 试算标识
    val trialUuid: String? = null,
    // 分期弹窗信息
    val instalmentDialogInfo: InstalmentDialogInfoModel? = null,
) {

    // 是否开启 ab_test
    val isForceTransAb: Boolean
        get() = forceTransAbTag == "1"

    // 收银台是否展示分期利息
    val isFqCashierInterestShow: Boolean
        get() {
            // A missing abTestMap or value gives null, which matches none of the accepted strings,
            // so the flag is false.
            val fqCashierInterestShowTag = abTestMap?.fq_cashier_interest_show
            return fqCashierInterestShowTag == "1"
                    || fqCashierInterestShowTag == "2"
                    || fqCashierInterestShowTag == "3"
        }
}
