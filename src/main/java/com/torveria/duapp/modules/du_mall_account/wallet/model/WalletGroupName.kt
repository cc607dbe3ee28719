/*
 * Enumerates wallet module group names, each pairing a type string identical to the constant's
 * name with a Chinese description.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

/**
 * 描述：钱包模块 组名
 */
enum class WalletGroupName(val type: String, val desc: String) {
    MAIN("MAIN", "主模块"),

    /**
     * 钱包异步任务
     */
    ASYNC_TASK("ASYNC_TASK", "异步任务模块"),
    ASYNC_GOODS_FEEDS("ASYNC_GOODS_FEEDS", "异步商品流模块"),
    ASYNC_POP_UP("ASYNC_POP_UP", "异步弹窗模块"),

    /**
     * 通用异步
     */
    ASYNC_COMMON("ASYNC_COMMON", "通用异步")
}
