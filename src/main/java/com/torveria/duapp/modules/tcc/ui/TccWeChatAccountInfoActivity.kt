/*
 * Shows the bank card tied to one aggregate apply type (WeChat by default, or JZB) and lets the
 * user change the account, view change records or start a logout. The `applyType` field is filled
 * from the route extras and steers the title, the visible rows and the routing. `initView2` asks
 * the view model to fetch data for that type; it runs on leaving the foreground, on any
 * `EventMessage`, and when a logout status event reports no unbind. Each non-null `moduleData`
 * emission rebinds the whole page and is kept in `bankCardInfo`, which `onActivityResult` and
 * `onBackPressed` read later.
 */
package com.torveria.duapp.modules.tcc.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.PrivacyBrowserClickListener
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.extension.dpToPx
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.utils.HyperlinkSpanUtils
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.WithdrawAccountClickListener
import com.torveria.duapp.modules.tcc.databinding.ActivityTccWeChatAccountInfoBinding
import com.torveria.duapp.modules.tcc.event.WechatLogoutFinishPageEvent
import com.torveria.duapp.modules.tcc.event.WechatLogoutStatusPageEvent
import com.torveria.duapp.modules.tcc.viewmodel.TccAccountInfoViewModel
import app.favorite.event.EventMessage
import app.router.RouterHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(extPath = ["/pay/merchant/TccWeChatAccountInfoActivity", "/tcc/TccWeChatAccountInfoActivity"])
class TccWeChatAccountInfoActivity : BaseLeftBackActivity() {

    /**
     * `initData` observes this view model's `pageResult` and `moduleData`; `initView2` is the only
     * place that asks it to fetch.
     */
    private val viewModel by viewModels<TccAccountInfoViewModel>()

    /**
     * Holds the last non-null config. While it is null, `onBackPressed` returns empty strings and
     * request code 100 falls through to the plain apply branch.
     */
    var bankCardInfo: BankCardInfo? = null

    /**
     * This is set only in `createViewBinding`, so that must run before `initData` touches any
     * view.
     */
    lateinit var binding: ActivityTccWeChatAccountInfoBinding

    /**
     * Defaults to WeChat and is replaced by the intent's "applyType" extra when one is present.
     */
    @JvmField
    @Autowired(name = "applyType")
    var applyType: String = TccAggregateApplyType.WECHAT.applyType

    companion object {
        const val EMPTY_INDEX = 0
    }

    /**
     * Leaving the foreground starts a fresh fetch, so the data is current when the user returns.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    override fun initView2() {
        viewModel.fetchData(applyType)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Only JZB gets the first title; WeChat and any other value get the second.
        setTitle(
            if (applyType == TccAggregateApplyType.JZB.applyType) {
                getStringRes(2131756927)
            } else {
                getStringRes(2131756928)
            }
        )
        binding.clChangeAccount.setOnClickListener(WithdrawAccountClickListener(this, 1))
        binding.clChangeRecord.setOnClickListener(TccWeChatAccountInfoClickListener(this))
        binding.llSignCategory.visibility =
            if (applyType == TccAggregateApplyType.WECHAT.applyType) View.VISIBLE else View.GONE
        binding.labelSignCategory.setOnClickListener(
            PrivacyBrowserClickListener(
                this,
                1
            )
        )
        // Load states go to the base class retry, load-more and `onRefresh2` hooks.
        viewModel.pageResult.observeLoadResult(this, { onRetry() }, { onLoadMore() }, { onRefresh2() })
        viewModel.moduleData.observeSafely(this) { config ->
            config?.let {
                bankCardInfo = config
                binding.tvBankName.text = config.bankName
                binding.tvBankCardType.text = if (config.isCreditCard()) {
                    getStringRes(2131756931)
                } else {
                    getStringRes(2131756930)
                }
                // Only the last four digits are shown, so "6222001234" ends in "1234". A number
                // shorter than four digits is shown whole, and a null number leaves the text null.
                binding.tvBankCardNum.text = config.cardNo?.let { cardNo ->
                    "****    ****    ****    ${cardNo.takeLast(4)}"
                }
                // `parseColor` throws on a missing or malformed color. That is caught here, so the
                // card keeps its previous background.
                try {
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(Color.parseColor(config.startColor), Color.parseColor(config.endColor))
                    )
                    drawable.cornerRadius = dpToPx(4).toFloat()
                    binding.layoutBankCard.background = drawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.imgBankIcon.setUrl(config.iconUrl)
                binding.imgBankWatermark.setUrl(config.watermarkUrl)
                // Logout hides the card and the change-account row only for WeChat, while
                // `layoutLogout` below shows for status 50 with any apply type.
                val isLogout = applyType == TccAggregateApplyType.WECHAT.applyType &&
                        config.logoutStatus == 50
                // `INVISIBLE` keeps the card's space in the layout, so the rows below do not move
                // up.
                binding.groupBankCard.visibility = if (config.dstlType == "DSTL_JZB_UNBINGD" || isLogout) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                // Without a new description, the old one is split into "name（商户号 digits）"
                val (text, num) = if (config.signUpDescNew.isNullOrEmpty()) {
                    val desc = config.signUpDesc.orEmpty().trim()
                    // `matchEntire` must cover the whole description. For example, "Shop
                    // A（商户号123456）" gives the pair ("Shop A", "123456"), and any text that does
                    // not fit the pattern gives two empty strings.
                    val match = Regex("(.+?)[(（]商户号(\\d+)[)）]").matchEntire(desc)
                    if (match == null) Pair("", "") else {
                        Pair(
                            match.groupValues[1].trim(),
                            match.groupValues[2]
                        )
                    }
                } else {
                    Pair(config.signUpDescNew.orEmpty(), config.subMchId.orEmpty())
                }
                binding.tvSignCategory.text = text
                binding.tvMchId.text = num
                // For a type other than WeChat, an empty merchant number falls back to `subMchId`.
                if (applyType != TccAggregateApplyType.WECHAT.applyType && binding.tvMchId.text.isNullOrEmpty()) {
                    binding.tvMchId.text = config.subMchId.orEmpty()
                }
                binding.layoutLogout.visibility =
                    if (config.logoutStatus == 50) View.VISIBLE else View.GONE
                binding.tvLogout.text = config.logoutCopyDisplay.orEmpty()
                binding.clChangeAccount.visibility =
                    if (isLogout) View.GONE else View.VISIBLE
                binding.tvStatus.text = config.statusDesc
                val riskInfo = config.riskInfo
                // The risk row shows only when both the title and the tips are non-empty. Its
                // texts below are still set when it is hidden.
                binding.layoutRiskTips.visibility = if (!riskInfo?.leftTitle.isNullOrEmpty() && !riskInfo?.rightTips.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.lineRiskTips.visibility = if (binding.layoutRiskTips.isVisible) View.VISIBLE else View.GONE
                val rightButton = riskInfo?.rightButton.orEmpty()
                val rightTips = riskInfo?.rightTips.orEmpty()
                // The button text is appended after a space, so tips "Limit reached" and button
                // "View" give "Limit reached View" with the link on "View".
                val tipsStr = rightTips.plus(" ").plus(rightButton)
                binding.tvRisk.text = riskInfo?.leftTitle.orEmpty()
                binding.tvRiskDesc.setClickable(true)
                binding.tvRiskDesc.setHighlightColor(Color.TRANSPARENT)
                binding.tvRiskDesc.setMovementMethod(LinkMovementMethod.getInstance())
                // Each tap opens the `jumpRouter` of the `riskInfo` captured from this emission.
                binding.tvRiskDesc.text = HyperlinkSpanUtils.createLinkSpan(
                    tipsStr,
                    rightButton,
                    Color.parseColor("#01c2c3"),
                    { RouterHelper.openUrlWithBundle(this, riskInfo?.jumpRouter.orEmpty(), null) },
                    8
                )

                val dstInfo = config.dstlInfo
                val dstTip = dstInfo?.rightTips.orEmpty()
                // The tip shows only when `rightTips` is non-empty. It gets a link only when both
                // the button text and the route are present.
                binding.tvDstlInfo.isVisible = dstTip.isNotEmpty()
                if (binding.tvDstlInfo.isVisible) {
                    val dstButton = dstInfo?.rightButton.orEmpty()
                    val dstJumpRoute = dstInfo?.jumpRouter.orEmpty()
                    if (dstButton.isNotEmpty() && dstJumpRoute.isNotEmpty()) {
                        val dstTipStr = dstTip.plus(" ").plus(dstButton)
                        binding.tvDstlInfo.setClickable(true)
                        binding.tvDstlInfo.setHighlightColor(Color.TRANSPARENT)
                        binding.tvDstlInfo.setMovementMethod(LinkMovementMethod.getInstance())
                        binding.tvDstlInfo.text = HyperlinkSpanUtils.createLinkSpan(
                            dstTipStr,
                            dstButton,
                            Color.parseColor("#01c2c3"),
                            { RouterHelper.openUrlWithBundle(this, dstJumpRoute, null) },
                            8
                        )
                    } else {
                        // The click handling is cleared because the view is reused across
                        // emissions, and an earlier linked text would otherwise stay clickable.
                        binding.tvDstlInfo.setClickable(false)
                        binding.tvDstlInfo.setMovementMethod(null)
                        binding.tvDstlInfo.text = dstTip
                    }

                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            100 -> {
                // A WeChat account with `dstlFlag` goes to the JZB apply page instead. That page
                // opens as a modification unless `dstlType` is "DSTL_JZB_UNBINGD".
                if (applyType == TccAggregateApplyType.WECHAT.applyType && bankCardInfo?.dstlFlag == true) {
                    MallRouteNavigator.openTccAggregateApply(
                        this,
                        TccAggregateApplyType.JZB.applyType,
                        isApplyModify = bankCardInfo?.dstlType != "DSTL_JZB_UNBINGD"
                    )
                } else {
                    MallRouteNavigator.openTccAggregateApply(
                        this,
                        applyType, isApplyModify = true
                    )
                }

            }

            101 -> {
                // Request code 101 opens the logout page by its route path.
                ARouter.getInstance()
                    .build("/tcc/TccWechatLogoutAccountActivity")
                    .navigation(this)
            }
            else -> {}
        }
    }


    /**
     * Any `EventMessage`, whatever its content, triggers a refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage?) {
        initView2()
    }

    // Hands the bank name and card number back to the caller
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("BANK_NAME", bankCardInfo?.bankName ?: "")
        intent.putExtra("BANK_NUM", bankCardInfo?.cardNo ?: "")
        // The result is set before calling super, so it is already in place when the activity
        // finishes.
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: SCEvent) {
        super.onEvent(event)
        if (event is WechatLogoutFinishPageEvent) {
            finish()
        } else if (event is WechatLogoutStatusPageEvent) {
            if (event.unbindSuccess) finish()
            else initView2()
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The layout is always inflated with `attachToRoot` false, whatever the caller passes.
        binding =
            ActivityTccWeChatAccountInfoBinding.inflate(inflater, container, false)
        return binding
    }

}
