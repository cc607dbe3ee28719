/*
 * Screen for updating a bank card's reserved phone number, or for re-signing when that is allowed.
 * initData reads the card, the re-sign flag and the fund channel code from the intent and wires up
 * the toolbar and submit button. initView asks FinancialStageFacade for certification info for
 * that card and channel and hands the answer to UpdatePhoneCertInfoCallback. The onCreate, onStart
 * and onResume calls are routed through the boostWeave object, which reaches back into the private
 * super methods via the companion. A bind-card success event refreshes the bank card lists and
 * closes the screen with RESULT_OK.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import events.EventDispatcher as EventBus
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.du_mall_account.ui.ForgetPwdClickListener
import com.torveria.duapp.modules.du_mall_common.player.view.ControlClickListener
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsUpdateReservePhoneNumberBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FqgBindCardSuccessEvent
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel
import com.torveria.duapp.modules.financialstagesdk.model.RefreshBankCardListEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateReservePhoneNumberActivity : BaseCoreActivity() {

    /**
     * Assigned in createViewBinding. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsUpdateReservePhoneNumberBinding

    // 银行卡信息
    @JvmField var bankCardInfo: BankCardInfo? = null

    @JvmField var bindCardModel: BindCardModel? = null

    // 是否修改签约
    @JvmField var allowReSign = false

    var fundChannelCode: String? = null

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * The companion can reach the private superOnX methods. This gives the weave object a way
         * to run the base lifecycle code without calling back into the overrides and recursing.
         */
        @JvmStatic
        fun callSuperOnCreate(activity: UpdateReservePhoneNumberActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: UpdateReservePhoneNumberActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: UpdateReservePhoneNumberActivity) {
            activity.superOnResume()
        }
    }

    /**
     * Runs on the main thread. The refresh event is posted before the screen finishes, and
     * ActivityAop is notified before finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FqgBindCardSuccessEvent) {
        EventBus.getInstance().post(RefreshBankCardListEvent())
        setResult(Activity.RESULT_OK)
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity",
            "onBindCardSuccess"
        )
        finish()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // attachToParent is ignored, and the binding is always inflated unattached.
        binding = ActivityFsUpdateReservePhoneNumberBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // Passes bankCardInfo's card id and fundChannelCode, the values initData reads from the
        // intent, as the request parameters.
        FinancialStageFacade.getCertifyInfo(bankCardInfo?.cardId, fundChannelCode, "JRSYSQY", UpdatePhoneCertInfoCallback(this))
    }
    override fun initData(bundle: Bundle?) {
        bankCardInfo = intent.getParcelableExtra("bankCardInfo")
        allowReSign = intent.getBooleanExtra("allowedReSign", false)
        fundChannelCode = intent.getStringExtra("fundChannelCode")
        // The title resource depends on allowReSign: one string when re-signing is allowed,
        // another otherwise.
        binding.toolbar.title = ResourceStrings.getString(if (allowReSign) 2131755458 else 2131757292)
        binding.toolbar.setNavigationOnClickListener(ForgetPwdClickListener(this, 2))
        binding.submitText.setOnClickListener(ControlClickListener(this, 1))
        binding.confirmInput.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    // 生命周期交给 boostWeave 统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        UpdateReservePhoneNumberActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        UpdateReservePhoneNumberActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        UpdateReservePhoneNumberActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * This is private, so only the companion bridge can call it. It runs the real base onCreate.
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

}
