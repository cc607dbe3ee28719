/*
 * Collects and checks the details needed to verify a bank card: either a new card whose data
 * arrives as routed extras, or a card already bound and identified by cardId. Routing extras fill
 * the fields, initData wires the input views and their listeners, initView2 loads bound-card info
 * and the agreement list, and isFormValid decides whether the submit button is enabled. A cardType
 * of 2 turns on the credit-card inputs for expiry and security code. The lifecycle overrides
 * delegate to VerifyBankCardActivityBoostWeave, which calls back into the invokeSuper and
 * trackPageResume methods here so timing can be recorded around the base implementation.
 */
package com.torveria.duapp.modules.pay.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.text.format.DigitGroupingWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.maskMiddleChars
import com.torveria.duapp.common.extension.removeWhitespace
import com.torveria.duapp.common.helper.MapHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.AccountActionClickListener
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding
import kotlin.jvm.JvmField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID

/**
 * Opened through ARouter at this path, and the extras named in the Autowired fields below are
 * injected before use.
 */
@Route(path = "/pay/VerifyBankCardActivity")
class VerifyBankCardActivity : BaseLeftBackActivity() {
    /**
     * Set in createViewBinding, and every other method reaches views through it, so none of them
     * may run before the layout is inflated.
     */
    lateinit var binding: ActivityVerifyBankCardBinding
    /**
     * Null until generateRequestId runs; VerifyBankCardCodeAction reads it when posting the
     * real-name auth event.
     */
    var requestId: String? = null
    /**
     * Compared with the typed phone in isPhoneSameAsBound; while it is null, that check can only
     * pass if the typed value is also null.
     */
    @JvmField var bankCardInfo: BankCardInfo? = null
    /**
     * Registered in initData, with VerifyBankCardResultCallback receiving the results.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Defaults to 1, and isCreditCardMode treats only 2 as a credit card, so any other value gets
     * the debit layout and checks.
     */
    @JvmField
    @Autowired(name = "cardType")
    var cardType: Int = 1

    @JvmField
    @Autowired(name = "bankName")
    var bankName: String? = ""

    @JvmField
    @Autowired(name = "bankNum")
    var bankNum: String? = ""

    /**
     * Compared with the NORMAL, REAL_NAME and UNREAL_NAME scenes to choose the title and what
     * follows a successful code check.
     */
    @JvmField
    @Autowired(name = "scene")
    var scene: Int = RealNameAuth.BindBankCardScenes.NORMAL.scene

    @JvmField
    @Autowired(name = "sceneType")
    var sceneType: String? = ""

    @JvmField
    @Autowired(name = "name")
    var name: String? = ""

    @JvmField
    @Autowired(name = "certNo")
    var certNo: String? = ""

    /**
     * Only "5" is tested here, for the tip text, while VerifyBankCardCodeAction treats any
     * non-empty value as a credit-installment bind.
     */
    @JvmField
    @Autowired(name = "bindCardSceneType")
    var bindCardSceneType: String? = ""

    /**
     * Null or empty means no order, so the next button and the agreement query use their
     * card-verification variants instead of the payment ones.
     */
    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String? = ""

    @JvmField
    @Autowired(name = "amt")
    var amt: Long? = 0L

    /**
     * A non-empty value means the card is already bound; hasBoundCard is derived from this field
     * alone.
     */
    @JvmField
    @Autowired(name = "cardId")
    var cardId: String? = ""

    @JvmField
    @Autowired(name = "routeId")
    var routeId: String? = ""

    @JvmField
    @Autowired(name = "pageSource")
    var pageSource: String? = ""

    @JvmField
    @Autowired(name = "pageType")
    var pageType: String? = ""

    @JvmField
    @Autowired(name = "buttonSource")
    var buttonSource: String? = ""

    @JvmField
    @Autowired(name = "accessToken")
    var accessToken: String? = ""

    @JvmField
    @Autowired(name = "bankCode")
    var bankCode: String? = ""

    /**
     * Selects which help content showExplanationDialog hands to ExplanationDialogBinder2.
     */
    enum class ExplanationType {
        VALIDITY_PERIOD,
        SECURITY_CODE,
        PHONE_NUM,
    }

    /**
     * FAILED_FORMAT covers empty or unparseable input, while FAILED_DATE covers a well-formed
     * month earlier than the current one.
     */
    enum class ValidityPeriodVerifyResult {
        FAILED_FORMAT,
        FAILED_DATE,
        SUCCESS,
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding? {
        // Stored before being returned so the rest of the activity can reach its views.
        binding = ActivityVerifyBankCardBinding.inflate(inflater, container)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // title
        title =
            if (scene == RealNameAuth.BindBankCardScenes.NORMAL.scene) getStringRes(R.string.add_bank_card) else getStringRes(
                R.string.du_pay_auto_gen_134
            )

        binding.topHitBinding.tipText.text =
            if (TextUtils.equals(bindCardSceneType, "5")) {
                getStringRes(R.string.du_pay_auto_gen_135)
            } else {
                getStringRes(R.string.du_pay_auto_gen_136)
            }

        // The Activity Result API requires registration before the activity is started, so this
        // cannot be moved into a click handler.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                VerifyBankCardResultCallback(this)
            )

        // 未绑定卡时，直接填充银行卡信息
        if (hasBoundCard().not()) {
            // A bound card skips prefilling from route extras, because hasBoundCard only checks
            // that cardId is non-empty.
            setupInputFields()
        }

        // 绑定的预留手机号
        binding.mobileInput.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.mobileInput.etContent.setFocusChangeListener(
            BankCardNumFocusListener(this)
        )
        binding.mobileInput.etContent.addTextChangedListener(
            BankCardInputWatcher(this)
        )
        // 银行预留手机号最大长度固定为 11 位
        binding.mobileInput.setEtContentMaxLength(11)
        binding.mobileInput.setRightIconClickListener(
            PhoneNumExplanationClickListener(this)
        )
        // The button label depends only on whether an order number was routed in.
        binding.nextText.setText(
            if (orderNo.isNullOrEmpty()) {
                getStringRes(R.string.du_pay_auto_gen_166)
            } else {
                getStringRes(R.string.du_pay_auto_gen_13)
            }
        )
        binding.nextText.setOnClickListener(SubmitClickHandler(this))
    }

    fun setupInputFields() {
        // Shows bankName followed by a suffix chosen by card type; a null bankName leaves only the
        // suffix.
        binding.bankCardNameInput.setContent(
            (bankName ?: "") + if (isCreditCardMode()) getStringRes(R.string.du_pay_auto_gen_125) else getStringRes(
                R.string.du_pay_auto_gen_119
            ),
        )
        // 预留银行卡号
        binding.bankCardNoInput.setContent(bankNum ?: "")

        // 信用卡，需要有效期，安全码
        if (!isCreditCardMode()) {
            // Debit cards hide expiry and security code, and isFormValid skips those checks in the
            // same mode, so the visible fields and the validation stay in step.
            binding.validityPeriodInput.visibility = View.GONE
            binding.securityCodeInput.visibility = View.GONE
        } else {
            // 有效期
            binding.validityPeriodInput.setInputType(InputType.TYPE_CLASS_PHONE)
            binding.validityPeriodInput.etContent.setFocusChangeListener(
                ValidityPeriodFocusListener(this)
            )
            // Expiry input passes through DigitGroupingWatcher, which forwards to
            // BankCardInputWatcherThird.
            binding.validityPeriodInput.etContent.addTextChangedListener(
                DigitGroupingWatcher('/', 2, 5, 4, BankCardInputWatcherThird(this))
            )
            binding.validityPeriodInput.setRightIconClickListener(
                AccountActionClickListener(
                    activity = this,
                    action = 1
                )
            )

            // 安全码
            binding.securityCodeInput.setInputType(InputType.TYPE_CLASS_PHONE)
            binding.securityCodeInput.etContent.setFocusChangeListener(
                VerifyBankCardFocusListener(this)
            )
            binding.securityCodeInput.etContent.addTextChangedListener(
                BankCardInputWatcherAlt(this)
            )
            binding.securityCodeInput.setRightIconClickListener(
                SecurityCodeClickListener(this)
            )
            // The limit of 3 matches the exact-length-3 rule that isFormValid applies to the
            // security code.
            binding.securityCodeInput.setEtContentMaxLength(3)
        }
    }

    override fun initView2() {
        if (hasBoundCard()) {
            // Only reached when cardId is non-empty, so the empty-string fallback never gets sent.
            CashierPayFacade.queryCardInfo(
                cardId ?: "",
                VerifyBankCardInfoCallback(this),
            )
        }
        // The agreement key selects the text for plain card verification or for payment within an
        // order.
        if (orderNo.isNullOrEmpty()) {
            CashierPayFacade.getAgreementInfo("verify_bank_card", AgreementListCallback(this))
        } else {
            CashierPayFacade.getAgreementInfo("pay_service", AgreementListCallback(this))
        }
    }

    // 生命周期经由 BoostWeave 统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave helper calls invokeSuperOnCreate between two timestamps, so bypassing it would
        // also skip super.onCreate.
        VerifyBankCardActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        VerifyBankCardActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        VerifyBankCardActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Gives the weave helpers a route to the base lifecycle methods, since a super call can only
     * be made from inside this subclass.
     */
    fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    /**
     * Reached from the onResume weave helper; it runs the base onResume first, then sends a
     * pageview carrying page source, page type and button source, each defaulting to an empty
     * string.
     */
    fun trackPageResume() {
        super.onResume()
        val sourceMap =
            MapHelper.createArrayMap(
                8,
                "finance_source_page", pageSource ?: "",
                "pay_page_type", pageType ?: ""
            )
        sourceMap.put("finance_pay_source_button", buttonSource ?: "")
        SensorTracker.track("finance_app_pageview", "1247", "", sourceMap)
    }

    /**
     * 展示验证码弹框
     */
    fun showVerifyCodeDialog() {
        val dialog = FinanceBottomVerCodeDialog.Factory
            .newInstance(supportFragmentManager, 60)
        // The dialog shows the typed phone with its middle characters masked, and DialogCallback
        // receives the dialog's events.
        dialog.phoneNumber = maskMiddleChars(binding.mobileInput.contentWithoutSpace)
        dialog.listener = DialogCallback(this)
        dialog.showDialog()
    }


    /**
     * 显示弹框
     */
    fun showExplanationDialog(explanationType: ExplanationType) {
        // Builds a centred dialog at three quarters of the screen width with half dimming,
        // dismissable by back or by an outside tap, whose content is chosen by explanationType.
        val builder = CommonDialog.Builder(this)
        builder.params.layoutRes = R.layout.dialog_validity_period
        builder.setWidthRatio(0.75f)
        val params = builder.params
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.5f
        params.cancelable = true
        params.cancelableOnTouchOutside = true
        builder.setContent(ExplanationDialogBinder2(explanationType))
        builder.show()
    }

    override fun onLeaveForeground() {
        // Repeats both loads from initView2 whenever the base class invokes this callback.
        initView2()
    }

    /**
     * 有效期校验
     */
    fun validateExpiryDate(expiryDate: String?): ValidityPeriodVerifyResult {
        if (expiryDate.isNullOrEmpty()) {
            return ValidityPeriodVerifyResult.FAILED_FORMAT
        }
        return try {
            // Parsing is strict, so a month of 13 or a missing slash throws and ends as
            // FAILED_FORMAT.
            val format = SimpleDateFormat("MM/yy", Locale.CHINA)
            format.set2DigitYearStart(GregorianCalendar(2000, 0, 1).time) // 确保年份解析为2000年或以后
            format.isLenient = false

            val enteredDate = format.parse(expiryDate)
            // Formatting now and parsing it back truncates today to the first of the current
            // month, so an entry for this month equals currentDate and passes; only earlier months
            // give FAILED_DATE.
            val currentDate = format.parse(format.format(Date()))

            // 检查输入的日期是否在当前日期之前
            if (enteredDate.before(currentDate)) {
                ValidityPeriodVerifyResult.FAILED_DATE
            } else {
                // 输入的日期不早于当前日期
                ValidityPeriodVerifyResult.SUCCESS
            }
        } catch (e: Exception) {
            // 输入的日期格式不正确或解析失败
            ValidityPeriodVerifyResult.FAILED_FORMAT
        }
    }


    /**
     * 校验表单
     */
    fun isFormValid(): Boolean {
        // Both branches require the agreement and a valid phone, and credit cards also need
        // exactly 3 security-code characters plus an expiry returning SUCCESS; for example, a
        // checked agreement and a valid phone with security code "12" still fails on length.
        if (isCreditCardMode()) {
            // 判断协议是否选中
            if (!isAgreementChecked()) {
                return false
            }

            // 手机号是否有效
            val isPhoneValid = isPhoneValid(binding.mobileInput.contentWithoutSpace)
            if (!isPhoneValid) {
                return false
            }

            // 安全码
            val securityCode = binding.securityCodeInput.contentWithoutSpace

            // 判断安全码是否为空，且长度是否为3
            val isSecurityCodeValid = !securityCode.isNullOrEmpty() && securityCode.length == 3

            // 判断有效期格式是否正确， 且在今天之后
            val validityPeriodValidationResult = validateExpiryDate(binding.validityPeriodInput.contentWithoutSpace)
            val isValidityPeriodValid = validityPeriodValidationResult == ValidityPeriodVerifyResult.SUCCESS

            if (!isSecurityCodeValid || !isValidityPeriodValid) {
                return false
            }
        } else {
            // 判断协议是否选中
            if (!isAgreementChecked()) {
                return false
            }

            // 手机号是否有效
            val isPhoneValid = isPhoneValid(binding.mobileInput.contentWithoutSpace)
            if (!isPhoneValid) {
                return false
            }
        }
        return true
    }

    /**
     * 判断协议是否选中
     */
    fun isAgreementChecked(): Boolean {
        // A hidden agreement view counts as accepted, so only a visible unchecked box blocks
        // submission.
        return !binding.agreementView.isAgreementVisible() || binding.agreementView.checkBox.isChecked
    }

    /**
     * 判断手机号是否有效：与绑定卡预留手机号一致，或为 11 位
     */
    fun isPhoneValid(mobileContent: String?): Boolean {
        // Matching the bound card's phone passes regardless of length; otherwise whitespace is
        // stripped and exactly 11 characters are needed, so 11 characters grouped 3-4-4 with
        // spaces pass while 10 characters fail.
        return isPhoneSameAsBound() || !mobileContent.isNullOrEmpty() && mobileContent.replace("\\s".toRegex(), "").length == 11
    }

    /**
     * 判断输入的手机号是否与绑定银行卡的预留手机号一致
     */
    fun isPhoneSameAsBound(): Boolean {
        val mobileContent = binding.mobileInput.contentWithoutSpace
        // A new card has no bound phone, so this is always false for it.
        return hasBoundCard() && TextUtils.equals(bankCardInfo?.phone, mobileContent)
    }

    /**
     * 获取银行卡号
     */
    fun getEncryptedBankNum(): String? {
        // Returns the routed bankNum with whitespace removed rather than the text in the input
        // field, and null for a bound card so no number is sent.
        return if (hasBoundCard()) {
            // 绑定的银行卡不传
            null
        } else {
            bankNum.orEmpty().removeWhitespace()
        }
    }

    /**
     * 获取需提交的手机号，与绑定卡预留手机号一致时不传
     */
    fun getPhoneInput(): String? {
        return if (isPhoneSameAsBound()) {
            null
        } else {
            binding.mobileInput.contentWithoutSpace
        }
    }

    /**
     * 生成请求ID
     */
    fun generateRequestId(): String {
        // Stripping the dashes from a random UUID leaves 32 hexadecimal characters, and the value
        // is also kept in requestId for later events.
        requestId = UUID.randomUUID().toString().replace("-", "")
        return requestId!!
    }

    fun updateSubmitButton() {
        val isFormValid = isFormValid()
        // The enabled state is recomputed from the full form check on each call.
        binding.nextText.isEnabled = isFormValid
    }


    fun isCreditCardMode(): Boolean {
        return cardType == 2
    }

    fun hasBoundCard(): Boolean {
        return !cardId.isNullOrEmpty()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On each touch-down outside the focused DuInputView field's container, focus is cleared
        // and the soft keyboard is hidden; the event still goes on to super in every case.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView: View? = currentFocus
            // Only text fields nested two levels inside a DuInputView are handled, so any other
            // focused view keeps its focus.
            if (focusedView is EditText && (focusedView.parent.parent is DuInputView)) {
                val rect = Rect()
                (focusedView.parent as ViewGroup).getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
