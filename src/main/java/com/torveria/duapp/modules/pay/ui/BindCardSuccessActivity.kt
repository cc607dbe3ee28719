/*
 * Shows the page that follows a successful bank card binding and, when the intent reports no trade
 * password yet, offers a shortcut to set one. The ifExistTradePassword flag, taken from the
 * intent, decides both whether that prompt is shown in initData and whether back press is held by
 * a leave confirmation dialog. createViewBinding stores the binding that initData later
 * dereferences, so it has to run first. Lifecycle entry points hand off to the companion weave
 * class, which times the base calls through the public callSuper methods.
 */
package com.torveria.duapp.modules.pay.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.manager.LeaveConfirmListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.seller_rn.ActionClickListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityBankCardSuccessBinding
import kotlin.jvm.JvmField

/**
 * 绑定银行卡成功页
 * des:添加银行卡成功页
 */
@Route(path = "/pay/BindCardSuccessActivity")
class BindCardSuccessActivity : BaseLeftBackActivity() {
    /**
     * 是否已设置交易密码
     */
    @Autowired
    @JvmField
    var ifExistTradePassword = false
    /**
     * Null until createViewBinding runs; later code dereferences it with !!, which throws if that
     * order is broken.
     */
    var binding: ActivityBankCardSuccessBinding? = null
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return ActivityBankCardSuccessBinding.inflate(
            inflater,
            container,
            false
        ).let { binding = it;binding }!!

    }

    override fun initView2() {}


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setSupportActionBar(toolbar)
        toolbar!!.setNavigationIcon(R.mipmap.ic_pay_close)
        // AndroidX throws if a launcher is registered after the activity is STARTED, so this must
        // stay in setup code that runs before that point.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BindCardSuccessResultCallback(this)
        )
        // With a trade password already set, the group keeps the visibility from the layout and no
        // click listener is attached.
        if (!ifExistTradePassword) {
            binding!!.groupSetTransactionPassword.visibility = View.VISIBLE
            binding!!.tvSetTransactionPassword.setOnClickListener(
                ActionClickListener(
                    this,
                    1
                )
            )
        }
    }

    override fun onBackPressed() {
        // Returning without calling super keeps the page open while the dialog shows; what happens
        // on confirm is left to LeaveConfirmListener.
        if (!ifExistTradePassword) {
            CommonDialogs.showDialog(
                this,
                getStringRes(R.string.du_pay_auto_gen_164),
                getStringRes(R.string.du_pay_auto_gen_41),
                2,
                getStringRes(R.string.du_pay_auto_gen_165),
                "",
                3,
                true,
                LeaveConfirmListener(this),
                null
            )
            return
        }
        super.onBackPressed()
    }

    // Lifecycle calls go through the weaver so that their duration is recorded
    override fun onCreate(savedInstanceState: Bundle?) {
        `BindCardSuccessActivity$_boostWeave`.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        `BindCardSuccessActivity$_boostWeave`.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        `BindCardSuccessActivity$_boostWeave`.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Public bridges let the weave class run the base implementations, which a static method on
     * another class cannot reach through super.
     */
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
    }


}
