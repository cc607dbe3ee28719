/*
 * Wraps the FsPayApi payment endpoints for confirming and sending a payment, fetching instalment
 * rates, polling a pay result, querying process status, resending the SMS and loading the
 * verify-code help text. Each method builds its arguments, gets the FsPayApi service from
 * ApiFacade's getDewuJavaApi and passes the call with the caller's callback to doRequest.
 * confirmPay and paySend first take a fresh device snapshot from buildRiskModel and spread its
 * fields into the request, so both need FinancialStageKit.application and config to be ready.
 */
package app.applystatus

import android.os.Build
import api.model.JsonParamsBody
import com.l1l.PrivacyApiAsm
import com.torveria.duapp.common.helper.ParamsUtilsKt
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.FsPayApi
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmPayModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsRiskModel
import com.torveria.duapp.modules.financialstagesdk.model.FsVerifyCodeReceiveFailedDesModel
import com.torveria.duapp.modules.financialstagesdk.model.InstalmentRateModel
import com.torveria.duapp.modules.financialstagesdk.model.PayResultModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.financialstagesdk.model.ProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.utils.ApplicationIdHelper
import com.torveria.duapp.modules.financialstagesdk.utils.ContextHolder
import com.torveria.duapp.modules.financialstagesdk.utils.DeviceUtils2
import com.torveria.duapp.modules.financialstagesdk.utils.StorageUtils

object PayFacade : ApiFacade() {
    /** Collects the device and environment info sent along with payment requests. */
    @JvmStatic
    fun buildRiskModel(): FsRiskModel {
        // A new model is built on every call, so network type, IP and storage figures describe the
        // device at the moment of each payment call rather than a cached value.
        val uuid = DeviceUtils2.generateUuid()
        val appId = FinancialStageKit.application.packageName
        DeviceUtils2.getInstance()
        val networkType = ApplicationIdHelper.getNetworkType(FinancialStageKit.application)
        val pDevice = FinancialStageKit.config.stageState?.errorMessage
        val inetIp = ApplicationIdHelper.getInetIp(FinancialStageKit.application)
        val osVersion = Build.VERSION.RELEASE
        ContextHolder.getInstance(FinancialStageKit.application)
        // android_id is read through PrivacyApiAsm.getSecureString against the application
        // context's content resolver.
        val androidId =
            PrivacyApiAsm.getSecureString(
                ContextHolder.getInstance(FinancialStageKit.application).appContext.contentResolver,
                "android_id",
            )
        val deviceOsVersion = Build.VERSION.SDK_INT.toString() + ""
        DeviceUtils2.getInstance()
        val model = DeviceUtils2.getEncodedModel()
        // The arguments are positional: the empty strings and the fixed "App" and "ANDROID" labels
        // each sit in a specific slot, so inserting or reordering one shifts every later value
        // into the wrong field.
        return FsRiskModel(
            uuid,
            "",
            appId,
            "",
            networkType,
            pDevice,
            inetIp,
            "App",
            "ANDROID",
            osVersion,
            "",
            androidId,
            "ANDROID",
            deviceOsVersion,
            model,
            StorageUtils.getUsedStorage(),
            StorageUtils.getTotalStorage(),
            StorageUtils.getScreenSizeText(FinancialStageKit.application),
        )
    }

    /**
     * Sends the verify code and extra info for a pending payment together with 18 risk fields.
     * Those fields are read back from the model by name, so their order here must follow
     * FsPayApi.confirmPay's parameter list.
     */
    fun confirmPay(
        orderNo: String?,
        payLogNum: String?,
        verifyCode: String?,
        extraInfo: String?,
        callback: BaseNetCallback<ConfirmPayModel?>,
    ) {
        val riskModel: FsRiskModel = buildRiskModel()

        doRequest(
            getDewuJavaApi(
                FsPayApi::class.java,
            )!!.confirmPay(
                orderNo,
                payLogNum,
                verifyCode,
                extraInfo,
                riskModel.uuid,
                riskModel.macAddress,
                riskModel.appId,
                riskModel.imei,
                riskModel.networkType,
                riskModel.pDevice,
                riskModel.inetIp,
                riskModel.deviceType,
                riskModel.os,
                riskModel.osVersion,
                riskModel.imsi,
                riskModel.androidId,
                riskModel.deviceOs,
                riskModel.deviceOsVersion,
                riskModel.model,
                riskModel.usedStorage,
                riskModel.totalStorage,
                riskModel.screenRes,
            ),
            callback,
        )
    }

    fun getInstalmentRate(
        amount: Int,
        orderNo: String,
        payInfo: String,
        channelCodes: Array<String>? = null,
        callback: BaseNetCallback<InstalmentRateModel?>,
    ) {
        // amount is forwarded unchanged. The literals 2 and 29 are fixed and cannot be set by
        // callers, and channelCodes is forwarded even when null.
        doRequest(
            getDewuJavaApi(FsPayApi::class.java)!!
                .getInstalmentRate(amount, 2, orderNo, 29, payInfo, channelCodes),
            callback,
        )
    }

    /**
     * Starts a payment for orderNo with payInfo. Apart from these two values and the risk fields,
     * every argument is a fixed literal, and 29 is the same constant that getInstalmentRate sends.
     */
    fun paySend(
        orderNo: String,
        payInfo: String,
        callback: BaseNetCallback<PaySendModel?>,
    ) {
        val riskModel: FsRiskModel = buildRiskModel()

        // The risk fields follow in the same order as in confirmPay.
        doRequest(
            getDewuJavaApi(
                FsPayApi::class.java,
            )!!.paySend(
                0,
                29,
                orderNo,
                5,
                0,
                0,
                payInfo,
                -1,
                riskModel.uuid,
                riskModel.macAddress,
                riskModel.appId,
                riskModel.imei,
                riskModel.networkType,
                riskModel.pDevice,
                riskModel.inetIp,
                riskModel.deviceType,
                riskModel.os,
                riskModel.osVersion,
                riskModel.imsi,
                riskModel.androidId,
                riskModel.deviceOs,
                riskModel.deviceOsVersion,
                riskModel.model,
                riskModel.usedStorage,
                riskModel.totalStorage,
                riskModel.screenRes,
            ),
            callback,
        )
    }

    /**
     * Each call sends exactly one request; this method neither repeats nor schedules itself.
     */
    fun pollPayResult(
        payLogNum: String?,
        callback: BaseNetCallback<PayResultModel?>,
    ) {
        // The body holds the single key payLogNum, added to a fresh builder.
        val body =
            JsonParamsBody.fromParams(
                ParamsUtilsKt.addParam(
                    "payLogNum",
                    payLogNum,
                    ParamsBuilder.newParams(),
                ),
            )
        doRequest(
            getDewuJavaApi(FsPayApi::class.java)!!.pollPayResult(body),
            callback,
        )
    }

    fun queryProcessStatus(
        source: String? = null,
        riskInfoMap: String? = null,
        autoPopUp: Boolean? = false,
        scene: String? = null,
        financeFloating: Boolean? = null,
        processExtraInfo: String? = null,
        callback: BaseNetCallback<ProcessStatusModel?>,
    ) {
        // The safe call skips this notification when no soLoadTask is configured. Because it runs
        // before the request is built, it has already fired even if getDewuJavaApi then throws.
        FinancialStageKit.config.soLoadTask
            ?.onSuccess(
                "finance_stage_query_process_status",
                mapOf(
                    "String1" to source,
                ),
            )

        // source becomes an empty string when null, while riskInfoMap, scene and financeFloating
        // go into the map as null. processExtraInfo is parsed from a JSON string into
        // FinanceExtraInfoModel first, so the body carries that object, and backToWalletPage
        // carries the value of FinancialStageKit.initialized.
        doRequest(
            getDewuJavaApi(FsPayApi::class.java)!!.queryProcessStatus(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams(
                            mapOf(
                                "bizIdentity" to (FinancialStageKit.config.bizIdentity?.bizName ?: ""),
                                "riskInfoMap" to riskInfoMap,
                                "source" to (source ?: ""),
                                "autoPopUp" to autoPopUp,
                                "scene" to scene,
                                "financeFloating" to financeFloating,
                                "processExtraInfo" to
                                        GsonHelper.fromJson(
                                            processExtraInfo,
                                            FinanceExtraInfoModel::class.java,
                                            "GsonHelper_fromJson",
                                        ),
                                "backToWalletPage" to FinancialStageKit.initialized,
                            ),
                        ),
                ),
            ),
            callback,
        )
    }

    fun reSendSms(
        payLogNum: String?,
        callback: BaseNetCallback<String?>,
    ) {
        // payLogNum is passed straight as the API argument, not wrapped in a JSON body as in
        // pollPayResult.
        doRequest(
            getDewuJavaApi(
                FsPayApi::class.java,
            )!!.reSendSms(payLogNum),
            callback,
        )
    }

    fun verifyCodeDescription(callback: BaseNetCallback<FsVerifyCodeReceiveFailedDesModel?>) {
        // The body holds only bizIdentity, which falls back to an empty string when the config has
        // none.
        val body =
            JsonParamsBody.fromParams(
                ParamsUtilsKt.addParam(
                    "bizIdentity",
                    FinancialStageKit.config.bizIdentity?.bizName ?: "",
                    ParamsBuilder.newParams(),
                ),
            )
        doRequest(
            getDewuJavaApi(FsPayApi::class.java)!!.verifyCodeDescription(body),
            callback,
        )
    }
}
