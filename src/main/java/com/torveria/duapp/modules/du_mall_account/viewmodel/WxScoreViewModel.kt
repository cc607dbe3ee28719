/*
 * Drives a settings screen for WeChat Pay Score and Alipay pay-later signing. It loads the current
 * setting model into LiveData along with a load status, starts each provider's signing flow, and
 * checks the sign result afterwards. Signing takes two steps: signScoreWx or signScoreAli gets a
 * sign parameter from the card-center API, then openWxSing sends a WeChat business-view request or
 * openAliSign launches a VIEW intent with it. Launching raises needCheckWxSignResult or
 * needCheckAliSignResult, and the matching check method clears that flag before it queries sign
 * status. A successful sign, or any successful unsign, reloads the settings through
 * fetchScoreSettingData, so observers of scoreModelLivedata see the new state.
 */
package com.torveria.duapp.modules.du_mall_account.viewmodel

import app.account2.MallAccountFacade
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_account.model.wx.AliScoreCreditDataModel
import com.torveria.duapp.modules.du_mall_account.model.wx.AliScoreRepayOrderDataModel
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterTypeEnum
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreCreditDataModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreLoadStatus
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreRepayOrderDataModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreRepayOrderModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreSettingModel
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignStatusModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.vm.AbsViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.log2.AppLogger
import api.model.SimpleErrorMsg

public class WxScoreViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AbsViewModel(application) {

    /**
     * Backing store for the setting model. Only fetchScoreSettingData's success callback writes
     * it, and it stores null responses as well.
     */
    private val _scoreModelLivedata: MutableLiveData<WxScoreSettingModel> = MutableLiveData<WxScoreSettingModel>()

    public final val scoreModelLivedata: LiveData<WxScoreSettingModel>
        get() = _scoreModelLivedata

    /**
     * Load status for the same fetch: LOADING on start, then SUCCESS or FAILED.
     */
    private val _scoreLoadStatus: MutableLiveData<WxScoreLoadStatus> = MutableLiveData<WxScoreLoadStatus>()

    public final val scoreLoadStatus: LiveData<WxScoreLoadStatus>
        get() = _scoreLoadStatus

    /**
     * Snapshot of the latest model. It is null before the first load or when the server returned
     * no data, and the track getters below read it.
     */
    public final val scoreSettingModel: WxScoreSettingModel?
        get() = this.scoreModelLivedata.getValue()

    /**
     * Read through loadArgFromUri with key "source" on every access, so it is not cached here. It
     * is null when the argument is absent, and the tracking code then sends an empty string.
     */
    public final val source: String?
        get() = loadArgFromUri("source", String::class.java, savedStateHandle)

    /**
     * Set to true only after the Alipay sign intent starts without throwing, and reset to false at
     * the start of checkAliScoreSignResult. It therefore marks a sign attempt whose result has not
     * been checked yet.
     */
    public final var needCheckAliSignResult: Boolean = false

    /**
     * Set to true in openWxSing just before the WeChat request is sent, whether or not sendReq
     * succeeds, and reset at the start of checkWxScoreSignResult.
     */
    public final var needCheckWxSignResult: Boolean = false

    /**
     * Tracking flag: "1" only when every level of the chain down to creditData exists and isSign
     * is true; any missing level gives "0".
     */
    public final val trackAliSignStatus: String
        get() {
            val settingModel: WxScoreSettingModel? = this.scoreSettingModel
            val aliRepayOrderData: AliScoreRepayOrderDataModel? = settingModel?.aliRepayOrderData
            val creditData: AliScoreCreditDataModel? = aliRepayOrderData?.creditData
            val isSign: Boolean = creditData?.isSign == true

            return if (isSign) "1" else "0"
        }


    /**
     * Same rule as trackAliSignStatus, applied to the WeChat chain that ends in isWxSign.
     */
    public final val trackWxSignStatus: String
        get() {
            val settingModel: WxScoreSettingModel? = this.scoreSettingModel
            val setRepayOrderData: WxScoreRepayOrderDataModel? = settingModel?.setRepayOrderData
            val wxCreditData: WxScoreCreditDataModel? = setRepayOrderData?.wxCreditData
            val isWxSign: Boolean = wxCreditData?.isWxSign == true

            return if (isWxSign) "1" else "0"
        }


    /**
     * "1" only when setRepayOrder reports isStageAvailable as true, otherwise "0", including
     * before any model is loaded.
     */
    public final val trackPageType: String
        get() {
            val settingModel: WxScoreSettingModel? = this.scoreSettingModel
            val setRepayOrderData: WxScoreRepayOrderDataModel? = settingModel?.setRepayOrderData
            val setRepayOrder: WxScoreRepayOrderModel? = setRepayOrderData?.setRepayOrder
            val isStageAvailable: Boolean = setRepayOrder?.isStageAvailable == true

            return if (isStageAvailable) "1" else "0"
        }


    /**
     * Toasts are switched off on this callback, so failures reach the UI only through
     * scoreLoadStatus.
     */
    public final fun fetchScoreSettingData() {
        MallAccountFacade.fetchWxScoreSetting(object : ToastErrorCallback<WxScoreSettingModel>(this@WxScoreViewModel) {
            override fun onBzError(simpleErrorMsg: SimpleErrorMsg<WxScoreSettingModel>?) {
                super.onBzError(simpleErrorMsg)
                this@WxScoreViewModel._scoreLoadStatus.setValue(WxScoreLoadStatus(WxScoreLoadStatus.LoadStatus.FAILED, simpleErrorMsg))
            }

            override fun onSuccess(data: WxScoreSettingModel?) {
                super.onSuccess(data)
                // The data is published before the status, so an observer reacting to SUCCESS
                // already finds it in scoreSettingModel. A null body is stored too, which clears
                // any earlier model, and is reported as FAILED with an empty-message error.
                this@WxScoreViewModel._scoreModelLivedata.setValue(data)
                if (data == null) {
                    this@WxScoreViewModel._scoreLoadStatus.setValue(WxScoreLoadStatus(WxScoreLoadStatus.LoadStatus.FAILED, WxScoreLoadStatus.Companion.createEmptyMsg()))
                } else {
                    this@WxScoreViewModel._scoreLoadStatus.setValue(WxScoreLoadStatus(WxScoreLoadStatus.LoadStatus.SUCCESS))
                }
            }

            override fun onStart() {
                super.onStart()
                this@WxScoreViewModel._scoreLoadStatus.setValue(WxScoreLoadStatus(WxScoreLoadStatus.LoadStatus.LOADING))
            }
        }.withoutToast())
    }

    /**
     * Queries sign status for the WeChat business with "SETTLE_BUSINESS" and 8, the same pair
     * signScoreWx uses. With unSign true it sends action "unSign", and success only reloads
     * settings, with no sign-result toast or activation event. Errors still toast and log in both
     * modes.
     */
    public final fun checkWxScoreSignResult(activity: AppCompatActivity, unSign: Boolean = false) {
        this.needCheckWxSignResult = false
        // Reported as the activation result once the request finishes.
        var requestResult = ""
        val callback = object : ProgressDialogCallback<CardCenterSignStatusModel>(activity, false) {
            override fun onBzError(simpleErrorMsg: SimpleErrorMsg<CardCenterSignStatusModel>?) {
                super.onBzError(simpleErrorMsg)
                ToastUtils.showToast(simpleErrorMsg?.msg ?: "")
                BM.mall().c("mall_cashier_wx_score_sign_result", mapOf(
                    "String1" to "setting",
                    "String2" to "error",
                    "String3" to GsonHelper.toJson(simpleErrorMsg)))
                // onFinish reports whatever value this holds when it runs, so a path that leaves
                // it unassigned reports the empty string.
                requestResult = "API_FAILURE"
            }

            override fun onFinish() {
                super.onFinish()
                // The activation event is sent only for sign checks; unsign checks started by
                // unSignScore skip it.
                if (!unSign) {
                    val map = ArrayMap<String, Any?>(8)
                    map.put("source_name", this@WxScoreViewModel.source ?: "")
                    map.put("tab_name", PayAfterTypeEnum.WX_PAY.type)
                    map.put("activation_result", requestResult)
                    SensorTracker.track("finance_app_click", "2673", "8857", map)
                }
            }

            override fun onSuccess(data: CardCenterSignStatusModel?) {
                super.onSuccess(data)
                // In sign mode, a null response or one whose isSignSuccess() is false takes the
                // failed branch and records "FAILED".
                if (!unSign && data != null && data.isSignSuccess()) {
                    ToastUtils.showToast(getStringRes(2131755991))
                    this@WxScoreViewModel.fetchScoreSettingData()
                    BM.mall().c("mall_cashier_wx_score_sign_result", mapOf(
                        "String1" to "setting",
                        "String2" to "success",
                        "String3" to ""))
                    requestResult = "SUCCEEDED"
                } else if (!unSign) {
                    ToastUtils.showToast(getStringRes(2131755992))
                    BM.mall().c("mall_cashier_wx_score_sign_result", mapOf(
                        "String1" to "setting",
                        "String2" to "failed",
                        "String3" to ""))
                    requestResult = "FAILED"
                }

                if (unSign) {
                    this@WxScoreViewModel.fetchScoreSettingData()
                }

                // Every success callback sets the activity result to -1, in both sign and unsign
                // modes and whatever the sign outcome.
                activity.setResult(-1)
            }
        }.withoutToast()
        CardCenterApi.fetchCardCenterSignStatus("SETTLE_BUSINESS", 8, if (unSign) "unSign" else "sign", this.source, callback)
    }

    /**
     * Three gates must pass before anything is sent: WeChat is installed, its supported API level
     * is at least 620889344, and signParam is non-empty. The first two gates only show a toast. An
     * empty signParam is logged and tracked as a pay-after-use error, and the flow stops there.
     */
    public final fun openWxSing(activity: AppCompatActivity, signParam: String?) {
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (!wxApi.isWXAppInstalled()) {
            val msg = getStringRes(2131755997)
            AppLogger.info("MallAccountTrackLog: " + msg)
            ToastUtils.showToast(msg)
        } else if (wxApi.getWXAppSupportAPI() < 620889344) {
            ToastUtils.showToast(getStringRes(2131755998))
        } else {
            // null and "" are treated alike here.
            if (signParam == null || signParam.length == 0) {
                val msg = getStringRes(2131755999)
                AppLogger.info("MallAccountTrackLog: " + msg)
                BM.mall().c("mall_cashier_pay_after_use_error", mapOf(
                    "String1" to PayAfterTypeEnum.WX_PAY.type,
                    "String2" to (msg ?: ""),
                    "String3" to ""))
                return
            }

            val req: WXOpenBusinessView.Req = WXOpenBusinessView.Req()
            req.businessType = "wxpayScoreEnable"
            req.query = if (signParam != null) signParam else ""
            req.extInfo = "{\"miniProgramType\": 0}"
            // The flag is raised before sendReq, so a later check runs even if WeChat rejects the
            // request; the boolean result of sendReq is only logged.
            this.needCheckWxSignResult = true
            BM.mall().c("mall_cashier_wx_score_open", mapOf(
                "String1" to "setting",
                "String2" to (if (signParam != null) signParam else "")))
            val res: Boolean = wxApi.sendReq(req)
            AppLogger.info("MallAccountTrackLog: WXOpenBusinessView, result = " + res + " , req = " + GsonHelper.toJson(req))
        }
    }

    /**
     * On success the unsign is confirmed by calling checkWxScoreSignResult in unsign mode, which
     * reloads settings. Error code 30000 gets a dialog instead of a toast, and the dialog body
     * falls back to a string resource when the server message is null or empty.
     */
    public final fun unSignScore(activity: AppCompatActivity) {
        val callback = object : ProgressDialogCallback<String>(activity, false) {
            override fun onBzError(simpleErrorMsg: SimpleErrorMsg<String>?) {
                super.onBzError(simpleErrorMsg)
                if (simpleErrorMsg != null && simpleErrorMsg.code == 30000) {
                    val msg: String = simpleErrorMsg.msg ?: ""
                    val dialogModel = MallDialogBasicModel(
                        title = getStringRes(2131755994),
                        content = if (msg.length == 0) getStringRes(2131755995) else msg,
                        contentGravity = 17,
                        positiveContent = getStringRes(2131755996),
                        cancelable = true,
                        canceledOnTouchOutside = false
                    )
                    MallDialogFactory.createDialogWithTag(activity, dialogModel)
                } else {
                    ToastUtils.showToast(simpleErrorMsg?.msg ?: "")
                }
            }

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                ToastUtils.showToast(getStringRes(2131755993))
                this@WxScoreViewModel.checkWxScoreSignResult(activity, true)
            }
        }.withoutToast()
        CardCenterApi.fetchCardCenterUnSign(source = this.source, viewHandler = callback)
    }

    /**
     * Uses signParam as the URI of an implicit VIEW intent. Any exception from parsing the URI or
     * starting the activity is caught: it shows a toast, tracks a pay-after-use error with the raw
     * signParam, and leaves needCheckAliSignResult unchanged.
     */
    private fun openAliSign(activity: AppCompatActivity, signParam: String?) {
        try {
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(signParam)))
            // Set only after startActivity returns, so a failed launch never triggers a later
            // result check.
            this.needCheckAliSignResult = true
            BM.mall().c("mall_cashier_ali_score_open", mapOf(
                "String1" to "setting",
                "String2" to (if (signParam != null) signParam else "")))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(getStringRes(2131755992))
            BM.mall().c("mall_cashier_pay_after_use_error", mapOf(
                "String1" to PayAfterTypeEnum.ALI_PAY.type,
                "String2" to "\u652f\u4ed8\u5b9d\u5148\u7528\u540e\u4ed8scheme\u4e0d\u5408\u6cd5",
                "String3" to (if (signParam != null) signParam else "")))
        }
    }

    /**
     * Alipay counterpart of checkWxScoreSignResult. It uses "DOMESTIC_BUSINESS" with 6 and no
     * action, always tracks the activation event, and always shows a success or failure toast.
     */
    public final fun checkAliScoreSignResult(activity: AppCompatActivity) {
        this.needCheckAliSignResult = false
        // Reported as the activation result once the request finishes.
        var requestResult = ""
        val callback = object : ProgressDialogCallback<CardCenterSignStatusModel>(activity, false) {
            override fun onBzError(simpleErrorMsg: SimpleErrorMsg<CardCenterSignStatusModel>?) {
                super.onBzError(simpleErrorMsg)
                val msg: String? = if (simpleErrorMsg != null) simpleErrorMsg.msg else null
                ToastUtils.showToast(if (msg != null) msg else "")
                BM.mall().c("mall_cashier_ali_score_sign_result", mapOf(
                    "String1" to "setting",
                    "String2" to "error",
                    "String3" to GsonHelper.toJson(simpleErrorMsg)))
                requestResult = "API_FAILURE"
            }

            override fun onFinish() {
                super.onFinish()
                // A null source becomes "", as in the WeChat check.
                var sourceName: String? = this@WxScoreViewModel.source
                if (sourceName == null) {
                    sourceName = ""
                }

                val map = ArrayMap<String, Any?>(8)
                map.put("source_name", sourceName)
                map.put("tab_name", PayAfterTypeEnum.ALI_PAY.type)
                map.put("activation_result", requestResult)
                SensorTracker.track("finance_app_click", "2673", "8857", map)
            }

            override fun onSuccess(data: CardCenterSignStatusModel?) {
                super.onSuccess(data)
                // A null response counts as failure, the same as isSignSuccess() returning false.
                if (data != null && data.isSignSuccess()) {
                    ToastUtils.showToast(getStringRes(2131755991))
                    this@WxScoreViewModel.fetchScoreSettingData()
                    BM.mall().c("mall_cashier_ali_score_sign_result", mapOf(
                        "String1" to "setting",
                        "String2" to "success",
                        "String3" to ""))
                    requestResult = "SUCCEEDED"
                } else {
                    ToastUtils.showToast(getStringRes(2131755992))
                    BM.mall().c("mall_cashier_ali_score_sign_result", mapOf(
                        "String1" to "setting",
                        "String2" to "failed",
                        "String3" to ""))
                    requestResult = "FAILED"
                }

                activity.setResult(-1)
            }
        }.withoutToast()
        CardCenterApi.fetchCardCenterSignStatus("DOMESTIC_BUSINESS", 6, null, this.source, callback)
    }

    /**
     * Requests a sign parameter for "DOMESTIC_BUSINESS" with 6, passing the same callback scheme
     * twice, then hands it to openAliSign. A null response ends the flow silently. This callback
     * is not switched with withoutToast, so error display is left to ProgressDialogCallback's
     * default handling.
     */
    public final fun signScoreAli(activity: AppCompatActivity, source: String) {
        val callback = object : ProgressDialogCallback<CardCenterSignModel>(activity, false) {
            override fun onSuccess(data: CardCenterSignModel?) {
                super.onSuccess(data)
                if (data == null) {
                    return
                } else {
                    this@WxScoreViewModel.openAliSign(activity, data.signParam)
                }
            }
        }
        CardCenterApi.fetchCardCenterSign(null, "DOMESTIC_BUSINESS", 6, "examplepaycallback://pay", "examplepaycallback://pay", source, null, callback)
    }

    /**
     * WeChat counterpart, using "SETTLE_BUSINESS" with 8 and no callback URLs, then passing the
     * result to openWxSing, which itself rejects an empty signParam.
     */
    public final fun signScoreWx(activity: AppCompatActivity, source: String) {
        val callback = object : ProgressDialogCallback<CardCenterSignModel>(activity, false) {
            override fun onSuccess(data: CardCenterSignModel?) {
                super.onSuccess(data)
                if (data == null) {
                    return
                } else {
                    this@WxScoreViewModel.openWxSing(activity, data.signParam)
                }
            }
        }
        CardCenterApi.fetchCardCenterSign(null, "SETTLE_BUSINESS", 8, null, null, source, null, callback)
    }
}
