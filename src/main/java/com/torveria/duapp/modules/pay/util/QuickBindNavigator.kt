/*
 * Opens the add-bank-card step for a card. It takes one of two paths: a direct page through
 * ARouter, or a backend request for a quick-bind URL whose response goes to QuickBindCallback.
 * source, sceneId and orderNo are fixed per navigator and feed both paths. resultLauncher is not
 * read in this method; the navigator itself is handed to QuickBindCallback.
 */
package com.torveria.duapp.modules.pay.util

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.pay.CashierPayFacade
import java.util.UUID

class QuickBindNavigator(
    val source: String? = null,
    val sceneId: String? = null,
    val orderNo: String? = null,
    val resultLauncher: ActivityResultLauncher<Intent>? = null
) {

    /**
     * 跳转添加银行卡页面
     */
    fun navigateToAddBankCard(
        bankCardInfo: BankCardInfo?,
        cardType: String?,
        codePhone: String? = null,
        agreementType: String?,
        activity: FragmentActivity,
        behaviorId: String? = null,
        scene: String? = null
    ) {
        // Missing card info, bank code or bank name becomes an empty string rather than null.
        val bankCode = bankCardInfo?.bankCode ?: ""
        val bankName = bankCardInfo?.bankName ?: ""
        // && binds tighter than ||. The routed page is used for cardType "1" with
        // isDebitRedirectToClient true, or cardType "2" with isCreditRedirectToClient true; a null
        // bankCardInfo never matches.
        if (TextUtils.equals(cardType, "1")
            && bankCardInfo?.isDebitRedirectToClient == true
            || TextUtils.equals(cardType, "2")
            && bankCardInfo?.isCreditRedirectToClient == true) {
            // The routed page gets secondSource as null and agreementType unchanged, unlike the
            // request path, which fills in a default.
            ARouter.getInstance()
                .build("/pay/AllInPayAddBankCardActivity")
                .withString("orderNo", this.orderNo)
                .withString("bankCode", bankCode)
                .withString("bankName", bankName)
                .withString("source", source)
                .withString("cardType", cardType)
                .withString("secondSource", null)
                .withString("agreementType", agreementType)
                .navigation(activity)
        } else {
            val bankCodeNew = bankCardInfo?.bankCode ?: ""
            val bankNameNew = bankCardInfo?.bankName ?: ""
            // A null or empty agreementType becomes "TONG_LIAN_AGREEMENT_BIND" only when source
            // equals one of the two QuickBindSource values checked. For example,
            // SOURCE_FINANCE_LOAN with "" sends that value, while any other source sends null.
            val agreementTypeNew = if (agreementType.isNullOrEmpty()) {
                if (TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_STAGE.source)
                    || TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_LOAN.source)
                ) {
                    "TONG_LIAN_AGREEMENT_BIND"
                } else {
                    null
                }
            } else {
                agreementType
            }
            // Each call uses a fresh UUID with dashes removed (32 hex chars). orderNo comes from
            // the navigator's field; codePhone goes out as the risk token and behaviorId as itself.
            // bindCardScene is "JRYJBKQY" only for finance sources.
            CashierPayFacade.queryQuickBindCardUrl(
                UUID.randomUUID().toString().replace("-", ""),
                cardType,
                bankCodeNew,
                bankNameNew,
                this.orderNo,
                null,
                null,
                codePhone,
                agreementTypeNew,
                QuickBindSourceHelper.buildExtraJson(source, sceneId, scene),
                if (QuickBindSourceHelper.isFinanceSource(source)) "JRYJBKQY" else null,
                behaviorId,
                "DOMESTIC_BUSINESS",
                QuickBindCallback(activity, this).withoutToast()
            )
        }
    }

}
