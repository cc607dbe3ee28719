/*
 * Shows the merchant's Alipay account status screen. initView asks PayMerchantRequest for the
 * status, keeps the model in alipayStatus, and fills the account, review text, merchant code and
 * logout rows from it. That stored model drives the other paths: onActivityResult uses its status
 * to choose the next screen, and onBackPressed returns its account to the caller. Each
 * EventMessage delivered on the main thread reloads everything through initView. onCreate, onStart
 * and onResume pass through AlipayAccountActivityBoostWeaver, which calls back into the private
 * super-calls through the companion's dispatch methods.
 */
package com.torveria.duapp.modules.tcc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.favorite.event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.TccAlipayStatus
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.tcc.databinding.ActivityAlipayAccountBinding
import com.torveria.duapp.modules.tcc.model.AlipayStatusModel
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(extPath = ["/pay/merchant/TccAlipayAccountInfoActivity", "/tcc/TccAlipayAccountInfoActivity"])
class AlipayAccountActivity : BaseLeftBackActivity() {

    /**
     * Assigned in createViewBinding. initData and initView read it, so createViewBinding must run
     * before them or the lateinit access throws.
     */
    lateinit var binding: ActivityAlipayAccountBinding

    /**
     * Null until the first successful status query, and replaced by each later one. Until it is
     * set, both the result handling and the back result see no data.
     */
    @JvmField
    var alipayStatus: AlipayStatusModel? = null

    // Lifecycle calls are routed through the weaver so their duration can be reported
    override fun onCreate(savedInstanceState: Bundle?) {
        AlipayAccountActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        AlipayAccountActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AlipayAccountActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Kotlin allows super calls only inside the class, so these private bridges are how the weaver
     * reaches the superclass lifecycle. It calls them through the companion's dispatch methods.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request code 100 is acted on. Any other pair does nothing beyond
        // the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // If no status has loaded yet, this evaluates to null, matches no branch, and no
            // screen opens.
            when(alipayStatus?.status) {
                //认证失败，审核中
                TccAlipayStatus.REJECTED.type, TccAlipayStatus.AUDITING.type -> {
                    ARouter.getInstance().build("/tcc/AlipayApplyResultActivity")
                        .withBoolean("isChange", true)
                        .navigation(this)
                }
                // For a finished application, the aggregate apply flow opens for the Alipay type
                // in modify mode instead of the result screen.
                TccAlipayStatus.FINISH.type -> {
                    MallRouteNavigator.openTccAggregateApply(this, TccAggregateApplyType.ALIPAY.applyType, isApplyModify = true)
                }
            }
        }
    }

    override fun onBackPressed() {
        // The extra is always present. It falls back to an empty string when the model, the
        // applied response or the account is missing.
        val intent = Intent().apply {
            putExtra("ALI_PAY_TCC_ACCOUNT", alipayStatus?.appliedResponse?.alipayAccount ?: "")
        }
        // setResult comes before super.onBackPressed, so the result is already in place if the
        // back handling finishes the activity.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage?) {
        // The message content is ignored. Any event triggers a full re-query and redraw.
        initView()
    }

    override fun initView() {
        // Views and alipayStatus change only inside onSuccess. A null body leaves the previous
        // values on screen.
        PayMerchantRequest.queryAlipayStatus(object : ToastErrorCallback<AlipayStatusModel>(this) {
            override fun onSuccess(data: AlipayStatusModel?) {
                data?.let { statusModel ->
                    alipayStatus = statusModel
                    // The string resource text is prefixed to the account, which falls back to
                    // empty when absent.
                    binding.tvAccount.text = "${getStringRes(2131756911)}${statusModel.appliedResponse?.alipayAccount ?: ""}"
                    binding.tvStatus.text = statusModel.reviewDesc ?: ""
                    // The review text row is hidden only for the FINISH status and shown for every
                    // other status.
                    binding.tvStatus.visibility = if (statusModel.status == TccAlipayStatus.FINISH.type) View.GONE else View.VISIBLE
                    binding.layoutMerchantCode.visibility = if (statusModel.subMchId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvMerchantCodeValue.text = statusModel.subMchId ?: ""
                    // The row needs both non-empty copy and logoutStatus exactly 50. For example,
                    // logoutStatus 40 with text present still hides it.
                    binding.layoutLogout.visibility = if (statusModel.logoutCopyDisplay.isNullOrEmpty() || statusModel.logoutStatus != 50) View.GONE else View.VISIBLE
                    binding.tvLogout.text = statusModel.logoutCopyDisplay ?: ""
                }
            }
        })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The binding is inflated without attaching to parent, whatever attachToParent says, and
        // is kept in the field for later view access.
        binding = ActivityAlipayAccountBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.llChange.setOnClickListener(AlipayAccountVerifyClickListener(this))
        binding.llReplaceRecord.setOnClickListener(AlipayAccountReplaceRecordClickListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * These are static entry points so the weaver object can invoke the private super bridges
         * on a given activity.
         */
        @JvmStatic
        fun dispatchSuperOnCreate(activity: AlipayAccountActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun dispatchSuperOnStart(activity: AlipayAccountActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun dispatchSuperOnResume(activity: AlipayAccountActivity) {
            activity.superOnResume()
        }
    }
}
