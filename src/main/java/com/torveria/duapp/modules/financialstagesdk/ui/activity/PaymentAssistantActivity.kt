/*
 * Shows a payment-assistant screen listing a biometric-pay row and, when allowed, a quick-pay row,
 * fetched from PaymentAssistantFacade with the device's biometric status and the fund channel
 * code. loadData fills the shared NormalModuleAdapter, and initData maps each model class to its
 * row view. Turning bio pay on goes through getBioPayVerifyType, and the password and SMS
 * listeners below then call saveBioPaySetting with the entered credential. Their callbacks dismiss
 * the dialog on success or clear its input on failure. The loading flag and the stored result
 * decide whether onResume re-reports exposure events.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.processing.i0_2
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.depositv2.module.manage.dialog.DialogNavClickListener
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsPaymentAssistantBinding
import com.torveria.duapp.modules.financialstagesdk.helper.KeyguardHelper
import com.torveria.duapp.modules.financialstagesdk.helper.PlaceholderHelper
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPayInfo
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.PaymentAssistantResult
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.QuickPayInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant.PaymentBioPayView
import com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant.PaymentQuickPayView
import api.model.SimpleErrorMsg
import app.applystatus.PaymentAssistantFacade
import app.crypto.Md5Util
import app.log2.AppLogger
import app.router.ServiceLocator

@Route(path = "/financial_stage/paymentAssistant")
class PaymentAssistantActivity : BaseCoreActivity() {
    /** Log tag of this page (its Java callbacks log under it). */
    @JvmField val tag = "PaymentAssistantActivity"


    /**
     * Set in createViewBinding and read later by initData for the toolbar and list.
     */
    lateinit var binding: ActivityFsPaymentAssistantBinding

    // 当前页面的核心数据结构
    var result: PaymentAssistantResult? = null

    /**
     * True from the start of a request until either callback runs, so onResume does not report
     * while a fresh result is pending.
     */
    var loading = false

    /**
     * Results from the quick-pay row's launches are handled by PaymentAssistantResultCallback.
     */
    lateinit var verifyLauncher: ActivityResultLauncher<Intent>

    lateinit var settingLauncher: ActivityResultLauncher<Intent>
    /**
     * ARouter fills this from the route extra of the same key when injection runs, and every data
     * request and load sends it.
     */
    @Autowired(name = "fundChannelCode")
    @JvmField
    var fundChannelCode = ""
    /**
     * The same adapter holds both row types, so items must be one of the classes registered in
     * initData.
     */
    val adapter = NormalModuleAdapter()

    /**
     * Handed to each request's base callback and set false after the first response, whether it
     * succeeds or fails.
     */
    var firstLoad = true

    private val biometricHelper: PlaceholderHelper by lazy {
        PlaceholderHelper()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered in onCreate because AndroidX requires registration before
        // the activity is started.
        verifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PaymentAssistantResultCallback(this)
        )
        settingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> i0_2(this).onActivityResult(result) }
    }

    override fun onResume() {
        super.onResume()
        FinanceSensorPointMethod.trackAppPageview_4409()

        // When returning to the page, a stored result is reported again; during a load onSuccess
        // reports instead.
        if (!loading) {
            result?.let { reportPaymentSensor(it) }
        }
    }

    /**
     * Reports one exposure for bio pay whenever it exists, and one for quick pay only under the
     * same filter loadData uses, so events match the rows shown.
     */
    fun reportPaymentSensor(result: PaymentAssistantResult) {

        result.bioPay?.let {
            val isOpened = it.open == true
            FinanceSensorPointMethod.trackAppExposure_4409(
                it.bioPayTypeName ?: "",
                if (isOpened) "" else ""
            )
        }


        // Either enableOpen or disableStatus being true is enough; both null or false hides the
        // row.
        result.quickPay?.takeIf {
            it.enableOpen == true || it.disableStatus == true
        }?.let {
            FinanceSensorPointMethod.trackAppExposure_4409(
                result.quickPay?.productName ?: "",
                result.quickPay?.buttonTitle ?: ""
            )
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        // The attach argument is ignored and the view is never attached here.
        binding = ActivityFsPaymentAssistantBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Retrying simply repeats the whole request.
     */
    override fun onRetry() {
        loadData()
    }


    // Returns 1 when fingerprint hardware, an enrolled fingerprint and a secure keyguard are all present, else 0
    fun getBiometricStatus(): Int {
        // Any exception, a null KeyguardManager or an SDK below M yields false, so the server is
        // told biometrics are unavailable.
        val isAvailable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val serviceLocator = ServiceLocator.Holder.instance
                    val fingerprintManager =
                        FingerprintManagerCompat.from(serviceLocator.application)
                    val keyguardManager =
                        KeyguardHelper.getKeyguardManager(serviceLocator.application) as KeyguardManager?

                    if (keyguardManager != null) {
                        // 检查设备是否支持指纹
                        val isHardwareDetected = fingerprintManager.isHardwareDetected
                        // 检查是否录入了指纹
                        val hasEnrolledFingerprints =
                            fingerprintManager.hasEnrolledFingerprints()
                        // 是否设置开机锁
                        val isKeyguardSecure = keyguardManager.isKeyguardSecure
                        AppLogger.info("BiometricHelper checkBiometricAvailable isHardwareDetected=$isHardwareDetected hasEnrolledFingerprints=$hasEnrolledFingerprints isKeyguardSecure=$isKeyguardSecure")

                        // All three must hold, e.g. hardware present and fingerprints enrolled but
                        // no secure lock screen gives false, so the method returns 0.
                        isHardwareDetected && hasEnrolledFingerprints && isKeyguardSecure
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
        return if (isAvailable) 1 else 0
    }

    /**
     * Fetches the page data and rebuilds the list; the biometric status is checked anew on each
     * call.
     */
    fun loadData() {
        loading = true
        PaymentAssistantFacade.getPaymentAssistantData(
            getBiometricStatus(),
            fundChannelCode,
            object : BaseCoreListenerCallback<PaymentAssistantResult>(
                this, firstLoad
            ) {
                // The flags are reset before any branching, so a later onResume sees the request
                // as finished.
                override fun onSuccess(result: PaymentAssistantResult?) {
                    super.onSuccess(result)
                    loading = false
                    firstLoad = false
                    if (result == null) {
                        showEmptyView()
                    } else {
                        // The result is stored even if no row ends up shown, so onResume can still
                        // report from it.
                        this@PaymentAssistantActivity.result = result

                        // bioPay is added first, so when both exist it is the top row.
                        val processItems = arrayListOf<Any>()
                        result.bioPay?.let {
                            processItems.add(it)
                        }

                        result.quickPay?.takeIf {
                            it.enableOpen == true || it.disableStatus == true
                        }?.let {
                            processItems.add(it)
                        }

                        // For example, bioPay null and quickPay with enableOpen false and
                        // disableStatus null leave the list empty, so the empty view is shown.
                        if (processItems.isEmpty()) {
                            showEmptyView()
                        } else {
                            adapter.setItems(processItems)
                            reportPaymentSensor(result)
                        }
                    }
                }

                // Only the flags and a log line are handled here; any error UI comes from the base
                // callback.
                override fun onFailed(error: SimpleErrorMsg<*>?) {
                    super.onFailed(error)
                    loading = false
                    firstLoad = false
                    AppLogger.info(className, "loadData onFailed: ${error?.msg}")
                }
            })
    }

    override fun initView() {

        loadData()
    }

    /**
     * Row views are created by the adapter delegate per model class; each factory builds a fresh
     * view for this activity.
     */
    override fun initData(savedInstanceState: Bundle?) {

        binding.toolbar.setNavigationOnClickListener(DialogNavClickListener(this, 1))

        adapter.delegate.registerView(BioPayInfo::class.java, 1, null, -1, true, null, null, null, null) {
            PaymentBioPayView(this).apply {
                // Opening does not save directly; the verify-type callback decides which
                // credential to ask for next.
                onOpenBioPay = {
                    PaymentAssistantFacade.getBioPayVerifyType(
                        getBiometricStatus(),
                        BioPayVerifyTypeCallback(this@PaymentAssistantActivity)
                    )
                }

                // Closing needs no credential and no result callback.
                onCloseBioPay = {
                    saveBioPaySetting(
                        openBioPay = false,
                        smsCode = null,
                        pin = null,
                        pwd = null,
                        callback = null
                    )
                }
            }
        }
        adapter.delegate.registerView(QuickPayInfo::class.java, 1, null, -1, true, null, null, null, null) {
            PaymentQuickPayView(this).apply {
                // Sharing verifyLauncher routes the quick-pay row's verification result back to
                // this activity.
                stageNoSecretLauncher = verifyLauncher
            }

        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

    }

    /**
     * The callback gets the save outcome; the verify listeners use it to dismiss or reset their
     * dialog.
     */
    fun saveBioPaySetting(
        openBioPay: Boolean,
        smsCode: String? = null,
        pin: String? = null,
        pwd: String? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // The biometric status is read at save time, not reused from the last load.
        PaymentAssistantFacade.saveBioPaySetting(
            openBioPay,
            getBiometricStatus(),
            smsCode,
            pin,
            pwd, BioPaySaveCallback(this, callback)
        )
    }

}

// Opens bio pay once the transaction password has been entered
class BioPayPasswordVerifyListener(
    val activity: PaymentAssistantActivity
) : FinanceBottomTransactionPwdDialog.PasswordListener {

    /**
     * Records a click event for the password dialog's button.
     */
    fun onButtonClick() {
        FinanceSensorPointMethod.trackAppClick_1512("", "", "4", pageSource = "fq_payment_assistant")
    }

    override fun onDismiss() {}

    /**
     * The save and the click event start together; the event does not wait for the save result.
     */
    override fun onPasswordEntered(dialog: FinanceBottomTransactionPwdDialog, password: String) {
        // Only the hash from Md5Util is sent, never the raw password.
        val encodedPassword = Md5Util.md5(password + "")
        // On failure the dialog stays open with an empty field so the user can retry.
        activity.saveBioPaySetting(true, pwd = encodedPassword) { success ->
            if (success) {
                dialog.dismissAllowingStateLoss()
            } else {
                dialog.clearPassword()
            }
        }
        FinanceSensorPointMethod.trackAppClick_1512("", "", "4", pageSource = "fq_payment_assistant")
    }

    /**
     * Records an exposure event each time the password dialog resumes.
     */
    override fun onResume() {
        FinanceSensorPointMethod.trackCodeExposure_1512("", "4", pageSource = "fq_payment_assistant")
    }
}

// Opens bio pay once the SMS verification code has been entered
class BioPaySmsVerifyListener(
    val activity: PaymentAssistantActivity
) : FinanceBottomVerCodeDialog.Listener {

    /**
     * The code is passed on as given, even when null.
     */
    override fun onCodeEntered(dialog: FinanceBottomVerCodeDialog, code: String?) {
        // On failure the entered code is cleared and the dialog stays open.
        activity.saveBioPaySetting(true, smsCode = code) { success ->
            if (success) {
                dialog.dismissAllowingStateLoss()
            } else {
                dialog.clearVerifyCode()
            }
        }
        FinanceSensorPointMethod.trackAppClick_1512("", "", "2", pageSource = "fq_payment_assistant")
    }

    override fun onCloseClicked() {}

    override fun onTagClicked() {}

    /**
     * Requests a new SMS code; the countdown starts only after the send succeeds.
     */
    override fun onResendClicked(dialog: FinanceBottomVerCodeDialog) {
        PaymentAssistantFacade.sendBioPaySmsCode(SmsCodeSentCallback(activity, dialog))
        FinanceSensorPointMethod.trackAppClick_1512("", "", "2", pageSource = "fq_payment_assistant")
    }

    /**
     * Records an exposure event each time the code dialog resumes.
     */
    override fun onResume() {
        FinanceSensorPointMethod.trackCodeExposure_1512("", "2", pageSource = "fq_payment_assistant")
    }

    override fun onCancel() {}

    // Starts the dialog's countdown after the code was sent
    class SmsCodeSentCallback(
        activity: PaymentAssistantActivity,
        val dialog: FinanceBottomVerCodeDialog
    ) : BaseNetCallback<Any?>(activity) {

        /**
         * A failed send does not start the countdown.
         */
        override fun onSuccess(data: Any?) {
            super.onSuccess(data)
            dialog.startCountdown()
        }
    }
}
