/*
 * Floating screen that re-signs a bank card by SMS code. It loads the card's details, sends a code
 * to the entered phone, then confirms the typed code and returns the card token to the caller.
 * initView queries the card info, and initData wires the code input and the submit button.
 * bindCardSendSms stores a fresh requestNo, and the later confirmSms call reuses it. Lifecycle
 * calls pass through TransResignCardActivityBoostWeaver, which reaches super through the companion
 * bridges.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.view.CountdownUpdateListener
import com.torveria.duapp.libs.du_finance_widgets.view.ResendAnimatorListener
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRebankCradBinding
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.model.QueryBankCardInfoModel
import app.applystatus.RepaySignFacade
import app.resource.ResourceStrings

import java.util.UUID

/**
 * ARouter opens this activity for this path, and the navigation extras fill the Autowired fields
 * with matching names.
 */
@Route(path = "/financial_stage/TransResignCardActivity")
class TransResignCardActivity: BaseCoreFloatingActivity(){
    lateinit var binding: ActivityFsRebankCradBinding

    @Autowired(name = "cardId")
    @JvmField
    var cardId:String? = null

    @Autowired(name = "orderId")
    @JvmField
    var orderId:String? = null

    @Autowired(name = "cardType")
    @JvmField
    var cardType:String? = null

    @Autowired(name = "channelCode")
    @JvmField
    var channelCode:String? = null

    @Autowired(name = "source")
    @JvmField
    var source:String? = null

    @Autowired(name = "secondSource")
    @JvmField
    var secondSource:String? = null

    @Autowired(name = "cardSignType")
    @JvmField
    var cardSignType:String? = null

    @Autowired(name = "bankRouteBusinessScene")
    @JvmField
    var bankRouteBusinessScene:String? = null

    /**
     * Unlike the other route fields this one has a default, which is kept when the caller passes
     * no businessCode extra.
     */
    @Autowired(name = "businessCode")
    @JvmField
    var businessCode:String? = "FINANCIAL_REPAYMENTS"

    /**
     * Nothing in this class assigns it. While it is null, bindCardSendSms sends null card numbers
     * and no encrypted phone.
     */
    var bankCardInfo : QueryBankCardInfoModel? = null

    /**
     * Built once on first access, so every createFloatingHelper call returns the same helper.
     */
    private val floatingHelper by lazy {
        FinanceFloatingHelper.create(this) { FloatingRatioHeightContainer(this, 0.68f, false) }
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> {
        return floatingHelper
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is ignored and the binding is always inflated unattached. It is stored
        // for updateSubmitButton and the click handlers to read.
        binding = ActivityFsRebankCradBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // cardId "0", "-1" or null becomes an empty id, and any other value, e.g. "15", is passed
        // unchanged.
        val realCardId = if(cardId == "0" || cardId == "-1") "" else cardId?:""
        RepaySignFacade.queryCreditCardInfo(realCardId,channelCode, BankCardInfoCallback(this))
    }


    override fun initData(intent: Bundle?) {
        // Submit starts disabled, and updateSubmitButton is what enables it again.
        binding.tvSubmit.isEnabled = false
        binding.fvcView.setFinanceVerCodeItemViewListener(TransResignCardConfirmListener(this))
        binding.fvcView.getEtVerCode().addTextChangedListener(TransResignCardTextWatcher(this))
        binding.tvSubmit.setOnClickListener(object : View.OnClickListener {
            // Per-listener time of the last accepted click, on the elapsedRealtime clock.
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // ignore repeated clicks within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    // A dropped click is still tracked. Clicks at t, t+400 and t+600 ms give two
                    // submits, because t+600 is measured from t.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The phone is checked before the code, so with both empty only the phone toast
                // shows. confirmSms runs only when both are filled.
                if (TextUtils.isEmpty(binding.duInputViewPhone.content)){
                    ToastUtils.show(ResourceStrings.getString(2131755440))
                }
                else if (TextUtils.isEmpty(binding.fvcView.getVerCode())){
                    ToastUtils.show(ResourceStrings.getString(2131755441))
                }
                else{
                    // Each submit uses a new 32-character id (a UUID without its four dashes)
                    // together with the requestNo of the latest SMS send.
                    RepaySignFacade.confirmSms(UUID.randomUUID().toString().replace("-",""),
                        requestNo,binding.fvcView.getVerCode(),orderId,"0", LoadingCallback(this@TransResignCardActivity,false,"bindCardSndCode",{
                            val data = Intent()
                            val bankCardToken = it?.bankCardToken
                            val bankCardID = it?.bindCard?.signRelateInfoId;
                            data.putExtra("bankCardToken",bankCardToken)
                            data.putExtra("bankCardID",bankCardID)
                            // The caller gets RESULT_OK with bankCardToken and bankCardID (the
                            // bind card's signRelateInfoId). Both are null when the result is
                            // null.
                            setResult(RESULT_OK,data)
                            // The AOP hook is given a fixed class and method name before finish
                            // closes the screen.
                            ActivityAop.onPreFinish(this@TransResignCardActivity,
                                "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransResignCardActivity\$verifyBankCardCode\$1",
                                "invoke")
                            finish()
                        }, null, null, ResourceStrings.getString(2131755516)))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * Id of the latest send-code request. Each bindCardSendSms call replaces it, and the submit
     * handler's confirmSms reads it.
     */
    var requestNo = ""

    /** Submit is enabled while both the verification code and the phone are filled in. */
    fun updateSubmitButton() {
        binding.tvSubmit.isEnabled = !TextUtils.isEmpty(binding.fvcView.getVerCode()) &&
            !TextUtils.isEmpty(binding.duInputViewPhone.getContent())
    }

    fun bindCardSendSms(){
        val uuid = UUID.randomUUID().toString().replace("-","")
        requestNo = uuid
        val bankCardID = bankCardInfo?.cardNo
        val signCardID = bankCardInfo?.encryptCardNo
        val duInputViewPhone = binding.duInputViewPhone.contentWithoutSpace
        val inputPhone = duInputViewPhone
        // The encrypted phone is sent only when the typed number, spaces stripped, equals the
        // card's phoneNo exactly. Any edit, or missing card info, sends null.
        val bankPhone = if (inputPhone == bankCardInfo?.phoneNo){
            bankCardInfo?.encryptPhoneNo
        } else {
            null
        }

        // bindSource is "finance" when source equals SOURCE_FINANCE_STAGE or SOURCE_FINANCE_LOAN,
        // and "payment" otherwise, including a null source. Null sources are sent as empty
        // strings.
        val feSdkExt = JSON.toJSONString(
            mapOf(
                "bindSource" to if (TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_STAGE.source) || TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_LOAN.source)) "finance" else "payment",
                "primarySource" to (source?:""),
                "secondSource" to (secondSource?:"")
            )
        )
        // On success the callback starts the resend countdown and moves focus and the keyboard to
        // the code field.
        RepaySignFacade.bindCardSndCode(
            uuid,cardType,businessCode,bankRouteBusinessScene,channelCode,cardSignType,bankCardID,
            signCardID,duInputViewPhone,bankPhone,"0",feSdkExt,
            LoadingCallback(this,false, "bindCardSndCode",{
            val verCodeView = binding.fvcView
            verCodeView.measureSendWidth("重新发送60s")
            // disable the send button and run the 60 s resend countdown
            val countDownBinding = verCodeView.binding
            countDownBinding.tvCountDown.setTextColor(Color.parseColor("#FFC7C7D7"))
            val sendCodeView = countDownBinding.tvCountDown
            // The send button is greyed and disabled here, and nothing in this method enables it
            // again.
            sendCodeView.isClickable = false
            sendCodeView.isEnabled = false
            // The animator is built once per code view and restarted on later sends, so its
            // listeners are added only once.
            if (verCodeView.countDownAnimator == null) {
                // Counts 60 down to 0 linearly over 60000 ms, one step per second; for example, 30
                // s in, the value is 30.
                val animator = ValueAnimator.ofInt(60, 0)
                verCodeView.countDownAnimator = animator
                animator?.duration = 60000L
                verCodeView.countDownAnimator?.interpolator = LinearInterpolator()
                verCodeView.countDownAnimator?.addUpdateListener(CountdownUpdateListener(verCodeView))
                verCodeView.countDownAnimator?.addListener(ResendAnimatorListener(verCodeView))
            }
            verCodeView.countDownAnimator?.start()
            // Focus moves to the code field, then the input method is asked to show the keyboard
            // for it and toggled with SHOW_FORCED.
            binding.fvcView.getEtVerCode().requestFocus()
            binding.fvcView.getEtVerCode()?.let {
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }
        }, null, null, ResourceStrings.getString(2131755516)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This method does not call super itself. The weaver must reach super.onCreate through
        // callSuperOnCreate, as Android requires of every activity.
        TransResignCardActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        TransResignCardActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        TransResignCardActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    // Framework lifecycle calls, invoked by the boost weaver around its timing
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
     * Static bridges that let the weaver call the private super methods from outside the class.
     */
    companion object {
        @JvmStatic
        fun callSuperOnCreate(activity: TransResignCardActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: TransResignCardActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: TransResignCardActivity) {
            activity.superOnResume()
        }
    }
}
