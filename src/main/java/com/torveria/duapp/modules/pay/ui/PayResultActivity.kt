/*
 * Shows one result screen for payment, withdrawal, certification, phone-binding and recharge
 * flows, picked by a SuccessFloorPage passed in the intent as "floorPage". ARouter fills
 * accountType and msg, and createViewBinding stores the inflated binding. initView then reads
 * floorPage, wires the three buttons and sets the title, message, status icon and description for
 * the matching case. Some cases also request a promotional banner through PayApiRequests, and the
 * Pay case prompts about system notifications when they seem off. onCreate, onStart and onResume
 * go through PayResultActivityBoostWeaver, which times them and reaches the base class through the
 * companion's callSuper bridges.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.danikula.videocache.PaymentPushDialogListener
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.paging.PayResultListener
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityPayResultBinding
import com.torveria.duapp.modules.pay.util.PayBannerShowHelper
import com.torveria.duapp.modules.pay.util.PayBannerShowHelper.BannerSceneType
import com.torveria.duapp.modules.pay.util.PaySuccessBannerCallback
import com.torveria.model.SuccessFloorPage
import com.torveria.model.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import com.youth.banner.Banner
import legacy.VersionBaseReporter
import java.util.HashMap

/**
 * Registered under this path so ARouter can open the screen by path; the Autowired fields below
 * are filled from the same intent's extras.
 */
@Route(path = "/pay/PayResultPage")
class PayResultActivity : BaseActivity() {

    /**
     * Read only in the CashExtractApplying case and compared with "CASH_ACCOUNT"; null or any
     * other value shows a string resource instead of msg.
     */
    @JvmField
    @Autowired
    var accountType: String? = null

    /**
     * Shown as the description only when accountType is "CASH_ACCOUNT" in the CashExtractApplying
     * case; if it is null there, the description is empty.
     */
    @JvmField
    @Autowired
    var msg: String? = null

    /**
     * Looked up by id in initView and used through safe calls, so if the view is absent its text
     * and focus settings are skipped.
     */
    var btnSure: TextView? = null
    var tvTitle: TextView? = null
    /**
     * Null when the "floorPage" extra is missing or of another type. Then no when case matches,
     * only the cancel-hide and sure-button text apply, and the order and mall buttons do nothing.
     */
    var floorPage: SuccessFloorPage? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Static bridges that let PayResultActivityBoostWeaver reach the private superOnCreate,
         * superOnStart and superOnResume, which run the BaseActivity implementations.
         */
        @JvmStatic
        fun callSuperOnCreate(activity: PayResultActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: PayResultActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: PayResultActivity) {
            activity.superOnResume()
        }
    }

    override fun initView2() {
    }

    /**
     * Requests banner ads for the scene's type code and hands the reply to a
     * PaySuccessBannerCallback bound to the layout's banner view, with toasts off. The !! throws
     * if the layout has no R.id.banner view.
     */
    fun showPaySuccessBanner(type: BannerSceneType) {
        val helper = PayBannerShowHelper(type)
        val banner = findViewById<Banner<*, *>>(R.id.banner)!!
        PayApiRequests.getPaySuccessBannerAdv(type.type,
            PaySuccessBannerCallback(helper, banner, banner.context)
                .withoutToast())
    }


    /**
     * Set in createViewBinding; initView dereferences it with !!, so createViewBinding must run
     * before initView.
     */
    var binding: ActivityPayResultBinding? = null
    override fun initView(savedInstanceState: Bundle?) {
        // as? gives null for a missing or wrongly typed extra instead of throwing.
        floorPage = intent.getSerializableExtra("floorPage") as? SuccessFloorPage
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        findViewById<View>(R.id.btn_cancel)!!.visibility = View.INVISIBLE
        btnSure = findViewById(R.id.btn_sure)
        tvTitle = findViewById(R.id.tv_title)
        // For BindPhone and RealNameCertification a sticky event is posted first, so a subscriber
        // that registers later still receives it. In every case the tap then closes the screen.
        btnSure?.setDefaultClickListener {
            if (floorPage == SuccessFloorPage.BindPhone || floorPage == SuccessFloorPage.RealNameCertification) {
                EventBus.getDefault().postSticky(MessageEvent("MSG_LIVE_CERTIFICATION"))
            }
            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.pay.ui.PayResultActivity\$initView\$1", "invoke")
            finish()
        }
        // Only the Pay case makes this button and tvMall visible, and each listener also checks
        // floorPage, so taps in other cases do nothing.
        binding!!.tvViewOrder.setDefaultClickListener {
            if (floorPage == SuccessFloorPage.Pay) {
                VersionBaseReporter.onEvent("new_paymentSuccess", "viewOrder")
                ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.pay.ui.PayResultActivity\$initView\$2", "invoke")
                finish()
            }
        }
        binding!!.tvMall.setDefaultClickListener {
            if (floorPage == SuccessFloorPage.Pay) {
                // Opens the home page with "home" set to "mall", then logs the event and closes
                // this screen.
                ARouter.getInstance().build("/home/HomePage").withString("home", "mall")
                    .navigation(this)
                VersionBaseReporter.onEvent("new_paymentSuccess", "continueBrowsing")
                ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.pay.ui.PayResultActivity\$initView\$3", "invoke")
                finish()
            }
        }
        // The same confirm text is used for every case; only the message, title and description
        // differ below.
        btnSure?.text = getStringRes(R.string.du_pay_auto_gen_145)
        // Each case sets the message and title, and most also show a description line. Example:
        // CashExtractWechat shows the shared withdrawal message and title, a WeChat-specific
        // description, and loads the WX withdraw-success banner.
        when (floorPage) {
            SuccessFloorPage.RealNameCertification -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_148)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_149)
            }
            SuccessFloorPage.BindPhone -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_146)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_147)
            }
            SuccessFloorPage.MerchantCertification -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_150)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_151)
                binding!!.tvVerifyDesc.visibility = View.VISIBLE
                binding!!.tvVerifyDesc.text = getStringRes(R.string.du_pay_auto_gen_152)
            }
            SuccessFloorPage.CashExtract -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_153)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_154)
                btnSure?.isFocusable = false
                binding!!.tvVerifyDesc.visibility = View.VISIBLE
                // Hard-coded text, not a string resource as in the other cases.
                binding!!.tvVerifyDesc.text = "提现后，预计2小时内到账"
                showPaySuccessBanner(BannerSceneType.TYPE_SELLER_ALI_WITHDRAW_SUCCESS)
            }
            SuccessFloorPage.CashExtractBankCard -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_153)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_154)
                btnSure?.isFocusable = false
                binding!!.tvVerifyDesc.visibility = View.VISIBLE
                binding!!.tvVerifyDesc.text = getStringRes(R.string.du_pay_auto_gen_155)
                showPaySuccessBanner(BannerSceneType.TYPE_SELLER_ALI_WITHDRAW_SUCCESS)
            }
            SuccessFloorPage.CashExtractApplying -> {
                // Only this case swaps the status icon, to the applying image, and it loads no
                // banner.
                binding!!.ivStatus.setImageResource(R.mipmap.ic_pay_applying)
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_159)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_154)
                btnSure?.isFocusable = false
                binding!!.tvVerifyDesc.visibility = View.VISIBLE
                // Example: accountType "CASH_ACCOUNT" shows msg; any other value, or null, shows
                // du_pay_auto_gen_160.
                binding!!.tvVerifyDesc.text = if (accountType == "CASH_ACCOUNT") msg else getStringRes(
                    R.string.du_pay_auto_gen_160
                )
            }
            SuccessFloorPage.CashExtractWechat -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_153)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_154)
                btnSure?.isFocusable = false
                binding!!.tvVerifyDesc.visibility = View.VISIBLE
                binding!!.tvVerifyDesc.text = getStringRes(R.string.du_pay_auto_gen_158)
                showPaySuccessBanner(BannerSceneType.TYPE_SELLER_WX_WITHDRAW_SUCCESS)
            }
            SuccessFloorPage.CashExtractJZB -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_153)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_154)
                btnSure?.isFocusable = false
                binding!!.tvVerifyDesc.visibility = View.VISIBLE
                // Hard-coded description, and unlike the other withdrawal cases no banner is
                // loaded.
                binding!!.tvVerifyDesc.text = "提现到银行卡的资金，将于1个工作日内到账"
            }
            SuccessFloorPage.MerchantRecharge, SuccessFloorPage.MerchantOpenRecharge -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_89)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_156)
                binding!!.tvVerifyDesc.visibility = View.VISIBLE
                binding!!.tvVerifyDesc.text = getStringRes(R.string.du_pay_auto_gen_157)
                // Both recharge cases share their text, but MerchantRecharge loads
                // TYPE_SELLER_RECHARGE_MARGIN and MerchantOpenRecharge loads
                // TYPE_SELLER_RECHARGE_ENTER_MARGIN.
                showPaySuccessBanner(if (floorPage == SuccessFloorPage.MerchantRecharge) BannerSceneType.TYPE_SELLER_RECHARGE_MARGIN else BannerSceneType.TYPE_SELLER_RECHARGE_ENTER_MARGIN)
            }
            SuccessFloorPage.Pay -> {
                binding!!.tvResultMsg.text = getStringRes(R.string.du_pay_auto_gen_89)
                tvTitle?.text = getStringRes(R.string.du_pay_auto_gen_101)
                binding!!.tvViewOrder.visibility = View.VISIBLE
                binding!!.tvMall.visibility = View.VISIBLE
                // Starts false, so if the check throws, notifications count as disabled and the
                // prompt still shows.
                var isNotificationsEnabled = false
                try {
                    isNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                }catch (e: Throwable) {
                    // The error is reported with its full stack trace under the "c_String1" key
                    // instead of being rethrown.
                    val params: MutableMap<String?, String?> = HashMap()
                    params["c_String1"] = Log.getStackTraceString(e)
                    BM.growth().report("growth_notification_enabled_error", params)
                }
                // Positive answers go to PayResultListener with this activity and negative ones to
                // PaymentPushDialogListener; the dialog is skipped when notifications are on.
                if (!isNotificationsEnabled) {
                    val builder = MaterialDialog.Builder(this)
                    builder.content("开启系统push可及时接收订单状态变更通知")
                    builder.positiveText(getStringRes(R.string.du_pay_auto_gen_161))
                    builder.negativeText(getStringRes(R.string.du_pay_auto_gen_116))
                    builder.onPositive(PayResultListener(this))
                    builder.onNegative(PaymentPushDialogListener())
                    builder.show()
                }
            }
            else -> {}
        }
    }

    /**
     * Always inflates with attachToRoot false, whatever the caller passes, and keeps the result in
     * the field initView reads.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = ActivityPayResultBinding.inflate(inflater,container,false)
        return binding
    }

    /**
     * Hands off to the weaver, which runs the base onCreate between two timestamps and reports the
     * timing.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        PayResultActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        PayResultActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        PayResultActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Reached only through the companion bridges, so the weaver is the only path to the base
     * lifecycle calls.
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
}
