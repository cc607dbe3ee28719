package com.torveria.duapp.modules.du_mall_account.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.AuthTask
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.FontEditText
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutActivityVerifyTransSmsBinding
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutMallAccountTopHitBinding
import com.torveria.duapp.modules.du_mall_account.model.MaAliPayAuthResult
import com.torveria.duapp.modules.du_mall_account.model.MallAccountCashAccountType
import com.torveria.duapp.modules.du_mall_account.util.AlipayBindTracker
import com.torveria.duapp.modules.du_mall_account.viewmodel.VerifyTransAndSmsViewModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import app.account2.MallAccountFacade
import app.log2.AppLogger
import app.auth.IpValidator
import app.router.ServiceLocator
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 短信交易密码验证界面
 */
@Route(path = "/account/VerifyTransAndSmsActivity")
class VerifyTransAndSmsActivity : BaseLeftBackActivity() {

    private val viewModel by viewModels<VerifyTransAndSmsViewModel>()

    @JvmField
    @Autowired
    var cashAccountType = MallAccountCashAccountType.CASH_ACCOUNT_ALI_PAY.type

    @JvmField var userType: String? = null
    var verifyToken: String? = null
    @JvmField var userToken: String? = null

    private var accountId: Long? = null

    lateinit var verifyWayLauncher: ActivityResultLauncher<Intent>

    // 银行卡绑定
    private lateinit var bankCardLauncher: ActivityResultLauncher<Intent>

    lateinit var binding: LayoutActivityVerifyTransSmsBinding

    /**
     * Stored in MMKV, so the value outlives this activity. checkAuthResult sets it to 0 whenever
     * the Alipay SDK returns; onDestroy reports any value above 0 as calls without a callback.
     */
    private var bindAlipayAccountCount by IpValidator.createPreferenceProperty(
        0,
        "mmkv_key_finance_bind_alipay_account_count"
    )


    @SuppressLint("SetTextI18n", "PrivateResource")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        binding.includeHit.hitText.text = getStringRes(R.string.mall_account_please_input_sms)

        binding.tvForgetPwd.setOnClickListener {
        }

        binding.tvNext.setOnClickListener {
            goNext()
        }


        // Both launchers close this screen only on RESULT_OK, so a cancelled child screen leaves
        // the user here to retry. Registration must happen before the activity reaches STARTED, or
        // registerForActivityResult throws.
        verifyWayLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        bankCardLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        // Posted so focus is requested after the field is attached and laid out.
        binding.inputEdit.post {
            binding.inputEdit.requestFocus()
        }

    }

    fun goNext() {
        // A cashAccountType other than Alipay or bank card makes the next button do nothing.
        if (cashAccountType == MallAccountCashAccountType.CASH_ACCOUNT_ALI_PAY.type) {
            // verifyToken and userToken fall back to empty strings. userType is passed as is and
            // may be null.
            MallAccountFacade.getAliPayAuthAccountAfterRisk(
                "0",
                ServiceLocator.getAccountService().getUserId(),
                userType,
                verifyToken ?: "",
                userToken ?: "",
                AliPayAuthCallback2(this, getStringRes(R.string.mall_account_auth_error_msg_1))
            )
        } else if (cashAccountType == MallAccountCashAccountType.CASH_ACCOUNT_BANK_CARD.type) {
            // Only the route's destination class is used. Extras are set directly, and the result
            // returns through bankCardLauncher.
            val routeMeta = RouteBuilder.buildPostcard("/pay/CashAccountAddBankCardActivity")
            val intent = Intent(this, routeMeta.destination)
            intent.putExtra("userType", userType)
            intent.putExtra("userToken", userToken)
            intent.putExtra("verifyToken", verifyToken)
            bankCardLauncher.launch(intent)
        }
    }


    override fun initView2() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override hands off to the woven helper, which times the call and reaches
        // super through the callSuper methods below. Calling super here as well would run it
        // twice.
        VerifyTransAndSmsActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        VerifyTransAndSmsActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        VerifyTransAndSmsActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private wrappers give the companion object a way to reach the superclass lifecycle methods.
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

    override fun onDestroy() {
        super.onDestroy()
        // Read once so the log line and the report carry the same value.
        val count = bindAlipayAccountCount
        AppLogger.tag("bind_alipay_account_count").i(String.format("绑定支付宝收款账户无回调次数-> %d", count))
        // Zero is not reported, so the event fires only while the count is above 0.
        if (count > 0) {
            BM.mall()
                .report("finance_bind_alipay_account_no_callback_count", mapOf("Int1" to "$count"))
        }
    }

    /**
     * Runs the Alipay SDK authorization with [authInfo] off the main thread and handles its result.
     */
    fun authAliPay(authInfo: String) {
        lifecycleScope.launch {
            // authV2 waits for the Alipay flow to finish, so it runs on the IO dispatcher. If
            // lifecycleScope is cancelled first, checkAuthResult is not reached.
            val result = withContext(Dispatchers.IO) {
                AuthTask(this@VerifyTransAndSmsActivity).authV2(authInfo, true)
            }
            // A null SDK result becomes an empty map, so checkAuthResult still runs and the
            // tracking call gets null status and memo.
            checkAuthResult(result ?: emptyMap())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun checkAuthResult(authResultMap: Map<String, String>) {
        AlipayBindTracker.trackBindAlipay(
            2, "checkAuthResult", null,
            authResultMap.toString(),
            authResultMap["resultStatus"], authResultMap["memo"]
        )

        // Reset before the result is parsed, so any SDK return, success or failure, clears the
        // count that onDestroy reports.
        bindAlipayAccountCount = 0
        AppLogger.tag("bind_alipay_account_count")
            .i(bindAlipayAccountCount.toString())

        val authResult = MaAliPayAuthResult(authResultMap, true)
        var resultStatus = authResult.resultStatus
        AlipayBindTracker.trackBindAlipay(
            16, "aliPaySdkCallback", resultStatus,
            authResult.toSafeString(),
            authResult.memo.toSafeString(),
            null
        )

        // 授权成功时
        if (TextUtils.equals(resultStatus, "9000")
            && TextUtils.equals(authResult.resultCode, "200")
        ) {
            // 确认授权,绑定支付宝
            accountId?.let {
                // Runs only when accountId is set. With a null accountId, a successful
                // authorization sends no confirm request and shows no toast.
                AlipayBindTracker.trackBindAlipay(
                    16,
                    "confirmAuthAccount",
                    "request",
                    authResult.authCode,
                    it.toSafeString(),
                    null
                )

                MallAccountFacade.confirmAliPayAuthAccount(
                    authResult.authCode.orEmpty(), it, false,
                    AliPayAuthCallback(
                        this@VerifyTransAndSmsActivity,
                        it,
                        authResult,
                        getStringRes(R.string.mall_account_auth_error_msg_1)
                    ).withoutToast()
                )
            }
        } else {
            // 其他情况
            ToastUtils.showToast(getStringRes(R.string.mall_account_unauth))
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The view is never attached to container here; the attachToRoot argument is ignored.
        val root = inflater.inflate(R.layout.layout_activity_verify_trans_sms, container, false)
        // missingId always holds the view being looked up, so the exception names the first
        // required view absent from the layout.
        var missingId = R.id.etTransPsd
        val etTransPsd = ViewBindings.findChildViewById<FontEditText>(root, R.id.etTransPsd)
        if (etTransPsd != null) {
            missingId = R.id.include
            val include = ViewBindings.findChildViewById<View>(root, R.id.include)
            if (include != null) {
                missingId = R.id.includeHit
                val includeHitView = ViewBindings.findChildViewById<View>(root, R.id.includeHit)
                if (includeHitView != null) {
                    val includeHit = LayoutMallAccountTopHitBinding.bind(includeHitView)
                    missingId = R.id.tvForgetPwd
                    val tvForgetPwd = ViewBindings.findChildViewById<TextView>(root, R.id.tvForgetPwd)
                    if (tvForgetPwd != null) {
                        missingId = R.id.tvNext
                        val tvNext = ViewBindings.findChildViewById<TextView>(root, R.id.tvNext)
                        if (tvNext != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                binding = LayoutActivityVerifyTransSmsBinding(
                                    root as ConstraintLayout, etTransPsd,
                                    include, includeHit, tvForgetPwd, tvNext, tvTitle
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        // Lets the woven lifecycle hooks reach the original super implementations.
        @JvmStatic
        fun callSuperOnCreate(activity: VerifyTransAndSmsActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: VerifyTransAndSmsActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: VerifyTransAndSmsActivity) {
            activity.superOnResume()
        }
    }


}
