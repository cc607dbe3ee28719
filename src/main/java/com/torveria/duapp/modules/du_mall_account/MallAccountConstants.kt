/*
 * Gathers constants for the mall account module: image and page URLs whose hosts come from
 * HostConfig, enums that pair a code with display text, and route and extra-key strings. The URL
 * vals are built once, when the object is first accessed, so a later host change does not reach
 * them. Each enum entry reads its desc through getStringRes while its enum class initialises, so
 * the text is resolved once and then kept. Codes do not always equal constant names, so matching a
 * server code must go through the code field.
 */
package com.torveria.duapp.modules.du_mall_account

import androidx.camera.core.impl.utils.b_2
import app.host.HostConfig
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

object MallAccountConstants {

    /**
     * Built from the "fast" host, while the other three public URLs use the "apk" host; moving an
     * asset to another host means changing that key, not the path.
     */
    val nezhaDetailUrl: String =
        "${HostConfig.getHttpsUrl("fast")}/nezha-plus/detail/60d0333e488c3f59ff9e85bc"

    val walletHeaderBgUrl: String =
        "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/finance/bg_new_wallet_header.png"

    val wxScoreIconUrl: String =
        "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/image_online/plugin/ic_wx_score_use.png"

    val tagAttentionIconUrl: String =
        "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/finance/tag_attention.png"

    private val cdnUrl = HostConfig.getHttpsUrl("cdn")

    /**
     * 账户类型
     */
    enum class AccountType(
        val type: String,
        val desc: String
    ) {
        // type is the code and desc the display text; TCC_WECHAT_PAY_ACCOUNT, TCC_ALI_PAY_ACCOUNT
        // and DE_COIN carry codes unlike their names (DE_COIN's is "DEBI"), so valueOf on a server
        // code fails for them while a search on type finds them.
        CASH_ACCOUNT(
            "CASH_ACCOUNT",
            R.string.du_mall_account_wallet_account_type_cash.getStringRes()
        ),
        LEMON_CASH(
            "LEMON_CASH",
            R.string.du_mall_account_wallet_account_type_lemon.getStringRes()
        ),
        COMMUNITY_CASH(
            "COMMUNITY_CASH",
            R.string.du_mall_account_wallet_account_type_community.getStringRes()
        ),
        TCC_WECHAT_PAY_ACCOUNT(
            "WECHAT_SETTLEMENT_ACCOUNT",
            R.string.du_mall_account_wallet_account_type_wechat.getStringRes()
        ),
        TCC_ALI_PAY_ACCOUNT(
            "ALI_PAY_SETTLEMENT_ACCOUNT",
            R.string.du_mall_account_wallet_account_type_alipay.getStringRes()
        ),
        JZB_SETTLEMENT_ACCOUNT(
            "JZB_SETTLEMENT_ACCOUNT",
            R.string.du_mall_account_wallet_account_type_jzb_settlement.getStringRes()
        ),
        DE_COIN(
            "DEBI",
            R.string.du_mall_account_wallet_account_type_de_coin.getStringRes()
        ),
        DISTRIBUTE_SERVICE_STORAGE_DEPOSIT(
            "DISTRIBUTE_SERVICE_STORAGE_DEPOSIT",
            R.string.du_mall_account_distribute_service_storage_deposit.getStringRes()
        ),
        DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT(
            "DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT",
            R.string.du_mall_account_distribute_settlement_cash_account.getStringRes()
        ),
        SHOPPING_GUIDE_COMMISSION(
            "SHOPPING_GUIDE_COMMISSION",
            R.string.du_mall_account_shopping_guide_commission.getStringRes()
        )
    }

    /**
     * 场景类型
     */
    enum class SceneType(
        val type: String,
        val desc: String
    ) {
        /**
         * Here each type equals its constant name, so valueOf on the code and a search on type
         * give the same entry.
         */
        LEMON_WITHDRAW(
            "LEMON_WITHDRAW",
            R.string.du_mall_account_wallet_scene_type_lemon_withdraw.getStringRes()
        ),
        COMMUNITY_CASH_WITHDRAW(
            "COMMUNITY_CASH_WITHDRAW",
            R.string.du_mall_account_wallet_scene_type_community_withdraw.getStringRes()
        ),
        CASH_ACCOUNT_WITHDRAW(
            "CASH_ACCOUNT_WITHDRAW",
            R.string.du_mall_account_wallet_scene_type_cash_account_withdraw.getStringRes()
        ),
        WECHAT_TCC_WITHDRAW(
            "WECHAT_TCC_WITHDRAW",
            R.string.du_mall_account_wallet_scene_type_wechat_tcc_withdraw.getStringRes()
        ),
        ALIPAY_TCC_WITHDRAW(
            "ALIPAY_TCC_WITHDRAW",
            R.string.du_mall_account_wallet_scene_type_alipay_tcc_withdraw.getStringRes()
        ),
        JZB_TCC_WITHDRAW(
            "JZB_TCC_WITHDRAW",
            R.string.du_mall_account_wallet_scene_type_jzb_settlement_withdraw.getStringRes()
        ),
        /**
         * This entry and the next two use the same string resources as the matching AccountType
         * entries, so their desc equals the account's text.
         */
        DISTRIBUTE_SERVICE_STORAGE_DEPOSIT_WITHDRAW(
            "DISTRIBUTE_SERVICE_STORAGE_DEPOSIT_WITHDRAW",
            R.string.du_mall_account_distribute_service_storage_deposit.getStringRes()
        ),
        DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT_WITHDRAW(
            "DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT_WITHDRAW",
            R.string.du_mall_account_distribute_settlement_cash_account.getStringRes()
        ),
        SHOPPING_GUIDE_COMMISSION_WITHDRAW(
            "SHOPPING_GUIDE_COMMISSION_WITHDRAW",
            R.string.du_mall_account_shopping_guide_commission.getStringRes()
        )
    }

    /**
     * 账单状态
     */
    enum class BillStatus(
        val status: String,
        val desc: String
    ) {
        /**
         * Status codes are the single letters "S", "F" and "P"; any other status string matches no
         * entry, so a lookup by status can come back empty.
         */
        SUCCESS(
            "S",
            R.string.du_mall_account_wallet_work_status_S.getStringRes()
        ), FAILED(
            "F",
            R.string.du_mall_account_wallet_work_status_F.getStringRes()
        ),
        PROCESSED(
            "P",
            R.string.du_mall_account_wallet_work_status_P.getStringRes()
        )
    }

    /**
     * 钱包标签
     */
    enum class WalletTag(
        val type: String,
        val desc: String
    ) {
        /**
         * Both codes equal their constant names; DECREASE_RATE takes its desc from the
         * decrease-balance string resource.
         */
        INCREASE_BALANCE(
            "INCREASE_BALANCE",
            R.string.du_mall_account_bill_action_name_increase_balance.getStringRes()
        ),
        DECREASE_RATE(
            "DECREASE_RATE",
            R.string.du_mall_account_bill_action_name_decrease_balance.getStringRes()
        )
    }

    /**
     * 实名认证类型
     */
    enum class RealNameType(
        val bizTypeId: Int,
        val desc: String,
        val policyName: String
    ) {
        /**
         * bizTypeId runs 1 to 3 in declaration order, and policyName holds a separate code
         * (IDCARD, BANKCARD, FACE), so one entry can be found by either field.
         */
        SmsAndIdCard(
            1,
            b_2.b(R.string.du_mall_account_check_id_card.getStringRes(), "+", R.string.du_mall_account_check_sms.getStringRes()),
            "IDCARD"
        ),
        BankCard(
            2,
            R.string.du_mall_account_check_bank_card.getStringRes(),
            "BANKCARD"
        ),
        LIVE(
            3,
            R.string.du_mall_account_check_living.getStringRes(),
            "FACE"
        );
    }

    /**
     *  新钱包接口状态
     */
    enum class NewWalletNetStatus(
        val status: String,
        val desc: String,
    ) {
        /**
         * Status codes mix snake_case (main_start, async_back) and camelCase (mainViewExposure,
         * asyncTaskViewExposure), so a match on status must use these exact strings.
         */
        NONE(
            "none",
            R.string.du_mall_account_net_none.getStringRes(),
        ), MAIN_START(
            "main_start",
            R.string.du_mall_account_main_net_start.getStringRes(),
        ),
        MAIN_BACK(
            "main_back",
            R.string.du_mall_account_main_net_back.getStringRes(),
        ),    MAIN_VIEW_EXPOSURE(
            "mainViewExposure",
            b_2.b(R.string.du_mall_account_main_view.getStringRes(), "view", R.string.du_mall_account_close_view_click.getStringRes()),
        ),
        ASYNC_START(
            "async_start",
            R.string.du_mall_account_async_net_start.getStringRes(),

            ), ASYNC_BACK(
            "async_back",
            R.string.du_mall_account_async_net_back.getStringRes()
        ), ASYNC_TASK_VIEW_EXPOSURE(
            "asyncTaskViewExposure",
            b_2.b(R.string.du_mall_account_async_task_view.getStringRes(), "view", R.string.du_mall_account_close_view_click.getStringRes()),
        );
    }

    /**
     * Routes of the account-binding pages that the cash extract page opens. None of these pages is
     * in this tree, so ARouter reports them as lost.
     */
    object Router {
        /**
         * The first path segment, "account", is what ARouter takes as the group when none is
         * given.
         */
        const val ALI_PAY_BIND_ACCOUNT = "/account/AliPayBindAccountPage"
        const val ALI_PAY_EDIT_ACCOUNT = "/account/AliPayEditAccountPage"
        const val ALI_PAY_BIND_ACCOUNT_INFO = "/account/AliPayBindAccountInfoPage"
        const val CASH_INPUT_BANK_ACCOUNT = "/account/CashInputBankAccountPage"
    }

    /** Extra keys of the bank account input page. */
    object CashInputBankAccountKey {
        const val PAGE_TYPE = "pageType"
    }

    /** Page types of the bank account input page. */
    object CashInputPageType {
        /**
         * Each value equals its constant name, so the string passed as the page type can be
         * compared with these constants directly.
         */
        const val WECHAT_TCC_INPUT_INFO = "WECHAT_TCC_INPUT_INFO"
        const val JZB_TCC_INPUT_INFO = "JZB_TCC_INPUT_INFO"
    }
}
