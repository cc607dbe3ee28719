/*
 * Binds one PersonalAccount to a wallet balance row with a header label, title, optional subtitle,
 * formatted balance, detail link, action button and optional JZB reward icon. update is the single
 * entry point: it casts the untyped model, sets every field and re-registers every click listener
 * on each call, so a reused row reflects only the latest model. Both click handlers first reject
 * account types not listed in CashEnum with a toast, then route by accountType. The detail link
 * prefers a server-supplied detailPath, while the action button opens cash extraction or, for JZB
 * accounts with a nonzero incomingStatus, the aggregate apply flow. The lateinit binding is set in
 * createViewBinding, so that must run before update.
 */
package com.torveria.duapp.modules.du_mall_account.view.wallet

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.gallery.SaveImageConsumer
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants.AccountType
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletBalanceViewV2Binding
import com.torveria.duapp.modules.du_mall_account.model.PersonalAccount
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import app.router.RouterHelper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.display.ScreenUtils

class WalletBalanceItemViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Set only by createViewBinding; touching it earlier throws an uninitialized-property error.
     */
    private lateinit var binding: ItemWalletBalanceViewV2Binding
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        binding = ItemWalletBalanceViewV2Binding.inflate(inflater, parent, false)
        return binding
    }

    companion object {

        /**
         * Returns true when accountType matches none of the CashEnum type strings, including when
         * it is null. For example, "DEBI" is known but "DE_COIN" is not, because matching uses
         * type and not the constant name.
         */
        private fun isUnknownAccountType(view: WalletBalanceItemViewV2, accountType: String?) =
            CashEnum.values().all { it.type != accountType }
    }

    /**
     * Each type string is compared against PersonalAccount.accountType, and desc and title are
     * resolved through getStringRes when the enum is first loaded. TCC_ALI_PAY_ACCOUNT and DE_COIN
     * carry type strings that differ from their constant names.
     */
    enum class CashEnum(val type: String, val desc: String, val title: String) {
        //余额
        CASH_ACCOUNT(
            "CASH_ACCOUNT",
            getStringRes(R.string.account_desc_cash_account),
            getStringRes(R.string.account_desc_cash_account)
        ),

        // 微信结算
        WECHAT_SETTLEMENT_ACCOUNT(
            "WECHAT_SETTLEMENT_ACCOUNT",
            getStringRes(R.string.account_desc_wechat_account),
            getStringRes(R.string.mall_account_item_tcc_wechat_title)
        ),

        // 支付宝结算
        TCC_ALI_PAY_ACCOUNT(
            "ALI_PAY_SETTLEMENT_ACCOUNT",
            getStringRes(R.string.account_desc_ali_account),
            getStringRes(R.string.mall_account_item_tcc_ali_title)
        ),

        // 导购佣金
        SHOPPING_GUIDE_COMMISSION(
            "SHOPPING_GUIDE_COMMISSION",
            getStringRes(R.string.account_desc_guide_commission),
            getStringRes(R.string.mall_account_item_shopping_guide_commission_title)),

        JZB_SETTLEMENT_ACCOUNT(
            "JZB_SETTLEMENT_ACCOUNT",
            getStringRes(R.string.account_desc_jwb_account),
            getStringRes(R.string.account_desc_jwb_account)
        ),

        // 柠檬币
        LEMON_CASH(
            "LEMON_CASH",
            getStringRes(R.string.account_desc_lemon_balance),
            getStringRes(R.string.mall_account_item_shopping_guide_lemon_cash_title)
        ),
        //德币
        DE_COIN(
            "DEBI",
            getStringRes(R.string.account_desc_de_balance),
            getStringRes(R.string.account_desc_de_balance)
        )
    }

    /**
     * Opens the shared withdrawal detail list page, passing the given type as the "accountType"
     * extra.
     */
    private fun openDetailList(type: String) {
        ARouter.getInstance().build("/mallAccount/MallCashExtractDetailListActivity")
            .withString("accountType", type).navigation(context)
    }

    /**
     * The model must be a PersonalAccount; any other value fails the cast on the next line before
     * anything is bound.
     */
    override fun update(model: Any?) {
        model as PersonalAccount
        super.update(model)
        this.run {
            binding.titleText.paint.isFakeBoldText = true
            // A group head shows its groupTitle in a 36dp label, and other rows keep an empty 8dp
            // label that acts as a spacer.
            if (model.isGroupHead) {
                binding.labelText.text = model.groupTitle ?: ""
                binding.labelText.updateLayoutParams { height = ScreenUtils.dpToPx(36f) }
            } else {
                binding.labelText.text = ""
                binding.labelText.updateLayoutParams { height = ScreenUtils.dpToPx(8f) }
            }
            // A server-supplied detailAction always wins. Only when it is null does the default
            // text depend on type, with lemon accounts getting the guide wording and all others
            // the rule wording.
            val titleContent = if (model.accountType == CashEnum.LEMON_CASH.type) {
                model.detailAction ?: getStringRes(R.string.mall_account_lemon_guide_detail)
            } else {
                model.detailAction ?: getStringRes(R.string.mall_account_rule_detail)
            }

            binding.infoIcon.text = titleContent
            binding.infoIcon.setDefaultClickListener {
                if (isUnknownAccountType(this, model.accountType)) {
                    ToastUtils.showToast(getStringRes(R.string.mall_account_tip))
                    return@setDefaultClickListener
                }
                // A non-empty detailPath overrides all per-type routing below. A type that is
                // known but has no branch here, with an empty path, does nothing on click.
                if (!model.detailPath.isNullOrEmpty()) {
                    RouterHelper.openUrlWithBundle(context, model.detailPath, null)
                } else {
                    when (model.accountType) {
                        //德币
                        CashEnum.DE_COIN.type -> ARouter.getInstance()
                            .build("/account/DuCoinPage").navigation(context)
                        CashEnum.LEMON_CASH.type -> {
                            ARouter.getInstance()
                                .build("/account/CommunityCashBillListPage")
                                .withString(
                                    "accountType",
                                    AccountType.LEMON_CASH.type
                                ).navigation(context)
                        }
                        CashEnum.SHOPPING_GUIDE_COMMISSION.type -> {
                            ARouter.getInstance()
                                .build("/account/LemonCoinRecordPage")
                                .withString(
                                    "accountType",
                                    AccountType.SHOPPING_GUIDE_COMMISSION.type
                                )
                                .navigation(context)
                        }
                        //微信结算
                        CashEnum.WECHAT_SETTLEMENT_ACCOUNT.type -> {
                            // The WeChat row maps to AccountType.TCC_WECHAT_PAY_ACCOUNT rather
                            // than a same-named constant.
                            openDetailList(AccountType.TCC_WECHAT_PAY_ACCOUNT.type)
                        }
                        //余额
                        CashEnum.CASH_ACCOUNT.type -> {
                            openDetailList(AccountType.CASH_ACCOUNT.type)
                        }
                        //支付宝结算
                        CashEnum.TCC_ALI_PAY_ACCOUNT.type -> {
                            openDetailList(AccountType.TCC_ALI_PAY_ACCOUNT.type)
                        }
                        CashEnum.JZB_SETTLEMENT_ACCOUNT.type -> {
                            openDetailList(AccountType.JZB_SETTLEMENT_ACCOUNT.type)
                        }
                    }
                }
            }

            // showDetailFlag controls only the group's visibility; the click listener above is
            // registered either way.
            binding.group.visibility = if (model.showDetailFlag) View.VISIBLE else View.GONE

            binding.actionButton.paint.isFakeBoldText = true
            binding.actionButton.text = model.action ?: ""
            // INVISIBLE rather than GONE, so the button keeps its space and the row layout does
            // not shift when there is no action text.
            binding.actionButton.visibility =
                if (model.action.isNullOrEmpty().not()) View.VISIBLE else View.INVISIBLE
            binding.actionButton.setDefaultClickListener {
                if (isUnknownAccountType(this, model.accountType)) {
                    ToastUtils.showToast(getStringRes(R.string.mall_account_tip))
                    return@setDefaultClickListener
                }
                when {
                    //德币商家端暂时不支持提现
                    model.accountType == AccountType.DE_COIN.type -> {
                        ToastUtils.showToast("商家app暂不支持此功能")
                    }
                    model.accountType == AccountType.JZB_SETTLEMENT_ACCOUNT.type -> run {
                        // An incomingStatus of 0 sends the user to cash extraction, and any other
                        // value opens the aggregate apply flow for JZB without the final flag.
                        if (model.incomingStatus == 0) {
                            MallRouteNavigator.openMallCashExtract(
                                context as Activity,
                                model.accountType!!
                            )
                        } else {
                            (context as? Activity)?.run {
                                MallRouteNavigator.openTccAggregateApply(
                                    this,
                                    TccAggregateApplyType.JZB.applyType,
                                    false
                                )
                            }
                        }
                    }
                    else -> {
                        // A null accountType skips navigation silently.
                        model.accountType?.run {
                            MallRouteNavigator.openMallCashExtract(
                                context as Activity,
                                this
                            )
                        }
                    }
                }
            }

            binding.titleText.text = model.title ?: ""
            binding.hintText.visibility =
                if (model.subTitle.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            binding.hintText.text = model.subTitle ?: ""

            // The DE_COIN balance is shown as the raw value. Other balances are treated as
            // hundredths, so 123456 becomes 1234.56 and is formatted "1,234.56", while 1050
            // becomes 10.50 and prints "10.5" because the ## fraction drops trailing zeros.
            if (model.accountType == AccountType.DE_COIN.type) {
                binding.amountText.text = "${model.availableBal}"
            } else {
                // Locale.CHINA symbols fix the grouping comma and decimal point regardless of
                // device locale.
                binding.amountText.text =
                    "${
                        DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA))
                            .format(BigDecimal.valueOf(model.availableBal).movePointLeft(2))
                    }"
            }

            // The reward icon appears only for JZB accounts that have non-empty incomingContent.
            // Tapping it shows that text, start-aligned, in a dialog with a single positive
            // button.
            if (model.accountType == AccountType.JZB_SETTLEMENT_ACCOUNT.type && model.incomingContent.isNullOrEmpty()
                    .not()
            ) {
                binding.iconText.visibility = View.VISIBLE
                binding.iconText.setDefaultClickListener {
                    CommonDialog.Builder(context)
                        .setTitle(getStringRes(R.string.mall_account_item_jzb_reward_title))
                        .setMessage(model.incomingContent ?: "")
                        .setMessageGravity(Gravity.START)
                        .setPositiveButton(getStringRes(R.string.mall_account_i_know), SaveImageConsumer())
                        .show()

                }
            } else {
                // Explicitly hidden so a reused row from a JZB account does not keep a stale icon.
                binding.iconText.visibility = View.GONE
            }
        }
    }

}
