/*
 * Page for entering a bank card number to bind, with a link to the list of supported banks.
 * initView2 records a tracking event and requests the user's certification info; initData wires
 * the card field, the supported bank link, the next button and the result launcher onto the
 * binding stored by createViewBinding. dispatchTouchEvent clears focus and hides the keyboard when
 * a tap ends outside the focused input. Lifecycle calls are timed by the companion weave class
 * through the public callSuper bridges.
 */
package com.torveria.duapp.modules.pay.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view.AutoFollowSwitchResultCallback
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.ViewClickListener
import com.torveria.duapp.modules.financialstagesdk.utils.EventTracker
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityAddBankCardBinding
import app.debug.HostManager
import app.router.RouterHelper
import app.text.format.DigitGroupingWatcher
import kotlin.jvm.JvmField

/**
 * des:添加银行卡
 */
@Route(path = "/pay/CashAccountAddBankCardActivity")
class CashAccountAddBankCardActivity : BaseLeftBackActivity() {
    @JvmField var binding: ActivityAddBankCardBinding? = null
    /**
     * lateinit: reading it before initData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    val tracker = EventTracker("AddBankCard")

    /**
     * 用户类型
     */
    @Autowired
    @JvmField
    var userType: String? = null

    /**
     * 用户token
     */
    @Autowired
    @JvmField
    var userToken: String? = null

    /**
     * 校验token
     */
    @Autowired
    @JvmField
    var verifyToken: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflates detached whatever attachToRoot says, and stores the result before returning it.
        return ActivityAddBankCardBinding.inflate(inflater, container, false)
            .let { binding = it;binding }!!
    }

    override fun initView2() {
        tracker.track("1", "7", "现金账户提现绑卡")
        CashierPayFacade.getUserCertifyInfo(AnimationContinuation(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Every line below dereferences binding with !!, so createViewBinding must have run before
        // initData.
        binding!!.cardNoInput.setInputType(InputType.TYPE_CLASS_PHONE)
        binding!!.cardNoInput.etContent.setFocusChangeListener(BankCardFocusListener(this))
        binding!!.cardNoInput.etContent.addTextChangedListener(
            DigitGroupingWatcher(
                ' ',
                4,
                23,
                19,
                HprofUploader(this)
            )
        )
        binding!!.topHitBinding.tipText.text = getStringRes(R.string.du_pay_auto_gen_118)
        binding!!.supportBankView.setDefaultClickListener {
            // Plain concatenation: no separator is added between the H5 host and the path.
            val url = HostManager.getH5Url() + "hybird/h5other/pay-bank-support-v2"
            RouterHelper.openBrowser(this@CashAccountAddBankCardActivity, url)
        }
        binding!!.nextText.setOnClickListener(ViewClickListener(this, 1))
        // Registered here because AndroidX requires it before the activity is STARTED; the
        // callback is cast to the type the launcher expects.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AutoFollowSwitchResultCallback(this) as ActivityResultCallback<ActivityResult>
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                // Only an EditText whose grandparent is a DuInputView is handled; focus on any
                // other field is left alone.
                val vp = v.getParent().getParent()
                if (vp is DuInputView) {
                    val outRect = Rect()
                    (v.getParent() as ViewGroup).getGlobalVisibleRect(outRect)
                    // The bounds are those of the EditText's direct parent, so a touch anywhere
                    // inside that container, not only on the text itself, keeps the focus.
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        v.clearFocus()
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
        }
        // Super is always called, so the touch still reaches its target after focus has been
        // cleared.
        return super.dispatchTouchEvent(ev)
    }

    // Lifecycle calls go through the weaver so that their duration is recorded
    override fun onCreate(savedInstanceState: Bundle?) {
        `CashAccountAddBankCardActivity$_boostWeave`.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        `CashAccountAddBankCardActivity$_boostWeave`.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        `CashAccountAddBankCardActivity$_boostWeave`.ActivityMethodWeaver_onStart(this)
    }

    fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun callSuperOnStart() {
        super.onStart()
    }

    fun callSuperOnResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * 校验银行卡号是否合法
         */
        @JvmStatic
        fun isValidBankCardNumber(bankCardNo: String?): Boolean {
            if (bankCardNo.isNullOrEmpty()) {
                return false
            }
            val length = bankCardNo.length
            // Only the character count is checked: 15 to 19 characters pass, so length 16 gives
            // true and 20 gives false; null or empty gives false above, and characters are not
            // checked to be digits.
            return 15 <= length && length < 20
        }
    }
}
