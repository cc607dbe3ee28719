/*
 * Runs a page for setting up automatic deduction, where the user either signs an Alipay deduct
 * agreement or goes on to bind a bank card. Launch options come in as intent extras in initData,
 * and the button listeners registered there read them later. The Alipay path goes from
 * requestAlipaySign to RepaySignFacade.fetchCardCenterSign, then SignResultCallback, and ends in
 * the Alipay OpenAuthTask. The bank card path builds an intent with FinanceRouter and starts it
 * through resultLauncher. An EventBus AlipaySignCloseEvent triggers the Alipay sign flow again,
 * this time with cancelable set to false.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.OpenAuthTask
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_address.locate.view.ActivityResultDispatcher
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFinanceBindAlipayAccountBinding
import com.torveria.duapp.modules.financialstagesdk.helper.keepdialog.BindAliPayAccountKeepDialogController
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.applystatus.RepaySignFacade
import app.bindcard.FinanceRouter
import app.router.ServiceLocator
import app.log2.AppLogger
import finance.AlipayDeductReporter
import event.AlipaySignCloseEvent
import org.greenrobot.eventbus.Subscribe

/**
 * ARouter registers the activity under this path, so other modules can open it by the path string.
 */
@Route(path = "/financial_stage/FinanceBindAlipayAccountActivity")
class FinanceBindAlipayAccountActivity : BaseCoreActivity() {
    /**
     * Assigned inside createViewBinding through apply, before initData attaches the click
     * listeners that read it.
     */
    lateinit var binding: ActivityFinanceBindAlipayAccountBinding

    /**
     * This field and the two below are copied from intent extras in initData and passed unchanged
     * into FinanceRouter.quickBindCardIntent.
     */
    private var fundChannelCode: String? = null
    private var firstSource: String? = null
    private var loanBindCardUrl: String? = null
    /**
     * Registered in initData, which must run before goToBindBankCard calls launch on it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Raw JSON for FinanceExtraInfoModel, parsed afresh each time requestAlipaySign or
     * goToBindBankCard needs a field from it.
     */
    @JvmField
    internal var extraInfoJson: String? = null

    /**
     * initData overwrites this default with the "source" extra, which is null when the extra is
     * absent.
     */
    private var source: String? = BindCardOrigin.ORIGIN_LOAN.origin

    lateinit var keepDialogController: BindAliPayAccountKeepDialogController

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ActivityFinanceBindAlipayAccountBinding.inflate(inflater, parent, false)
        .apply { binding = this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化弹窗挽留控制器
        keepDialogController = BindAliPayAccountKeepDialogController(
            this,
            FinanceCommonDialogPageSource.A_LI_PAY_SIGN.pageSource
        ).also {
            // Registering with this lifecycle owner routes back presses to the controller only
            // while the activity is at least started.
            onBackPressedDispatcher.addCallback(this, it)
        }
    }

    override fun onRetry() {
        // Repeats the page info request that initView makes.
        RepaySignFacade.getAlipayDeductSignPageInfo(BindAlipayAccountSuccessCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the bank card screen or the Alipay SDK logs
        // another page view.
        FinancialStageKit.config.tracker?.trackEvent(null, "finance_app_pageview", "3271")
        var isAlipayInstall = false
        try {
            // A null context yields a null packageInfo, so isAlipayInstall stays false;
            // getPackageInfo throws when the package is missing, which the catch below handles.
            val packageInfo = ServiceLocator.Holder.INSTANCE.context?.packageManager?.getPackageInfo(
                "com.eg.android.AlipayGphone",
                0
            )
            isAlipayInstall = packageInfo != null
        } catch (e: Exception) {
            AppLogger.warn("FinanceBindAlipayAccountActivity 未安装支付宝")
        }
        AppLogger.tag("AlipayDeductBmHelper").info("支付宝安装情况：${isAlipayInstall}")
        // The install flag goes out as the string "1" or "0", not as a number.
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "mall_finance_app_install_stat",
            mapOf(
                "String1" to "alipay",
                "String2" to "stage_credit",
                "Int1" to if (isAlipayInstall) "1" else "0"
            )
        )
    }

    override fun initView() {
        RepaySignFacade.getAlipayDeductSignPageInfo(BindAlipayAccountSuccessCallback(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        fundChannelCode = intent.getStringExtra("fundChannelCode")
        source = intent.getStringExtra("source")
        intent?.getBooleanExtra("is_change", false)
        firstSource = intent?.getStringExtra("first_source")
        loanBindCardUrl = intent?.getStringExtra("loanBindCardUrl")
        extraInfoJson = intent?.getStringExtra("extraInfoModelJsonStr")
        // registerForActivityResult has to be called while the activity is being created, so it
        // happens here and not at launch time.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this, 1)
        )
        binding.tvSignAliPay.setOnClickListener(object : View.OnClickListener {
            // ignore clicks within 500 ms of the previous one
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                // The interval is measured from the last accepted click. With an accepted click at
                // 1000 ms, a tap at 1300 ms (300 < 500) is dropped and a tap at 1600 ms goes
                // through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick(
                    "支付宝",
                    binding.tvSignAliPay.text.toString()
                )
                // A user tap passes cancelable true, while the event path in onALiSignPayKeepEvent
                // passes false.
                requestAlipaySign(this@FinanceBindAlipayAccountActivity, true)
            }
        })
        binding.tvToBindCard.setOnClickListener(object : View.OnClickListener {
            // ignore clicks within 500 ms of the previous one
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick(
                    "银行卡",
                    binding.tvToBindCard.text.toString()
                )
                goToBindBankCard()
            }
        })
    }

    /**
     * 拿到接口返回的 signParams，发起免密代扣签约
     */
    private fun requestAlipaySign(activity: AppCompatActivity, cancelable: Boolean) {
        // The nullable cast lets a missing or unparsable model end up as an empty extraInfo.
        val extraInfoModel = GsonHelper.fromJson(
            extraInfoJson,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        ) as FinanceExtraInfoModel?
        val orderPhaseInfoJsonStr = extraInfoModel?.financeInfo?.let {
            if (it.isNotEmpty()) {
                JSON.toJSONString(mapOf("financeInfo" to GsonHelper.toJson(it)))
            } else {
                ""
            }
        }
        RepaySignFacade.fetchCardCenterSign(
            extraInfo = orderPhaseInfoJsonStr ?: "",
            callback = SignResultCallback(activity, this, cancelable)
        )
    }

    /**
     * 跳转到银行卡签约
     */
    fun goToBindBankCard() {
        // The same JSON is parsed once for orderNo and again for typeId.
        val orderNo = (GsonHelper.fromJson(
            extraInfoJson,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        ) as FinanceExtraInfoModel?)?.orderNo
        val typeId = (GsonHelper.fromJson(
            extraInfoJson,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        ) as FinanceExtraInfoModel?)?.typeId
        val intent = FinanceRouter.quickBindCardIntent(
            this,
            fundChannelCode,
            source,
            firstSource,
            loanBindCardUrl,
            orderNo,
            typeId,
            extraInfoJson
        )
        // The result of the bank card screen goes to the ActivityResultDispatcher registered in
        // initData.
        resultLauncher.launch(intent)
    }

    /**
     * Receives events only because shouldRegisterEventBus returns true.
     */
    @Subscribe
    fun onALiSignPayKeepEvent(event: AlipaySignCloseEvent) {
        requestAlipaySign(this, false)
    }

    override fun shouldRegisterEventBus() = true

    /**
     * Keeps the page activity and the cancelable flag and passes both on to AlipayAuthCallback
     * once the sign parameters arrive.
     */
    class SignResultCallback(
        private val hostActivity: AppCompatActivity,
        private val bindActivity: FinanceBindAlipayAccountActivity,
        private val cancelable: Boolean
    ) : DialogLoadingCallback<FsCardCenterSignModel>(hostActivity, false) {

        override fun onSuccess(model: FsCardCenterSignModel?) {
            super.onSuccess(model)
            // A null model logs nothing and starts no SDK call.
            model?.let {
                AlipayDeductReporter.reportSignDeduct(
                    "fetchCardCenterSignResponse",
                    it.signParam ?: ""
                )
                // 启动阿里支付签约 sdk
                OpenAuthTask(hostActivity).execute(
                    "__de_wu_ali_pay__",
                    OpenAuthTask.BizType.Deduct,
                    mapOf("sign_params" to (it.signParam ?: "")),
                    AlipayAuthCallback(hostActivity, bindActivity, cancelable),
                    true
                )
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
