/*
 * Drives the screen where a user adds a bank card or re-verifies one. The injected intent fields
 * select a scene, and initView2 then picks which certification or card-info request to send and
 * which tracking event to log. initData wires the input watchers, the labels and the next button,
 * passing this activity into each listener and callback object so they can call back into the
 * public helpers here. Lifecycle calls are routed out to AddBankCardActivityBoostWeave and come
 * back through callSuperOnCreate, callSuperOnStart and trackPageView. isBindCardScene and
 * isReSignScene are read almost everywhere, so bindCardSceneType and isReSign must be injected
 * before setup runs.
 */
package com.torveria.duapp.modules.pay.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.common.extension.maskMiddleChars
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.ArrayMapHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.DepositButtonCallback
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.filter.menu.adapter.MultiTargetFocusListener
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel
import com.torveria.duapp.modules.financialstagesdk.utils.EventTracker
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.vm.PreSaleApplyCallback
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityAddBankCardBinding
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel
import app.debug.HostManager
import app.router.RouterHelper as RouterManager
import app.text.format.DigitGroupingWatcher
import java.util.UUID

/**
 * @describe 添加银行卡
 *
 */
@Route(path = "/pay/AddBankCardActivity")
class AddBankCardActivity : BaseLeftBackActivity() {

    /**
     * Assigned in createViewBinding; any read before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    lateinit var binding: ActivityAddBankCardBinding
    /**
     * Both launchers are registered in initData and are only usable after it has run.
     */
    lateinit var bankCardLauncher: ActivityResultLauncher<Intent>
    lateinit var verifyLauncher: ActivityResultLauncher<Intent>
    /**
     * Read by initReadonlyFields, where each null value becomes an empty string.
     */
    @JvmField var cardInfo: QueryBankCardInfoModel? = null
    /**
     * Read by isValidPhone and getPhoneInput: in the re-sign scene, while this is false, the phone
     * number is neither validated nor returned.
     */
    var verified = false

    /** 日志记录 */
    val logger = EventTracker("AddBankCard")

    /**
     * Compared with the NORMAL, UNREAL_NAME and REAL_NAME scenes; it stays NORMAL when the intent
     * carries no "scene" extra.
     */
    @Autowired(name = "scene")
    @JvmField
    var scene = RealNameAuth.BindBankCardScenes.NORMAL.scene

    @Autowired(name = "name")
    @JvmField
    var name: String? = ""

    @Autowired(name = "certNo")
    @JvmField
    var certNo: String? = ""

    @Autowired(name = "sceneType")
    @JvmField
    var sceneType: String? = ""

    /**
     * isBindCardScene accepts only "5", but AddBankCardActivityVerifyBankCardCode1 branches on any
     * non-empty value.
     */
    @Autowired(name = "bindCardSceneType")
    @JvmField
    var bindCardSceneType: String? = ""

    @Autowired(name = "bankCode")
    @JvmField
    var bankCode: String? = ""

    @Autowired(name = "orderNo")
    @JvmField
    var orderNo: String? = ""

    @Autowired(name = "amt")
    @JvmField
    var amount: Long? = 0L

    @Autowired(name = "bankName")
    @JvmField
    var bankName: String? = ""

    @Autowired(name = "pageSource")
    @JvmField
    var pageSource: String? = ""

    @Autowired(name = "pageType")
    @JvmField
    var pageType: String? = ""

    @Autowired(name = "buttonSource")
    @JvmField
    var buttonSource: String? = ""

    /**
     * A non-empty token selects the first label in each tracking branch, and the token is passed
     * to getUserCertifyInfo.
     */
    @Autowired(name = "accessToken")
    @JvmField
    var accessToken: String? = ""

    @Autowired(name = "isReSign")
    @JvmField
    var isReSign: Boolean = false

    /**
     * "0" and "-1" are treated as no card; see getCardIdOrEmpty.
     */
    @Autowired(name = "cardId")
    @JvmField
    var cardId: String? = null

    @Autowired(name = "behaviorId")
    @JvmField
    var behaviorId: String? = null

    /**
     * Empty until generateRequestId runs; after a successful bind in a real-name scene it is
     * posted in BindBankCardAuthEvent.
     */
    var requestId = ""

    override fun initView2() {
        // The unreal-name scene only pre-fills holder name and ID number from the intent and sends
        // no certification request.
        if (scene == RealNameAuth.BindBankCardScenes.UNREAL_NAME.scene) {
            // 未实名支付组件
            binding.userInput.setContent(name.orEmpty())
            binding.idCardInput.setContent(certNo.orEmpty())
        } else {
            if (isReSignScene()) {
                // 重新认证卡
                if (AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") == "1") {
                    CashierPayFacade.paymentQueryCardInfo(
                        getCardIdOrEmpty(), "pay_service",
                        QueryBankCardCallback(this)
                    )
                } else {
                    CashierPayFacade.queryCreditCardInfo(
                        getCardIdOrEmpty(),
                        AddBankCardQueryCallback(this)
                    )
                }
            } else if (isBindCardScene()) {
                if (AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") == "1") {
                    CashierPayFacade.paymentCertifyInfo(
                        "pay_service",
                        CertifyAgreementCallback(this)
                    )
                } else {
                    CashierPayFacade.getUserCertifyInfo(
                        CertifyInfoCallback(this),
                        accessToken
                    )
                }
            } else {
                // Every scene that is neither unreal-name nor bind-card falls back to the older
                // certify call with the access token.
                CashierPayFacade.getUserCertifyInfo(CertifyInfoCallback(this), accessToken)
            }
        }
        // With the flag at "1" no separate agreement request is sent; otherwise only the bind-card
        // scene asks for agreements.
        if (AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") == "1") {
            // 不用请求
        } else if (isBindCardScene()) {
            // 获取协议
            CashierPayFacade.getAgreementInfo(
                "pay_service",
                PreSaleApplyCallback<com.torveria.duapp.modules.pay.model.QuickPayInfoModel?>(this)
            )
        }

        // Logs the entry event with first argument "1"; trackCertifyStatus walks the same branches
        // with "2" after a successful bind.
        if (isBindCardScene()) {
            if (!bindCardSceneType.isNullOrEmpty()) {
                if (!accessToken.isNullOrEmpty()) {
                    logger.track("1", "4", "绑卡场景未登录", isReSign.toString())
                } else {
                    logger.track("1", "3", "绑卡场景已登录", isReSign.toString())
                }
            } else {
                if (!accessToken.isNullOrEmpty()) {
                    logger.track("1", "2", "四要素鉴权未登录")
                } else {
                    logger.track("1", "1", "四要素鉴权已登录")
                }
            }
        } else {
            if (!accessToken.isNullOrEmpty()) {
                logger.track("1", "5", "未登录二次放号卡核身")
            } else {
                logger.track("1", "6", "已登录卡核身")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // registration has to stay on the creation path.
        bankCardLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DepositButtonCallback(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
        verifyLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddBankCardResultCallback(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

        if (bankName.isNullOrEmpty().not()) {
            binding.cardNoInput.getEtContent().hint = String.format("请输入%s信用卡号", bankName)
        }

        // In the re-sign scene the card number is filled read-only by initReadonlyFields, so it
        // gets no focus listener or grouping watcher.
        if (!isReSignScene()) {
            binding.cardNoInput.inputType = 3
            binding.cardNoInput.getEtContent().setFocusChangeListener(AddBankCardFocusListener(this))
            binding.cardNoInput.getEtContent().addTextChangedListener(
                DigitGroupingWatcher(
                    ' ',
                    4,
                    23,
                    19,
                    AddBankCardCheckTextWatcher(this)
                )
            )
        }

        // The phone field is shown only in the bind-card scene, matching updateNextButton, which
        // checks the phone only there.
        binding.phoneNoInput.visibility = if (isBindCardScene()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.phoneNoInput.inputType = 2
        binding.phoneNoInput.setEtContentMaxLength(11)
        binding.phoneNoInput.getEtContent().setFocusChangeListener(
            MultiTargetFocusListener(
                this,
                2
            )
        )
        // The re-sign scene gets AddBankCardTextWatcher on the phone field in initReadonlyFields
        // instead, so the field never carries both watchers.
        if (!isReSignScene()) {
            binding.phoneNoInput.getEtContent()
                .addTextChangedListener(AddBankCardEditTextWatcher(this))
        }

        // Only a NORMAL scene that is not a re-sign shows add_bank_card; every other case shares
        // du_pay_auto_gen_134.
        title = if (scene == RealNameAuth.BindBankCardScenes.NORMAL.scene) {
            if (isReSignScene()) {
                getStringRes(R.string.du_pay_auto_gen_134)
            } else {
                getStringRes(R.string.add_bank_card)
            }
        } else {
            getStringRes(R.string.du_pay_auto_gen_134)
        }

        // The subtitle names the bank only when bankName was passed in; otherwise it is hidden.
        if (bankName.isNullOrEmpty().not()) {
            binding.subTitleText.visibility = View.VISIBLE
            if (isReSignScene()) {
                binding.subTitleText.text = String.format("请重新验证%s信用卡", bankName)
            } else {
                binding.subTitleText.text = String.format("请添加%s信用卡", bankName)
            }
        } else {
            binding.subTitleText.visibility = View.GONE
        }

        binding.topHitBinding.tipText.text =
            getStringRes(if (isBindCardScene()) R.string.du_pay_auto_gen_135 else R.string.du_pay_auto_gen_136)
        // The supported-bank link is hidden in the bind-card scene; its URL is the H5 host plus a
        // fixed path.
        binding.supportBankView.visibility = if (isBindCardScene()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.supportBankView.setDefaultClickListener {
            val url = HostManager.getH5Url() + "hybird/h5other/pay-bank-support"
            RouterManager.openUrl(this@AddBankCardActivity, url)
        }
        // Uses isReSign directly, which matches isReSignScene here because this branch already
        // requires the bind-card scene.
        binding.nextText.text = if (isBindCardScene()) {
            if (isReSign) {
                getStringRes(R.string.du_pay_auto_gen_132)
            } else {
                getStringRes(R.string.du_pay_auto_gen_133)
            }
        } else {
            getStringRes(R.string.next)
        }
        binding.nextText.setOnClickListener(BindBankCardClickListener(this))
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Stores the inflated binding in the lateinit field, so every other method that touches
        // binding depends on this running first.
        binding = ActivityAddBankCardBinding.inflate(inflater, group)
        return binding
    }

    /**
     * Lifecycle work is handed to the weave class, which calls back into callSuperOnCreate between
     * its two timestamps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AddBankCardActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * The weave calls trackPageView, which is the only shown path that reaches super.onResume.
     */
    override fun onResume() {
        AddBankCardActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AddBankCardActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /** 页面曝光埋点 */
    fun trackPageView() {
        // super.onResume must run first; Android throws SuperNotCalledException when an activity's
        // onResume skips it.
        superOnResume()
        // Null routing values are sent as empty strings, so every pageview event carries all three
        // keys.
        val sourcePage = pageSource ?: ""
        val payPageType = pageType ?: ""
        val sourceButton = buttonSource ?: ""
        val map = ArrayMapHelper.create(8, "finance_source_page", sourcePage, "pay_page_type", payPageType)
        map.put("finance_pay_source_button", sourceButton)
        SensorTracker.track("finance_app_pageview", "1246", "", map)
    }

    /**
     * Public so the weave class can reach the private super call.
     */
    fun callSuperOnCreate(savedInstanceState: Bundle?) {
        superOnCreate(savedInstanceState)
    }

    fun callSuperOnStart() {
        superOnStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    /** 初始化只读区域 */
    fun initReadonlyFields() {
        // Locks the card number field because in the re-sign scene it only displays the stored
        // card.
        binding.cardNoInput.getEtContent().isClickable = false
        binding.cardNoInput.getEtContent().isEnabled = false
        binding.cardNoInput.inputType = 1
        // 用户信息
        binding.userInput.setContent(cardInfo?.cardHolderName.orEmpty())
        binding.idCardInput.setContent(cardInfo?.certNo.orEmpty())
        binding.cardNoInput.setContent(cardInfo?.cardNo.orEmpty())
        binding.phoneNoInput.setContent(cardInfo?.phoneNo.orEmpty())
        binding.phoneNoInput.getEtContent().addTextChangedListener(
            AddBankCardTextWatcher(this)
        )
    }

    /** 展示获取验证码弹框 */
    fun showVerCodeDialog() {
        val dialog =
            FinanceBottomVerCodeDialog.Factory.newInstance(
                supportFragmentManager,
                60
            )
        // The dialog shows a masked form of the phone number without spaces; VerifyCodeListener
        // handles the entered code.
        dialog.phoneNumber = maskMiddleChars(binding.phoneNoInput.getContentWithoutSpace())
        dialog.listener = VerifyCodeListener(this)
        dialog.showDialog()
    }

    /**
     * 认证 Tracker
     */
    fun trackCertifyStatus() {

        // Same branches as the entry tracking in initView2, with event type "2" marking a
        // completed certification.
        if (isBindCardScene()) {
            if (!bindCardSceneType.isNullOrEmpty()) {
                if (!accessToken.isNullOrEmpty()) {
                    logger.track("2", "4", "绑卡场景未登录", isReSign.toString())
                } else {
                    logger.track("2", "3", "绑卡场景已登录", isReSign.toString())
                }
            } else {
                if (!accessToken.isNullOrEmpty()) {
                    logger.track("2", "2", "四要素鉴权未登录")
                } else {
                    logger.track("2", "1", "四要素鉴权已登录")
                }
            }
        } else {
            if (!accessToken.isNullOrEmpty()) {
                logger.track("2", "5", "未登录二次放号卡核身")
            } else {
                logger.track("2", "6", "已登录卡核身")
            }
        }
    }

    // ************************************************ 业务相关 ************************************************ //

    /** 是否是有效的手机号 */
    fun isValidPhone(phone: String?): Boolean {
        // Example: "138 0013 8000" loses its spaces and has 11 characters, so it is valid; null or
        // "" is invalid. In an unverified re-sign every input passes.
        return if (isReSignScene() && !verified) {
            // 重签卡场景且未验证时不校验
            true
        } else {
            !phone.isNullOrEmpty() && phone.replace("\\s".toRegex(), "").length == 11
        }
    }

    /** 获取 cardId，为 0 或 -1 时返回空 */
    fun getCardIdOrEmpty(): String {
        // Example: "-1" gives "", null gives "", and "123" is returned unchanged.
        return if (cardId == "0" || cardId == "-1") {
            ""
        } else {
            cardId ?: ""
        }
    }

    /** 获取银行卡号输入 */
    fun getCardNoInput(): String {
        // Returns "" in the re-sign scene even though the field shows the stored card number.
        return if (isReSignScene()) {
            // 如果是复签卡只读，不用检验
            ""
        } else {
            binding.cardNoInput.getContentWithoutSpace()
        }
    }

    /** 获取手机号输入 */
    fun getPhoneInput(): String {
        return if (isReSignScene() && !verified) {
            // 如果是复签卡只读，不用检验
            ""
        } else {
            binding.phoneNoInput.getContentWithoutSpace()
        }
    }

    fun generateRequestId(): String {
        // A random UUID without dashes gives 32 hex characters; each call replaces the previous
        // id.
        requestId = UUID.randomUUID().toString().replace("-", "")
        return requestId
    }

    /** 是否绑卡场景 */
    fun isBindCardScene(): Boolean {
        // TextUtils.equals is null-safe, so a null scene type gives false.
        return TextUtils.equals(bindCardSceneType, "5")
    }

    /** 是否重签卡场景 */
    fun isReSignScene(): Boolean {
        return isBindCardScene() && isReSign
    }

    // ************************************************ UI ************************************************ //

    /** 展示协议 */
    fun showAgreement(preText: String?, bindBankCardTips: List<AgreementModel>?) {
        // The agreement block becomes visible even when the list is null or empty.
        binding.agreementView.visibility = View.VISIBLE
        val agreements = mutableListOf<FsCheckAgreementModel>()
        bindBankCardTips?.forEach {
            agreements.add(FsCheckAgreementModel(it.agreementName, it.agreementUrl))
        }
        binding.agreementView.preText = preText.orEmpty()
        // AgreementView 绑定 supportFragmentManager
        binding.agreementView.showAgreements(agreements, true, supportFragmentManager)
        // Ticking the box goes to AgreementUrlCallback, which gets this activity.
        binding.agreementView.checkBox.setOnCheckedChangeListener(AgreementUrlCallback(this))
    }

    /** 展示下一步 */
    fun updateNextButton() {
        // Example in the bind-card scene: agreement shown and unticked gives disabled; ticked, an
        // 11-digit phone and a 16-digit card give enabled.
        if (isBindCardScene()) {
            binding.nextText.isEnabled =
                if (binding.agreementView.isAgreementVisible() && !binding.agreementView.checkBox.isChecked) {
                    // 以下情况不可点击：有协议时需要点选协议
                    false
                } else {
                    // 手机号和银行卡号均有效时可点击
                    isValidPhone(binding.phoneNoInput.getContentWithoutSpace()) &&
                            isValidCardNo(binding.cardNoInput.getContentWithoutSpace())
                }
        } else {
            // 非绑卡场景只校验银行卡号
            binding.nextText.isEnabled = isValidCardNo(binding.cardNoInput.getContentWithoutSpace())
        }
    }

    // 添加滑动事件分发
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only on finger lift, and only when the focused view is an EditText inside a
        // DuInputView.
        if (ev.action == MotionEvent.ACTION_UP) {
            var v = currentFocus
            // 检查当前焦点
            if (v is EditText) {
                when (v.parent.parent) {
                    is DuInputView -> {
                        val outRect = Rect()
                        // Tests the touch against the EditText's parent wrapper, so taps anywhere
                        // inside the input row keep focus.
                        val parent = v.parent as ViewGroup
                        parent.getGlobalVisibleRect(outRect)
                        // 点击在EditTextView之外
                        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            v.clearFocus()
                            // 隐藏软件盘
                            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            // Hides the keyboard after focus is cleared so the keyboard and the
                            // cursor go away together.
                            imm.hideSoftInputFromWindow(v.windowToken, 0)
                        }
                    }
                }
            }
        }
        // Always forwarded, so the tap still reaches the view it landed on.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val ZERO_VALUE = 0

        /** For the card-info callbacks, which fill the read-only fields after storing cardInfo. */
        @JvmStatic
        fun initReadonlyFields(activity: AddBankCardActivity) = activity.initReadonlyFields()

        /** 银行卡号是否有效 */
        @JvmStatic
        fun isValidCardNo(cardNo: String?): Boolean {
            // Counts characters only: 15 to 19 pass, so 16 is valid and 20 is not. Callers pass
            // text without spaces.
            return if (cardNo.isNullOrEmpty()) {
                false
            } else {
                val len = cardNo.length
                (len >= 15 && len < 20)
            }
        }
    }
}
