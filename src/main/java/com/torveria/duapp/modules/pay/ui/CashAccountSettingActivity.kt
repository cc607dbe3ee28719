/*
 * Shows the user's bound withdrawal account and lets them close the screen with an unbind result.
 * initView asks CashierPayFacade.queryAccountDetail for the account and writes either the Alipay
 * account or the bank name plus the last four card digits into tvAccount. The loaded model is kept
 * in accountDetail, and finishWithUnbindResult reads it to pick the accountType it returns.
 * onCreate, onStart and onResume go through CashAccountSettingActivity_boostWeave, which calls
 * back into the companion helpers that run the base lifecycle methods.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityCashAccountSettingBinding
import com.torveria.duapp.modules.pay.model.AccountDetailModel
import com.torveria.duapp.modules.pay.model.PayCashAccountType

/**
 * 提现账户管理
 */
@Route(path = "/pay/CashAccountSettingActivity")
class CashAccountSettingActivity : BaseLeftBackActivity() {

    /**
     * Set only by a successful query that returns non-null data; while it is null, the unbind
     * click shows the toast but neither sets a result nor finishes.
     */
    private var accountDetail: AccountDetailModel? = null

    /**
     * Assigned in createViewBinding; initData and the query callback both read it, so it must be
     * assigned before they run.
     */
    lateinit var binding: ActivityCashAccountSettingBinding

    companion object {
        const val DEFAULT_ACCOUNT_TYPE = 0

        /** Entry points used by the woven lifecycle hooks to reach the base implementations. */
        @JvmStatic
        fun callSuperOnCreate(activity: CashAccountSettingActivity, savedInstanceState: Bundle?) {
            // The companion can call its outer class's private superOnX helpers, so these public
            // static functions are the only route the weave class has to the base lifecycle code.
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: CashAccountSettingActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: CashAccountSettingActivity) {
            activity.superOnResume()
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflated with attachToParent false, whatever flag the caller passes.
        binding = ActivityCashAccountSettingBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.tvUnbind.setOnClickListener {
            finishWithUnbindResult()
        }
    }

    override fun onLeaveForeground() {
        // Runs the account query again through initView, so tvAccount shows the latest data.
        initView()
    }

    override fun initView() {
        CashierPayFacade.queryAccountDetail(object :
            LoadingRequestCallback<AccountDetailModel?>(this) {
            override fun onSuccess(data: AccountDetailModel?) {
                super.onSuccess(data)
                if (data != null) {
                    accountDetail = data
                    // Alipay is checked first, so it wins if both flags are set; if neither is
                    // set, tvAccount keeps its earlier text.
                    if (data.isBindAliPayAccount) {
                        binding.tvAccount.text =
                            String.format("支付宝账号 %s", data.aliPayAccount)
                    } else if (data.isBindBankAccount) {
                        // For bankName "X Bank" and cardNo "6222001234" this gives "X Bank (1234)
                        // ", with a trailing space; a card number shorter than four characters is
                        // shown whole.
                        binding.tvAccount.text = String.format(
                            "%s (%s) ",
                            data.bankAccountInfo?.bankName.orEmpty(),
                            data.bankAccountInfo?.cardNo.orEmpty().takeLast(4)
                        )
                    }
                }
            }
        })
    }


    fun finishWithUnbindResult() {
        ToastUtils.showToast(R.string.du_pay_auto_gen_117.getStringRes())
        val intent = Intent()
        accountDetail?.let {
            // Any account without the Alipay flag is reported as a bank card, even one with
            // neither flag set.
            intent.putExtra(
                "accountType",
                if (it.isBindAliPayAccount) PayCashAccountType.PAY_CASH_ACCOUNT_ALI_PAY.type else PayCashAccountType.PAY_CASH_ACCOUNT_BANK_CARD.type
            )
            setResult(Activity.RESULT_OK, intent)
            // Called before finish() so the lifecycle hook sees the finish together with this
            // class name and the "onUnbindSuccess" tag.
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity",
                "onUnbindSuccess"
            )
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave runs super.onCreate through callSuperOnCreate; if that chain is broken,
        // Android throws because super.onCreate was never called.
        CashAccountSettingActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        CashAccountSettingActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        CashAccountSettingActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }
}
