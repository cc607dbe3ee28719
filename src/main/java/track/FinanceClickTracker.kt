package track

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/** The "finance_app_click" sensor event of the installment pay SMS dialog's buttons. */
object FinanceClickTracker {
    @JvmStatic
    fun trackClick(
        buttonTitle: String, pageTitle: String, signPayType: String, agreementStatus: String,
        financeInfo: String, bioDefaultStatus: String, bioCheckedStatus: String, bioOpenStatus: String
    ) {
        val data = hashMapOf<String, Any?>(
            "button_title" to buttonTitle,
            "page_title" to pageTitle,
            "sign_pay_type" to signPayType,
            "agreement_status" to agreementStatus,
            "finance_info" to financeInfo,
            "bio_default_status" to bioDefaultStatus,
            "bio_checked_status" to bioCheckedStatus,
            "bio_open_status" to bioOpenStatus
        )
        SensorTracker.track("finance_app_click", "", "", data)
    }
}
