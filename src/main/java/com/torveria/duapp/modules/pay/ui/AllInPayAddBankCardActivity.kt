/*
 * Collects a bank card number and phone number, then asks CashierPayFacade for a quick-bind
 * signing URL and opens it in a browser. When a QuickBindResultEvent arrives, the screen closes.
 * The route parameters supply the bank, card type, order and source data that shape the request.
 * Each lifecycle override hands off to AllInPayAddBankCardActivityBoostWeave, which calls the
 * companion body methods. Those bodies reach the real super implementations through private bridge
 * methods, and onCreateBody also registers the result launcher used for the real-name step.
 */
package com.torveria.duapp.modules.pay.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.event.QuickBindResultEvent
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.AutoFollowPageListener
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityAllInPayAddBankCardBinding
import com.torveria.duapp.modules.pay.model.QuickBindUrlModel
import com.torveria.duapp.modules.pay.util.QuickBindSourceHelper
import api.model.SimpleErrorMsg
import app.router.RouterHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import kotlin.jvm.JvmField

/**
 * 新增银行卡
 */
@Route(path = "/pay/AllInPayAddBankCardActivity")
class AllInPayAddBankCardActivity: BaseLeftBackActivity() {

    /**
     * Route parameter for the order number; unlike the other string parameters it is passed to the
     * query even when null, not replaced by "".
     */
    @Autowired(name = "orderNo")
    @JvmField
    var orderNo: String? = ""

    /**
     * Bank code route parameter; sent as "" when null.
     */
    @Autowired(name = "bankCode")
    @JvmField
    var bankCode: String? = ""

    /**
     * Bank name route parameter; used in the card-number hint and in the request, as "" when null.
     */
    @Autowired(name = "bankName")
    @JvmField
    var bankName: String? = ""

    /**
     * Only the exact value "1" selects the first card-type label; any other value, including null
     * or "", selects the second.
     */
    @Autowired(name = "cardType")
    @JvmField
    var cardType: String? = ""

    /**
     * The source decides, through QuickBindSourceHelper.isFinanceSource, which agreement type and
     * extra code are sent; together with secondSource it also builds the extra JSON.
     */
    @Autowired(name = "source")
    @JvmField
    var source: String? = ""

    @Autowired(name = "secondSource")
    @JvmField
    var secondSource: String? = ""

    /**
     * Sent only when the source is not a finance source; otherwise a fixed agreement type replaces
     * it.
     */
    @Autowired(name = "agreementType")
    @JvmField
    var agreementType: String? = ""

    /**
     * Set in createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAllInPayAddBankCardBinding

    /**
     * Must be registered in onCreateBody, before the activity starts, because the Activity Result
     * API requires it; the 100214 error branch launches through it.
     */
    private lateinit var bankCardLauncher: ActivityResultLauncher<Intent>

    // Lifecycle callbacks are timed by the weaver, which runs the bodies below.
    override fun onCreate(savedInstanceState: Bundle?) {
        AllInPayAddBankCardActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        AllInPayAddBankCardActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AllInPayAddBankCardActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges let the companion body methods reach the super implementations, which
     * the companion cannot call directly.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The attachToParent argument is ignored and false is always passed.
        binding = ActivityAllInPayAddBankCardBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initView2() {
        // Requests the user's certification info; AllInPayCertInfoCallback handles the reply.
        CashierPayFacade.getUserCertifyInfo(AllInPayCertInfoCallback(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The card number is checked before the phone, so only the first empty field is reported.
        // Only emptiness is checked, not format or length.
        binding.tvSubmit.setDefaultClickListener {
            if (TextUtils.isEmpty(binding.duInputViewBankCard.content)) {
                ToastUtils.showToast(R.string.please_input_bank_card_num.getStringRes())
                return@setDefaultClickListener
            }
            if (TextUtils.isEmpty(binding.duInputViewPhone.content)) {
                ToastUtils.showToast(R.string.du_pay_auto_gen_126.getStringRes())
                return@setDefaultClickListener
            }
            // A null task id marks a request started from the button rather than a follow-up
            // query.
            submitQuickBind(null)
        }
        binding.duInputViewBankCard.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.duInputViewPhone.setInputType(InputType.TYPE_CLASS_NUMBER)
        // For example, cardType "1" picks du_pay_auto_gen_119 and "2" picks du_pay_auto_gen_125.
        val cardTypeStr = if (cardType == "1") {
            R.string.du_pay_auto_gen_119.getStringRes()
        } else {
            R.string.du_pay_auto_gen_125.getStringRes()
        }
        // For example, if bankName is null the hint is built from "" followed by the card-type
        // label.
        binding.duInputViewBankCard.etContent.hint = String.format("请输入%s%s卡号", bankName ?: "", cardTypeStr)
    }

    /**
     * Builds one quick-bind request per call. The request id is a random UUID with its hyphens
     * removed, so it is 32 hex characters and differs on every submit. A finance source gets the
     * fixed agreement type and extra code; any other source sends the agreementType route
     * parameter and null.
     */
    fun submitQuickBind(firstQueryTaskId: String?) {
        CashierPayFacade.queryQuickBindCardUrl(
            UUID.randomUUID().toString().replace("-", ""),
            cardType ?: "",
            bankCode ?: "",
            bankName ?: "",
            orderNo,
            binding.duInputViewBankCard.content,
            binding.duInputViewPhone.content,
            firstQueryTaskId,
            if (QuickBindSourceHelper.isFinanceSource(source)) {
                "TONG_LIAN_AGREEMENT_BIND"
            } else {
                agreementType
            },
            QuickBindSourceHelper.buildExtraJson(source, secondSource, null),
            if (QuickBindSourceHelper.isFinanceSource(source)) {
                "JRYJBKQY"
            } else {
                null
            },
            businessCode = "DOMESTIC_BUSINESS",
            callback = object : ProgressDialogCallback<QuickBindUrlModel?>(this, false) {
                override fun onSuccess(result: QuickBindUrlModel?) {
                    super.onSuccess(result)

                    // A null result does nothing. A null pageSignJumpUrl still opens the browser,
                    // with "".
                    result?.let {
                        RouterHelper.openBrowserWithShare(
                            this@AllInPayAddBankCardActivity,
                            it.pageSignJumpUrl ?: "",
                        )
                    }
                }

                override fun onBzError(error: SimpleErrorMsg<QuickBindUrlModel?>?) {
                    when(error?.code) {
                        // This code launches the live real-name intent through bankCardLauncher,
                        // and the result goes to AutoFollowPageListener; every other code,
                        // including a null error, falls back to the default handling.
                        100214 -> {
                            RouterHelper.createLiveRealNameIntent(
                                this@AllInPayAddBankCardActivity, "1307"
                            ).let {
                                bankCardLauncher.launch(it)
                            }
                        }
                        else -> {
                            super.onBzError(error)
                        }
                    }
                }
            }
        )
    }

    /**
     * Delivered on the main thread. The event's contents are never read, so any event, even null,
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickBindResultEvent(event: QuickBindResultEvent?) {
        // The AOP hook runs before finish and receives the class and method names as literal
        // strings.
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.pay.ui.AllInPayAddBankCardActivity",
            "onQuickBindResultEvent"
        )
        finish()
    }

    companion object {

        @JvmStatic
        fun onCreateBody(activity: AllInPayAddBankCardActivity, bundle: Bundle?) {
            // Super must run first so the activity is initialised before the launcher is
            // registered.
            activity.superOnCreate(bundle)
            activity.bankCardLauncher =
                activity.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    AutoFollowPageListener(activity)
                )
        }

        @JvmStatic
        fun onStartBody(activity: AllInPayAddBankCardActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun onResumeBody(activity: AllInPayAddBankCardActivity) {
            activity.superOnResume()
        }
    }

}
