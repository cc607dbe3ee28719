/*
 * Maps each wallet view type key to a fixed Chinese description. These labels are hard-coded
 * literals, whereas WalletModuleName loads its labels from resources.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

enum class WalletModuleViewType(val viewType: String, val desc: String) {
    MERCHANT_ASSET(
        viewType = "merchantAsset",
        desc = "商家资产模块"
    ),
    USER_ASSET(
        viewType = "userAsset",
        desc = "用户资产模块"
    ),
    PRIME(
        viewType = "prime",
        desc = "金刚位模块"
    ),
    CARD(
        viewType = "card",
        desc = "分期/借钱模块"
    ),
    NOTICE(
        viewType = "notice",
        desc = "重要通知模块"
    ),
    TASK_FLOOR(
        viewType = "taskFloor",
        desc = "任务中心模块"
    ),
    BANNER(
        viewType = "banner",
        desc = "banner模块"
    ),
    HAWK(
        viewType = "hawk",
        desc = "hawk模块"
    )
}
