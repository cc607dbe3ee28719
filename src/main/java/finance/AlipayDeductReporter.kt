/*
 * Logs an Alipay deduct-signing event under the AlipayDeductBmHelper tag, then reports both
 * strings as the event finance_alipay_sign_deduct through the task configured in
 * FinancialStageKit.
 */
package finance

import app.log2.AppLogger
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit

/**
 * 支付宝代扣签约上报
 */
object AlipayDeductReporter {

    @JvmStatic
    fun reportSignDeduct(string1: String?, string2: String?) {
        AppLogger.tag("AlipayDeductBmHelper")
            .info(
                String.format(
                    "",
                    string1 ?: "",
                    string2 ?: ""
                )
            )
        val config = FinancialStageKit.config
        // The ?. calls skip the report when no config or task is set; null strings reach the map
        // unchanged.
        config?.soLoadTask?.onSuccess(
            "finance_alipay_sign_deduct",
            mapOf(
                "String1" to string1,
                "String2" to string2,
            )
        )
    }
}
