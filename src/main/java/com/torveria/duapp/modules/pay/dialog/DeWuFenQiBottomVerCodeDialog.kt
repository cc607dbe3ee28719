/*
 * Runs the SMS verification-code bottom sheet of the DeWuFenQi installment pay in the cashier, on
 * top of FinanceBottomVerCodeDialog. onCreate reads a PayPageTransmitParamsModel from the
 * arguments and installs a VerCodeCallback. When the user finishes the code, that callback sends
 * confirmPay with the code, the agreement and biometric switch states, and the CcViewModel's scene
 * and behavior id. On resend it asks for a new SMS by the risk route or the normal route.
 * onViewCreated shows at most one of the QuickPay agreement row or the biometric guide, plus an
 * optional risk tip, and combineTags builds the text links under the code field. When
 * FsConfigUtils.getPayFloat() is "1", onWindowConfigured resizes the window, and
 * onSaveInstanceState and onCreate together dismiss a restored sheet; most other methods feed
 * tracking.
 */
package com.torveria.duapp.modules.pay.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.kyleduo.switchbutton.SwitchButton
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceCheckBoxView
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceSwitchButton
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendExtraBioModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendExtraModel
import com.torveria.duapp.modules.du_mall_common.router.model.PayPageTransmitParamsModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.event.JwPayEventType
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTrackPayHandleTypeEnum
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.JwPayTypeEvent
import app.log2.AppLogger
import app.bindcard.FinanceRouter
import app.safety.SafetyUtil
import app.display.ScreenUtils
import track.FinanceClickTracker
import java.util.ArrayList

/**
 * Holds the state that the fragment shares with its nested VerCodeCallback. payParams,
 * ccViewModel, rootView and the biometric fields are read back by the callback and by the status
 * getters at event time, so they must be filled in onCreate and onViewCreated before any code is
 * entered.
 */
class DeWuFenQiBottomVerCodeDialog : FinanceBottomVerCodeDialog() {
    /**
     * 收银台 vm
     */
    @JvmField var ccViewModel: CcViewModel? = null

    /**
     * 活体认证 回调
     */
    @JvmField var faceVerifyLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Launcher for the face check started from the face-auth tag in combineTags;
     * faceVerifyLauncher is the one FaceVerifyAction uses. Neither is assigned in this class, and
     * each launch goes through ?. so a null launcher starts nothing.
     */
    @JvmField var faceAuthLauncher: ActivityResultLauncher<Intent>? = null
    /** Set once the face check is chosen in place of the SMS code (the face-auth tag). */
    @JvmField var faceVerifyMode: Boolean = false

    // 指纹开通指引
    internal var bioPayGuide: PaySendExtraBioModel? = null
    // 用户指纹开启勾选结果
    @JvmField internal var bioChecked: Boolean? = null
    // 页面根view
    internal var rootView: View? = null

    /**
     * Starts as an empty model and is replaced in onCreate only when the arguments carry
     * extra_pay_page_transmit_params_model. Every request, tag and tracking value below reads from
     * it.
     */
    @JvmField internal var payParams: PayPageTransmitParamsModel = PayPageTransmitParamsModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状态恢复时按保存的标记关闭弹窗
        activity?.also {
            // The restore check runs before argument parsing. With pay-float "1", a saved bundle
            // whose KEY_FLAG_DISMISS_ON_RESTORE is true dismisses the recreated sheet, and the
            // argument parsing below still runs afterwards. onSaveInstanceState writes that flag
            // from DialogSizeHelper.isDialogSizeValid.
            if (FsConfigUtils.getPayFloat() == "1") {
                AppLogger.info("CashierTrackLog: DeWuFenQiBottomVerCodeDialog onCreate ")
                savedInstanceState?.also { bundle ->
                    if (bundle.getBoolean("KEY_FLAG_DISMISS_ON_RESTORE", false)) {
                        AppLogger.info("CashierTrackLog: DeWuFenQiBottomVerCodeDialog onCreate KEY_FLAG_DISMISS_ON_RESTORE = true")
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        // 额外参数
        arguments?.run {
            // If the parcel is missing, payParams stays empty, phoneNumber is not set and no
            // VerCodeCallback is installed.
            getParcelable<PayPageTransmitParamsModel>("extra_pay_page_transmit_params_model")?.also {
                payParams = it
                AppLogger.info("CashierTrackLog: 佳物分期弹窗传入的参数 payLogNum = ${it.payLogNum}, isRisk = ${it.isRisk}")
                // A null riskVerifyPhone becomes an empty phoneNumber rather than null.
                phoneNumber = it.riskVerifyPhone ?: ""
                // VerCodeCallback keeps a reference to this dialog and reads its fields when each
                // event fires, so later changes to payParams or rootView are seen. ccViewModel
                // comes from the activity-scoped ViewModelProvider, so it is the same CcViewModel
                // instance the host activity holds. It stays null when the activity is not an
                // AppCompatActivity.
                listener = VerCodeCallback(this@DeWuFenQiBottomVerCodeDialog)
                (activity as? AppCompatActivity)?.also { act ->
                    ccViewModel = ViewModelProvider(act)[CcViewModel::class.java]
                }
            }
        }
    }

    /**
     * 佳物分期验证码弹窗回调
     */
    private class VerCodeCallback(
        private val dialog: DeWuFenQiBottomVerCodeDialog
    ) : FinanceBottomVerCodeDialog.Listener {

        override fun onTagClicked() {
        }

        override fun onCloseClicked() {
            // Both the activity and ccViewModel must be present; if either is null the close does
            // nothing here. The optional page refresh, gated by CcUtils.isRefreshEnabled, runs
            // before handleVerCodeClose.
            val activity = dialog.activity ?: return
            val viewModel = dialog.ccViewModel ?: return
            if (CcUtils.isRefreshEnabled()) {
                CcUtils.refreshPayPage(activity, viewModel, true, true)
            }
            CcUtils.handleVerCodeClose(activity, viewModel)
        }

        /**
         * 发起支付
         */
        override fun onCodeEntered(verCodeDialog: FinanceBottomVerCodeDialog, verificationCode: String?) {
            // The confirm request is built only while the dialog has a context, but the click
            // tracking after this block runs either way. Both flags are 0/1 ints.
            // openDuPayQuickPay mirrors isAgreementChecked. biometricOpenChecked is 1 only when
            // the biometric row is visible and its switch is on, so a switch that is on inside a
            // hidden row still sends 0.
            dialog.context?.also { ctx ->
                val openDuPayQuickPay = if (dialog.isAgreementChecked()) 1 else 0
                val biometricView =
                    dialog.rootView?.findViewById<View>(R.id.llBiometricAgreement)
                val checkBox = dialog.rootView?.findViewById<FinanceSwitchButton>(R.id.sbBiometricAgreement)
                val biometricOpenChecked =
                    if (dialog.rootView != null && biometricView != null && biometricView.isVisible && checkBox != null && checkBox.isChecked) 1 else 0
                val payScene = dialog.ccViewModel?.getPayScene()
                // This map feeds only the log line and logRequest below, and the code and token
                // fields are written as "***" in it.
                val queryParams = mapOf(
                    "payLogNum" to dialog.payParams.payLogNum,
                    "skuId" to dialog.payParams.sku,
                    "checkCode" to "***",
                    "verifyToken" to "***",
                    // 是否开通QuickPay
                    "openDuPayQuickPay" to openDuPayQuickPay,
                    // 风控相关
                    "riskVerifyType" to "2",
                    "riskVerifyCode" to "***",
                    "paySource" to dialog.payParams.paySource,
                    "biometricOpenChecked" to biometricOpenChecked,
                    // 行为ID
                    "behaviorId" to dialog.ccViewModel?.getBehaviorId()
                )
                val body = GsonHelper.toJson(queryParams)
                CashierTracker.log("佳物分期confirmPay request body = $body")
                CcUtils.logRequest(8, dialog.ccViewModel, "payment/pay/confirmPay-sms", body)
                // confirmPayRequestTime is stored on the shared view model. The stage is then
                // tracked with a duration computed by CcUtils.costTime from payStartTime and this
                // elapsedRealtime stamp, plus the handle type from getPayHandleType.
                dialog.ccViewModel?.let { viewModel ->
                    val requestTime = SystemClock.elapsedRealtime()
                    viewModel.confirmPayRequestTime = requestTime
                    CashierTracker.trackPayStage(
                        viewModel,
                        "confirmPayRequest",
                        duration = CcUtils.costTime(viewModel.payStartTime, requestTime),
                        payHandleType = dialog.getPayHandleType()
                    )
                }
                // The same verificationCode is sent as the SMS check code. For risk pays it is
                // also sent as riskVerifyCode together with riskVerifyType "2"; for other pays
                // both risk arguments are null. paySource is converted with NumberUtils.intOrZero.
                // The callback receives the logged body and the base dialog instance, and is built
                // without toast.
                PayApiRequests.confirmPay(
                    dialog.payParams.payLogNum,
                    dialog.payParams.sku,
                    verificationCode,
                    dialog.payParams.verifyToken,
                    null,
                    null,
                    openDuPayQuickPay,
                    if (dialog.payParams.isRisk) "2" else null,
                    if (dialog.payParams.isRisk) verificationCode else null,
                    NumberUtils.intOrZero(dialog.payParams.paySource),
                    biometricOpenChecked,
                    payScene,
                    dialog.ccViewModel?.getBehaviorId(),
                    DeWuFenQiConfirmPayCallback(ctx, dialog, body, verCodeDialog).withoutToast()
                )
            }
            // 点击确认支付
            val signPayType = dialog.getAgreementDefaultStatus()
            // Tracking uses the status strings from the getters below, where "" means the
            // agreement or the biometric guide was not offered. The biometric checked status fills
            // both of the last two slots.
            val agreementStatus = dialog.getAgreementCheckedStatus()
            val financeInfo = dialog.ccViewModel?.getFinanceInfo() ?: ""
            FinanceClickTracker.trackClick(
                "验证码末位",
                "收银台",
                signPayType,
                agreementStatus,
                financeInfo,
                dialog.getBioDefaultStatus(),
                dialog.getBioCheckedStatus(),
                dialog.getBioCheckedStatus()
            )
        }

        /**
         * 取消
         */
        override fun onCancel() {

        }

        override fun onResume() {

        }

        /**
         * 重新获取验证码
         */
        override fun onResendClicked(verCodeDialog: FinanceBottomVerCodeDialog) {
            // Risk pays resend through CashierPayFacade.sendSms, with the pay log number (empty
            // when null) and a FinanceResendSmsCallback. Other pays use PayApiRequests.reSendSms
            // with the view model's pay scene. Either request needs a context, while the resend
            // click is tracked regardless.
            if (dialog.payParams.isRisk) {
                //重发风控短信流程
                dialog.context?.also {
                    AppLogger.info("CashierTrackLog: 风控重新发送验证码sendSmsCode request payLogNum = ${dialog.payParams.payLogNum}")
                    CashierPayFacade.sendSms(
                        dialog.payParams.payLogNum ?: "",
                        5,
                        FinanceResendSmsCallback(dialog, verCodeDialog)
                    )
                }
            } else {
                //普通流程
                dialog.context?.also {
                    AppLogger.info("CashierTrackLog: 重新发送验证码reSendSms request payLogNum = ${dialog.payParams.payLogNum}")
                    PayApiRequests.reSendSms(
                        dialog.payParams.payLogNum, dialog.ccViewModel?.getPayScene(),
                        DeWuFenQiResendSmsCallback(it, dialog, verCodeDialog)
                    )
                }
            }
            // 重新发送
            val signPayType = dialog.getAgreementDefaultStatus()
            val agreementStatus = dialog.getAgreementCheckedStatus()
            val financeInfo = dialog.ccViewModel?.getFinanceInfo() ?: ""
            FinanceClickTracker.trackClick(
                "重新发送",
                "收银台",
                signPayType,
                agreementStatus,
                financeInfo,
                dialog.getBioDefaultStatus(),
                dialog.getBioCheckedStatus(),
                dialog.getBioCheckedStatus()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView is kept so isAgreementChecked and onCodeEntered can look up the agreement and
        // biometric views later. Before this runs, both see null and report unchecked.
        rootView = view
        // 协议
        val llAgreement = view.findViewById<View?>(R.id.llAgreement)
        val cbAgreement = view.findViewById<FinanceCheckBoxView?>(R.id.cbAgreement)
        val tvAgreement = view.findViewById<TextView?>(R.id.tvAgreement)

        // 指纹开通指引
        val llBiometricView = view.findViewById<View?>(R.id.llBiometricAgreement)
        val biometricTitleTextView = view.findViewById<TextView?>(R.id.sbBiometricAgreementText)
        val biometricCheckBox: SwitchButton? = view.findViewById<FinanceSwitchButton?>(R.id.sbBiometricAgreement)

        // 协议数据
        val agreementDetailModel = payParams.jwQuickPayAgreementDetail

        // paySendExtra is a JSON string. bioPayGuide comes from parsing it and stays null when
        // parsing yields null. It is assigned before the when below, whichever branch is then
        // chosen.
        val payParamsInfo: PaySendExtraModel? =
            GsonHelper.fromJson(payParams.paySendExtra, PaySendExtraModel::class.java, "GsonHelper_fromJson")
        bioPayGuide = payParamsInfo?.bioPayGuide

        // Branches are checked in order, so a non-empty agreement wins. In that case the biometric
        // guide is not shown and bioChecked stays null, which makes getBioCheckedStatus return "".
        // The else branch hides both rows when neither has content or a needed view is missing.
        when {
            // 弹窗中展示协议
            agreementDetailModel?.agreement.isNullOrEmpty().not() && llAgreement != null && cbAgreement != null && tvAgreement != null -> {
                llAgreement.isVisible = true
                // Tapping the agreement text also toggles the checkbox, and it tracks the state
                // from before the toggle. For example, with defaultSelect false and the box
                // unchecked, it tracks "0","0" and then checks the box.
                CcUtils.setAgreementText(
                    activity,
                    tvAgreement,
                    agreementDetailModel?.pre,
                    agreementDetailModel?.agreement,
                    agreementDetailModel?.suf
                ) {
                    val defaultAgreementSelect = if (agreementDetailModel?.defaultSelect == true) "1" else "0"
                    val agreementStatus = if (cbAgreement.isChecked) "1" else "0"
                    val financeInfo = (ccViewModel?.getFinanceInfo() ?: "")
                    FinanceClickTracker.trackClick(
                        "协议",
                        "收银台",
                        defaultAgreementSelect,
                        agreementStatus,
                        financeInfo,
                        getBioDefaultStatus(),
                        getBioCheckedStatus(),
                        getBioCheckedStatus()
                    )
                    cbAgreement.isChecked = !cbAgreement.isChecked
                }
                // The initial checked state comes from defaultSelect, so getAgreementDefaultStatus
                // and getAgreementCheckedStatus agree until the user toggles.
                cbAgreement.isChecked = agreementDetailModel?.defaultSelect == true
                // The checkbox toggles itself in this listener, tracking the pre-click state just
                // as the text link does.
                cbAgreement.setDefaultClickListener {
                    val defaultAgreementSelect = if (agreementDetailModel?.defaultSelect == true) "1" else "0"
                    val agreementStatus = if (cbAgreement.isChecked) "1" else "0"
                    val financeInfo = (ccViewModel?.getFinanceInfo() ?: "")
                    FinanceClickTracker.trackClick(
                        "协议",
                        "收银台",
                        defaultAgreementSelect,
                        agreementStatus,
                        financeInfo,
                        getBioDefaultStatus(),
                        getBioCheckedStatus(),
                        getBioCheckedStatus()
                    )
                    cbAgreement.isChecked = !cbAgreement.isChecked
                }
            }
            // 指纹开通指引
            bioPayGuide?.content.isNullOrEmpty().not() && bioPayGuide != null && llBiometricView != null && biometricTitleTextView != null && biometricCheckBox != null -> {
                llBiometricView.isVisible = true
                biometricTitleTextView.text = bioPayGuide?.content
                // The switch and bioChecked start from the same defaultSelect.
                // DeWuFenQiCheckedChangeListener is given this dialog, and bioChecked is the value
                // the tracking getters read.
                biometricCheckBox.isChecked = bioPayGuide?.defaultSelect == true
                bioChecked = bioPayGuide?.defaultSelect == true
                biometricCheckBox.setOnCheckedChangeListener(DeWuFenQiCheckedChangeListener(this))
            }

            else -> {
                llAgreement?.isVisible = false
                llBiometricView?.isVisible = false
            }
        }

        // 安全提示
        val sllTopSafeTips = view.findViewById<View?>(R.id.sllTopSafeTips)
        val tvTopSafeTips = view.findViewById<TextView?>(R.id.tvTopSafeTips)
        val riskVerifyTip = payParams.riskVerifyTip
        // The top safety tip is shown only for a non-empty riskVerifyTip; null or empty hides it.
        if (!riskVerifyTip.isNullOrEmpty()) {
            sllTopSafeTips?.isVisible = true
            tvTopSafeTips?.text = riskVerifyTip
        } else {
            sllTopSafeTips?.isVisible = false
        }
    }

    /**
     * 设置密码、刷脸认证、未收到验证点跳转
     */
    override fun combineTags(): ArrayList<View> {
        // Returns the tags in a fixed order: set password when showSetPwd is true, face auth when
        // jwFacePay is true, and then the receive-failed link. Each is a plain 14sp TextView in
        // the same gray.
        val paySetupPwd = payParams.showSetPwd == true
        val isFaceAuth = payParams.jwFacePay
        val nextViewList: ArrayList<View> = arrayListOf()

        // 设置支付密码
        if (paySetupPwd) {
            nextViewList.add(TextView(context).apply {
                text = R.string.du_pay_auto_gen_217.getStringRes()
                textSize = 14f
                setTextColor(Color.parseColor("#7f7f8e"))

                // This exposure event fires when combineTags builds the tag, not each time it is
                // displayed.
                SensorTracker.track("finance_code_exposure", "1840", "", ArrayMap<String, Any>(8))
                setDefaultClickListener {
                    SensorTracker.track(
                        "finance_code_click",
                        "1840",
                        "",
                        ArrayMap<String, Any>(8).apply {
                            put("button_title", "设置密码")
                        }
                    )
                    AppLogger.info("CashierTrackLog: 佳物分期-验证码弹框-设置交易密码")
                    // Setting the password is handed off by posting a JwPayTypeEvent on the
                    // activity's PageEventBus. Nothing is posted when the fragment has no
                    // activity.
                    activity?.let { act ->
                        PageEventBus.getInstanceFromOwner(act).post(
                            JwPayTypeEvent(
                                JwPayEventType.TYPE_JW_SET_PAY_PWD_EVENT_FROM_VER_CODE_DIALOG.type
                            )
                        )
                    }
                }
            })
        }
        // 刷脸认证
        if (isFaceAuth) {
            nextViewList.add(TextView(context).apply {
                text = R.string.du_pay_auto_gen_218.getStringRes()
                textSize = 14f
                setTextColor(Color.parseColor("#7f7f8e"))
                setDefaultClickListener {
                    AppLogger.info("CashierTrackLog: 选择刷脸认证")
                    activity?.let {
                        // This path uses SCENE_TYPE_PAY_FACE, with re-authorization requested and
                        // from "fqVerify". FaceVerifyAction instead uses SCENE_TYPE_PAY with no
                        // extra info.
                        val sceneType = LivenessSceneType.SCENE_TYPE_PAY_FACE.sceneType.toString()

                        val intent = FinanceRouter.routeAuthFaceIntent(
                            activity = it,
                            sceneType = sceneType,
                            extraInfoModelJsonStr = FinanceExtraInfoHelper.toFinanceExtraInfoJson(
                                financeInfo = ccViewModel?.getFinanceInfo(),
                                isNeedReAuthorization = true,
                                from = "fqVerify"
                            ),
                        )
                        // faceVerifyMode is set before the launch call and is not reset anywhere
                        // in this class.
                        faceVerifyMode = true
                        faceAuthLauncher?.launch(intent)

                        val financeInfo = (ccViewModel?.getFinanceInfo() ?: "")
                        SensorTracker.track(
                            "finance_code_click",
                            "1512",
                            "2936",
                            ArrayMap<String, Any>(8).apply {
                                put("button_title", "使用刷脸支付")
                                put("page_title", "收银台")
                                put("process_type", "")
                                put("container_type", "")
                                put("finance_info", financeInfo)
                            }
                        )
                    }
                }
            })
        }

        // Always added, even when no other tag applies, so the returned list is never empty.
        val receiveFailedView = TextView(context)
        receiveFailedView.run {
            text = R.string.ver_code_dialog_receive_failed.getStringRes()
            textSize = 14f
            setTextColor(Color.parseColor("#7f7f8e"))
            setDefaultClickListener {
                activity?.let { act ->
                    if (SafetyUtil.isActivityAlive(act)) {
                        // The description request is sent only while the activity is alive, and
                        // VerifyCodeReceiveFailedCallback is given this dialog.
                        PayApiRequests.verifyCodeDescription(VerifyCodeReceiveFailedCallback(this@DeWuFenQiBottomVerCodeDialog))
                    }
                }
            }
            visibility = View.VISIBLE
        }
        nextViewList.add(receiveFailedView)
        return nextViewList
    }

    override fun onResume() {
        super.onResume()
        // 刷脸认证
        if (payParams.jwFacePay) {
            val financeInfo = (ccViewModel?.getFinanceInfo() ?: "")
            val payLogNum = payParams.payLogNum ?: ""
            SensorTracker.track(
                "finance_code_exposure",
                "1512",
                "2936",
                ArrayMap<String, Any>(8).apply {
                    put("page_title", "收银台")
                    put("process_type", "")
                    put("container_type", "")
                    put("finance_info", financeInfo)
                    put("pay_log_num", payLogNum)
                }
            )
        }
        val agreementStatus = if (getAgreementDefaultStatus().isEmpty()) "" else getAgreementDefaultStatus()
        val signPayNeedAgreement = if (getAgreementCheckedStatus().isEmpty()) "" else getAgreementCheckedStatus()
        val financeInfo = (ccViewModel?.getFinanceInfo() ?: "")
        val payLogNum = payParams.payLogNum ?: ""
        val bioOpenStatus = getBioCheckedStatus()
        val bioDefaultOpenStatus = getBioDefaultStatus()
        SensorTracker.track(
            "finance_code_exposure",
            "1512",
            "",
            ArrayMap<String, Any>(8).apply {
                put("page_title", "收银台")
                put("process_type", "")
                put("container_type", "")
                put("is_default_check", agreementStatus)
                put("agreement_status", signPayNeedAgreement)
                put("finance_info", financeInfo)
                put("pay_log_num", payLogNum)
                put("bio_enable_type", bioOpenStatus)
                put("bio_enable_default", bioDefaultOpenStatus)
            }
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onWindowConfigured() {
        super.onWindowConfigured()
        // Resizes only when the activity exists, getPayFloat is "1" and DialogSizeHelper reports a
        // valid size. A null dialog, window or attributes logs and stops. useFullWidth is read
        // from ccViewModel up front and is false when the view model is null.
        val act = activity
        val dlg = dialog
        val payViewModel = ccViewModel
        val useFullWidth = payViewModel?.useFullWidthDialog == true
        if (act != null) {
            val pagConfigUtils = FsConfigUtils.getPayFloat()
            if (pagConfigUtils != "1") {
                return
            }
            val isFloatShow = DialogSizeHelper.isDialogSizeValid(act)
            if (isFloatShow.not()) {
                return
            }
            val windowSize: Size = DialogSizeHelper.getDialogSize(act)
            val window = dlg?.window
            if (dlg == null || window == null) {
                AppLogger.info("CashierTrackLog: ${dlg?.javaClass?.simpleName} resize window = null")
                return
            }
            val windowParams = window.attributes ?: run {
                AppLogger.info("CashierTrackLog: ${dlg.javaClass.simpleName} resize params = null")
                return
            }
            // 状态栏透明
            StatusBarUtil.setDialogStatusBarColor(dlg, Color.parseColor("#00000000"))
            // Applies a 12dp rounded outline to the decor view before the size is set.
            val decorView = window.decorView
            val radius: Int = ScreenUtils.dpToPx(12f)
            RoundedOutlineProvider.applyRoundedOutline(decorView, radius, radius, null, null, null)
            // 手动设置Window大小与位置
            val windowWidth = if (useFullWidth) {
                windowSize.width
            } else {
                val screenWidth = MallScreenGridUtils.getScreenWidthPx(act)
                if (MallScreenGridUtils.isLargeScreenMall(act) && ScreenUtils.dpToPx(542f) < screenWidth) {
                    ScreenUtils.dpToPx(542f)
                } else {
                    screenWidth
                }
            }
            windowParams.width = windowWidth
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the content
            // while the sheet sits at the bottom. windowSize's height is only logged, never
            // applied.
            windowParams.height = -2
            windowParams.gravity = Gravity.BOTTOM
            window.attributes = windowParams
            AppLogger.info("CashierTrackLog: ${dlg.javaClass.simpleName} resize size = $windowSize")
        }
    }

    /**
     * 默认协议勾选
     */
    internal fun getAgreementDefaultStatus(): String {
        // Returns "" when payParams has no agreement object. Otherwise it returns "1" or "0" from
        // defaultSelect, and a null defaultSelect gives "0". The test is for null only, so an
        // empty agreement string still yields "0" or "1".
        if (payParams.jwQuickPayAgreementDetail?.agreement == null) {
            return ""
        }
        return if (payParams.jwQuickPayAgreementDetail?.defaultSelect == true) "1" else "0"
    }

    /**
     * 当前协议是否勾选
     */
    internal fun getAgreementCheckedStatus(): String {
        // Follows the same "" rule as above; otherwise it reflects the live checkbox through
        // isAgreementChecked, so it reads "0" while the row is hidden.
        if (payParams.jwQuickPayAgreementDetail?.agreement == null) {
            return ""
        }
        return if (isAgreementChecked()) "1" else "0"
    }

    // 默认指纹是否开通
    internal fun getBioDefaultStatus(): String {
        // "" only when paySendExtra carried no bioPayGuide. Because bioPayGuide is assigned before
        // the branch choice in onViewCreated, this still returns "1" or "0" when the agreement row
        // was shown instead of the guide.
        val bioDefaultOpenStatus = bioPayGuide ?: return ""
        return if (bioDefaultOpenStatus.defaultSelect == true) "1" else "0"
    }

    // 用户当前是否勾选指纹开通
    internal fun getBioCheckedStatus(): String {
        // A null bioChecked, meaning the guide branch never ran, gives ""; otherwise the result is
        // "1" or "0".
        val bioOpenStatus = bioChecked ?: return ""
        return if (bioOpenStatus) "1" else "0"
    }

    // Tracking values of the pay this sheet confirms, from its transmitted params ("" when unset).
    fun getTrackPayType(): String = payParams.methodCode.orEmpty()
    fun getTrackPayTitle(): String = payParams.methodName.orEmpty()
    fun getTrackOrderNo(): String = payParams.orderNum.orEmpty()
    fun getTrackSourceName(): String = payParams.sourceName.orEmpty()

    /**
     * 风控埋点
     */
    fun getPayHandleType(): String? {
        // Risk pays report null, so the confirm stage tracked in onCodeEntered carries no handle
        // type. Other pays report CashierTrackPayHandleTypeEnum.SMS.
        return if (payParams.isRisk) null else CashierTrackPayHandleTypeEnum.SMS.type
    }

    /**
     * 佳物分期 协议是否勾选
     */
    internal fun isAgreementChecked(): Boolean {
        // True only when the agreement row is visible and its checkbox is checked. A missing
        // rootView or view gives false, so a hidden row sends openDuPayQuickPay 0 even when the
        // box was pre-checked.
        return if (rootView?.findViewById<View>(R.id.llAgreement)?.visibility == View.VISIBLE && rootView?.findViewById<FinanceCheckBoxView>(
                R.id.cbAgreement
            )?.isChecked == true
        ) {
            true
        } else {
            false
        }
    }

    /**
     * 活体认证弹窗按钮点击回调
     */
    class FaceVerifyAction(
        private val activity: FragmentActivity,
        private val dialog: DeWuFenQiBottomVerCodeDialog
    ) : (CommonDialog2, View) -> Unit {
        /**
         * Used as a CommonDialog2 button handler. It builds the SCENE_TYPE_PAY face intent for the
         * given activity, launches it through the dialog's faceVerifyLauncher and sets
         * faceVerifyLaunched on the shared view model.
         */
        override fun invoke(iDialog: CommonDialog2, view: View) {
            val sceneType = LivenessSceneType.SCENE_TYPE_PAY.sceneType.toString()
            val intent = FinanceRouter.routeAuthFaceIntent(
                activity = activity,
                sceneType = sceneType
            )
            dialog.faceVerifyLauncher?.launch(intent)
            dialog.ccViewModel?.faceVerifyLaunched = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val act = activity
        // The flag is written only under pay-float "1" and records whether DialogSizeHelper
        // considered the size valid at save time. onCreate reads it back under the same config
        // check to dismiss the recreated sheet.
        if (act != null && FsConfigUtils.getPayFloat() == "1") {
            //保存状态,在onCreate中恢复是否需要调用dismiss
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", DialogSizeHelper.isDialogSizeValid(act))
        }
    }
}
