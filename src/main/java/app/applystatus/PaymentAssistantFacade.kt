/*
 * Calls the FinancialStageApi endpoints for the payment assistant and biometric pay: reading the
 * biometric verify type, loading the assistant data, saving the biometric pay switch and sending
 * its SMS code. Each method builds a JSON body from a key map and passes the call with the
 * callback to doRequest. Every biometric call sends sceneType "9", so changing that literal in one
 * method leaves the others sending the old value.
 */
package app.applystatus

import api.model.JsonParamsBody
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPaySaveResult
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPayVerifyTypeResult
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.PaymentAssistantResult
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

object PaymentAssistantFacade : ApiFacade() {
    fun getBioPayVerifyType(
        supportBioType: Int,
        callback: BaseNetCallback<BioPayVerifyTypeResult?>,
    ) {
        // supportBioType is sent as an Int, while bizType and verifyScene are fixed, so callers
        // choose only the supported biometric type.
        doRequest(
            getDewuJavaApi(
                FinancialStageApi::class.java,
            )!!.getBioPayVerifyType(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams(
                            mapOf(
                                "sceneType" to "9",
                                "supportBioType" to supportBioType,
                                "bizType" to "DUPAY_BIO_PAY",
                                "verifyScene" to "BioPay",
                            ),
                        ),
                ),
            ),
            callback,
        )
    }

    fun getPaymentAssistantData(
        supportBioType: Int,
        fundChannelCode: String = "",
        callback: BaseNetCallback<PaymentAssistantResult?>,
    ) {
        // fundChannelCode defaults to an empty string and is never null. bizIdentity falls back to
        // an empty string when the config has no biz identity.
        doRequest(
            getDewuJavaApi(
                FinancialStageApi::class.java,
            )!!.getPaymentAssistantData(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams(
                            mapOf(
                                "bizIdentity" to (FinancialStageKit.config.bizIdentity?.bizName ?: ""),
                                "supportBioType" to supportBioType,
                                "fundChannelCode" to fundChannelCode,
                            ),
                        ),
                ),
            ),
            callback,
        )
    }

    fun saveBioPaySetting(
        open: Boolean,
        supportBioType: Int,
        verifyCode: String? = null,
        certifyId: String? = null,
        password: String? = null,
        callback: BaseNetCallback<BioPaySaveResult?>,
    ) {
        // The map is typed Any? so the Boolean flag and the strings can share it. supportBioType
        // is turned into a string here, unlike the Int sent by the two read calls.
        val params = JsonParamsBody.fromParams(
            ParamsBuilder.newParams().addParams(
                mutableMapOf<String, Any?>(
                    "open" to open,
                    "sceneType" to "9",
                    "supportBioType" to supportBioType.toString(),
                )
                    .apply {
                        // Optional credentials are added only when non-null, so an omitted one is
                        // absent from the body rather than a null entry. For example, open=true
                        // with only certifyId gives the keys open, sceneType, supportBioType and
                        // certifyId.
                        if (verifyCode != null) put("verifyCode", verifyCode)
                        if (certifyId != null) put("certifyId", certifyId)
                        if (password != null) put("password", password)
                    },
            ),
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java)!!.saveBioPaySetting(params),
            callback,
        )
    }

    /**
     * The response is typed Any?, so callers get no parsed model. The body carries only the fixed
     * verifyScene and sceneType values also used by getBioPayVerifyType.
     */
    fun sendBioPaySmsCode(callback: BaseNetCallback<Any?>) {
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java)!!.sendBioPaySmsCode(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams(
                        mapOf(
                            "verifyScene" to "BioPay",
                            "sceneType" to "9",
                        ),
                    ),
                ),
            ),
            callback,
        )
    }
}
