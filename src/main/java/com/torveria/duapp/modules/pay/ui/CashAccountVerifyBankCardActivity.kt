/*
 * Shows a bank-card verification form, prefilled from router extras with the bank name and card
 * number, where the user only enters a phone number and may need to accept an agreement. initData
 * wires the phone field to helper listeners and the next button, and initView2 loads the agreement
 * list. isInputValid combines the 11-character phone check with the agreement checkbox. Lifecycle
 * calls pass through a timing weaver that reenters the superclass via the companion's callSuper
 * methods.
 */
package com.torveria.duapp.modules.pay.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.modules.du_mall_account.ui.IndexedClickListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding

/**
 *Description 绑定银行卡页面
 */
@Route(path = "/pay/CashAccountVerifyBankCardActivity")
class CashAccountVerifyBankCardActivity : BaseLeftBackActivity() {

    /**
     * Filled from the intent extra of the same key by the ARouter injector and stays null when
     * that extra is absent, which is why initData reads it with orEmpty.
     */
    @Autowired(name = "bankNum")
    @JvmField
    var bankNum: String? = null

    @Autowired(name = "bankName")
    @JvmField
    var bankName: String? = null

    @Autowired(name = "userToken")
    @JvmField
    var userToken: String? = null

    @Autowired(name = "verifyToken")
    @JvmField
    var verifyToken: String? = null

    @Autowired(name = "userType")
    @JvmField
    var userType: String? = null

    /**
     * Not router-injected; ReSendVerCodeHandler stores the request number from a resend result
     * here, as an empty string when the result carries none.
     */
    @JvmField var reqNo: String? = null

    lateinit var binding: ActivityVerifyBankCardBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // binding is lateinit, so initData and isInputValid throw
        // UninitializedPropertyAccessException if they run before this assignment.
        binding = ActivityVerifyBankCardBinding.inflate(inflater, parent).apply {
            this@CashAccountVerifyBankCardActivity.binding = this
        }
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        binding.topHitBinding.tipText.setText(R.string.du_pay_auto_gen_118.getStringRes())
        binding.bankCardNameInput.setContent(
            bankName.orEmpty() + R.string.du_pay_auto_gen_119.getStringRes()
        )
        binding.bankCardNoInput.setContent(bankNum.orEmpty())

        // Only the phone field takes input on this screen, so the expiry and security-code fields
        // are hidden.
        binding.validityPeriodInput.visibility = View.GONE
        binding.securityCodeInput.visibility = View.GONE
        binding.mobileInput.apply {
            setInputType(InputType.TYPE_CLASS_PHONE)
            etContent.setFocusChangeListener(CashAccountBankCardFocusListener(this@CashAccountVerifyBankCardActivity))
            etContent.addTextChangedListener(CashAccountVerifyTextWatcher(this@CashAccountVerifyBankCardActivity))
            // Eleven is the exact length isValidPhoneNumber requires, so a full entry is also the
            // longest one accepted.
            setEtContentMaxLength(11)
            setRightIconClickListener(ExplanationDialogClickListener(this@CashAccountVerifyBankCardActivity))
        }

        binding.nextText.setOnClickListener(IndexedClickListener(this, 2))
    }

    override fun initView2() {
        CashierPayFacade.agreementList(AgreementListQueryCallback(this))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //点击空白处先清除 editText焦点
            val view = currentFocus
            // Only an EditText inside a DuInputView is handled, and the hit area is the EditText's
            // parent container, so taps elsewhere in that container keep the focus.
            if (view is EditText	&&	view.parent.parent is DuInputView)	{
                val src = view.parent as ViewGroup
                val rect = Rect()
                src.getGlobalVisibleRect(rect)
                // rawX and rawY are screen coordinates, matching the global rect; a tap outside
                // clears focus and hides the keyboard, and the event is still passed on below.
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val immtable = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    immtable.hideSoftInputFromWindow(view.getWindowToken(), 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Lifecycle calls are routed through the timing weaver, which calls back into the super implementations
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only through the weaver's callback to callSuperOnCreate, and
        // skipping that chain makes Android reject the activity with SuperNotCalledException.
        CashAccountVerifyBankCardActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        CashAccountVerifyBankCardActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        CashAccountVerifyBankCardActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    /**
     * The phone must have 11 characters once spaces are stripped, and the checkbox counts only
     * while the agreement view is visible, so a hidden agreement never blocks.
     */
    fun isInputValid(): Boolean {
        if (!isValidPhoneNumber(binding.mobileInput.getContentWithoutSpace())) {
            return false
        }

        if (binding.agreementView.isAgreementVisible() && !binding.agreementView.checkBox.isChecked) {
            return false
        }
        return true
    }

    enum class ExplanationType {
        VALIDITY_PERIOD,
        SECURITY_CODE,
        PHONE_NUM
    }


    companion object {

        @JvmStatic
        fun	isValidPhoneNumber(phoneNumber:	String?):	Boolean	{
            if (phoneNumber.isNullOrEmpty())	{
                return	false
            }

            val cleanedPhoneNumber = phoneNumber.replace("\\s".toRegex(), "")
            return	cleanedPhoneNumber.length	==	11
        }

        @JvmStatic
        fun callSuperOnCreate(activity: CashAccountVerifyBankCardActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: CashAccountVerifyBankCardActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: CashAccountVerifyBankCardActivity) {
            activity.superOnResume()
        }
    }
}
